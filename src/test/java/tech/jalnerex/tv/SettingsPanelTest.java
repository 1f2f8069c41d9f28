package tech.jalnerex.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import androidx.lifecycle.ViewModelProvider;
import app.catalogue.SettingsStore;
import app.catalogue.StreamFormat;
import app.catalogue.UiScale;
import app.guide.GuideUiState;
import app.guide.GuideViewModel;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.playlist.KeyChar;
import app.playlist.PlaylistDraft;
import app.playlist.PlaylistEditor;
import db.PairingCode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import provisioning.ProvisionServer;

/** The settings panel's jobs, from the start (MainActivity) and the remote's keys, against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPanelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private portal.PortalServer portal;
    private ActivityController<MainActivity> controller;
    private GuideViewModel vm;

    @Before
    public void forgetWorkManager() throws Exception {
        portal = new portal.PortalServer(0, Path.of("stubs/servers/portal/data"));
        ScreenTexts.resetProcessState();
    }

    @After
    public void forgetProcessState() throws Exception {
        controller.pause().stop().destroy();
        ScreenTexts.forgetAppState();
        portal.close();
    }

    private String xtream(String id, String label) {
        return "{\"id\":\"" + id + "\",\"label\":\"" + label + "\",\"kind\":\"xtream\",\"host\":\"" + portal.host()
                + "\",\"username\":\"demo\",\"password\":\"secret\"}";
    }

    /** The app starts with [playlists] as the provisioned list and [own] as the viewer's own. */
    private void start(String playlists, String own) {
        context.getSharedPreferences("licence", 0).edit().putString("playlists", playlists).commit();
        context.getSharedPreferences("twomax.playlists", 0).edit().putString("user.playlists", own).commit();
        // The hold-OK tip was shown before: it does not take the first keys.
        context.getSharedPreferences("twomax.guide", 0).edit().putInt("holdOkShownForVersion", 1).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        vm = new ViewModelProvider(controller.get()).get(GuideViewModel.class);
        idle(200);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private void press(int keyCode, int times) {
        for (int i = 0; i < times; i++) {
            // A short press: the release comes well before the long-press delay.
            long down = android.os.SystemClock.uptimeMillis();
            controller.get().dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, keyCode, 0));
            idle(30);
            controller.get().dispatchKeyEvent(new KeyEvent(down, android.os.SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0));
            idle(40);
        }
    }

    private void press(int keyCode) {
        press(keyCode, 1);
    }

    /** The texts the screen draws, in drawing order. */
    private List<String> texts() {
        return ScreenTexts.texts(controller.get());
    }


    /** The screen draws all of [shown]. */
    private void assertDrawn(String... shown) {
        List<String> drawn = texts();
        assertTrue(drawn.toString(), drawn.containsAll(List.of(shown)));
    }

    private GuideUiState state() {
        return vm.uiState.getValue();
    }

    /** From the side column: Settings (the last section), then the section [ordinal] of its list. */
    private void openSection(int ordinal) {
        press(KeyEvent.KEYCODE_DPAD_DOWN, app.guide.NavSection.Settings.ordinal());
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(state().settingsOpen);
        press(KeyEvent.KEYCODE_DPAD_DOWN, ordinal);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** Types [digits] with the remote's number keys, then walks the PIN pad to its confirm key and presses it. */
    private void enterPin(String digits) {
        for (char c : digits.toCharArray()) press(KeyEvent.KEYCODE_0 + c - '0');
        press(KeyEvent.KEYCODE_DPAD_DOWN, 3);
        press(KeyEvent.KEYCODE_DPAD_RIGHT, 2);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** Opens the editor's keyboard on the focused field, types [text] key by key, and closes it with its done key. */
    private void type(String text) {
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        List<List<Object>> rows = (List<List<Object>>) PlaylistEditor.keyRows;
        for (char c : (text + "\u0000").toCharArray()) {
            int row = rows.size() - 1, column = 3;
            for (int r = 0; r < rows.size(); r++) {
                int at = rows.get(r).indexOf(new KeyChar(String.valueOf(c)));
                if (at >= 0) { row = r; column = at; }
            }
            PlaylistDraft draft = state().playlistEditor;
            press(row < draft.keyRow ? KeyEvent.KEYCODE_DPAD_UP : KeyEvent.KEYCODE_DPAD_DOWN, Math.abs(row - draft.keyRow));
            draft = state().playlistEditor;
            press(column < draft.keyColumn ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, Math.abs(column - draft.keyColumn));
            press(KeyEvent.KEYCODE_DPAD_CENTER);
        }
        assertFalse(state().playlistEditor.typing);
    }

    private boolean showsChannel(String id) {
        return ((List<Channel>) state().getVisibleAllChannels()).stream().anyMatch(c -> c.id.equals(id));
    }

    private boolean showsGroup(String id) {
        return ((List<ChannelGroup>) state().getVisibleGroups()).stream().anyMatch(g -> g.id.equals(id));
    }

    @Test
    public void theStreamFormatPickerStoresHlsAndReloadsTheChannels() throws Exception {
        start("[" + xtream("p1", "") + "]", null);
        waitFor(() -> showsChannel("101"));
        // Playback, then its fourth row: the stream format.
        openSection(app.guide.SettingsSection.Playback.ordinal());
        press(KeyEvent.KEYCODE_DPAD_DOWN, 3);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(app.guide.ChannelFilter.StreamFormat, state().settingsPicker);
        assertDrawn("Stream format", "HLS");
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);

        assertEquals(StreamFormat.Hls, new SettingsStore(context).loadState().streamFormat);
        assertNull(state().settingsPicker);
        waitFor(() -> ((List<Channel>) state().getVisibleAllChannels()).stream().allMatch(c -> c.streamUrl.endsWith(".m3u8")));
        assertDrawn("Stream format", "HLS");
        assertFalse(texts().contains("MPEG-TS"));
    }

    @Test
    public void aPinLocksAGroupUntilItIsEntered() throws Exception {
        start("[" + xtream("p1", "") + "]", null);
        waitFor(() -> showsGroup("1"));
        openSection(app.guide.SettingsSection.ParentalControls.ordinal());
        // The PIN row: set 1234.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertDrawn("Set a PIN", "Four digits that open the locks");
        enterPin("1234");
        assertNull(state().pinPrompt);
        assertTrue(state().parental.pinSet);
        assertDrawn("Set", "Remove PIN protection");
        // Locked categories asks for the PIN first; a wrong one is refused.
        press(KeyEvent.KEYCODE_DPAD_DOWN, 2);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        enterPin("9999");
        assertTrue(state().pinPrompt.wrong);
        assertDrawn("That PIN is not right");
        enterPin("1234");
        assertTrue(state().categoryLockOpen);
        assertDrawn("Nothing is locked", "News", "Sport");
        // The first category is the News group: locked, then the panel closes and the locks go back on.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertDrawn("1 category");
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        waitFor(() -> !showsGroup("1") && !showsChannel("101"));

        // Unlock (the fourth row now) asks for the PIN, and the group comes back.
        press(KeyEvent.KEYCODE_DPAD_UP);
        press(KeyEvent.KEYCODE_DPAD_DOWN, 3);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertNotNull(state().pinPrompt);
        assertDrawn("Unlock", "Enter the PIN");
        enterPin("1234");
        waitFor(() -> showsGroup("1") && showsChannel("101"));
    }

    @Test
    public void hiddenChannelsAndGroupsComeBackFromGeneral() throws Exception {
        start("[" + xtream("p1", "") + "]", null);
        waitFor(() -> showsChannel("101"));
        // The channel menu's Hide rows.
        vm.hideGroup("2");
        vm.hideChannel("101");
        waitFor(() -> !showsChannel("101") && !showsGroup("2"));

        openSection(app.guide.SettingsSection.General.ordinal());
        assertDrawn("Hidden", "2 items");
        press(KeyEvent.KEYCODE_DPAD_CENTER);

        waitFor(() -> showsChannel("101") && showsGroup("2"));
        assertTrue(state().data.hiddenChannelIds.isEmpty());
        assertDrawn("Hidden", "nothing");
    }

    @Test
    public void anXtreamPortalIsAddedInTheEditorThenEditedAndRemoved() throws Exception {
        start(null, null);
        openSection(app.guide.SettingsSection.Playlists.ordinal());
        // Refresh, Website pairing, Add playlist.
        press(KeyEvent.KEYCODE_DPAD_DOWN, 2);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertNotNull(state().playlistEditor);
        assertDrawn("Add a playlist", "Xtream portal", "Server");
        press(KeyEvent.KEYCODE_DPAD_DOWN, 3);
        type("demo");
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        type("secret");
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // No server: Save is refused.
        assertNotNull(state().playlistEditor.error);
        assertDrawn("Fill in the server, username and password");
        assertNull(context.getSharedPreferences("twomax.playlists", 0).getString("user.playlists", null));
        press(KeyEvent.KEYCODE_DPAD_UP, 3);
        type(portal.host());
        press(KeyEvent.KEYCODE_DPAD_DOWN, 3);
        press(KeyEvent.KEYCODE_DPAD_CENTER);

        assertNull(state().playlistEditor);
        assertTrue(context.getSharedPreferences("twomax.playlists", 0).getString("user.playlists", "").contains(portal.host()));
        waitFor(() -> showsChannel("101"));
        assertDrawn("Edit playlist", portal.host());

        // Edit playlist (after Add): named "home".
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertNotNull(state().playlistEditor.editingId);
        assertDrawn("Edit playlist", portal.host(), "Remove");
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        type("home");
        press(KeyEvent.KEYCODE_DPAD_DOWN, 4);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("home", app.sources.StreamResolver.activeSources.get(0).label);
        assertDrawn("home");

        // Edit again, then Remove: the guide goes back to the sample streams.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_DOWN, 6);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("[]", context.getSharedPreferences("twomax.playlists", 0).getString("user.playlists", null));
        waitFor(() -> showsChannel("sample-0"));
        assertDrawn("Sample streams");
    }

    @Test
    public void thePlaylistRowSwitchesBetweenTwoSavedPlaylists() throws Exception {
        String m3u = "{\"id\":\"u2\",\"label\":\"Lounge list\",\"kind\":\"m3u\",\"url\":\"http://" + portal.host() + "/files/playlist.m3u\"}";
        start(null, "[" + xtream("u1", "Den portal") + "," + m3u + "]");
        waitFor(() -> showsChannel("101"));
        openSection(app.guide.SettingsSection.Playlists.ordinal());
        // The Playlist row's choices are M3U, then the portal (in use).
        press(KeyEvent.KEYCODE_DPAD_DOWN, 2);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertDrawn("Lounge list", "Den portal");
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        waitFor(() -> "Lounge list".equals(state().data.sourceLabel)
                && ((List<Channel>) state().getVisibleAllChannels()).stream().anyMatch(c -> c.id.startsWith("m3u:")));
        assertDrawn("Lounge list");

        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        waitFor(() -> "Den portal".equals(state().data.sourceLabel) && showsChannel("101"));
        assertDrawn("Den portal");
    }

    @Test
    @Config(instrumentedPackages = "provision")
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void websitePairingRetriesOnOkShowsTheCodeThenTheRefusalAndBackCancels() throws Exception {
        // The stand-in's data with a 1 s poll interval.
        Path data = Files.createTempDirectory("provisioning");
        Files.writeString(data.resolve("provisioning.properties"),
                Files.readString(Path.of("stubs/servers/provisioning/data/provisioning.properties")).replace("code.interval=5", "code.interval=1"));
        ProvisionServer server = ProvisionServer.start(0, data);
        try {
            provision.DeviceActivationTest.pointAt(server);
            // The screen's spinner turns forever and Robolectric's frames would follow it forever: the TV's animations are off.
            android.provider.Settings.Global.putFloat(context.getContentResolver(), android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
            // First the manager is not there (a closed port): the screen says so, and OK tries again.
            try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
                System.setProperty("provision.api.base", "https://127.0.0.1:" + closed.getLocalPort());
            }
            start(null, null);
            openSection(app.guide.SettingsSection.Playlists.ordinal());
            press(KeyEvent.KEYCODE_DPAD_DOWN);
            press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(state().websitePairing);
            waitFor(() -> state().toast instanceof db.PairingError);
            assertDrawn("Could not reach the playlist manager. Try again.", "Press OK to try again");
            System.setProperty("provision.api.base", server.baseUrl());
            press(KeyEvent.KEYCODE_DPAD_CENTER);
            waitFor(() -> state().toast instanceof PairingCode);
            PairingCode first = (PairingCode) state().toast;
            assertDrawn("Connect your website", server.baseUrl().replaceFirst("https?://", "") + "/activate", first.code.substring(0, 1));
            assertEquals(server.baseUrl() + "/activate", first.url);
            // The stand-in refuses; the screen starts over with a new code.
            waitFor(() -> state().toast instanceof PairingCode && !first.equals(state().toast));
            assertDrawn("Connect your website", ((PairingCode) state().toast).code.substring(0, 1));

            press(KeyEvent.KEYCODE_BACK);
            assertFalse(state().websitePairing);
            assertTrue(state().settingsOpen);
            assertFalse(texts().contains("Connect your website"));
            assertNull(new app.licence.LicenceStore(context).getState().getValue());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRestoreBringsBackTheSettingOfTheBackup() throws Exception {
        start("[" + xtream("p1", "") + "]", null);
        // Appearance: text size Large, then Backup: Back up now.
        openSection(app.guide.SettingsSection.Appearance.ordinal());
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        press(KeyEvent.KEYCODE_DPAD_DOWN, 4);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        waitFor(() -> state().backup != null && state().backup.summary != null);
        assertDrawn("Backed up · 0 favourites, 0 saved titles", "Taken");

        // Text size Small, then Restore.
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        press(KeyEvent.KEYCODE_DPAD_UP, 4);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_UP, 2);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(UiScale.Small, new SettingsStore(context).loadState().uiScale);
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        press(KeyEvent.KEYCODE_DPAD_DOWN, 4);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);

        waitFor(() -> state().settings.uiScale == UiScale.Large);
        assertDrawn("Restored · 0 favourites, 0 saved titles");
    }
}
