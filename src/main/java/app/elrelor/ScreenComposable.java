package app.elrelor;

import g8.a0_2;

import h0.b_2;
import h0.p_2;

public final class ScreenComposable implements v8.e_2 {

    public final int kind;
    public final long value;

    /**
     * The first argument is ignored; only kind and value are kept.
     */
    public ScreenComposable(int i, int kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object i(Object composerArg, Object changed) {
        int i = this.kind;
        p_2 composer = (p_2) composerArg;
        ((Integer) changed).intValue();
        // Kind 0 calls drawOkHint and any other kind calls drawArrowHint. The changed
        // argument is unboxed and ignored.
        switch (i) {
            case 0:
                ElreLor.drawOkHint(this.value, composer, b_2.w(1));
                return a0_2.a;
            default:
                ElreLor.drawArrowHint(this.value, composer, b_2.w(1));
                return a0_2.a;
        }
    }
}
