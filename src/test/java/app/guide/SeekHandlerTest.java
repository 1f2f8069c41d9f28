/*
 * Checks that repeated seek presses against a player held at 60 s of a 100 s item add up on a
 * pending target, stop 2 s short of the end, and reach the player as one seek once presses pause.
 * SeekHandler shares two snapshot states with the test: the pending position, which reads -1 when
 * nothing is pending, and a job slot that starts null. Coroutines run in a main-looper scope, so
 * nothing is sought until the test idles the looper.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SeekHandlerTest {

    /** A 100 s item at 60 s that records the seeks it is asked for. */
    static final class RecordingPlayer extends SimpleBasePlayer {
        /**
         * Positions in the order handleSeek receives them, so the list shows how many seeks
         * reached the player.
         */
        final List<Long> seeks = new ArrayList<>();

        RecordingPlayer() {
            super(Looper.getMainLooper());
        }

        @Override
        protected State getState() {
            // The state never changes, so the content position stays 60 000 ms after any seek and
            // later presses can only build on the pending target.
            return new State.Builder()
                    .setAvailableCommands(new Player.Commands.Builder().addAllCommands().build())
                    .setPlaybackState(Player.STATE_READY)
                    .setPlaylist(List.of(new MediaItemData.Builder("item").setDurationUs(100_000_000L).build()))
                    .setContentPositionMs(60_000L)
                    .build();
        }

        @Override
        protected ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
            seeks.add(positionMs);
            // An already-done future finishes each seek at once.
            return Futures.immediateVoidFuture();
        }
    }

    @Test
    public void pressesAccumulateAreClampedBeforeTheEndAndOnlyTheLastTargetIsSought() {
        RecordingPlayer player = new RecordingPlayer();
        MutableState position = SnapshotStateKt.mutableStateOf(-1L, SnapshotStateKt.structuralEqualityPolicy());
        MutableState job = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        SeekHandler seek = new SeekHandler(player, position, job, scope);

        seek.invoke(10_000L);
        seek.invoke(10_000L);
        // Two presses from 60 s build on the pending target, not on the player's position.
        assertEquals(80_000L, position.getValue());
        // 80 000 + 30 000 = 110 000 ms passes the 100 000 ms end, so the target becomes 100 000 −
        // 2 000 = 98 000.
        seek.invoke(30_000L);
        // Never closer than 2 s to the end.
        assertEquals(98_000L, position.getValue());

        // After 450 ms exactly one seek has reached the player, carrying 98 000 ms; the 70 000 and
        // 80 000 targets were never sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertEquals(List.of(98_000L), player.seeks);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        // At 1 200 ms in all, the pending target is back to -1.
        assertEquals(-1L, position.getValue());
        // Stops the main scope so no coroutine outlives the test.
        CoroutineScopeKt.cancel(scope, null);
    }
}
