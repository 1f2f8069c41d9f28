package app.guide;

import app.media3.Channel;
import app.support3.TvPalette;

/**
 * Re-invokes ChannelRow with the captured channel and display options.
 */
public final class ScreenContentLambda2 implements v8.e_2 {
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
    public final Object i(Object obj, Object obj2) {
        h0.p_2 composer = (h0.p_2) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the captured flags before they are passed on.
        int updatedFlags = h0.b_2.w(this.flags | 1);
        ProgrammeListKt.ChannelRow(this.items, this.columns, this.showTitles, this.focusable, this.selected, this.style, composer, updatedFlags);
        return g8.a0_2.a;
    }
}
