/*
 * Holds a spacing value. Each call to i hands it, with p1 and flags derived from the constant 1,
 * to MathUtils.drawSpacer.
 */
package app.guide;

import app.widgets.MathUtils;

public final class SpacerLambda implements v8.e_2 {
    public final float spacing;

    public SpacerLambda(float spacing, int mask) {
        this.spacing = spacing;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        h0.p_2 composer = (h0.p_2) p1;
        ((Integer) p2).intValue();
        int changed = h0.b_2.w(1);
        MathUtils.drawSpacer(this.spacing, composer, changed);
        return g8.a0_2.a;
    }
}
