package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Playback buffer setting ("playback.buffer", default Small). Stored by name(); the label and
 * description are what the viewer reads.
 */
public enum BufferSize {
    // The tree holds no values for these: media3 DefaultLoadControl's defaults (50 s min and max
    // buffer, 1 s to start, 2 s after a rebuffer) with the buffer halved for Small and doubled for
    // Large; the start thresholds stay the defaults.
    Small("Small", "Start quickly with a 25-second buffer", 25000, 25000, 1000, 2000),
    Medium("Medium", "Keep 50 seconds ahead, the player's usual buffer", 50000, 50000, 1000, 2000),
    Large("Large", "Keep 100 seconds ahead to ride out a slow connection", 100000, 100000, 1000, 2000);

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<BufferSize> options = EnumEntriesKt.enumEntries(values());

    public final String label;
    public final String description;

    /** DefaultLoadControl's buffer durations for this size (PlayerKt.rememberPlayer). */
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;

    BufferSize(String label, String description, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        this.label = label;
        this.description = description;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }
}
