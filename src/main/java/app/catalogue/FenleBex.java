package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Second guide merge ("epg.fenleBex", default On). Stored by name(); the label and description
 * are what the viewer reads.
 */
public enum FenleBex {
    On("On", "Fill gaps in the guide from the second guide"),
    Off("Off", "Use the playlist's own guide only");

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<FenleBex> options = EnumEntriesKt.enumEntries(values());

    public final String label;
    public final String description;

    FenleBex(String label, String description) {
        this.label = label;
        this.description = description;
    }
}
