/*
 * Calls PlayerErrorListener with PlaybackExceptions carrying three error codes and checks the
 * PlaybackFailure it writes to a state holder, then checks that a media item transition clears it.
 * Each error replaces the failure before it.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerErrorListenerTest {

    @Test
    public void errorCodesPickTheMessageAndEmptyStreamFlag() {
        MutableState state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        PlayerErrorListener listener = new PlayerErrorListener(state);

        // Code 2002 maps to the message about reaching the stream, with emptyStream false.
        listener.onPlayerError(new PlaybackException("x", null, 2002));
        PlaybackFailure failure = (PlaybackFailure) state.getValue();
        assertEquals("Can't reach this stream. Try again shortly.", failure.message);
        assertFalse(failure.emptyStream);

        // Code 4005 maps to the unsupported-format message.
        listener.onPlayerError(new PlaybackException("x", null, 4005));
        assertEquals("This video format isn't supported on your TV.", ((PlaybackFailure) state.getValue()).message);

        // Code 3002 gives its own message, sets emptyStream and keeps the code on the failure.
        listener.onPlayerError(new PlaybackException("x", null, 3002));
        failure = (PlaybackFailure) state.getValue();
        assertEquals("Playback couldn't start. Try another stream.", failure.message);
        assertTrue(failure.emptyStream);
        assertEquals(3002, failure.code);

        // Moving to another media item resets the failure to null, so an old error is not shown
        // for the next stream.
        listener.onMediaItemTransition(MediaItem.fromUri("http://127.0.0.1/next.ts"), 0);
        assertNull(state.getValue());
    }
}
