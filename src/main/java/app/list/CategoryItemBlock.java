package app.list;

import app.support.CommonUtils;

import g8.a0_2;

import h0.p_2;

import java.util.List;

import t0.l_2;

/**
 * Stores the arguments of one CategoryList call so the same call can be replayed. The
 * constructor's trailing int is accepted but never kept.
 */
public final class CategoryItemBlock implements v8.e_2 {
    public final List items;
    public final int selectedIndex;
    public final boolean hasSelection;
    public final v8.c_2 onClick;
    public final l_2 modifier;

    public CategoryItemBlock(final List items, final int selectedIndex, final boolean hasSelection, final v8.c_2 onClick, final l_2 modifier, final int changed) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.hasSelection = hasSelection;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object i(final Object o, final Object o1) {
        p_2 composer = (p_2) o;
        ((Integer) o1).getClass();
        // The flags always come from 3073, never from the incoming Integer.
        int changed = h0.b_2.w(3073);
        CommonUtils.CategoryList(items, selectedIndex, hasSelection, onClick, modifier, composer, changed);
        return a0_2.a;
    }
}
