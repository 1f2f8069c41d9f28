package app.guide;

import java.util.List;

import kotlin.enums.EnumEntriesKt;

/**
 * The sections of the settings panel, in the order the section list shows them (ordinals are
 * the section index the screen keeps).
 */
public enum SettingsSection {
    General,
    Playlists,
    Epg,
    Appearance,
    Playback,
    RemoteControl,
    ParentalControls,
    Backup,
    About;

    /** The constants in declaration order. */
    public static final List<SettingsSection> entries = EnumEntriesKt.enumEntries(values());
}
