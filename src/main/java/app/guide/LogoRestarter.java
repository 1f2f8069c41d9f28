package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.support3.TvPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that calls Logo again with the captured arguments.
 */
public final class LogoRestarter implements Function2 {
    public final boolean expanded;
    public final TvPalette palette;
    public final int changed;

    public LogoRestarter(boolean expanded, TvPalette palette, int changed) {
        this.expanded = expanded;
        this.palette = palette;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        NavGroupsKt.Logo(this.expanded, this.palette, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
