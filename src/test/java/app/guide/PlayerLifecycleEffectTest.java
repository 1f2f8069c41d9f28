/*
 * Checks that the player lifecycle effect, built from a context wrapper around a Robolectric
 * activity, leaves the player's frame-rate change strategy at OFF and clears the shared frame-rate
 * state each time a new media item is set. It also checks that disposing the effect clears the
 * state once and stops later resets.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Looper;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerLifecycleEffectTest {

    @Test
    public void attachesTheFrameRateListenerUntilDisposed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExoPlayer player = new ExoPlayer.Builder(activity).build();
        // The state starts non-null, so each later null can only come from a reset by the effect.
        MutableState fps = SnapshotStateKt.mutableStateOf(25.0, SnapshotStateKt.structuralEqualityPolicy());

        // The activity is found through the wrapper.
        DisposableEffectResult result = (DisposableEffectResult) new PlayerLifecycleEffect(new ContextWrapper(activity), player, true, fps)
                .invoke(new DisposableEffectScope());
        // Checked straight after invoke, so the strategy holds from the moment the effect starts
        // and not from a later player event.
        assertEquals(C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_OFF, player.getVideoChangeFrameRateStrategy());
        // A new item resets the measured rate through the listener.
        player.setMediaItem(MediaItem.fromUri("http://127.0.0.1:9/a.ts"));
        // Player listener callbacks are posted to the main looper, and idling runs them before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fps.getValue());

        // Refilled before dispose, so the null that follows comes from disposing itself.
        fps.setValue(50.0);
        result.dispose();
        assertNull(fps.getValue());
        // With the listener gone, a new item must leave this 50.0 in place.
        fps.setValue(50.0);
        player.setMediaItem(MediaItem.fromUri("http://127.0.0.1:9/b.ts"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50.0, fps.getValue());
        player.release();
    }
}
