package app.guide;

import androidx.compose.foundation.layout.a_2;
import app.support3.TvPalette;
import app.widgets.MathUtils;

import java.util.List;
import java.util.Set;

/**
 * Variant 0 draws the locked-categories panel contents. Any other variant wraps a new variant-0
 * instance with the same fields inside a SettingsRowContainer of detailWidth.
 */
public final class LockedCategoriesPanel implements v8.f {
    private final int variant;
    public final TvPalette theme;
    public final Set lockedCategories;
    public final List categories;
    public final v.v_2 visibility;
    public final int lockIndex;

    public LockedCategoriesPanel(TvPalette theme, Set lockedCategories, List list, v.v_2 visibility, int lockIndex, int i) {
        this.variant = i;
        this.theme = theme;
        this.lockedCategories = lockedCategories;
        this.categories = list;
        this.visibility = visibility;
        this.lockIndex = lockIndex;
    }

    @Override
    public final Object h(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
            {
                t.v_2 columnScope = (t.v_2) p1;
                h0.p_2 composer = (h0.p_2) p2;
                int intValue = ((Number) p3).intValue();
                w8.i_2.e(columnScope, "$this$SettingsPanel");
                // If bit 6 of intValue is clear, 4 or 2 is added depending on
                // composer.g(columnScope). The result masked with 19 is then compared with 18.
                if ((((intValue & 6) == 0 ? intValue | (composer.g(columnScope) ? 4 : 2) : intValue) & 19) == 18 && composer.B()) {
                    composer.R();
                } else {
                    f2.s_2 overflow = f2.s_2.o;
                    TvPalette theme = this.theme;
                    c2.g0_2 textStyle = ((e0.t_2) composer.k(e0.u_2.a)).h;
                    e0.s_2.b("Locked categories", null, theme.textPrimary, 0L, overflow, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 196614, 0, 65498);
                    t0.i_2 base = t0.i_2.b;
                    CommonUtilsBridge.spacer(composer, a_2.d(base, 2));
                    Set locked = this.lockedCategories;
                    // For example, three locked ids give "3 locked · OK to change · Back when
                    // done".
                    String summary = locked.isEmpty() ? "Nothing is locked" : locked.size() + " locked · OK to change · Back when done";
                    c2.g0_2 body = ((e0.t_2) composer.k(e0.u_2.a)).n;
                    e0.s_2.b(summary, null, theme.textTertiary, 0L, null, 0L, null, 0L, 0, false, 0, 0, body, composer, 0, 0, 65530);
                    CommonUtilsBridge.spacer(composer, a_2.d(base, 10));
                    composer.W(522414950);
                    List categoryList = this.categories;
                    // With no categories, only the hint text is shown and no list is built.
                    if (categoryList.isEmpty()) {
                        c2.g0_2 body1 = ((e0.t_2) composer.k(e0.u_2.a)).n;
                        String message = "No categories yet. Open Movies or Shows once and they will appear here too.";
                        e0.s_2.b(message, null, theme.textTertiary, 0L, null, 0L, null, 0L, 0, false, 0, 0, body1, composer, 6, 0, 65530);
                        composer.p(false);
                    } else {
                        composer.p(false);
                        t0.l_2 modifier = columnScope.a(a_2.c(base, 1.0F));
                        composer.W(-1224400529);
                        // Uses | rather than ||, so every comparison call runs on each pass even
                        // after one returns true.
                        boolean changed = composer.g(categoryList) | composer.g(locked);
                        int lockIdx = this.lockIndex;
                        boolean anyChanged = changed | composer.e(lockIdx) | composer.g(theme);
                        Object rememberedValue = composer.L();
                        // ChannelListContent is rebuilt when the categories, the locked set,
                        // lockIdx or theme change, or when the stored value is h0.k_2.a.
                        if (anyChanged || rememberedValue == h0.k_2.a) {
                            rememberedValue = new ChannelListContent(categoryList, locked, lockIdx, theme);
                            composer.g0(rememberedValue);
                        }
                        v8.c_2 onKey = (v8.c_2) rememberedValue;
                        composer.p(false);
                        MathUtils.drawLockList(modifier, this.visibility, null, null, null, null, false, null, onKey, composer, 0);
                    }
                }
                return g8.a0_2.a;
            }
            default:
            {
                m.v_2 animatedVisibilityScope = (m.v_2) p1;
                h0.p_2 composer = (h0.p_2) p2;
                ((Number) p3).intValue();
                w8.i_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
                float f = SettingsScreenKt.detailWidth;
                int i = this.lockIndex;
                // The inner panel gets variant 0, so it draws the contents rather than wrapping
                // again.
                SettingsScreenKt.SettingsRowContainer(f, false, null, p0.j_2.d(-1956996129, new LockedCategoriesPanel(this.theme, this.lockedCategories, this.categories, this.visibility, i, 0), composer), composer, 3078, 6);
                return g8.a0_2.a;
            }
        }
    }

    /** Places a spacer with the given modifier. */
    private static final class CommonUtilsBridge {
        /**
         * Delegates to BoxLayout with the given modifier.
         */
        static void spacer(h0.p_2 composer, t0.l_2 modifier) {
            app.support.CommonUtils.BoxLayout(composer, modifier);
        }
    }
}
