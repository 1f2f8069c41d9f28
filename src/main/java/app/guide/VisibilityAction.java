package app.guide;

import g8.Unit;
import t0.Modifier;
import v8.Function2;

public final class VisibilityAction implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final int index;
    public final Modifier modifier;

    /**
     * The flags argument is not stored. invoke calls GridRenderer.NavColumn with the captured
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
        int $changed = h0.b_2.w(1);
        GridRenderer.NavColumn(this.enabled, this.selected, this.index, this.modifier, (h0.p_2) composer, $changed);
        return Unit.INSTANCE;
    }
}
