/*
 * Runs the poller for a bounded stretch of coroutine time and checks the stats snapshot it
 * publishes. The snapshot holds the figures the collector gathered from player events, the frame
 * rate from the given state, and a bitrate from bytes counted between two passes. A background
 * thread adds bytes and moves the device clock between the passes. A launched coroutine reads the
 * snapshot from the first pass.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.test.core.app.ApplicationProvider;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DisplayRefreshPollerTest {

    @Test
    public void snapshotCarriesCollectorFiguresAndBitrateFromCountedBytes() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        StreamStatsCollector collector = new StreamStatsCollector();
        collector.onVideoInputFormatChanged(null, new Format.Builder().setSampleMimeType("video/avc").setWidth(1920).setHeight(1080).build(), null);
        // Two drop events of 3 and 2 frames add up to the 5 checked below.
        collector.onDroppedVideoFrames(null, 3, 0L);
        collector.onDroppedVideoFrames(null, 2, 0L);
        collector.onVideoDecoderInitialized(null, "c2.test.avc", 0L, 0L);
        MutableState fps = SnapshotStateKt.mutableStateOf(23.976, SnapshotStateKt.structuralEqualityPolicy());
        MutableState stats = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        DisplayRefreshPoller poller = new DisplayRefreshPoller(true, context, collector, fps, player, stats);

        // Between the first pass (t=0) and the second (t=1 s): 2,500,000 bytes over 5 s of device clock.
        Thread feeder = new Thread(() -> {
            try {
                // 400 ms puts the change after the first pass at t=0 and before the second at
                // about 1 s.
                Thread.sleep(400);
            } catch (InterruptedException e) {
                return;
            }
            // The poller's byte count is read from this shared counter.
            IdCounter.nextId.addAndGet(2_500_000L);
            // The bitrate divides by device-clock time: 2,500,000 bytes × 8 / 5 s = 4,000,000
            // bits/s.
            ShadowSystemClock.advanceBy(Duration.ofMillis(5000));
        });
        long[] firstRate = {0};
        feeder.start();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                TimeoutKt.withTimeoutOrNull(1600L, (s, c) -> {
                    // This coroutine first runs when the poller suspends, so it sees the snapshot
                    // from the first pass.
                    BuildersKt.launch((kotlinx.coroutines.CoroutineScope) s, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s2, c2) -> {
                        firstRate[0] = ((StreamStats) stats.getValue()).bitsPerSecond;
                        return kotlin.Unit.INSTANCE;
                    });
                    return poller.run(c);
                }, cont));
        // Joined so that the counter and clock changes are complete before the assertions.
        feeder.join();

        // With no earlier pass to compare against, the first snapshot carries -1 as its bitrate.
        assertEquals(-1L, firstRate[0]);
        StreamStats snapshot = (StreamStats) stats.getValue();
        // About 4,000,000 bits/s; the device clock may also move a few ms on its own between passes.
        assertEquals(4_000_000.0, snapshot.bitsPerSecond, 40_000.0);
        assertEquals(1920, snapshot.videoWidth);
        assertEquals("video/avc", snapshot.videoMimeType);
        // The frame rate comes from the state passed to the poller, not from the collector.
        assertEquals(Double.valueOf(23.976), snapshot.videoFps);
        assertEquals(5L, snapshot.droppedFrames);
        assertEquals("c2.test.avc", snapshot.decoder);
        player.release();

        // A media item transition resets the per-stream figures: the decoder name and the
        // dropped-frame count.
        collector.onMediaItemTransition(null, null, 0);
        assertNull(collector.decoderName);
        assertEquals(0L, collector.droppedFrames);
    }
}
