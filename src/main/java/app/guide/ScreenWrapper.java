package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.support3.TvPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call of NavRowItem that keeps every argument it needs, so the row can be composed
 * again later with the same inputs. Its three flags are NavRowItem's expanded, selected and
 * focused, in that order.
 */
public final class ScreenWrapper implements Function2 {
    public final NavSection section;
    public final boolean expanded;
    public final boolean selected;
    public final boolean focused;
    public final TvPalette palette;
    public final int changed;

    public ScreenWrapper(NavSection section, boolean expanded, boolean selected, boolean focused, TvPalette palette, int changed) {
        this.section = section;
        this.expanded = expanded;
        this.selected = selected;
        this.focused = focused;
        this.palette = palette;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the kept changed flags before they are passed on through
        // updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavGroupsKt.NavRowItem(this.section, this.expanded, this.selected, this.focused, this.palette, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
