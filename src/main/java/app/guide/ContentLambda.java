package app.guide;

import app.support3.TvPalette;

/**
 * Mode 0 recomposes Placeholder, with content holding a palette. Mode 1 recomposes
 * SettingsItemList, with content holding a modifier.
 */
public final class ContentLambda implements v8.e_2 {
    public final Object content;
    public final boolean enabled;
    public final int mode;
    public final int padding;

    public ContentLambda(int padding, boolean enabled, t0.l_2 modifier, int changed) {
        this.mode = 1;
        this.padding = padding;
        this.enabled = enabled;
        this.content = modifier;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                TvPalette content = (TvPalette) this.content;
                h0.p_2 composer = (h0.p_2) obj;
                ((Integer) obj2).intValue();
                // In mode 0, padding carries the caller's changed flags, and bit 0 is set before
                // they are passed on.
                int w = h0.b_2.w(this.padding | 1);
                Placeholders.Placeholder(this.enabled, content, composer, w);
                break;
            default:
                t0.l_2 content2 = (t0.l_2) this.content;
                h0.p_2 composer2 = (h0.p_2) obj;
                ((Integer) obj2).getClass();
                int w2 = h0.b_2.w(1);
                // The mode-1 constructor drops its changed argument, so the flags passed here are
                // always 1.
                SettingsScreenKt.SettingsItemList(this.padding, this.enabled, content2, composer2, w2);
                break;
        }
        return g8.a0_2.a;
    }

    public ContentLambda(boolean enabled, TvPalette tvPalette, int changed) {
        this.mode = 0;
        this.enabled = enabled;
        this.content = tvPalette;
        this.padding = changed;
    }
}
