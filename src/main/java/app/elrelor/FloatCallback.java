/*
 * Writes the first of two boxed Float arguments into a MutableFloatState and returns Unit. Every
 * kind does the same store, and the second argument is unboxed but not used.
 */
package app.elrelor;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatCallback implements Function2 {

    public final int kind;
    public final MutableFloatState floatState;

    public FloatCallback(MutableFloatState floatState, int i) {
        this.kind = i;
        this.floatState = floatState;
    }

    @Override
    public final Object invoke(Object value, Object velocity) {
        int i = this.kind;
        // Both arguments must be boxed Floats. A null or a non-Float fails the cast or the
        // unboxing before the state is written.
        float floatValue = ((Float) value).floatValue();
        ((Float) velocity).floatValue();
        switch (i) {
            case 0:
                this.floatState.setFloatValue(floatValue);
                return Unit.INSTANCE;
            case 1:
                this.floatState.setFloatValue(floatValue);
                return Unit.INSTANCE;
            default:
                this.floatState.setFloatValue(floatValue);
                return Unit.INSTANCE;
        }
    }
}
