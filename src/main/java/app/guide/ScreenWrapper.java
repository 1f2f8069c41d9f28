package app.guide;

import app.support3.TvPalette;

/**
 * Deferred call of NavSectionRow that keeps every argument it needs, so the row can be composed
 * again later with the same inputs.
 */
public final class ScreenWrapper implements v8.e_2 {
    public final NavSection section;
    public final boolean focused;
    public final boolean collapsed;
    public final boolean selected;
    public final TvPalette palette;
    public final int changed;

    public ScreenWrapper(NavSection section, boolean focused, boolean collapsed, boolean selected, TvPalette palette, int changed) {
        this.section = section;
        this.focused = focused;
        this.collapsed = collapsed;
        this.selected = selected;
        this.palette = palette;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        h0.p_2 composer = (h0.p_2) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the kept changed flags before they are passed on through
        // h0.b_2.w.
        int updatedChanged = h0.b_2.w(this.changed | 1);
        NavSectionRowKt.NavSectionRow(this.section, this.focused, this.collapsed, this.selected, this.palette, composer, updatedChanged);
        return g8.a0_2.a;
    }
}
