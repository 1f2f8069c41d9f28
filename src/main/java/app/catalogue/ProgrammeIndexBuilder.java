package app.catalogue;

import java.util.ArrayList;

/** Builds a programme index for the given time window from a guide source. */
public final class ProgrammeIndexBuilder extends m8.i_2 implements v8.e_2 {
    public final long $fromUtc;
    public final long $toUtc;
    public final fenlebex.MatchResult $source;

    public ProgrammeIndexBuilder(long j, long j2, fenlebex.MatchResult matchResult, k8.c_2 continuation) {
        super(2, continuation);
        this.$fromUtc = j;
        this.$toUtc = j2;
        this.$source = matchResult;
    }

    @Override
    public final k8.c_2 k(Object obj, k8.c_2 continuation) {
        return new ProgrammeIndexBuilder(this.$fromUtc, this.$toUtc, this.$source, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Creates a fresh copy bound to the given continuation and runs it straight away with
        // unit.
        return ((ProgrammeIndexBuilder) k((h9.w_2) obj, (k8.c_2) obj2)).q(g8.a0_2.a);
    }

    @Override
    public final Object q(Object obj) {
        g8.a_2.e(obj);
        // The accumulator is created with the window bounds before any programme is added.
        app.guide.ProgrammeAccumulator programmeAccumulator = new app.guide.ProgrammeAccumulator(this.$fromUtc, this.$toUtc);
        fenlebex.MatchResult matchResult = this.$source;
        ArrayList arrayList = matchResult.channels;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // Every entry of channels is cast to Programme. An entry of any other type throws
            // ClassCastException.
            programmeAccumulator.add((app.media3.Programme) arrayList.get(i));
        }
        // The result is whatever the accumulator builds from the window and the added entries.
        return programmeAccumulator.build();
    }
}
