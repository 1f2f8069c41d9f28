package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Subtitle text size ("playback.subtitleSize", default Normal). Stored by name(); the label and
 * description are what the viewer reads.
 */
public enum SubtitleSize {
    Small("Small", "Smaller subtitle text"),
    Normal("Normal", "Subtitles at their usual size"),
    Large("Large", "Larger subtitle text, easier to read from afar");

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<SubtitleSize> options = EnumEntriesKt.enumEntries(values());

    public final String label;
    public final String description;

    SubtitleSize(String label, String description) {
        this.label = label;
        this.description = description;
    }
}
