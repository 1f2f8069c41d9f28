/*
 * Captures a LazyGridState, an index, a count and a flags word, so that ScrollToGroup can be run
 * again with the same arguments each time this function is invoked with a composer.
 */
package app.guide;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelRowAction implements Function2 {
    public final LazyGridState state;
    public final int index;
    public final int count;
    /**
     * The caller's changed flags, passed through updateChangedFlags before they are forwarded.
     */
    public final int flags;

    public ChannelRowAction(LazyGridState state, int index, int count, int flags) {
        this.state = state;
        this.index = index;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Sets the lowest bit of the stored flags, then calls NavGroupsKt.ScrollToGroup with the
        // captured state, index and count.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        NavGroupsKt.ScrollToGroup(this.state, this.index, this.count, (Composer) composer, $changed);
        return Unit.INSTANCE;
    }
}
