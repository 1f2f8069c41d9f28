package app.elrelor;

import g8.a0_2;

import h0.c1_2;

/**
 * All three kinds do the same thing: they store the value in floatState. Velocity is unboxed and
 * then discarded.
 */
public final class FloatCallback implements v8.e_2 {

    public final int kind;
    public final c1_2 floatState;

    public FloatCallback(c1_2 floatState, int i) {
        this.kind = i;
        this.floatState = floatState;
    }

    @Override
    public final Object i(Object value, Object velocity) {
        int i = this.kind;
        float floatValue = ((Float) value).floatValue();
        ((Float) velocity).floatValue();
        switch (i) {
            case 0:
                this.floatState.i(floatValue);
                return a0_2.a;
            case 1:
                this.floatState.i(floatValue);
                return a0_2.a;
            default:
                this.floatState.i(floatValue);
                return a0_2.a;
        }
    }
}
