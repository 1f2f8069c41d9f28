package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Remote hint bar ("appearance.remoteHints", default Essential): by ordinal the hold-OK hint
 * only, every hint, none. Stored by name(); the label and description are the constant's name.
 */
public enum RemoteHints {
    Essential,
    All,
    Off;

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<RemoteHints> options = EnumEntriesKt.enumEntries(values());

    public final String label = name();
    public final String description = name();
}
