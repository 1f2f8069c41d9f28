package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityAction implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final int index;
    public final Modifier modifier;

    /**
     * The flags argument is not stored. invoke calls NavGroupsKt.NavColumn with the captured
     * enabled, selected, index and modifier.
     */
    public VisibilityAction(boolean enabled, boolean selected, int index, Modifier modifier, int flags) {
        this.enabled = enabled;
        this.selected = selected;
        this.index = index;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NavGroupsKt.NavColumn(this.enabled, this.selected, this.index, this.modifier, (Composer) composer, $changed);
        return Unit.INSTANCE;
    }
}
