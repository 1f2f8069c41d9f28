package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that calls NavGroupsColumn again with the captured arguments.
 */
public final class NavGroupsColumnRestarter implements Function2 {
    public final List groups;
    public final int selectedGroup;
    public final boolean focused;
    public final Function1 countFor;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changed;

    public NavGroupsColumnRestarter(List groups, int selectedGroup, boolean focused, Function1 countFor, Function1 onSelect, Modifier modifier, int changed) {
        this.groups = groups;
        this.selectedGroup = selectedGroup;
        this.focused = focused;
        this.countFor = countFor;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        NavGroupsKt.NavGroupsColumn(this.groups, this.selectedGroup, this.focused, this.countFor, this.onSelect, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
