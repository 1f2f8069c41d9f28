/*
 * Drives the settings picker through a GuideViewModel built for each test: it opens a picker,
 * builds its rows, chooses an option, then checks the stored SettingsStore value, uiState and the
 * scheduled alarm. SearchLoader is run directly under runBlocking against Compose MutableState
 * holders. That lets its effects on the highlight, the sub-page flag and the focused row be read
 * back without a composition.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.catalogue.ScheduleSettings;
import app.catalogue.SettingsStore;
import app.catalogue.UiScale;

import java.lang.reflect.Field;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tech.jalnerex.tv.data.progress.WatchDatabase;

/** The settings screen's picker through a real GuideViewModel: its rows, the choice, and the screen-state jobs of SearchLoader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuideViewModelSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own view model.
     */
    private final GuideViewModel vm = new GuideViewModel(app);

    @After
    public void closeDatabase() throws Exception {
        // pickerHighlightStartsOnTheCurrentOption stores Large, which moves the shared zoom. The
        // zoom is reset here, along with the WatchDatabase singleton.
        TimeScale.zoom.setFloatValue(1.0F);
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MutableState state(Object value) {
        // These are Compose state holders with structural equality, the kind SearchLoader reads
        // and writes.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    private static void run(SearchLoader loader) throws InterruptedException {
        // The raw cast lets the SearchLoader be passed to runBlocking as its block, so the test
        // thread waits until the loader finishes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) loader);
    }

    /** Choosing 3 a.m. in the nightly-refresh picker stores it, reaches uiState.settings, arms the alarm and closes the picker. */
    @Test
    public void choosingTheNightlyRefreshHourStoresAndArmsIt() {
        vm.openSettings();
        vm.openSettingsPicker(ChannelFilter.PlaylistNightly);
        assertEquals(ChannelFilter.PlaylistNightly, vm.uiState.getValue().settingsPicker);
        // Rows are indexed by option, so row 3 is the 3:00 choice that the next call picks.
        assertEquals("3:00", vm.buildRows(ChannelFilter.PlaylistNightly).get(3).label);

        vm.chooseSettingOption(ChannelFilter.PlaylistNightly, 3);
        // Idling lets the choice settle before the store, uiState and the alarm are read.
        idle();

        assertEquals(ScheduleSettings.Hour3, new SettingsStore(app).loadState().nightlyRefresh);
        GuideUiState s = vm.uiState.getValue();
        assertEquals(ScheduleSettings.Hour3, s.settings.nightlyRefresh);
        // Choosing an option closes only the picker; the settings screen stays open.
        assertNull(s.settingsPicker);
        assertTrue(s.settingsOpen);
        // Setting a nightly hour must leave an alarm scheduled with AlarmManager.
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    /** The picker opens with its highlight on the current option (SearchLoader state 0). */
    @Test
    public void pickerHighlightStartsOnTheCurrentOption() throws Exception {
        // Storing Large first gives the picker a current option other than the first one. The
        // highlight starts at 0, so ending on Large's ordinal shows that the loader moved it.
        vm.chooseSettingOption(ChannelFilter.UiScale, UiScale.Large.ordinal());
        idle();
        vm.openSettingsPicker(ChannelFilter.UiScale);
        MutableState highlighted = state(0);

        run(new SearchLoader(vm, state(vm.uiState.getValue()), highlighted, null, 0));

        assertEquals(UiScale.Large.ordinal(), highlighted.getValue());
        assertTrue(vm.buildRows(ChannelFilter.UiScale).get(UiScale.Large.ordinal()).selected);
    }

    /** Closing settings resets the section page and its focused row (SearchLoader state 1); while open they stay. */
    @Test
    public void closingSettingsResetsTheSubPage() throws Exception {
        vm.openSettings();
        MutableState subPage = state(true);
        MutableState focusedRow = state(ChannelFilter.Buffer);
        // While settings are open, running the loader must leave subPage true.
        run(new SearchLoader(state(vm.uiState.getValue()), subPage, focusedRow, null));
        assertEquals(true, subPage.getValue());

        vm.closeSettings();
        // After closeSettings the same holders run again against the new uiState. subPage must
        // fall back to false and focusedRow to null.
        run(new SearchLoader(state(vm.uiState.getValue()), subPage, focusedRow, null));

        assertEquals(false, subPage.getValue());
        assertNull(focusedRow.getValue());
        assertFalse(vm.uiState.getValue().settingsOpen);
    }
}
