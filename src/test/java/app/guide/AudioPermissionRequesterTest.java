/*
 * Starts a real activity and wires a permission launcher built on its result registry into
 * AudioPermissionRequester. It invokes the requester without RECORD_AUDIO granted, then checks
 * that the permission was requested, no speech recognizer was made and the voice state stayed
 * idle.
 */
package app.guide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.SnapshotStateKt;
import app.voice.VoiceIdle;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import tech.jalnerex.tv.data.progress.WatchDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioPermissionRequesterTest {

    /**
     * WatchDatabase is a singleton reached through a private static field. Closing it and nulling
     * that field by reflection makes the next test open a fresh database for its own application.
     */
    @After
    public void closeDatabase() throws Exception {
        WatchDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Without the microphone permission the mic button asks for it and does not listen yet. */
    @Test
    public void withoutThePermissionItIsRequested() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        GuideViewModel vm = new GuideViewModel(activity.getApplication());
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        ActivityResultLauncherHolder<String> holder = new ActivityResultLauncherHolder<>();
        // The result callback does nothing, so only the request itself is observed, not what
        // happens after a grant.
        holder.setLauncher(activity.getActivityResultRegistry().register("mic", contract, granted -> { }));

        // The launcher is built by hand from the holder and a snapshot state holding the contract,
        // so the requester runs outside any composition.
        new AudioPermissionRequester(activity, vm, new ManagedActivityResultLauncher<>(holder,
                SnapshotStateKt.mutableStateOf(contract, SnapshotStateKt.structuralEqualityPolicy()))).invoke();

        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals(VoiceIdle.INSTANCE, vm.uiState.getValue().voice);
    }
}
