package app.list;

import app.support.CommonUtils;

import app.media3.CatalogItem;

import h0.p_2;

import g8.a0_2;

/**
 * Stores the arguments of one CatalogRow call for replay. The trailing constructor int is dropped,
 * and the flags always come from 1.
 */
public final class RowBlock implements v8.e_2 {
    public final CatalogItem item;
    public final boolean selected;
    public final boolean enabled;
    public final float weight;

    public RowBlock(final CatalogItem item, final boolean selected, final boolean enabled, final float weight, final int changed) {
        this.item = item;
        this.selected = selected;
        this.enabled = enabled;
        this.weight = weight;
    }

    @Override
    public final Object i(final Object o, final Object o1) {
        p_2 composer = (p_2) o;
        ((Integer) o1).getClass();
        int changed = h0.b_2.w(1);
        CommonUtils.CatalogRow(item, selected, enabled, weight, composer, changed);
        return a0_2.a;
    }
}
