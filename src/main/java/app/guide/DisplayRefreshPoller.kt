/*
 * While active is true, a polling loop builds a StreamStats snapshot once a second. The snapshot
 * combines the stats collector's video fields, the player's buffered duration, the default
 * display's mode and a throughput estimate, and it is written into statsState for readers of that
 * state. The byte count is read from IdCounter.nextId and stored in a ThroughputWindow. The rate
 * is the difference between the newest sample and the oldest retained one.
 */
package app.guide

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.SystemClock
import android.view.Display
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import app.stats.ThroughputWindow
import kotlinx.coroutines.delay

// While active, publishes the display mode and the stream statistics once a second.
class DisplayRefreshPoller(
    val active: Boolean,
    val context: Context,
    val collector: StreamStatsCollector,
    val videoFps: State<Double?>,
    val player: ExoPlayer,
    val statsState: MutableState<StreamStats?>,
) {
    suspend fun run() {
        // When inactive, it returns at once and leaves statsState unchanged; when active, the loop
        // ends only when the coroutine is cancelled.
        if (!active) return

        val samples = ThroughputWindow()
        // If the service or display is missing, the snapshot gets 0 for width and height and a
        // null refresh rate.
        val display = context.getSystemService(DisplayManager::class.java)
        while (true) {
            val mode = display?.getDisplay(Display.DEFAULT_DISPLAY)?.mode

            val videoWidth = collector.videoWidth
            val videoHeight = collector.videoHeight
            val mimeType = collector.mimeType
            val videoFps = videoFps.value

            // Keeps the last six (time, byte count) samples.
            val nowBytes = IdCounter.nextId.get()
            val now = SystemClock.elapsedRealtime()
            val history = samples.entries
            history.addLast(Pair(now, nowBytes))
            // With a one-second delay, six samples span about five seconds.
            while (history.size > 6) {
                history.removeFirst()
            }

            // Bits per second since the oldest sample; -1 until 2.5 s of history exist.
            val oldest = history.first()
            val bytesDelta = nowBytes - oldest.second
            val timeDelta = now - oldest.first
            // The first sample has a timeDelta of 0, so the threshold also avoids division by
            // zero; for example, 1,250,000 bytes over 5000 ms gives 1,250,000 × 8000 / 5000 =
            // 2,000,000.
            val bitsPerSecond =
                if (timeDelta < 2500L) {
                    -1L
                } else {
                    (bytesDelta * 8000L) / timeDelta
                }
            val buffered = player.totalBufferedDuration
            val droppedFrames = collector.droppedFrames
            val decoder = collector.decoderName

            val snapshot =
                StreamStats(
                    videoWidth,
                    videoHeight,
                    mimeType,
                    videoFps,
                    mode?.physicalWidth ?: 0,
                    mode?.physicalHeight ?: 0,
                    mode?.refreshRate,
                    bitsPerSecond,
                    buffered,
                    droppedFrames,
                    decoder,
                )
            statsState.value = snapshot

            // The delay comes last, so the first snapshot is published as soon as the loop starts.
            delay(1000L)
        }
    }
}
