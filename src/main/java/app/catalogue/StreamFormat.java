package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Live stream format ("playback.format", default MpegTs). Stored by name(); the label and
 * description are what the viewer reads.
 */
public enum StreamFormat {
    MpegTs("MPEG-TS", "Play live channels as MPEG transport streams"),
    Hls("HLS", "Play live channels as HLS playlists");

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<StreamFormat> options = EnumEntriesKt.enumEntries(values());

    public final String label;
    public final String description;

    StreamFormat(String label, String description) {
        this.label = label;
        this.description = description;
    }
}
