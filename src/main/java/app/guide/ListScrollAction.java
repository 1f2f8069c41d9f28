package app.guide;

import g8.Unit;
import t0.Modifier;
import v8.Function2;

/**
 * Calls GridRenderer.NavItemsRow again with the captured arguments each time it is invoked with a
 * composer.
 */
public final class ListScrollAction implements Function2 {
    public final v.v_2 listState;
    public final int index;
    public final int count;
    public final int selection;
    public final int changed;
    public final int extra;

    public ListScrollAction(v.v_2 listState, int index, int count, int selection, int changed, int extra) {
        this.listState = listState;
        this.index = index;
        this.count = count;
        this.selection = selection;
        this.changed = changed;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Sets the lowest bit of the stored changed value before passing it on. The extra value
        // goes through unchanged.
        int $changed = h0.b_2.w(this.changed | 1);
        GridRenderer.NavItemsRow(this.listState, this.index, this.count, this.selection, (h0.p_2) composer, $changed, this.extra);
        return Unit.INSTANCE;
    }
}
