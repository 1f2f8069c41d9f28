package app.guide;

import app.media3.Channel;
import app.media3.Programme;

/**
 * Captures the arguments of one ChannelScreen call. Every invocation of i passes these same five
 * values on, with the composer taken from p1.
 */
public final class BackupSectionLambda implements v8.e_2 {
    public final Channel palette;
    public final int rowCount;
    public final Programme style;
    public final long delayMillis;
    public final t0.l_2 modifier;

    public BackupSectionLambda(Channel palette, int rowCount, Programme style, long delayMillis, t0.l_2 modifier, int mask) {
        this.palette = palette;
        this.rowCount = rowCount;
        this.style = style;
        this.delayMillis = delayMillis;
        this.modifier = modifier;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        h0.p_2 composer = (h0.p_2) p1;
        ((Integer) p2).intValue();
        int changed = h0.b_2.w(1);
        GuideScreenKt.ChannelScreen(this.palette, this.rowCount, this.style, this.delayMillis, this.modifier, composer, changed);
        return g8.a0_2.a;
    }
}
