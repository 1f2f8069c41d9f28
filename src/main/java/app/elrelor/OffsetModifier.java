package app.elrelor;

import h0.o2_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Offset whose x is offsetState scaled by fraction, with y fixed at 0.
 */
public final class OffsetModifier implements Function1 {
    public final float fraction;
    public final o2_2 offsetState;

    public OffsetModifier(float fraction, n.y_2 offsetState) {
        this.fraction = fraction;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((n2.c_2) value, "$this$offset");
        // Truncates toward zero. State 150.0 with fraction 0.5 gives x = 75, packed as 75L << 32 =
        // 322122547200; -2.9 becomes -2.
        int x = (int) (((Number) this.offsetState.getValue()).floatValue() * this.fraction);
        // x packed into the high 32 bits, y = 0 in the low bits
        return new n2.i_2(((long) x << 32) | (0 & 0xFFFFFFFFL));
    }
}
