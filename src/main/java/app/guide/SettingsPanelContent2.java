package app.guide;

import app.support.CommonUtils;
import app.support3.TvPalette;
import java.util.List;

/**
 * Composable body with two modes. Mode 0 draws the panel contents: title, spacer, then the item
 * list. Any other mode wraps a mode-0 copy of itself in SettingsPanel for an AnimatedVisibility
 * scope.
 */
public final class SettingsPanelContent2 implements v8.f {
    public final int mode;
    public final TvPalette theme;
    public final String title;
    public final v.v_2 icon;
    public final List items;
    public final int index;

    public SettingsPanelContent2(TvPalette theme, String title, v.v_2 icon, List items, int index, int mode) {
        this.mode = mode;
        this.theme = theme;
        this.title = title;
        this.icon = icon;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        int flags;
        switch (this.mode) {
            case 0:
                t.v_2 SettingsPanel = (t.v_2) obj;
                h0.p_2 composer = (h0.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                w8.i_2.e(SettingsPanel, "$this$SettingsPanel");
                // When the caller gave no stability bits for the receiver, ask the composer: 4
                // means changed, 2 means unchanged.
                if ((intValue & 6) == 0) {
                    flags = intValue | (composer.g(SettingsPanel) ? 4 : 2);
                } else {
                    flags = intValue;
                }
                // Skip only when the receiver is known unchanged and the composer allows skipping.
                // R keeps the earlier output.
                if ((flags & 19) == 18 && composer.B()) {
                    composer.R();
                    return g8.a0_2.a;
                }
                c2.g0_2 style = ((e0.t_2) composer.k(e0.u_2.a)).h;
                f2.s_2 weight = f2.s_2.o;
                TvPalette tvPalette = theme;
                e0.s_2.b(title, null, tvPalette.textPrimary, 0L, weight, 0L, null, 0L, 2, false, 1, 0, style, composer, 196608, 3120, 55258);
                t0.i_2 base = t0.i_2.b;
                CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(base, 12));
                t0.l_2 listModifier = SettingsPanel.a(androidx.compose.foundation.layout.a_2.c(base, 1.0f));
                composer.W(-1746271574);
                List list = items;
                int selected = index;
                // The list builder is stored in the composition. It is rebuilt only when the list,
                // the selected index or the palette changes, or when the slot is still empty.
                boolean changed = composer.g(list) | composer.e(selected) | composer.g(tvPalette);
                Object stored = composer.L();
                if (changed || stored == h0.k_2.a) {
                    ChannelListBuilder channelListBuilder = new ChannelListBuilder(list, selected, tvPalette, 0);
                    composer.g0(channelListBuilder);
                    stored = channelListBuilder;
                }
                v8.c_2 content = (v8.c_2) stored;
                composer.p(false);
                p7.g_2.h(listModifier, icon, null, null, null, null, false, null, content, composer, 0);
                return g8.a0_2.a;
            default:
                m.v_2 AnimatedVisibility = (m.v_2) obj;
                h0.p_2 composer2 = (h0.p_2) obj2;
                ((Number) obj3).intValue();
                w8.i_2.e(AnimatedVisibility, "$this$AnimatedVisibility");
                // The nested lambda uses mode 0 and passes the same fields, so both modes draw the
                // same data.
                SettingsScreenKt.SettingsPanel(SettingsScreenKt.panelWidth, false, null, p0.j_2.d(-2120916350, new SettingsPanelContent2(theme, title, icon, items, index, 0), composer2), composer2, 3078, 6);
                return g8.a0_2.a;
        }
    }
}
