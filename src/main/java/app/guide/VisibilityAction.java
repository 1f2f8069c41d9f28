/*
 * Holds the expanded and focused flags, a selected index and a modifier, so that the navigation
 * column can be drawn again with the same values whenever this function is invoked with a
 * composer.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityAction implements Function2 {
    public final boolean expanded;
    public final boolean focused;
    /**
     * Forwarded as is; nothing here checks its range against the column's items.
     */
    public final int selectedIndex;
    public final Modifier modifier;

    /**
     * The flags argument is not stored. invoke calls NavGroupsKt.NavColumn with the captured
     * expanded, focused, selectedIndex and modifier.
     */
    public VisibilityAction(boolean expanded, boolean focused, int selectedIndex, Modifier modifier, int flags) {
        this.expanded = expanded;
        this.focused = focused;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // A fixed 1 is used as the changed value, whatever flags were given to the constructor.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NavGroupsKt.NavColumn(this.expanded, this.focused, this.selectedIndex, this.modifier, (Composer) composer, $changed);
        return Unit.INSTANCE;
    }
}
