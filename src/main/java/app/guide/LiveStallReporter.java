package app.guide;

import app.text.r;
import g8.a0_2;
import g8.a_2;
import h0.y0_2;
import java.util.Set;
import k8.c_2;
import m8.i_2;
import v8.e_2;

public final class LiveStallReporter extends i_2 implements e_2 {
    public final GuideViewModel $reporter;
    public final boolean $isLive;
    public final PlaybackTarget $source;
    public final y0_2 $stalledFlow;

    public LiveStallReporter(boolean isLive, PlaybackTarget playbackTarget, GuideViewModel guideViewModel, y0_2 stalledFlow, c_2 continuation) {
        super(2, continuation);
        this.$isLive = isLive;
        this.$source = playbackTarget;
        this.$reporter = guideViewModel;
        this.$stalledFlow = stalledFlow;
    }

    @Override
    public final c_2 k(Object obj, c_2 continuation) {
        // Each call builds a fresh instance carrying the same four captured values, so the `obj`
        // argument is never used.
        LiveStallReporter liveStallReporter = new LiveStallReporter(this.$isLive, this.$source, this.$reporter, this.$stalledFlow, continuation);
        return liveStallReporter;
    }

    @Override
    public final Object i(Object coroutineScope, Object continuation) {
        // Builds a fresh copy and runs its body at once with the unit value, so this instance's
        // own state is never touched.
        LiveStallReporter liveStallReporter = (LiveStallReporter) k(coroutineScope, (c_2) continuation);
        a0_2 unitValue = a0_2.a;
        liveStallReporter.q(unitValue);
        return unitValue;
    }

    @Override
    public final Object q(Object result) {
        a_2.e(result);
        boolean isLive = this.$isLive;
        a0_2 unitValue = a0_2.a;
        // A report goes out only if the target is live, a source exists, its id passes the "live:"
        // check and the stalled flag is true. If any of these fails, nothing is sent.
        if (isLive) {
            PlaybackTarget playbackTarget = this.$source;
            if (playbackTarget != null) {
                String key = playbackTarget.id;
                if (r.Y(key, "live:", false)) {
                    Set keys = LiveKeys.keys;
                    // Reads the flag once, at the moment this runs. A later change to the flow
                    // does not trigger a report.
                    if ((Boolean) this.$stalledFlow.getValue()) {
                        this.$reporter.handleLiveLink(key, playbackTarget.url, "stalled");
                    }
                }
            }
        }
        return unitValue;
    }
}
