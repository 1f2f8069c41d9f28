package app.guide;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.a_2;
import app.support.CommonUtils;
import app.support3.TvPalette;

import java.util.Iterator;
import java.util.Map;

/**
 * Lists every SettingsSection in SettingsSection.ALL order, each with an optional icon and its
 * title. The row whose position equals selectedIndex is drawn as selected.
 */
public final class SettingsListContent implements v8.f {
    public final TvPalette theme;
    public final int selectedIndex;

    public SettingsListContent(TvPalette theme, int selectedIndex) {
        this.theme = theme;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object h(Object p1, Object p2, Object p3) {
        t.v_2 columnScope = (t.v_2) p1;
        h0.p_2 composer = (h0.p_2) p2;
        int intValue = ((Number) p3).intValue();
        w8.i_2.e(columnScope, "$this$SettingsPanel");
        if ((intValue & 17) == 16 && composer.B()) {
            composer.R();
        } else {
            c2.g0_2 textStyle = ((e0.t_2) composer.k(e0.u_2.a)).f;
            String message = "Settings";
            TvPalette theme = this.theme;
            f2.s_2 overflow = f2.s_2.o;
            long j = theme.textPrimary;
            long j2 = theme.textSecondary;
            e0.s_2.b(message, null, j, 0L, overflow, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 196614, 0, 65498);
            t0.i_2 base = t0.i_2.b;
            CommonUtils.BoxLayout(composer, a_2.d(base, 14));
            int i = 0;
            Iterator it = SettingsSection.ALL.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                // The index goes negative only after int overflow. That branch ends in throw null,
                // which raises a NullPointerException.
                if (i < 0) {
                    h8.m_2.Z();
                    throw null;
                }
                SettingsSection settingsSection = (SettingsSection) next;
                // A selectedIndex outside the list marks no row as selected.
                boolean selected = i == this.selectedIndex;
                h0.o2_2 rowColor = m.t0_2.a(selected ? theme.cellFocused : a1.u_2.f, n.c_2.m(140, 6, null), "settingsRowBackground", composer);
                t0.l_2 then = a_2.j(a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(a_2.j(a_2.c(base, 1.0F), 0.0F, 1, 1), z.e_2.a(6), 124927), ((a1.u_2) rowColor.getValue()).a), 34), 12, 0.0F, 2);
                t0.d_2 alignmentVertical = t0.b_2.r;
                t.g0_2 rowMeasurePolicy = t.f0_2.a(t.h_2.a, alignmentVertical, composer, 48);
                int compoundKeyHash = composer.P;
                h0.k1_2 currentCompositionLocalMap = composer.m();
                t0.l_2 materializeModifier = t0.m_2.a(composer, then);
                s1.f.g.getClass();
                s1.v_2 constructor = s1.e_2.b;
                composer.Z();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.j0();
                }
                h0.b_2.u(composer, rowMeasurePolicy, s1.e_2.e);
                h0.b_2.u(composer, currentCompositionLocalMap, s1.e_2.d);
                s1.d_2 setter = s1.e_2.f;
                if (composer.O || !w8.i_2.a(composer.L(), compoundKeyHash)) {
                    a6.o0_2.u(compoundKeyHash, composer, compoundKeyHash, setter);
                }
                h0.b_2.u(composer, materializeModifier, s1.e_2.c);
                // A section missing from sectionItems gets no icon and no 12-wide gap, so its
                // title starts at the row's padding.
                g1.f icon = (g1.f) ((Map) SettingsScreenKt.sectionItems).get(settingsSection);
                composer.W(994591748);
                if (icon != null) {
                    long tint = selected ? j2 : theme.textMuted;
                    e0.h_2.b(icon, null, a_2.m(base, 18), tint, composer, 432);
                    CommonUtils.BoxLayout(composer, a_2.o(base, 12));
                }
                composer.p(false);
                String sectionTitle = settingsSection.title;
                float weight = 1.0f;
                // A layout weight must be above zero. At the fixed 1.0 this check always passes.
                if (!(weight > 0.0d)) {
                    u.a_2.a("invalid weight; must be greater than zero");
                }
                LayoutWeightElement layoutWeight = new LayoutWeightElement(weight, true);
                // The title takes the remaining row width and is limited to one line. Selected
                // rows use textSecondary, others textPrimary.
                e0.s_2.b(sectionTitle, layoutWeight, selected ? j2 : j, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((e0.t_2) composer.k(e0.u_2.a)).i, composer, 0, 3120, 55288);
                composer.p(true);
                i = i2;
            }
        }
        return g8.a0_2.a;
    }
}
