package app.guide;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * One row of the settings screen. The ordinal fixes the row's value, description and visibility
 * (SettingsPanelContent, PlaybackUtilsKt.visibleItems). A row that is not actionable opens the
 * settings picker on OK (it is then GuideUiState.settingsPicker); an actionable one does its action.
 */
public enum ChannelFilter implements SettingsPicker {
    GeneralUnhide("Hidden items", SettingsSection.General, true),
    Buffer("Buffer", SettingsSection.Playback, false),
    Aspect("Picture shape", SettingsSection.Playback, false),
    FrameRate("Match frame rate", SettingsSection.Playback, false),
    StreamFormat("Stream format", SettingsSection.Playback, false),
    SubtitleSize("Subtitle size", SettingsSection.Playback, false),
    RemindersForget("Reminders", SettingsSection.General, true),
    UiScale("Text size", SettingsSection.Appearance, false),
    RemoteHints("Remote hints", SettingsSection.RemoteControl, false),
    FenleBex("Second guide", SettingsSection.Epg, false),
    PlaylistReload("Refresh now", SettingsSection.Playlists, true),
    WebsitePairing("Website pairing", SettingsSection.Playlists, true),
    PlaylistSource("Playlist", SettingsSection.Playlists, false),
    PlaylistAdd("Add playlist", SettingsSection.Playlists, true),
    PlaylistEdit("Edit playlist", SettingsSection.Playlists, true),
    BackupLink("Backup link", SettingsSection.Playlists, false),
    PlaylistNightly("Nightly refresh", SettingsSection.Playlists, false),
    ParentalPin("PIN", SettingsSection.ParentalControls, true),
    ParentalAdultLock("Adult lock", SettingsSection.ParentalControls, true),
    ParentalCategories("Locked categories", SettingsSection.ParentalControls, true),
    ParentalUnlock("Unlock", SettingsSection.ParentalControls, true),
    ParentalRelock("Lock again", SettingsSection.ParentalControls, true),
    BackupNow("Back up now", SettingsSection.Backup, true),
    BackupRestore("Restore", SettingsSection.Backup, true);

    /** The rows in declaration order. */
    public static final EnumEntries<ChannelFilter> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String title;
    public final SettingsSection section;
    /** OK runs the row's action ("Do it") instead of opening its choices. */
    public final boolean actionable;

    ChannelFilter(String title, SettingsSection section, boolean actionable) {
        this.title = title;
        this.section = section;
        this.actionable = actionable;
    }
}
