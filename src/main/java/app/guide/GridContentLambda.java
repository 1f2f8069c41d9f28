package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.support3.TvPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds everything ProgrammeBlocks needs so it can be re-invoked with identical arguments.
 */
public final class GridContentLambda implements Function2 {
    public final List items;
    public final boolean hasFocus;
    public final boolean isLoading;
    public final long startMs;
    public final long endMs;
    public final long positionMs;
    public final long durationMs;
    public final boolean enabled;
    public final float scale;
    public final TvPalette style;
    public final int flags;

    public GridContentLambda(List items, boolean hasFocus, boolean isLoading, long startMs, long endMs, long positionMs, long durationMs, boolean enabled, float scale, TvPalette palette, int flags) {
        this.items = items;
        this.hasFocus = hasFocus;
        this.isLoading = isLoading;
        this.startMs = startMs;
        this.endMs = endMs;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.enabled = enabled;
        this.scale = scale;
        this.style = palette;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the captured flags, and every other captured value is passed through
        // unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProgrammeListKt.ProgrammeBlocks(this.items, this.hasFocus, this.isLoading, this.startMs, this.endMs, this.positionMs, this.durationMs, this.enabled, this.scale, this.style, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
