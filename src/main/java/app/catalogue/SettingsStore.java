/*
 * Keeps app settings in a private SharedPreferences file and mirrors them in a MutableStateFlow of
 * AppSettingsState, which readers observe through the read-only stateView. The flow is seeded once
 * from preferences at construction. After that, each setter shown writes the preference first and
 * then swaps in a new AppSettingsState with a compare-and-set loop. Enum settings are stored by
 * constant name, and loading maps a missing or unrecognised name to a fixed default.
 */
package app.catalogue;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Iterator;
import java.util.List;

public final class SettingsStore {
    public final SharedPreferences prefs;
    public final MutableStateFlow state;
    public final StateFlow stateView;

    public SettingsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE. prefs must be assigned before loadState runs on the next
        // line, because loadState reads it.
        this.prefs = context.getApplicationContext().getSharedPreferences("twomax.settings", 0);
        MutableStateFlow create = StateFlowKt.MutableStateFlow(loadState());
        this.state = create;
        this.stateView = FlowKt.asStateFlow(create);
    }

    // Returns the option whose name is stored under the key, or the fallback when none matches.
    public final <T extends Enum<T>> T readEnum(String key, List options, T fallback) {
        Object match = null;
        String string = this.prefs.getString(key, null);
        if (string == null) {
            return fallback;
        }
        Iterator it = options.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((Enum) next).name(), string)) {
                match = next;
                break;
            }
        }
        T found = (T) match;
        return found == null ? fallback : found;
    }

    public final AppSettingsState loadState() {
        BufferSize bufferSize = (BufferSize) readEnum("playback.buffer", BufferSize.options, BufferSize.Small);
        AspectRatio aspect = (AspectRatio) readEnum("playback.aspect", AspectRatio.options, AspectRatio.Fit);
        FrameRate frameRate = (FrameRate) readEnum("playback.frameRate", FrameRate.options, FrameRate.On);
        UiScale uiScale = (UiScale) readEnum("appearance.scale", UiScale.options, UiScale.Normal);
        RemoteHints remoteHints = (RemoteHints) readEnum("appearance.remoteHints", RemoteHints.options, RemoteHints.Essential);
        FenleBex fenleBex = (FenleBex) readEnum("epg.fenleBex", FenleBex.options, FenleBex.On);
        StreamFormat streamFormat = (StreamFormat) readEnum("playback.format", StreamFormat.options, StreamFormat.MpegTs);
        CatalogueSort catalogueSort = (CatalogueSort) readEnum("catalogue.sort", CatalogueSort.options, CatalogueSort.Provider);
        SubtitleSize subtitleSize = (SubtitleSize) readEnum("playback.subtitleSize", SubtitleSize.options, SubtitleSize.Normal);
        PlaylistKind playlistKind = (PlaylistKind) readEnum("playlists.kind", PlaylistKind.options, PlaylistKind.Portal);
        ScheduleSettings nightlyRefresh = (ScheduleSettings) readEnum("playlists.nightlyRefresh", ScheduleSettings.options, ScheduleSettings.Off);
        // Stored forms: "Same", or "Playlist:" followed by a PlaylistKind name, e.g.
        // "Playlist:Portal" becomes OtherPlaylist(Portal). Anything else, including an unknown
        // kind, leaves BackupOff.
        String string = this.prefs.getString("playlists.backupLink", null);
        PlaylistTarget backupLink = BackupOff.INSTANCE;
        if (string != null) {
            if (string.equals("Same")) {
                backupLink = SamePlaylist.INSTANCE;
            } else if (StringsKt.startsWith(string, "Playlist:", false)) {
                Iterator it = PlaylistKind.options.iterator();
                PlaylistKind matchedKind;
                while (true) {
                    if (!it.hasNext()) {
                        matchedKind = null;
                        break;
                    }
                    PlaylistKind candidate = (PlaylistKind) it.next();
                    // The prefix is stripped before comparing, so "Playlist:" alone, or a kind
                    // name in another case, finds no match.
                    if (Intrinsics.areEqual(candidate.name(), StringsKt.removePrefix(string, "Playlist:"))) {
                        matchedKind = candidate;
                        break;
                    }
                }
                if (matchedKind != null) {
                    backupLink = new OtherPlaylist(matchedKind);
                }
            }
        }
        return new AppSettingsState(bufferSize, aspect, frameRate, uiScale, remoteHints, fenleBex, streamFormat, catalogueSort, subtitleSize, playlistKind, nightlyRefresh, backupLink);
    }

    public final void setAspect(AspectRatio aspect) {
        Intrinsics.checkNotNullParameter(aspect, "value");
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting a failure.
        this.prefs.edit().putString("playback.aspect", aspect.name()).apply();
        MutableStateFlow atomicState = this.state;
        // Retries until compareAndSet succeeds, so a concurrent update to another field between
        // the read and the set is not lost. Only aspect takes the new value in the copy.
        while (true) {
            Object value = atomicState.getValue();
            if (atomicState.compareAndSet(value, AppSettingsState.copy((AppSettingsState) value, null, aspect, null, null, null, null, null, null, null, null, null, 4093))) {
                return;
            }
        }
    }

    public final void setPlaylistKind(PlaylistKind playlistKind) {
        Intrinsics.checkNotNullParameter(playlistKind, "value");
        MutableStateFlow atomicState = this.state;
        // The backup link is derived once from the state read here and reused on every retry of
        // the loop below.
        PlaylistTarget playlistTarget = ((AppSettingsState) atomicState.getValue()).backupLink;
        Intrinsics.checkNotNullParameter(playlistTarget, "<this>");
        // A backup pointing at the newly chosen kind becomes "same playlist".
        PlaylistTarget backupLink = ((playlistTarget instanceof OtherPlaylist) && ((OtherPlaylist) playlistTarget).kind == playlistKind) ? SamePlaylist.INSTANCE : playlistTarget;
        // Both keys go into one edit, so the kind and the link are committed together. key()
        // supplies the text stored under playlists.backupLink, which loadState reads back.
        this.prefs.edit().putString("playlists.kind", playlistKind.name()).putString("playlists.backupLink", backupLink.key()).apply();
        while (true) {
            Object value = atomicState.getValue();
            // Mask 1535 is 2047 minus 512, so bits 512 and 2048 are clear and only playlistKind
            // and backupLink take the new values.
            if (atomicState.compareAndSet(value, AppSettingsState.copy((AppSettingsState) value, null, null, null, null, null, null, null, null, playlistKind, null, backupLink, 1535))) {
                return;
            }
        }
    }
}
