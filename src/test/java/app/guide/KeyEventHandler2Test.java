/*
 * Drives the kind-0 KeyEventHandler2 with real key events against a real GuideViewModel and
 * watches its favoritesFlow job and websitePairing flag. Each test first sets the activation state
 * through pairing, which writes the view model's state and then the screen copy ui that the
 * handler reads. key wraps a platform KeyEvent, passes it to the handler and drains the main
 * looper, so any launched job has run before the assertions look at it. The database singleton is
 * closed and cleared after each test.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.activation.ActivationState;
import app.activation.NotActivated;
import db.Activated;

import java.lang.reflect.Field;

import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tech.jalnerex.tv.data.progress.WatchDatabase;

/** KeyEventHandler2 kind 0: the key-down filter whose navigation keys start the view model's job only once activated. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyEventHandler2Test {
    private final Application app = RuntimeEnvironment.getApplication();
    private final GuideViewModel vm = new GuideViewModel(app);
    /**
     * Screen-side snapshot that the handler reads; nothing here collects the view model's flow, so
     * it only changes when pairing copies the state into it.
     */
    private final MutableState ui = SnapshotStateKt.mutableStateOf(vm.uiState.getValue(), SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Kind 0 selects the key-down filter; every test shares this vm and ui.
     */
    private final KeyEventHandler2 handler = new KeyEventHandler2(0, vm, ui);

    /**
     * Closes the shared database and clears its static instance by reflection, so the next test
     * opens a fresh one.
     */
    @After
    public void closeDatabase() throws Exception {
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Writes a copy of the current state carrying the given activation and the true passed beside
     * it, leaving the other copy arguments as they stand.
     */
    private void pairing(ActivationState activation) {
        vm.uiState.setValue(GuideUiState.copy(
                vm.uiState.getValue(), null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null,
                false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null,
                null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false,
                null, null, false, 0, null, null, activation, true, null, 0, 0, 0, null, null, null, null, null, false,
                null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                null,
                -1, ~0x30000000, -1));
        // The same state is pushed into ui, because the handler acts on the screen copy and not on
        // the view model.
        ui.setValue(vm.uiState.getValue());
    }

    /** The key as Compose hands it to onKeyEvent (the boxed androidx KeyEvent). */
    private boolean key(int action, int code) throws Exception {
        Object event = androidx.compose.ui.input.key.KeyEvent.class
                .getMethod("box-impl", KeyEvent.class).invoke(null, new KeyEvent(action, code));
        // The handler returns a boxed Boolean: true when it consumed the key.
        Object handled = handler.invoke(event);
        // Runs whatever the handler posted to the main looper, such as a launched job, before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (Boolean) handled;
    }

    @Test
    public void navigationKeysStartTheJobOnlyOnceActivated() throws Exception {
        // Before activation a navigation key is still consumed, but it launches nothing:
        // favoritesFlow stays null and websitePairing stays set.
        pairing(NotActivated.INSTANCE);
        assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertNull(vm.favoritesFlow);
        assertTrue(vm.uiState.getValue().websitePairing);

        // Once activated, OK launches the job, which has finished by the time the looper is idle,
        // and websitePairing is cleared.
        pairing(Activated.INSTANCE);
        assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        Job first = vm.favoritesFlow;
        assertTrue(first.isCompleted());
        assertFalse(vm.uiState.getValue().websitePairing);
        // A second navigation key launches a new job instead of reusing the completed one.
        assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertNotSame(first, vm.favoritesFlow);
    }

    @Test
    public void backAndKeyUpsPassThroughAndOtherKeysAreSwallowed() throws Exception {
        pairing(Activated.INSTANCE);
        // Back returns false, so it reaches the next handler; a key-up, even for a navigation key,
        // also passes through.
        assertFalse(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        // MENU is consumed without launching anything, and the pairing flag keeps the value
        // pairing set.
        assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertNull(vm.favoritesFlow);
        assertEquals(true, vm.uiState.getValue().websitePairing);
    }
}
