package app.stats

/** Sliding window of (elapsed-realtime millis, total bytes read) samples for the bitrate figure. */
class ThroughputWindow {
    @JvmField
    val entries = ArrayDeque<Pair<Long, Long>>()
}
