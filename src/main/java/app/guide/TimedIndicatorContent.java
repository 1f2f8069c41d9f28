/*
 * Draw lambda for the programme timeline. Kinds 0 and 1 draw ProgrammeListKt.NowIndicator, and any
 * other kind draws ProgrammeListKt.TimeHeader. Each call uses the window start, current time,
 * timeline width and modifier captured at construction. The composer arrives as the first
 * argument. The second argument's flags are only null-checked, and updateChangedFlags(1) is passed
 * in their place.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimedIndicatorContent implements Function2 {
    public final int kind;
    public final long windowStart;
    public final long now;
    public final float timelineWidth;
    public final Modifier modifier;

    /**
     * The changed argument is not stored.
     */
    public TimedIndicatorContent(long windowStart, long now, float timelineWidth, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.windowStart = windowStart;
        this.now = now;
        this.timelineWidth = timelineWidth;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same windowStart, now, timelineWidth and modifier are forwarded unchanged on every
                // recomposition.
                ProgrammeListKt.NowIndicator(this.windowStart, this.now, this.timelineWidth, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 1 behaves exactly like kind 0, and both draw the now indicator.
                ProgrammeListKt.NowIndicator(this.windowStart, this.now, this.timelineWidth, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The header gets the same four values as the indicator, so an indicator and
                // header built from the same values use one window start and width.
                ProgrammeListKt.TimeHeader(this.windowStart, this.now, this.timelineWidth, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
