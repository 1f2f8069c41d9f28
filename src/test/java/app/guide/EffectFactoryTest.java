/*
 * Checks that the disposable effect keeps a boolean state in step with whether the player has
 * ended: first on registration, then through player events, and no longer after disposal.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EffectFactoryTest {

    @Test
    public void endedFlagFollowsThePlayerUntilTheEffectIsDisposed() {
        ExoPlayer player = new ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        player.setMediaItem(MediaItem.fromUri("http://127.0.0.1:9/a.ts"));
        // Preparing leaves the player buffering, the state the flag is seeded from.
        player.prepare();
        // Starts true so that seeding it to false is visible.
        MutableState ended = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());

        // Seeded from the player's state: buffering is not ended.
        DisposableEffectResult registration = (DisposableEffectResult) new EffectFactory(player, ended, 0).invoke(new DisposableEffectScope());
        assertEquals(false, ended.getValue());
        player.clearMediaItems();
        // Player events reach the effect's listener only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty playlist ends at once.
        assertEquals(true, ended.getValue());

        // After disposal, later player changes must leave the flag as it was.
        registration.dispose();
        player.setMediaItem(MediaItem.fromUri("http://127.0.0.1:9/b.ts"));
        shadowOf(Looper.getMainLooper()).idle();
        // The player buffers again, but the flag no longer hears of it.
        assertEquals(androidx.media3.common.Player.STATE_BUFFERING, player.getPlaybackState());
        assertEquals(true, ended.getValue());
        player.release();
    }
}
