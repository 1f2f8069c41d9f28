package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Playback buffer setting ("playback.buffer", default Small). Stored by name(); the label and
 * description are the constant's name.
 */
public enum BufferSize {
    Small,
    Medium,
    Large;

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<BufferSize> options = EnumEntriesKt.enumEntries(values());

    public final String label = name();
    public final String description = name();
}
