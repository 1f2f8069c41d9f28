package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Live stream format ("playback.format", default MpegTs). Stored by name(); the label and
 * description are the constant's name.
 */
public enum StreamFormat {
    MpegTs,
    Hls;

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<StreamFormat> options = EnumEntriesKt.enumEntries(values());

    public final String label = name();
    public final String description = name();
}
