/*
 * A composable two-argument function that draws one of two ElreLor hints for a stored long value,
 * chosen by kind.
 */
package app.elrelor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {

    public final int kind;
    public final long value;

    /**
     * The first int parameter is not stored; only kind and value are kept.
     */
    public ScreenComposable(int i, int kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Kind 0 calls drawOkHint and any other kind calls drawArrowHint. The changed
        // argument is unboxed and ignored.
        switch (i) {
            case 0:
                // Both branches rebuild the changed flags from the constant 1 and pass the stored
                // value unchanged.
                ElreLor.drawOkHint(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ElreLor.drawArrowHint(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
