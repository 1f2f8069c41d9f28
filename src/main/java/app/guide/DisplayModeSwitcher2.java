/*
 * Estimates the video frame rate from the presentation timestamps of frames about to be rendered,
 * averaging runs of near-equal intervals kept in frameStats, and hands each estimate to the main
 * thread by posting a DisplayModeSwitcher built with it. frameStats is shared between that frame
 * callback and the player callbacks, so each read or write in them locks it. A media item change
 * resets the estimate and notifies listener with null, and going idle with an empty timeline
 * withdraws any preferred display mode.
 */
package app.guide;

import android.app.Activity;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;
import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.Locale;

public final class DisplayModeSwitcher2 implements VideoFrameMetadataListener, Player.Listener {
    public final Activity activity;
    public final Player player;
    public final boolean matchFrameRate;
    public final Function1 listener;
    public final Handler mainHandler;
    public final Timing frameStats;
    public double currentFrameRate;
    public int requestedModeId;
    public volatile boolean released;

    public DisplayModeSwitcher2(Activity activity, Player playerRef, boolean matchFrameRate,
                                Function1 listener) {
        this.activity = activity;
        this.player = playerRef;
        this.matchFrameRate = matchFrameRate;
        this.listener = listener;
        // Bound to the main looper, so anything posted through it runs on the main thread whatever
        // thread delivers frames.
        this.mainHandler = new Handler(Looper.getMainLooper());
        Timing timing = new Timing();
        // This sentinel means there is no previous frame yet. It must match the checks in onVideoFrameAboutToBeRendered and onMediaItemTransition.
        timing.startTime = -9223372036854775807L;
        this.frameStats = timing;
    }

    /**
     * Always gives three decimals with a '.' separator whatever the device locale, e.g. 23.976023
     * becomes "23.976".
     */
    public static String formatFrameRate(double fps) {
        return String.format(Locale.ROOT, "%.3f", Arrays.copyOf(new Object[]{fps},
                1));
    }

    @Override
    public final void onVideoFrameAboutToBeRendered(long presentationUs, long releaseTimeNs,
                        Format format, MediaFormat mediaFormat) {
        Timing stats = this.frameStats;
        Double fpsResult = null;
        synchronized (stats) {
            long prevUs = stats.startTime;
            stats.startTime = presentationUs;
            if (prevUs != -9223372036854775807L) {
                // microseconds:
                long delta = presentationUs - prevUs;
                // A zero or negative interval, or one over one second, clears the run, so the next
                // in-range interval starts a fresh one.
                if (delta <= 0 || delta > 1000000) {
                    // Discard outliers
                    stats.count = 0;
                } else {
                    // endTime holds the first interval of the run and is not updated inside it, so
                    // each later interval must stay within 1000 µs of that first one, not of its
                    // predecessor.
                    if (stats.count <= 0 || Math.abs(delta - stats.endTime) > 1000) {
                        // Start of new sequence or outlier
                        stats.endTime = delta;
                        stats.count = 1;
                        stats.duration = delta;
                    } else {
                        stats.count++;
                        stats.duration += delta;
                    }
                    // Reported once when the run reaches 30 intervals, then at 300, 600 and so on;
                    // e.g. 30 intervals of 33367 µs give duration 1001010, and 30 × 1e6 / 1001010
                    // ≈ 29.970 fps.
                    if (stats.count >= 30 && (stats.count == 30 || (stats.count % 300) == 0)) {
                        fpsResult = stats.count * 1000000.0 / stats.duration;
                    }
                }
            }
        }
        double fps;
        if (fpsResult != null) {
            fps = fpsResult;
            // The estimate is taken under the lock but posted after it, so the main-thread work
            // never runs while frameStats is held.
            mainHandler.post(new DisplayModeSwitcher(this, fps));
        }
    }

    public final void clearDisplayModeRequest() {
        // A requestedModeId of 0 means no request is active; a preferredDisplayModeId of 0 tells
        // the system the window has no preferred mode.
        if (requestedModeId != 0 && activity != null) {
            requestedModeId = 0;
            WindowManager.LayoutParams params =
                    activity.getWindow().getAttributes();
            params.preferredDisplayModeId = 0;
            activity.getWindow().setAttributes(params);
            Log.i("DisplayMode", "Display mode request withdrawn");
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem item, int reason) {
        Timing stats = this.frameStats;
        synchronized (stats) {
            // Restoring the sentinel keeps the first frame of the next item from being diffed
            // against the last frame of this one.
            stats.startTime = -9223372036854775807L;
            stats.count = 0;
            stats.duration = 0;
        }
        // This method does not withdraw the display mode request.
        this.currentFrameRate = 0.0;
        this.listener.invoke(null);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Withdraws the mode request only for state 1 when the timeline has no windows. Other states keep the
        // current mode.
        if (playbackState == 1) {
            Player basePlayer = this.player;
            if (basePlayer.getCurrentTimeline().getWindowCount() == 0) {
                clearDisplayModeRequest();
            }
        }
    }
}
