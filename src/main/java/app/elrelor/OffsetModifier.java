/*
 * Computes a horizontal offset by scaling the current value of a float State by a fixed fraction.
 * The result is truncated toward zero to whole pixels, and y is always zero.
 */
package app.elrelor;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import app.compose.Interop;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OffsetModifier implements Function1 {
    public final float fraction;
    public final State offsetState;

    public OffsetModifier(float fraction, State offsetState) {
        this.fraction = fraction;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((Density) value, "$this$offset");
        // The int cast truncates toward zero: a state of 200.0 with fraction 0.25 gives x 50, and
        // -7.5 with fraction 1 gives -7.
        int x = (int) (((Number) this.offsetState.getValue()).floatValue() * this.fraction);
        // x packed into the high 32 bits, y = 0 in the low bits
        return Interop.IntOffset(((long) x << 32) | (0 & 0xFFFFFFFFL));
    }
}
