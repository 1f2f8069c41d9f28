package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Second guide merge ("epg.fenleBex", default On). Stored by name(); the label and description
 * are the constant's name.
 */
public enum FenleBex {
    On,
    Off;

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<FenleBex> options = EnumEntriesKt.enumEntries(values());

    public final String label = name();
    public final String description = name();
}
