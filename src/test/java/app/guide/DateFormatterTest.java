/*
 * Checks the formatter's short texts against a fixed clock: ages before a given now, countdowns
 * that stop past a limit, and time ranges that do or do not share the a.m./p.m. marker.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import org.junit.Test;

public class DateFormatterTest {

    @Test
    public void relativeAndCountdownTexts() {
        // A fixed now keeps every expected text independent of the real clock.
        long now = 10_000_000_000L;
        assertEquals("just now", DateFormatter.relativeTimeAgo(now - 59_000L, now));
        assertEquals("59 min ago", DateFormatter.relativeTimeAgo(now - 59 * 60_000L, now));
        // 119 minutes back still reads as 1 h.
        assertEquals("1 h ago", DateFormatter.relativeTimeAgo(now - 119 * 60_000L, now));
        assertEquals("2 days ago", DateFormatter.relativeTimeAgo(now - 2880 * 60_000L, now));
        // 90 s ahead reads as 1 min; 600 min is the last countdown given, and 601 min gives null.
        assertEquals("1 min", DateFormatter.minutesUntil(now + 90_000L, now));
        assertEquals("600 min", DateFormatter.minutesUntil(now + 600 * 60_000L, now));
        assertNull(DateFormatter.minutesUntil(now + 601 * 60_000L, now));
    }

    @Test
    public void rangeDropsTheSharedMarkerFromTheStart() {
        Calendar cal = Calendar.getInstance();
        // Seconds are zeroed here, but the millisecond field keeps the value from the current
        // clock.
        cal.set(2026, Calendar.MARCH, 3, 18, 30, 0);
        long start = cal.getTimeInMillis();
        cal.set(Calendar.HOUR_OF_DAY, 20);
        cal.set(Calendar.MINUTE, 0);
        // Both ends are p.m., so the marker is printed once, after the end.
        assertEquals("6:30 — 8:00 p.m.", DateFormatter.instance.formatRange(start, cal.getTimeInMillis()));
        cal.set(Calendar.HOUR_OF_DAY, 11);
        // 11:00 a.m. to 8:00 p.m. crosses the marker, so each end keeps its own.
        assertEquals("11:00 a.m. — 8:00 p.m.", DateFormatter.instance.formatRange(cal.getTimeInMillis(), start + 90 * 60_000L));
    }
}
