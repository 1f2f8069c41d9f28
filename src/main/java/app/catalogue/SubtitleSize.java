package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Subtitle text size ("playback.subtitleSize", default Normal). Stored by name(); the label and
 * description are the constant's name.
 */
public enum SubtitleSize {
    Small,
    Normal,
    Large;

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<SubtitleSize> options = EnumEntriesKt.enumEntries(values());

    public final String label = name();
    public final String description = name();
}
