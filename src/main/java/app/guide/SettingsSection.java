package app.guide;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The settings screen's sections, in the order of its section list (SettingsScreenKt.sectionItems);
 * each ChannelFilter row belongs to one of them.
 */
public enum SettingsSection {
    General("General"),
    Playlists("Playlists"),
    Epg("Guide"),
    Appearance("Appearance"),
    Playback("Playback"),
    RemoteControl("Remote control"),
    ParentalControls("Parental controls"),
    Backup("Backup"),
    About("About");

    /** The constants in declaration order, as the section list shows them. */
    public static final EnumEntries<SettingsSection> entries = EnumEntriesKt.enumEntries(values());
    /** The same list under the name the section list reads. */
    public static final EnumEntries<SettingsSection> ALL = entries;

    /** The section's name in the list and over its rows. */
    public final String title;

    SettingsSection(String title) {
        this.title = title;
    }
}
