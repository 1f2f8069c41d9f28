/*
 * Checks ReminderCodec. A list written with its own serializer must parse back equal, and a
 * reminder's key must join the channel id and start time with "@". If one entry is missing a
 * field, parseReminders must return an empty list rather than the entries that did parse.
 */
package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ReminderCodecTest {
    @Test
    public void storedRemindersRoundTrip() {
        List<Reminder> reminders = Arrays.asList(new Reminder(1700000000000L, 1700003600000L, "c7", "News", "Evening news"),
                new Reminder(1700007200000L, 1700010800000L, "c9", "Films", "Late film"));
        String stored = ReminderCodec.json.encodeToString(ReminderCodec.reminderListSerializer, reminders);
        assertEquals(reminders, ReminderCodec.parseReminders(stored));
        // Built from the third and first constructor arguments: channel "c7" and start
        // 1700000000000 give "c7@1700000000000".
        assertEquals("c7@1700000000000", reminders.get(0).key());
    }

    @Test
    public void oneIncompleteEntryDiscardsTheWholeList() {
        String stored = "[{\"channelId\":\"c7\",\"channelName\":\"News\",\"title\":\"Evening news\",\"startUtcMillis\":1,\"endUtcMillis\":2},"
                + "{\"channelId\":\"c9\",\"channelName\":\"Films\",\"title\":\"Late film\",\"startUtcMillis\":3}]";
        assertTrue(ReminderCodec.parseReminders(stored).isEmpty());
    }
}
