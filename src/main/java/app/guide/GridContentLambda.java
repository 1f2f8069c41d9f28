/*
 * Restart lambda for ProgrammeBlocks: it stores every argument of one call and, when Compose
 * invokes it with a composer, repeats that call with the same list, flags, times, width and
 * palette.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.support3.TvPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GridContentLambda implements Function2 {
    public final List items;
    public final boolean isSelected;
    public final boolean isFocused;
    public final long focusTime;
    public final long windowStart;
    public final long now;
    public final long archiveReach;
    public final boolean noInformation;
    public final float timelineWidth;
    public final TvPalette palette;
    public final int flags;

    public GridContentLambda(List items, boolean isSelected, boolean isFocused, long focusTime, long windowStart, long now, long archiveReach, boolean noInformation, float timelineWidth, TvPalette palette, int flags) {
        this.items = items;
        this.isSelected = isSelected;
        this.isFocused = isFocused;
        this.focusTime = focusTime;
        this.windowStart = windowStart;
        this.now = now;
        this.archiveReach = archiveReach;
        this.noInformation = noInformation;
        this.timelineWidth = timelineWidth;
        this.palette = palette;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in bit 1 forces the repeated call to run instead of skipping, and
        // updateChangedFlags adjusts the stored changed bits for a restart. The incoming integer
        // is unboxed but not used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProgrammeListKt.ProgrammeBlocks(this.items, this.isSelected, this.isFocused, this.focusTime, this.windowStart, this.now, this.archiveReach, this.noInformation, this.timelineWidth, this.palette, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
