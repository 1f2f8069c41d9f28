/*
 * Captures one NowNextHeader call's arguments so that invoke can run
 * GuideComposablesKt.NowNextHeader again with the composer it is handed.
 */
package app.epg.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.support3.TvPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that calls GuideComposablesKt.NowNextHeader again with the captured arguments.
 */
public final class NowNextHeaderRestart implements Function2 {
    public final long now;
    public final boolean hasFavorites;
    public final TvPalette tvPalette;
    /**
     * The caller's changed bit mask, reused on every rerun.
     */
    public final int changed;

    public NowNextHeaderRestart(long now, boolean hasFavorites, TvPalette tvPalette, int changed) {
        this.now = now;
        this.hasFavorites = hasFavorites;
        this.tvPalette = tvPalette;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags argument is ignored; the stored mask gets its lowest bit set and passes
        // through updateChangedFlags first.
        GuideComposablesKt.NowNextHeader(this.now, this.hasFavorites, this.tvPalette, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
