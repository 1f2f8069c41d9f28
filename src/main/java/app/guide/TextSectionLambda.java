package app.guide;

import app.media3.Channel;
import app.media3.Programme;
import app.widgets.MathUtils;

/**
 * Captures the arguments of one drawTextSection call. Every invocation of i passes them on
 * unchanged, with the composer taken from p1.
 */
public final class TextSectionLambda implements v8.e_2 {
    public final Channel palette;
    public final int rowCount;
    public final Programme style;
    public final String label;
    public final boolean enabled;
    public final long delayMillis;
    public final t0.l_2 modifier;

    public TextSectionLambda(Channel palette, int rowCount, Programme style, String label, boolean enabled, long delayMillis, t0.l_2 modifier, int mask) {
        this.palette = palette;
        this.rowCount = rowCount;
        this.style = style;
        this.label = label;
        this.enabled = enabled;
        this.delayMillis = delayMillis;
        this.modifier = modifier;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        h0.p_2 composer = (h0.p_2) p1;
        ((Integer) p2).intValue();
        // The flag value passed on here is built from 1572865, where the other section lambdas use
        // 1.
        int changed = h0.b_2.w(1572865);
        MathUtils.drawTextSection(this.palette, this.rowCount, this.style, this.label, this.enabled, this.delayMillis, this.modifier, composer, changed);
        return g8.a0_2.a;
    }
}
