package app.guide;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The rows of the settings sections. Ordinals are fixed: PlaybackUtilsKt.visibleItems keys its
 * visibility rules on them. actionable rows run an action on OK ("Do it"); the others open a
 * picker of choices.
 */
public enum ChannelFilter {
    HiddenItems(SettingsSection.General, true),
    Buffer(SettingsSection.Playback, false),
    Aspect(SettingsSection.Playback, false),
    FrameRate(SettingsSection.Playback, false),
    StreamFormat(SettingsSection.Playback, false),
    SubtitleSize(SettingsSection.Playback, false),
    Reminders(SettingsSection.General, false),
    TextSize(SettingsSection.Appearance, false),
    RemoteHints(SettingsSection.RemoteControl, false),
    SecondGuide(SettingsSection.Epg, false),
    PlaylistReload(SettingsSection.Playlists, true),
    WebsitePairing(SettingsSection.Playlists, true),
    PlaylistSource(SettingsSection.Playlists, false),
    AddPlaylist(SettingsSection.Playlists, true),
    EditPlaylist(SettingsSection.Playlists, true),
    BackupLink(SettingsSection.Playlists, false),
    NightlyRefresh(SettingsSection.Playlists, false),
    Pin(SettingsSection.ParentalControls, false),
    AdultLock(SettingsSection.ParentalControls, false),
    LockedCategories(SettingsSection.ParentalControls, false),
    Unlock(SettingsSection.ParentalControls, true),
    LockAgain(SettingsSection.ParentalControls, true),
    BackUpNow(SettingsSection.Backup, true),
    Restore(SettingsSection.Backup, true);

    /** The constants in declaration order. */
    public static final EnumEntries<ChannelFilter> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final SettingsSection section;
    public final boolean actionable;

    ChannelFilter(SettingsSection section, boolean actionable) {
        this.section = section;
        this.actionable = actionable;
    }
}
