package app.guide;

import g8.a0_2;
import h0.y0_2;
import h9.a1_2;
import v8.a_2;
import v8.c_2;
import v8.e_2;

// Runs once: marks itself released, cancels the pending job, clears the
// held state and then hands the current screen state to the main key handler.
public final class PlayerReleaser implements a_2 {
    public final GroupSelector sessionHolder;
    public final a_2 primaryHandler;
    public final c_2 primaryCallback;
    public final a_2 secondaryHandler;
    public final c_2 secondaryCallback;
    public final TrackLists timeline;
    public final e_2 eventSink;
    public final y0_2 released;
    public final y0_2 mediaSourceHolder;
    public final y0_2 playbackState;
    public final y0_2 streamHolder;
    public final y0_2 sourceHolder;
    public final y0_2 trackHolder;
    public final y0_2 renderFlagHolder;
    public final y0_2 bufferSizeHolder;
    public final y0_2 positionHolder;
    public final y0_2 errorHolder;

    public PlayerReleaser(GroupSelector sessionHolder, a_2 primaryHandler,
            c_2 primaryCallback, a_2 secondaryHandler,
            c_2 secondaryCallback, TrackLists timeline, e_2 eventSink,
            y0_2 released, y0_2 mediaSourceHolder, y0_2 playbackState,
            y0_2 streamHolder, y0_2 sourceHolder, y0_2 trackHolder,
            y0_2 renderFlagHolder, y0_2 bufferSizeHolder,
            y0_2 positionHolder, y0_2 errorHolder) {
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
    public final Object b() {
        // The flag makes this run once: later calls skip all of it and only return the result
        // below.
        if (!((Boolean) this.released.getValue()).booleanValue()) {
            // Set before any other step, so a call re-entering from the key handler below sees
            // true and does nothing.
            this.released.setValue(true);
            a1_2 job = (a1_2) this.mediaSourceHolder.getValue();
            // Holder may be empty; d is called only on a stored job, and the holder is cleared
            // either way.
            if (job != null) {
                job.d(null);
            }
            this.mediaSourceHolder.setValue(null);
            this.playbackState.setValue(null);
            // Runs after both holders are cleared, so the handler sees no stored job or playback
            // state. The screen state is read twice, once passed on and once for the scroll
            // offset.
            GuideScreenKt.handleMainKey(k1.a_2.w, (GuideState) this.streamHolder.getValue(), this.sessionHolder, GuideScreenKt.readInt(this.sourceHolder), new StateResetLambda(this.sourceHolder, this.trackHolder, 0), GuideScreenKt.readBoolean(this.renderFlagHolder), new StateResetLambda(this.renderFlagHolder, this.trackHolder, 1), (ChannelFilter) this.trackHolder.getValue(), new StateSetter(this.trackHolder, 1), ((Number) this.bufferSizeHolder.getValue()).intValue(), new StateSetter(this.bufferSizeHolder, 2), ((Number) this.positionHolder.getValue()).intValue(), new StateSetter(this.positionHolder, 3), this.primaryHandler, this.primaryCallback, this.secondaryHandler, this.secondaryCallback, (ChannelEntry) this.errorHolder.getValue(), new StateSetter(this.errorHolder, 4), GuideScreenKt.computeScrollOffset((GuideState) this.streamHolder.getValue()), this.timeline, this.eventSink);
        }
        // Same result whether or not the release ran.
        return a0_2.a;
    }
}
