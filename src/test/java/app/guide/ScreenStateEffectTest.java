/*
 * Drives ScreenStateEffect's Back handling against a real GuideViewModel and checks, press by
 * press, which layer each Back closes. The fields hold the states the effect is built with. set
 * writes a chosen screen into the view model's flow, and press copies the flow's value into ui
 * before each invoke, so the effect always reads the latest state. After each test the database
 * singleton is closed and its static field cleared.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.playlist.PlaylistDraft;
import app.playlist.PlaylistKind;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tech.jalnerex.tv.data.progress.WatchDatabase;

/** The Back key (ScreenStateEffect, the BackHandler body) through a real GuideViewModel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScreenStateEffectTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final GuideViewModel vm = new GuideViewModel(app);
    /**
     * A pending two-digit number entry, which a Back press clears, as the first test checks.
     */
    private final MutableState entry = state(new ChannelEntry("12", 5L));
    private final MutableState ui = state(vm.uiState.getValue());
    private final MutableState subPage = state(false);
    private final MutableState focusedRow = state(null);
    /**
     * The effect holds these same state objects, so the test sees its writes through them.
     */
    private final ScreenStateEffect back = new ScreenStateEffect(vm, entry, ui, subPage, focusedRow);

    @After
    public void closeDatabase() throws Exception {
        // getInstance returns the cached singleton; after closing it, the static field is nulled
        // by reflection, so the next test's getInstance builds a new one instead of handing back a
        // closed one.
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Only these five values come from the parameters; the test passes the rest of the call
     * unchanged each time.
     */
    private void set(NavSection section, BrowseLayout pane, boolean settingsOpen, boolean fullscreen, boolean osdVisible) {
        GuideUiState s = vm.uiState.getValue();
        vm.uiState.setValue(GuideUiState.copy(
                s, null, section, pane, 0, 0, 0, 0L, 0L, 0L, settingsOpen, null, false, null, 0, null, null, false,
                fullscreen, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null,
                false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, osdVisible, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                ~0x20206, -1, ~0x80));
    }

    /** One Back press; the screen's state follows the view model's flow, as collectAsState does. */
    private GuideUiState press() {
        ui.setValue(vm.uiState.getValue());
        back.invoke();
        return vm.uiState.getValue();
    }

    @Test
    public void backHidesTheOsdBeforeLeavingFullScreenAndClearsTheNumberEntry() {
        set(NavSection.Guide, BrowseLayout.Grid, false, true, true);
        // One press does two things here: it clears the number entry and hides the OSD, while full
        // screen stays on.
        GuideUiState s = press();
        assertEquals(ChannelEntry.EMPTY, entry.getValue());
        assertFalse(s.osdVisible);
        assertTrue(s.fullscreen);
        // The second press leaves full screen and keeps the grid pane.
        s = press();
        assertFalse(s.fullscreen);
        assertEquals(BrowseLayout.Grid, s.pane);
    }

    @Test
    public void backWalksGridToGroupsToSidebarInTheGuide() {
        set(NavSection.Guide, BrowseLayout.Grid, false, false, false);
        assertEquals(BrowseLayout.Groups, press().pane);
        assertEquals(BrowseLayout.Sidebar, press().pane);
        // At the sidebar Back changes nothing: the pane stays Sidebar and the section stays Guide.
        GuideUiState s = press();
        assertEquals(BrowseLayout.Sidebar, s.pane);
        assertEquals(NavSection.Guide, s.section);
    }

    @Test
    public void backFromGroupsOutsideTheGuideReturnsToTheGuide() {
        set(NavSection.Movies, BrowseLayout.Groups, false, false, false);
        // Outside the guide, Back from Groups switches the section but keeps the Groups pane.
        GuideUiState s = press();
        assertEquals(NavSection.Guide, s.section);
        assertEquals(BrowseLayout.Groups, s.pane);
    }

    @Test
    public void backOnASettingsSubPageLeavesThePageBeforeClosingSettings() {
        set(NavSection.Guide, BrowseLayout.Sidebar, true, false, false);
        // A sub-page is open with row 3 focused; the first press resets both and keeps settings
        // open, and the second closes settings.
        subPage.setValue(true);
        focusedRow.setValue(3);
        assertTrue(press().settingsOpen);
        assertEquals(false, subPage.getValue());
        assertNull(focusedRow.getValue());
        assertFalse(press().settingsOpen);
    }

    @Test
    public void backInThePlaylistEditorFirstClosesItsKeyboardThenTheEditor() {
        // The first press keeps a draft with typing off and the URL unchanged; only the second
        // removes the editor.
        PlaylistDraft draft = new PlaylistDraft(PlaylistKind.M3u, 1, "Home", "", "", "", "http://x/a.m3u", "", true, 0, 0, false, null, null);
        vm.uiState.setValue(GuideUiState.copy(
                vm.uiState.getValue(), null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null,
                false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null,
                null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false,
                null, null, false, 0, draft, null, null, false, null, 0, 0, 0, null, null, null, null, null, false,
                null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                null,
                -1, ~0x4000000, -1));
        PlaylistDraft open = press().playlistEditor;
        assertFalse(open.typing);
        assertEquals("http://x/a.m3u", open.url);
        assertNull(press().playlistEditor);
    }
}
