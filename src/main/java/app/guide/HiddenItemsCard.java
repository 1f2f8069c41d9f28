package app.guide;

import app.catalogue.GuideData;
import app.support.CommonUtils;
import app.support3.TvPalette;

/**
 * Body of the hidden-items detail card. It shows a total row, then either group and channel counts
 * or a hint when nothing is hidden.
 */
public final class HiddenItemsCard implements v8.f {
    public final int hiddenCount;
    public final GuideData guide;
    public final TvPalette colors;

    public HiddenItemsCard(int hiddenCount, GuideData guide, TvPalette colors) {
        super();
        this.hiddenCount = hiddenCount;
        this.guide = guide;
        this.colors = colors;
    }

    @Override
    public final Object h(Object p, Object p2, Object p3) {
        t.v_2 $this$DetailCard = (t.v_2) p;
        h0.p_2 $composer = (h0.p_2) p2;
        int changed = ((Number) p3).intValue();
        w8.i_2.e($this$DetailCard, "$this$DetailCard");
        if ((changed & 0x11) == 16 && $composer.B()) {
            $composer.R();
        } else {
            int hiddenCount = this.hiddenCount;
            // 0 shows "nothing" and 1 shows "1 item". Any other value, negative ones included,
            // shows "N items", so 3 gives "3 items".
            SettingsScreenKt.SettingsInfoRow("Hidden", hiddenCount != 0 ? hiddenCount != 1 ? hiddenCount + " items" : "1 item" : "nothing", $composer, 6);
            t0.i_2 modifier = t0.i_2.b;
            // Group and channel counts come from guide, not from hiddenCount. Only a positive
            // count shows them.
            if (hiddenCount > 0) {
                // Each branch opens with W and a key of its own and closes with p(false). Keep
                // every pair balanced and keep the keys distinct.
                $composer.W(1271881710);
                float spacing = 4;
                CommonUtils.BoxLayout($composer, androidx.compose.foundation.layout.a_2.d(modifier, spacing));
                GuideData guideData = guide;
                SettingsScreenKt.SettingsInfoRow("Groups", String.valueOf(guideData.hiddenGroupIds.size()), $composer, 6);
                CommonUtils.BoxLayout($composer, androidx.compose.foundation.layout.a_2.d(modifier, spacing));
                SettingsScreenKt.SettingsInfoRow("Channels", String.valueOf(guideData.hiddenChannelIds.size()), $composer, 6);
                $composer.p(false);
            } else {
                $composer.W(1272116039);
                CommonUtils.BoxLayout($composer, androidx.compose.foundation.layout.a_2.d(modifier, 8));
                c2.g0_2 textStyle = ((e0.t_2) $composer.k(e0.u_2.a)).n;
                e0.s_2.b("Hold OK on a channel or a group to hide it.", null, colors.textTertiary, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, textStyle, $composer, 6, 0, 65530);
                $composer.p(false);
            }
        }
        return g8.a0_2.a;
    }
}
