package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Frame-rate matching ("playback.frameRate", default On). Stored by name(); the label and
 * description are the constant's name.
 */
public enum FrameRate {
    On,
    Off;

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<FrameRate> options = EnumEntriesKt.enumEntries(values());

    public final String label = name();
    public final String description = name();
}
