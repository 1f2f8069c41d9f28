package app.guide

import app.media3.Programme
import app.reminder.ReminderComparator
import fenlebex.ProgrammeIndex

/**
 * Collects programmes for the guide window [windowStart]..[windowEnd] and builds the per-channel
 * index: each channel's list sorted by start, one programme per start time.
 */
class ProgrammeAccumulator(private val windowStart: Long, private val windowEnd: Long) {

    private val byChannel = HashMap<String, ArrayList<Programme>>()

    fun add(programme: Programme) {
        byChannel.getOrPut(programme.channelId) { ArrayList() }.add(programme)
    }

    fun build(): ProgrammeIndex {
        val lists = HashMap<String, List<Programme>>(byChannel.size * 2)
        for ((channelId, programmes) in byChannel) {
            // ReminderComparator(22) orders by start; the sort is stable, so of two programmes
            // starting together the first added is kept.
            lists[channelId] = programmes.sortedWith(ReminderComparator(22)).distinctBy { it.startUtcMillis }
        }
        return ProgrammeIndex(lists, windowStart, windowEnd)
    }
}
