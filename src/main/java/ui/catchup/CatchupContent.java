package ui.catchup;

import g8.a0_2;
import h0.p_2;
import t0.l_2;
import util.MathUtils;

import java.util.List;

/**
 * Renders the catch-up list by passing the captured fields and the invoking composer to
 * MathUtils.CatchupList.
 */
public final class CatchupContent implements v8.e_2 {
    public final List items;
    public final int selectedIndex;
    public final boolean focused;
    public final boolean compact;
    public final l_2 modifier;

    public CatchupContent(List items, int selectedIndex, boolean focused, boolean compact, l_2 modifier, int i) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.focused = focused;
        this.compact = compact;
        this.modifier = modifier;
    }

    @Override
    public final Object i(Object obj, Object obj1) {
        p_2 composer = (p_2) obj;
        // Only the first argument is used, as the composer.
        MathUtils.CatchupList(this.items, this.selectedIndex, this.focused, this.compact, this.modifier, composer, h0.b_2.w(1));
        return a0_2.a;
    }
}
