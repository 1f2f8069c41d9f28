/*
 * Checks two pieces of player plumbing on a 960x540 dp television screen. The first composes
 * rememberPlayer with a large buffer and an AspectRatioFrame forced to 4:3. It then checks the
 * player, that the surface found in the view tree is sized 4:3, and that disposing the composition
 * releases the player. The second runs DelayedFlagCoroutine with a 1000 ms delay under two
 * timeouts, showing the stalled flag is set only after the delay.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

import app.catalogue.AspectRatio;
import app.catalogue.BufferSize;

import java.time.Duration;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class PlayerKtTest {

    /**
     * Depth-first search of the view tree for the first SurfaceView; returns null when there is
     * none.
     */
    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) return (SurfaceView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SurfaceView found = findSurface(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void rememberedPlayerPlaysWithoutTextTracksShowsA4x3SurfaceAndIsReleasedWithTheScreen() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        // A one-element array lets the composable lambda hand the remembered player out to the
        // test.
        ExoPlayer[] built = new ExoPlayer[1];
        Function2<Composer, Integer, Unit> root = (composer, changed) -> {
            ExoPlayer player = PlayerKt.rememberPlayer(BufferSize.Large, composer);
            built[0] = player;
            PlayerKt.AspectRatioFrame(player, AspectRatio.Ratio4x3, Modifier.Companion, composer, 0);
            return Unit.INSTANCE;
        };
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, root));
        // 200 ms of looper time for composition and layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        ExoPlayer player = built[0];
        // The player starts with playWhenReady on and the text track type disabled.
        assertTrue(player.getPlayWhenReady());
        assertTrue(player.getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
        SurfaceView surface = findSurface(view);
        assertNotNull(surface);
        // A wide box with a forced 4:3 picture: full height, 4:3 width.
        assertEquals(view.getHeight(), surface.getHeight());
        // Width is worked out from height with integer maths: a 540-pixel-tall surface must be 720
        // wide.
        assertEquals(surface.getHeight() * 4 / 3, surface.getWidth());

        // Disposing the composition makes the remembered player get released once the looper has
        // drained.
        view.disposeComposition();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isReleased());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPlayerThatDoesNotPlayCountsAsStalledAfterTheDelay() throws Exception {
        // The activity is built but not started; the builder only needs it as a Context.
        ExoPlayer player = new ExoPlayer.Builder(Robolectric.buildActivity(ComponentActivity.class).get()).build();
        MutableState stalled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        // Watches a live target with a 1000 ms delay; the player has no media, so it never plays.
        DelayedFlagCoroutine watch = new DelayedFlagCoroutine(true, new PlaybackTarget("live:1", "http://127.0.0.1:9/1.ts"), 1000L, player, stalled, null);

        // Cut off at 700 ms, before the delay ends, so the flag stays false.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> TimeoutKt.withTimeoutOrNull(700L, (Function2) watch, cont));
        assertFalse((Boolean) stalled.getValue());
        // Run again for 1200 ms, past the 1000 ms delay with the player still not playing, so the
        // flag is set.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> TimeoutKt.withTimeoutOrNull(1200L, (Function2) watch, cont));
        assertTrue((Boolean) stalled.getValue());
        player.release();
    }
}
