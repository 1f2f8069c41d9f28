package app.list;

import common.Widgets;

import app.media3.CatalogItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stores the arguments of one GridCard call for replay. The trailing constructor int is dropped,
 * and the flags always come from 1.
 */
public final class RowBlock implements Function2 {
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
    public final Object invoke(final Object o, final Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Widgets.GridCard(item, selected, enabled, weight, composer, changed);
        return Unit.INSTANCE;
    }
}
