package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import controls.OverlayControls;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimeRangeAction implements Function2 {
    public final long start;
    public final long end;
    public final boolean isLive;

    /**
     * The flags argument is not stored. invoke calls the OSD's progress row
     * (OverlayControls.PlaybackProgressBar) with the captured start, end and live flag.
     */
    public TimeRangeAction(long start, long end, boolean isLive, int flags) {
        this.start = start;
        this.end = end;
        this.isLive = isLive;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        OverlayControls.PlaybackProgressBar(this.start, this.end, this.isLive, (Composer) composer, $changed);
        return Unit.INSTANCE;
    }
}
