package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimedIndicatorContent implements Function2 {
    public final int kind;
    public final long start;
    public final long end;
    public final float weight;
    public final Modifier modifier;

    /**
     * The idle argument is not stored.
     */
    public TimedIndicatorContent(long start, long end, float weight, Modifier modifier, int idle, int kind) {
        this.kind = kind;
        this.start = start;
        this.end = end;
        this.weight = weight;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 both draw the full bar; any other kind draws the compact bar.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same start, end, weight and modifier are forwarded unchanged on every
                // recomposition.
                ProgrammeListKt.NowIndicator(this.start, this.end, this.weight, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ProgrammeListKt.NowIndicator(this.start, this.end, this.weight, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ProgrammeListKt.TimeHeader(this.start, this.end, this.weight, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
