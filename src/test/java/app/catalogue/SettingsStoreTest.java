/*
 * Exercises SettingsStore persistence through the app's twomax.settings SharedPreferences file. A
 * value set through the store is published in stateView and read back by a new store. Raw stored
 * names the store does not recognise load as defaults. Choosing the backup's playlist as the
 * active one turns the stored backup into SamePlaylist.
 */
package app.catalogue;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsStoreTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void changedAspectIsStoredAndReadBack() {
        SettingsStore store = new SettingsStore(app);
        store.setAspect(AspectRatio.Zoom);

        assertEquals(AspectRatio.Zoom, ((AppSettingsState) store.stateView.getValue()).aspect);
        assertEquals(AspectRatio.Zoom, new SettingsStore(app).loadState().aspect);
    }

    @Test
    public void unknownStoredNamesFallBackToDefaults() {
        // Writes raw strings under the store's own keys, bypassing its setters; apply updates the
        // in-memory preferences at once, so the store built next sees them.
        prefs().edit().putString("playback.buffer", "Huge").putString("playlists.backupLink", "Playlist:Nowhere").apply();

        AppSettingsState state = new SettingsStore(app).loadState();
        assertEquals(BufferSize.Small, state.buffer);
        assertEquals(BackupOff.INSTANCE, state.backupLink);
    }

    @Test
    public void choosingTheBackupPlaylistMakesTheBackupTheSamePlaylist() {
        prefs().edit().putString("playlists.backupLink", "Playlist:Portal2").apply();
        SettingsStore store = new SettingsStore(app);
        assertEquals(new OtherPlaylist(PlaylistKind.Portal2), store.loadState().backupLink);

        store.setPlaylistKind(PlaylistKind.Portal2);

        AppSettingsState back = new SettingsStore(app).loadState();
        assertEquals(PlaylistKind.Portal2, back.playlistKind);
        assertEquals(SamePlaylist.INSTANCE, back.backupLink);
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE, and the name must match the file the store reads for the
        // raw writes to reach it.
        return app.getSharedPreferences("twomax.settings", 0);
    }
}
