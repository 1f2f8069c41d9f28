package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Picture aspect ("playback.aspect", default Fit); by ordinal: fit, fill, fill zoomed, stretch,
 * forced 4:3, forced 16:9. Stored by name(); the label and description are the constant's name.
 */
public enum AspectRatio {
    Fit,
    Fill,
    Zoom,
    Stretch,
    Ratio4x3,
    Ratio16x9;

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<AspectRatio> options = EnumEntriesKt.enumEntries(values());

    public final String label = name();
    public final String description = name();
}
