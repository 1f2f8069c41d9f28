package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Playback buffer setting ("playback.buffer", default Small). Stored by name(); the label and
 * description are the constant's name.
 */
public enum BufferSize {
    // The tree holds no values for these: media3 DefaultLoadControl's defaults (50 s min and max
    // buffer, 1 s to start, 2 s after a rebuffer) with the buffer halved for Small and doubled for
    // Large; the start thresholds stay the defaults.
    Small(25000, 25000, 1000, 2000),
    Medium(50000, 50000, 1000, 2000),
    Large(100000, 100000, 1000, 2000);

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<BufferSize> options = EnumEntriesKt.enumEntries(values());

    public final String label = name();
    public final String description = name();

    /** DefaultLoadControl's buffer durations for this size (PlayerKt.rememberPlayer). */
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;

    BufferSize(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }
}
