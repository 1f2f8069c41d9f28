/*
 * Composable restart block for TvTheme. It keeps the palette, content and changed flags of the
 * first call, and calls TvTheme again with them when its scope is invalidated. The kind field is
 * stored but not read here.
 */
package db;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.support3.TvPalette;
import app.support3.TvThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of TvThemeKt.TvTheme: re-calls it with the captured arguments. */
public final class TvThemeScopeUpdate implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int kind;
    public final TvPalette palette;
    public final Function2 content;

    public TvThemeScopeUpdate(int changed, int kind, TvPalette palette, Function2 content) {
        this.changed = changed;
        this.kind = kind;
        this.palette = palette;
        this.content = content;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The Integer passed in is not used. Instead the captured flags are passed on, with the
        // lowest bit set, through updateChangedFlags.
        TvThemeKt.TvTheme(palette, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
