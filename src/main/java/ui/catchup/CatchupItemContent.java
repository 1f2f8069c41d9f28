package ui.catchup;

import g8.a0_2;
import h0.p_2;
import util.MathUtils;

/**
 * Composes a single catch-up row through MathUtils.CatchupRow from the stored item and the two
 * flags.
 */
public final class CatchupItemContent implements v8.e_2 {
    public final CatchupItem item;
    public final boolean focused;
    public final boolean selected;

    public CatchupItemContent(CatchupItem item, boolean focused, boolean selected, int i) {
        this.item = item;
        this.focused = focused;
        this.selected = selected;
    }

    @Override
    public final Object i(Object obj, Object obj1) {
        p_2 composer = (p_2) obj;
        MathUtils.CatchupRow(this.item, this.focused, this.selected, composer, h0.b_2.w(1));
        return a0_2.a;
    }
}
