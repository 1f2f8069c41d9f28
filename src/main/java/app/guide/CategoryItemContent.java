package app.guide;

import app.database.StringFormat;
import app.support.CommonUtils;
import app.support3.IconLibrary;
import app.support3.TvPalette;
import java.util.List;
import java.util.Set;

/**
 * Draws one row of the category list: a lock icon, the category name and the source. Colors depend
 * on whether the row is selected and whether its id is in favoriteIds.
 */
public final class CategoryItemContent implements v8.g_2 {

    public final List items;
    public final Set favoriteIds;
    public final int selectedIndex;
    public final TvPalette colors;

    @Override
    public final Object j(Object $this$items, Object index, Object $composer, Object it) {
        v.d_2 scope = (v.d_2) $this$items;
        final int position = ((Number) index).intValue();
        h0.p_2 composer = (h0.p_2) $composer;
        int changed = ((Number) it).intValue();
        w8.i_2.e(scope, "$this$items");
        if ((((changed & 0x30) == 0 ? changed | (composer.e(position) ? 32 : 16) : changed) & 0x91) == 144 && composer.B()) {
            composer.R();
        } else {
            // position must be below items.size(). The LazyColumn count is taken from the same
            // list.
            final LockableCategory lockableCategory = (LockableCategory) items.get(position);
            // Membership is matched on categoryId. It picks the Lock or LockOpen icon and the
            // accent colors.
            boolean isFavorite = favoriteIds.contains(lockableCategory.categoryId);
            int selected;
            // Only the row at selectedIndex counts as selected. A selectedIndex outside the list
            // selects no row.
            if (position == selectedIndex) {
                selected = 1;
            } else {
                selected = 0;
            }
            TvPalette colors = this.colors;
            // "categoryLockRow" labels the background color value, which switches to cellFocused
            // only for the selected row.
            h0.o2_2 backgroundColor = m.t0_2.a(selected != 0 ? colors.cellFocused : a1.u_2.f, n.c_2.m(120, 6, null), "categoryLockRow", composer);
            t0.i_2 base = t0.i_2.b;
            t0.l_2 rowModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.c(base,
                    1.0F), 0.0F, 1, 1), z.e_2.a(6), 124927), ((a1.u_2) backgroundColor.getValue()).a), 36);
            float padding = 10;
            t0.l_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(rowModifier, padding, 0.0F, 2);
            t0.d_2 centerVertically = t0.b_2.r;
            t.g0_2 rowPolicy = t.f0_2.a(t.h_2.d, centerVertically, composer, 54);
            // This outer row and the inner row opened below are closed by the two composer.p(true)
            // calls near the end, inner first. Keep opens and closes balanced.
            int keyHash = composer.P;
            h0.k1_2 localMap = composer.m();
            t0.l_2 materialized = t0.m_2.a(composer, paddedModifier);
            s1.f.g.getClass();
            s1.v_2 nodeFactory = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            s1.d_2 setMeasurePolicy = s1.e_2.e;
            h0.b_2.u(composer, rowPolicy, setMeasurePolicy);
            s1.d_2 setLocalMap = s1.e_2.d;
            h0.b_2.u(composer, localMap, setLocalMap);
            s1.d_2 setKeyHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), keyHash)) {
                StringFormat.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            s1.d_2 setModifier = s1.e_2.c;
            h0.b_2.u(composer, materialized, setModifier);
            // Inner row: lock icon and category name, taking the remaining width.
            t0.l_2 weighted = t.h0_2.a();
            t.g0_2 innerPolicy = t.f0_2.a(t.h_2.a, centerVertically, composer, 48);
            int innerKeyHash = composer.P;
            h0.k1_2 innerLocalMap = composer.m();
            t0.l_2 innerMaterialized = t0.m_2.a(composer, weighted);
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, innerPolicy, setMeasurePolicy);
            h0.b_2.u(composer, innerLocalMap, setLocalMap);
            if (composer.O || !w8.i_2.a(composer.L(), innerKeyHash)) {
                StringFormat.applyCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            h0.b_2.u(composer, innerMaterialized, setModifier);
            g1.f icon;
            if (isFavorite) {
                g8.p_2 iconBase = IconLibrary.Base;
                icon = (g1.f) IconLibrary.Lock.getValue();
            } else {
                icon = (g1.f) IconLibrary.LockOpen.getValue();
            }
            // Selection beats favorite. A selected favorite gets onCellFocused, not accent, and an
            // unselected, non-favorite row gets textTertiary.
            long iconTint = selected != 0 ? colors.onCellFocused : isFavorite ? colors.accent : colors.textTertiary;
            e0.h_2.b(icon, null, androidx.compose.foundation.layout.a_2.m(base, 16), iconTint, composer, 432);
            CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.o(base, padding));
            String categoryName = lockableCategory.categoryName;
            h0.p2_2 localTypography = e0.u_2.a;
            c2.g0_2 nameStyle = ((e0.t_2) composer.k(localTypography)).m;
            // The name follows the same order as the icon, but falls back to textPrimary.
            long nameColor = selected != 0 ? colors.onCellFocused : isFavorite ? colors.accent : colors.textPrimary;
            e0.s_2.b(categoryName, t.h0_2.a(), nameColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 0, 3120, 55288);
            composer.p(true);
            CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.o(base, 8));
            String source = lockableCategory.source;
            c2.g0_2 sourceStyle = ((e0.t_2) composer.k(localTypography)).n;
            // Selected rows derive the source color from onCellFocused with 0.7F. All other rows
            // use textTertiary.
            e0.s_2.b(source, null, selected != 0 ? a1.u_2.b(colors.onCellFocused, 0.7F) : colors.textTertiary, 0L, null, 0L, null, 0L, 0, false, 0, 0, sourceStyle, composer, 0,
                    0, 65530);
            composer.p(true);
        }
        return g8.a0_2.a;
    }

    public CategoryItemContent(List items2, Set favoriteIds2, int selectedIndex2, TvPalette colors2) {
        super();
        this.items = items2;
        this.favoriteIds = favoriteIds2;
        this.selectedIndex = selectedIndex2;
        this.colors = colors2;
    }
}
