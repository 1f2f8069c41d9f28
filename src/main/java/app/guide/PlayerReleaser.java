package app.guide;

import android.view.KeyEvent;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.Key_androidKt;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

// Runs once: marks itself released, cancels the pending job, clears the
// held state and then hands the current screen state to the main key handler.
public final class PlayerReleaser implements Function0 {
    public final GuideViewModel sessionHolder;
    public final Function0 primaryHandler;
    public final Function1 primaryCallback;
    public final Function0 secondaryHandler;
    public final Function1 secondaryCallback;
    public final TrackLists timeline;
    public final Function2 eventSink;
    public final MutableState released;
    public final MutableState mediaSourceHolder;
    public final MutableState playbackState;
    public final MutableState streamHolder;
    public final MutableState sourceHolder;
    public final MutableState trackHolder;
    public final MutableState renderFlagHolder;
    public final MutableState bufferSizeHolder;
    public final MutableState positionHolder;
    public final MutableState errorHolder;

    public PlayerReleaser(GuideViewModel sessionHolder, Function0 primaryHandler,
            Function1 primaryCallback, Function0 secondaryHandler,
            Function1 secondaryCallback, TrackLists timeline, Function2 eventSink,
            MutableState released, MutableState mediaSourceHolder, MutableState playbackState,
            MutableState streamHolder, MutableState sourceHolder, MutableState trackHolder,
            MutableState renderFlagHolder, MutableState bufferSizeHolder,
            MutableState positionHolder, MutableState errorHolder) {
        this.sessionHolder = sessionHolder;
        this.primaryHandler = primaryHandler;
        this.primaryCallback = primaryCallback;
        this.secondaryHandler = secondaryHandler;
        this.secondaryCallback = secondaryCallback;
        this.timeline = timeline;
        this.eventSink = eventSink;
        this.released = released;
        this.mediaSourceHolder = mediaSourceHolder;
        this.playbackState = playbackState;
        this.streamHolder = streamHolder;
        this.sourceHolder = sourceHolder;
        this.trackHolder = trackHolder;
        this.renderFlagHolder = renderFlagHolder;
        this.bufferSizeHolder = bufferSizeHolder;
        this.positionHolder = positionHolder;
        this.errorHolder = errorHolder;
    }

    @Override
    public final Object invoke() {
        // The flag makes this run once: later calls skip all of it and only return the result
        // below.
        if (!((Boolean) this.released.getValue()).booleanValue()) {
            // Set before any other step, so a call re-entering from the key handler below sees
            // true and does nothing.
            this.released.setValue(true);
            Job job = (Job) this.mediaSourceHolder.getValue();
            // Holder may be empty; d is called only on a stored job, and the holder is cleared
            // either way.
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            this.mediaSourceHolder.setValue(null);
            this.playbackState.setValue(null);
            // Runs after both holders are cleared, so the handler sees no stored job or playback
            // state. The screen state is read twice, once passed on and once for the scroll
            // offset.
            GuideScreenKt.handleMainKey(Key_androidKt.Key(KeyEvent.KEYCODE_MENU), (GuideUiState) this.streamHolder.getValue(), this.sessionHolder, GuideScreenKt.readInt(this.sourceHolder), new StateResetLambda(this.sourceHolder, this.trackHolder, 0), GuideScreenKt.readBoolean(this.renderFlagHolder), new StateResetLambda(this.renderFlagHolder, this.trackHolder, 1), (ChannelFilter) this.trackHolder.getValue(), new StateSetter(this.trackHolder, 1), ((Number) this.bufferSizeHolder.getValue()).intValue(), new StateSetter(this.bufferSizeHolder, 2), ((Number) this.positionHolder.getValue()).intValue(), new StateSetter(this.positionHolder, 3), this.primaryHandler, this.primaryCallback, this.secondaryHandler, this.secondaryCallback, (ChannelEntry) this.errorHolder.getValue(), new StateSetter(this.errorHolder, 4), GuideScreenKt.computeScreen((GuideUiState) this.streamHolder.getValue()), this.timeline, this.eventSink);
        }
        // Same result whether or not the release ran.
        return Unit.INSTANCE;
    }
}
