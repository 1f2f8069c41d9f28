/*
 * Holds a LazyListState and four ints. The changed field is the only one passed through
 * updateChangedFlags, after its lowest bit is set; extra goes unchanged as the last argument,
 * after the composer.
 */
package app.guide;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls NavGroupsKt.NavItemsRow again with the captured arguments each time it is invoked with a
 * composer.
 */
public final class ListScrollAction implements Function2 {
    public final LazyListState listState;
    public final int index;
    public final int count;
    public final int selection;
    public final int changed;
    /**
     * Passed separately from the flag word, so it is never altered by updateChangedFlags.
     */
    public final int extra;

    public ListScrollAction(LazyListState listState, int index, int count, int selection, int changed, int extra) {
        this.listState = listState;
        this.index = index;
        this.count = count;
        this.selection = selection;
        this.changed = changed;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Bit 0 is forced on before the update; for example, changed 6 becomes 7, and 7 stays 7.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavGroupsKt.NavItemsRow(this.listState, this.index, this.count, this.selection, (Composer) composer, $changed, this.extra);
        return Unit.INSTANCE;
    }
}
