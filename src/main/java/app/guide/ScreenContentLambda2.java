package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.media3.Channel;
import app.support3.TvPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ChannelRow with the captured channel and display options.
 */
public final class ScreenContentLambda2 implements Function2 {
    public final Channel items;
    public final int columns;
    public final boolean showTitles;
    public final boolean focusable;
    public final boolean selected;
    public final TvPalette style;
    public final int flags;

    public ScreenContentLambda2(Channel channel, int columns, boolean showTitles, boolean focusable, boolean selected, TvPalette palette, int flags) {
        this.items = channel;
        this.columns = columns;
        this.showTitles = showTitles;
        this.focusable = focusable;
        this.selected = selected;
        this.style = palette;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the captured flags before they are passed on.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProgrammeListKt.ChannelRow(this.items, this.columns, this.showTitles, this.focusable, this.selected, this.style, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
