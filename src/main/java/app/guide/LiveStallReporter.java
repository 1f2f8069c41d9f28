/*
 * Runs a one-shot coroutine body that reports the current playback target as a dead channel with
 * reason "stalled". It does so only when the target is live, is non-null, has an id starting with
 * "live:", and the shared stalled state holds true. Calling create copies the captured values into
 * a new instance bound to a fresh continuation. Calling invoke builds that copy and runs
 * invokeSuspend at once. The body has no suspension point, so it finishes within that single call.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class LiveStallReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GuideViewModel $reporter;
    public final boolean $isLive;
    public final PlaybackTarget $source;
    public final MutableState $stalledFlow;

    public LiveStallReporter(boolean isLive, PlaybackTarget playbackTarget, GuideViewModel guideViewModel, MutableState stalledFlow, Continuation continuation) {
        super(2, continuation);
        this.$isLive = isLive;
        this.$source = playbackTarget;
        this.$reporter = guideViewModel;
        this.$stalledFlow = stalledFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LiveStallReporter(this.$isLive, this.$source, this.$reporter, this.$stalledFlow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke works on its own copy, so repeated launches share the captured values but
        // never a continuation.
        LiveStallReporter liveStallReporter = (LiveStallReporter) create(coroutineScope, (Continuation) continuation);
        Unit unitValue = Unit.INSTANCE;
        liveStallReporter.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure; from invoke it is always Unit, so it
        // passes.
        ResultKt.throwOnFailure(result);
        boolean isLive = this.$isLive;
        Unit unitValue = Unit.INSTANCE;
        if (isLive) {
            PlaybackTarget playbackTarget = this.$source;
            if (playbackTarget != null) {
                String key = playbackTarget.id;
                // The false flag makes the prefix check case-sensitive, so an id like "LIVE:5" is
                // not reported.
                if (StringsKt.startsWith(key, "live:", false)) {
                    // The state is read when the body runs, not when it was built, and a null
                    // value would fail unboxing with a NullPointerException.
                    if ((Boolean) this.$stalledFlow.getValue()) {
                        this.$reporter.reportDeadChannel(key, playbackTarget.url, "stalled");
                    }
                }
            }
        }
        return unitValue;
    }
}
