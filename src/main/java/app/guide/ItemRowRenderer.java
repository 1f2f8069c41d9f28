package app.guide;

import app.support3.TvPalette;
import java.util.List;

/**
 * Renders one row of a lazy list by index. Kind 0 draws settings-picker rows from RowItem entries,
 * with an optional detail line. Every other kind draws track rows from Choice entries. The items
 * list must hold the element type that matches the kind, or the cast throws.
 */
public final class ItemRowRenderer implements v8.g_2 {
    public final int kind;
    public final List items;
    public final int selected;
    public final TvPalette palette;

    public ItemRowRenderer(List list, int selected, TvPalette palette, int kind) {
        this.kind = kind;
        this.items = list;
        this.selected = selected;
        this.palette = palette;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                v.d_2 scope = (v.d_2) obj;
                int intValue = ((Number) obj2).intValue();
                h0.p_2 composer = (h0.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                w8.i_2.e(scope, "$this$items");
                // Skips the row when its index is unchanged and the composer allows skipping.
                if ((((changed & 0x30) == 0 ? changed | (composer.e(intValue) ? 32 : 16) : changed) & 0x91) == 144
                        && composer.B()) {
                    composer.R();
                } else {
                    RowItem rowItem = (RowItem) this.items.get(intValue);
                    // Only the row at index selected is highlighted. A selected value outside the
                    // list range highlights no row.
                    boolean isSelected = intValue == this.selected;
                    TvPalette tvPalette = this.palette;
                    // The background animates between the focused cell colour and a1.u_2.f. The
                    // string names this animation, so it differs from the "trackRow" label of the
                    // other kind.
                    h0.o2_2 background = m.t0_2.a(isSelected ? tvPalette.cellFocused : a1.u_2.f, n.c_2.m(120, 6, null), "settingsPickerRow", composer);
                    t0.i_2 base = t0.i_2.b;
                    t0.l_2 modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.c(base,
                            1.0F), 0.0F, 1, 1), z.e_2.a(6), 124927), ((a1.u_2) background.getValue()).a), 10, 7);
                    t.u_2 column = t.s_2.a(t.h_2.b, t0.b_2.s, composer, 0);
                    int compoundKey = composer.P;
                    h0.k1_2 locals = composer.m();
                    t0.l_2 materialized = t0.m_2.a(composer, modifier);
                    s1.f.g.getClass();
                    s1.v_2 factory = s1.e_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.j0();
                    }
                    h0.b_2.u(composer, column, s1.e_2.e);
                    h0.b_2.u(composer, locals, s1.e_2.d);
                    s1.d_2 setCompositeKey = s1.e_2.f;
                    if (composer.O || !w8.i_2.a(composer.L(), compoundKey)) {
                        a6.o0_2.u(compoundKey, composer, compoundKey, setCompositeKey);
                    }
                    h0.b_2.u(composer, materialized, s1.e_2.c);
                    // The current entry gets a bullet prefix. For example, label "English" shows
                    // as "• English".
                    String label = a6.o0_2.k(rowItem.current ? "• " : "", rowItem.label);
                    h0.p2_2 typography = e0.u_2.a;
                    c2.g0_2 labelStyle = ((e0.t_2) composer.k(typography)).m;
                    // Colour priority is selected, then current, then the rest. A row that is both
                    // selected and current takes the accent colour.
                    e0.s_2.b(label, null, isSelected ? tvPalette.accent : rowItem.current ? tvPalette.textPrimary : tvPalette.textSecondary, 0L, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 0, 3120, 55290);
                    composer.W(-1418581588);
                    // The detail line appears only on the selected row, and only when value is
                    // non-null and passes the e9.j_2.n0 check.
                    if (isSelected) {
                        String value = rowItem.value;
                        if (value != null && !e9.j_2.n0(value)) {
                            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(base, 2));
                            String detail = rowItem.value;
                            c2.g0_2 detailStyle = ((e0.t_2) composer.k(typography)).n;
                            // The detail text uses the accent colour at 0.75 alpha, so it reads
                            // weaker than the label above it.
                            e0.s_2.b(detail, null, a1.u_2.b(tvPalette.accent, 0.75F), 0L, null, 0L, null, 0L, 2, false, 2, 0, detailStyle, composer, 0, 3120, 55290);
                        }
                    }
                    composer.p(false);
                    composer.p(true);
                }
                return g8.a0_2.a;
            }
            default: {
                v.d_2 scope = (v.d_2) obj;
                int intValue = ((Number) obj2).intValue();
                h0.p_2 composer = (h0.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                w8.i_2.e(scope, "$this$items");
                // This uses the same skip rule as the first kind: an unchanged index with skipping
                // allowed only re-uses the previous row.
                if ((((changed & 0x30) == 0 ? changed | (composer.e(intValue) ? 32 : 16) : changed) & 0x91) == 144
                        && composer.B()) {
                    composer.R();
                } else {
                    // A Choice row has no detail line, only the label inside a box.
                    Choice choice = (Choice) this.items.get(intValue);
                    boolean isSelected = intValue == this.selected;
                    TvPalette tvPalette = this.palette;
                    h0.o2_2 background = m.t0_2.a(isSelected ? tvPalette.cellFocused : a1.u_2.f, n.c_2.m(120, 6, null), "trackRow", composer);
                    t0.l_2 modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.c(t0.i_2.b,
                            1.0F), 12, 2), z.e_2.a(6), 124927), ((a1.u_2) background.getValue()).a), 10, 8);
                    q1.z_2 box = t.n_2.d(t0.b_2.h);
                    int compoundKey = composer.P;
                    h0.k1_2 locals = composer.m();
                    t0.l_2 materialized = t0.m_2.a(composer, modifier);
                    s1.f.g.getClass();
                    s1.v_2 factory = s1.e_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.j0();
                    }
                    h0.b_2.u(composer, box, s1.e_2.e);
                    h0.b_2.u(composer, locals, s1.e_2.d);
                    s1.d_2 setCompositeKey = s1.e_2.f;
                    if (composer.O || !w8.i_2.a(composer.L(), compoundKey)) {
                        a6.o0_2.u(compoundKey, composer, compoundKey, setCompositeKey);
                    }
                    h0.b_2.u(composer, materialized, s1.e_2.c);
                    String label = a6.o0_2.k(choice.current ? "• " : "", choice.label);
                    c2.g0_2 labelStyle = ((e0.t_2) composer.k(e0.u_2.a)).m;
                    e0.s_2.b(label, null, isSelected ? tvPalette.accent : choice.current ? tvPalette.textPrimary : tvPalette.textSecondary, 0L, null, 0L, null, 0L, 2, false, 2, 0, labelStyle, composer, 0, 3120, 55290);
                    composer.p(true);
                }
                return g8.a0_2.a;
            }
        }
    }
}
