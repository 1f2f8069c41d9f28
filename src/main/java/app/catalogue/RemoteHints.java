package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Remote hint bar ("appearance.remoteHints", default Essential): by ordinal the hold-OK hint
 * only, every hint, none. Stored by name(); the label and description are what the viewer reads.
 */
public enum RemoteHints {
    Essential("Essential", "Show only the hold-OK hint"),
    All("All", "Show every remote hint"),
    Off("Off", "Hide the hint bar");

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<RemoteHints> options = EnumEntriesKt.enumEntries(values());

    public final String label;
    public final String description;

    RemoteHints(String label, String description) {
        this.label = label;
        this.description = description;
    }
}
