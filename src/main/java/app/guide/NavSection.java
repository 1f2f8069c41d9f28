package app.guide;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Top-level sections. Declaration order fixes each constant's ordinal.
 */
public enum NavSection {
    Guide("Live TV"),
    Movies("Movies"),
    Shows("Shows"),
    MyList("My list"),
    Search("Search"),
    CatchUp("Catch-up"),
    NowNext("Now & next"),
    Settings("Settings");

    /** The constants in declaration order, as the navigation column lists them. */
    public static final EnumEntries<NavSection> entries = EnumEntriesKt.enumEntries(values());

    /** The label shown beside the section's icon and given as the icon's description. */
    public final String hintDescription;

    NavSection(String hintDescription) {
        this.hintDescription = hintDescription;
    }
}
