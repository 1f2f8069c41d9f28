package app.guide;

import g8.Unit;
import q3.ProgrammeCardsKt;
import v8.Function2;

public final class TimeRangeAction implements Function2 {
    public final long start;
    public final long end;
    public final boolean isLive;

    /**
     * The flags argument is not stored. invoke calls ProgrammeBadge with the captured start, end
     * and live flag.
     */
    public TimeRangeAction(long start, long end, boolean isLive, int flags) {
        this.start = start;
        this.end = end;
        this.isLive = isLive;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int $changed = h0.b_2.w(1);
        ProgrammeCardsKt.ProgrammeBadge(this.start, this.end, this.isLive, (h0.p_2) composer, $changed);
        return Unit.INSTANCE;
    }
}
