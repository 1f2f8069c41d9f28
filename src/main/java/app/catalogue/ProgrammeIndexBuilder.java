/*
 * Coroutine body that builds a programme index for a fixed UTC window. It creates a
 * ProgrammeAccumulator for the window bounds, feeds it every entry of the source's channels list,
 * and returns whatever the accumulator's build produces.
 */
package app.catalogue;

import java.util.ArrayList;

/** Builds a programme index for the given time window from a guide source. */
public final class ProgrammeIndexBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long $fromUtc;
    public final long $toUtc;
    public final fenlebex.MatchResult $source;

    public ProgrammeIndexBuilder(long j, long j2, fenlebex.MatchResult matchResult, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$fromUtc = j;
        this.$toUtc = j2;
        this.$source = matchResult;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ProgrammeIndexBuilder(this.$fromUtc, this.$toUtc, this.$source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy bound to the given continuation and returns the built index directly.
        return ((ProgrammeIndexBuilder) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The window bounds are fixed when the accumulator is created. The entries are only added
        // afterwards.
        app.guide.ProgrammeAccumulator programmeAccumulator = new app.guide.ProgrammeAccumulator(this.$fromUtc, this.$toUtc);
        fenlebex.MatchResult matchResult = this.$source;
        ArrayList arrayList = matchResult.channels;
        int size = arrayList.size();
        // Each element of the source's channels list is cast to Programme and added in list order,
        // with no filtering here.
        for (int i = 0; i < size; i++) {
            programmeAccumulator.add((app.media3.Programme) arrayList.get(i));
        }
        // The built index is the coroutine's result.
        return programmeAccumulator.build();
    }
}
