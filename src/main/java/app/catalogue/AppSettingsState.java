/*
 * Value object holding twelve app settings in final fields; SettingsStore builds one from
 * preferences and replaces it wholesale on each change. copy builds a new instance from an
 * existing one, with a bit mask that picks which fields come from the arguments.
 * effectiveBackupLink reads the stored backup link relative to the current playlist kind. In
 * equals, the eleven enum-valued fields are compared by identity, while the backup link, which may
 * be an OtherPlaylist object, is compared by equals.
 */
package app.catalogue;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsState {
    public final BufferSize buffer;
    public final AspectRatio aspect;
    public final FrameRate frameRate;
    public final UiScale uiScale;
    public final RemoteHints remoteHints;
    public final FenleBex fenleBex;
    public final StreamFormat streamFormat;
    public final CatalogueSort catalogueSort;
    public final SubtitleSize subtitleSize;
    public final PlaylistKind playlistKind;
    public final ScheduleSettings nightlyRefresh;
    /**
     * Holds the link as given, so it can name the same kind as playlistKind; effectiveBackupLink
     * reports that case as SamePlaylist.
     */
    public final PlaylistTarget backupLink;

    /**
     * Every argument is null-checked, so a settings object never holds a null field. The last
     * parameter is reported under the name storedBackupLink.
     */
    public AppSettingsState(BufferSize bufferSize, AspectRatio aspect, FrameRate frameRate, UiScale uiScale, RemoteHints remoteHints, FenleBex fenleBex, StreamFormat streamFormat, CatalogueSort catalogueSort, SubtitleSize subtitleSize, PlaylistKind playlistKind, ScheduleSettings nightlyRefresh, PlaylistTarget playlistTarget) {
        Intrinsics.checkNotNullParameter(bufferSize, "buffer");
        Intrinsics.checkNotNullParameter(aspect, "aspect");
        Intrinsics.checkNotNullParameter(frameRate, "frameRate");
        Intrinsics.checkNotNullParameter(uiScale, "uiScale");
        Intrinsics.checkNotNullParameter(remoteHints, "remoteHints");
        Intrinsics.checkNotNullParameter(fenleBex, "fenleBex");
        Intrinsics.checkNotNullParameter(streamFormat, "streamFormat");
        Intrinsics.checkNotNullParameter(catalogueSort, "catalogueSort");
        Intrinsics.checkNotNullParameter(subtitleSize, "subtitleSize");
        Intrinsics.checkNotNullParameter(playlistKind, "playlistKind");
        Intrinsics.checkNotNullParameter(nightlyRefresh, "nightlyRefresh");
        Intrinsics.checkNotNullParameter(playlistTarget, "storedBackupLink");
        this.buffer = bufferSize;
        this.aspect = aspect;
        this.frameRate = frameRate;
        this.uiScale = uiScale;
        this.remoteHints = remoteHints;
        this.fenleBex = fenleBex;
        this.streamFormat = streamFormat;
        this.catalogueSort = catalogueSort;
        this.subtitleSize = subtitleSize;
        this.playlistKind = playlistKind;
        this.nightlyRefresh = nightlyRefresh;
        this.backupLink = playlistTarget;
    }

    // Each set bit of mask keeps the current value for that argument; the catalogue sort is always kept.
    public static AppSettingsState copy(AppSettingsState appSettingsState, BufferSize bufferSize, AspectRatio aspect, FrameRate frameRate, UiScale uiScale, RemoteHints remoteHints, FenleBex fenleBex, StreamFormat streamFormat, SubtitleSize subtitleSize, PlaylistKind playlistKind, ScheduleSettings nightlyRefresh, PlaylistTarget playlistTarget, int mask) {
        ScheduleSettings newNightlyRefresh;
        PlaylistTarget newBackupLink;
        BufferSize newBuffer;
        AspectRatio newAspect;
        FrameRate newFrameRate;
        UiScale newUiScale;
        RemoteHints newRemoteHints;
        FenleBex newFenleBex;
        StreamFormat newStreamFormat;
        SubtitleSize newSubtitleSize;
        PlaylistKind newPlaylistKind;
        // Mask bits: 1 buffer, 2 aspect, 4 frameRate, 8 uiScale, 16 remoteHints, 32 fenleBex,
        // 64 streamFormat, 256 subtitleSize, 512 playlistKind, 1024 nightlyRefresh, 2048
        // backupLink. Bit 128 has no effect. Example: 4093 replaces only the aspect.
        if ((mask & 1) != 0) {
            newBuffer = appSettingsState.buffer;
        } else {
            newBuffer = bufferSize;
        }
        if ((mask & 2) != 0) {
            newAspect = appSettingsState.aspect;
        } else {
            newAspect = aspect;
        }
        if ((mask & 4) != 0) {
            newFrameRate = appSettingsState.frameRate;
        } else {
            newFrameRate = frameRate;
        }
        if ((mask & 8) != 0) {
            newUiScale = appSettingsState.uiScale;
        } else {
            newUiScale = uiScale;
        }
        if ((mask & 16) != 0) {
            newRemoteHints = appSettingsState.remoteHints;
        } else {
            newRemoteHints = remoteHints;
        }
        if ((mask & 32) != 0) {
            newFenleBex = appSettingsState.fenleBex;
        } else {
            newFenleBex = fenleBex;
        }
        if ((mask & 64) != 0) {
            newStreamFormat = appSettingsState.streamFormat;
        } else {
            newStreamFormat = streamFormat;
        }
        // Neither an argument nor a mask bit exists for the sort, so changing it needs the
        // constructor.
        CatalogueSort catalogueSort = appSettingsState.catalogueSort;
        if ((mask & 256) != 0) {
            newSubtitleSize = appSettingsState.subtitleSize;
        } else {
            newSubtitleSize = subtitleSize;
        }
        if ((mask & 512) != 0) {
            newPlaylistKind = appSettingsState.playlistKind;
        } else {
            newPlaylistKind = playlistKind;
        }
        if ((mask & 1024) != 0) {
            newNightlyRefresh = appSettingsState.nightlyRefresh;
        } else {
            newNightlyRefresh = nightlyRefresh;
        }
        if ((mask & 2048) != 0) {
            newBackupLink = appSettingsState.backupLink;
        } else {
            newBackupLink = playlistTarget;
        }
        appSettingsState.getClass();
        // These checks run on the merged values. The kept fields already passed the constructor's
        // checks, so only a supplied argument whose bit is clear can fail here, for instance a
        // null passed in a slot the mask does not keep.
        Intrinsics.checkNotNullParameter(newBuffer, "buffer");
        Intrinsics.checkNotNullParameter(newAspect, "aspect");
        Intrinsics.checkNotNullParameter(newFrameRate, "frameRate");
        Intrinsics.checkNotNullParameter(newUiScale, "uiScale");
        Intrinsics.checkNotNullParameter(newRemoteHints, "remoteHints");
        Intrinsics.checkNotNullParameter(newFenleBex, "fenleBex");
        Intrinsics.checkNotNullParameter(newStreamFormat, "streamFormat");
        Intrinsics.checkNotNullParameter(catalogueSort, "catalogueSort");
        Intrinsics.checkNotNullParameter(newSubtitleSize, "subtitleSize");
        Intrinsics.checkNotNullParameter(newPlaylistKind, "playlistKind");
        Intrinsics.checkNotNullParameter(newNightlyRefresh, "nightlyRefresh");
        Intrinsics.checkNotNullParameter(newBackupLink, "storedBackupLink");
        // The result is a new object and the original is left as it was, so holders of the old
        // reference keep seeing the old settings.
        return new AppSettingsState(newBuffer, newAspect, newFrameRate, newUiScale, newRemoteHints, newFenleBex, newStreamFormat, catalogueSort, newSubtitleSize, newPlaylistKind, newNightlyRefresh, newBackupLink);
    }

    /**
     * Resolves the backup link against the current kind. With playlistKind Portal and backupLink
     * OtherPlaylist(Portal), it returns SamePlaylist; a link to a different kind, SamePlaylist or
     * BackupOff comes back unchanged.
     */
    public final PlaylistTarget effectiveBackupLink() {
        PlaylistTarget playlistTarget = this.backupLink;
        Intrinsics.checkNotNullParameter(playlistTarget, "<this>");
        PlaylistKind playlistKind = this.playlistKind;
        Intrinsics.checkNotNullParameter(playlistKind, "source");
        // Only an OtherPlaylist is inspected, and its kind is an enum constant, so == is an exact
        // comparison.
        if ((playlistTarget instanceof OtherPlaylist) && ((OtherPlaylist) playlistTarget).kind == playlistKind) {
            return SamePlaylist.INSTANCE;
        }
        return playlistTarget;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppSettingsState)) {
            return false;
        }
        AppSettingsState appSettingsState = (AppSettingsState) other;
        // For the enum fields, identity is exact equality. backupLink goes through
        // Intrinsics.areEqual, so whether two distinct OtherPlaylist objects are equal depends on
        // that class's equals.
        return this.buffer == appSettingsState.buffer && this.aspect == appSettingsState.aspect && this.frameRate == appSettingsState.frameRate && this.uiScale == appSettingsState.uiScale && this.remoteHints == appSettingsState.remoteHints && this.fenleBex == appSettingsState.fenleBex && this.streamFormat == appSettingsState.streamFormat && this.catalogueSort == appSettingsState.catalogueSort && this.subtitleSize == appSettingsState.subtitleSize && this.playlistKind == appSettingsState.playlistKind && this.nightlyRefresh == appSettingsState.nightlyRefresh && Intrinsics.areEqual(this.backupLink, appSettingsState.backupLink);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, buffer first: the running value is multiplied by
        // 31 before the next field's hash is added, and the fields are the ones equals compares.
        return this.backupLink.hashCode() + ((this.nightlyRefresh.hashCode() + ((this.playlistKind.hashCode() + ((this.subtitleSize.hashCode() + ((this.catalogueSort.hashCode() + ((this.streamFormat.hashCode() + ((this.fenleBex.hashCode() + ((this.remoteHints.hashCode() + ((this.uiScale.hashCode() + ((this.frameRate.hashCode() + ((this.aspect.hashCode() + (this.buffer.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Labels the backup link storedBackupLink, the same name the null checks use.
        return "AppSettingsState(buffer=" + this.buffer + ", aspect=" + this.aspect + ", frameRate=" + this.frameRate + ", uiScale=" + this.uiScale + ", remoteHints=" + this.remoteHints + ", fenleBex=" + this.fenleBex + ", streamFormat=" + this.streamFormat + ", catalogueSort=" + this.catalogueSort + ", subtitleSize=" + this.subtitleSize + ", playlistKind=" + this.playlistKind + ", nightlyRefresh=" + this.nightlyRefresh + ", storedBackupLink=" + this.backupLink + ")";
    }
}
