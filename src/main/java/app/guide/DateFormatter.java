package app.guide;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

// Date/time display helpers with "a.m."/"p.m." markers.
public final class DateFormatter {

    /**
     * These formatters and scratch objects are shared mutable state. The synchronized methods lock
     * the DateFormatter object, so access is serialized only among callers that use `instance`.
     */
    public static final SimpleDateFormat timeFormat;
    public static final SimpleDateFormat dateTimeFormat;
    public static final SimpleDateFormat weekdayTimeFormat;
    public static final Date scratchDate;
    public static final Calendar calendar;

    public static final DateFormatter instance = new DateFormatter();

    static {
        // Locale and symbols are read once at class load, so later locale changes are not picked
        // up.
        DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
        symbols.setAmPmStrings(new String[] { "a.m.", "p.m." });

        timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        timeFormat.setDateFormatSymbols(symbols);

        dateTimeFormat = new SimpleDateFormat("EEE, MMM d, h:mm a", Locale.getDefault());
        dateTimeFormat.setDateFormatSymbols(symbols);

        weekdayTimeFormat = new SimpleDateFormat("EEE h:mm a", Locale.getDefault());
        weekdayTimeFormat.setDateFormatSymbols(symbols);

        scratchDate = new Date();
        calendar = Calendar.getInstance();
    }

    public final synchronized String formatDateTime(long ms) {
        Date date = scratchDate;
        date.setTime(ms);
        String result = dateTimeFormat.format(date);
        return result;
    }

    // Time only ("6:30 a.m."); times exactly at midnight also show the weekday ("Mon 12:00 a.m.").
    public final synchronized String formatTimeOrDay(long ms) {
        Date date = scratchDate;
        date.setTime(ms);
        Calendar cal = calendar;
        cal.setTime(date);
        // Field 12 is Calendar.MINUTE. Only exactly 00:00 gets the weekday.
        DateFormat format = (cal.get(Calendar.HOUR_OF_DAY) == 0 && cal.get(12) == 0) ? weekdayTimeFormat : timeFormat;
        String result = format.format(date);
        return result;
    }

    // Returns "[start] — [end]" in `timeFormat`; when both share the same a.m./p.m. marker,
    // the marker is dropped from the start time.
    public final synchronized String formatRange(long playerPosition, long screen) {
        Date date = scratchDate;
        date.setTime(playerPosition);
        DateFormat format = timeFormat;
        String from = format.format(date);
        date.setTime(screen);
        String to = format.format(date);
        // With the same marker, "6:30 p.m." and "8:00 p.m." become "6:30 — 8:00 p.m.". Different
        // markers keep both.
        String startLabel = StringsKt.substringAfter(from, ' ', "").equals(StringsKt.substringAfter(to, ' ', "")) ?
                StringsKt.substringBefore(from, ' ', from) : from;
        return startLabel + " — " + to;
    }

    // Form a short human-readable relative time from `timestamp` to `now`.
    // 1) "just now" if < 1 min
    // 2) "5 min ago" < 1h
    // 3) "4 h ago" < 2d
    // 4) "2 days ago"
    public static String relativeTimeAgo(long timestamp, long now) {

        // Difference in minutes
        long minutes = (now - timestamp) / 60000L;

        // Integer division truncates: 59 s gives "just now", 119 min gives "1 h ago", 2880 min
        // gives "2 days ago". A future timestamp gives negative minutes and "just now".
        if (minutes < 1) return "just now";
        if (minutes < 60) return minutes + " min ago";
        if (minutes < 2880) return (minutes / 60) + " h ago";

        return (minutes / 1440) + " days ago";
    }

    // Time from `now` until `timestamp` as a "12 min" label. Returns `null` outside the 0–600 min window.
    public static String minutesUntil(long timestamp, long now) {

        long screen = timestamp - now;
        // Truncation toward zero: 90 s gives "1 min", and up to 59 s in the past gives "0 min".
        // 600 min is the last value shown.
        long minutes = screen / 60_000;

        if (0 <= minutes && minutes < 601) {
            return minutes + " min";
        }
        else {
            return null;
        }
    }
}
