package app.guide;

import app.epg.ui.GuideComposablesKt;
import app.media.CategoryListKt;
import app.platform.LifecycleEffectsKt;
import app.support3.TvPalette;
import java.util.List;
import java.util.Set;

// Composable lambda shared by several call sites; id selects which composable it calls.
public final class ScreenContentLambda implements v8.e_2 {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int intArg;

    /**
     * Builds the id 1 variant, which forwards to OnLifecycleEvent; changed is stored in intArg and
     * forwarded as intArg | 1.
     */
    public ScreenContentLambda(androidx.lifecycle.o_2 owner, androidx.lifecycle.u_2 observed, v8.a_2 clickAction, int changed) {
        this.id = 1;
        this.first = owner;
        this.second = observed;
        this.third = clickAction;
        this.intArg = changed;
    }

    @Override
    public final Object i(Object p, Object p2) {
        // The id set by the constructor picks the call: 0 goes to CategoryList, 1 to
        // OnLifecycleEvent, and anything else to ChannelLabel.
        switch (this.id) {
            case 0: {
                List list = (List) this.first;
                Set set = (Set) this.second;
                t0.l_2 modifier = (t0.l_2) this.third;
                h0.p_2 $composer = (h0.p_2) p;
                ((Integer) p2).intValue();
                // In this case intArg holds the selected index rather than a changed mask, so the
                // constant 1 is passed instead of intArg | 1.
                int changedInstance = h0.b_2.w(1);
                CategoryListKt.CategoryList(list, set, this.intArg, modifier, $composer, changedInstance);
                return g8.a0_2.a;
            }
            case 1: {
                androidx.lifecycle.o_2 owner = (androidx.lifecycle.o_2) this.first;
                androidx.lifecycle.u_2 observed = (androidx.lifecycle.u_2) this.second;
                v8.a_2 clickAction = (v8.a_2) this.third;
                h0.p_2 $composer2 = (h0.p_2) p;
                ((Integer) p2).intValue();
                int changedInstance2 = h0.b_2.w(this.intArg | 1);
                LifecycleEffectsKt.OnLifecycleEvent(owner, observed, clickAction, $composer2, changedInstance2);
                return g8.a0_2.a;
            }
            default: {
                String str = (String) this.first;
                t0.l_2 modifier = (t0.l_2) this.third;
                TvPalette colors = (TvPalette) this.second;
                h0.p_2 $composer3 = (h0.p_2) p;
                ((Integer) p2).intValue();
                int changedInstance3 = h0.b_2.w(this.intArg | 1);
                GuideComposablesKt.ChannelLabel(str, modifier, colors, $composer3, changedInstance3);
                return g8.a0_2.a;
            }
        }
    }

    /**
     * Builds the id 2 variant. Colors go in second and the modifier in third, which is not
     * parameter order; the default case reads them back the same way.
     */
    public ScreenContentLambda(String playlistName, t0.l_2 modifier, TvPalette colors2, int changed) {
        this.id = 2;
        this.first = playlistName;
        this.third = modifier;
        this.second = colors2;
        this.intArg = changed;
    }

    /**
     * Builds the id 0 variant. intArg holds selectedIndex here, and the changed parameter is never
     * stored.
     */
    public ScreenContentLambda(List items, Set favoriteIds, int selectedIndex, t0.l_2 modifier, int changed) {
        this.id = 0;
        this.first = items;
        this.second = favoriteIds;
        this.intArg = selectedIndex;
        this.third = modifier;
    }
}
