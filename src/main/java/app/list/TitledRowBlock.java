package app.list;

import app.support.CommonUtils;

import g8.a0_2;

import h0.p_2;

import java.util.List;

import t0.l_2;

/**
 * Stores the arguments of one TitledList call for replay. The constructor's trailing int is not
 * kept.
 */
public final class TitledRowBlock implements v8.e_2 {
    public final List items;
    public final int selectedIndex;
    public final boolean hasSelection;
    public final v8.c_2 onClick;
    public final String title;
    public final String subtitle;
    public final boolean expanded;
    public final l_2 modifier;

    public TitledRowBlock(final List items, final int selectedIndex, final boolean hasSelection, final v8.c_2 onClick, final String title, final String subtitle, final boolean expanded, final l_2 modifier, final int changed) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.hasSelection = hasSelection;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.modifier = modifier;
    }

    @Override
    public final Object i(final Object o, final Object o1) {
        p_2 composer = (p_2) o;
        ((Integer) o1).getClass();
        // The second argument is only checked to be an Integer. The flags always come from 1.
        int changed = h0.b_2.w(1);
        CommonUtils.TitledList(items, selectedIndex, hasSelection, onClick, title, subtitle, expanded, this.modifier, composer, changed);
        return a0_2.a;
    }
}
