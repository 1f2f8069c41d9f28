package app.guide;

import app.database.StringFormat;
import app.support.CommonUtils;
import app.support3.IconLibrary;
import app.support3.TvPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Banner with the label as a title above a row holding an icon and an action text. Both the icon
 * and the text follow isFavourite.
 */
public final class FavouriteToggleBanner implements Function3 {
    public final TvPalette item;
    public final String label;
    public final boolean isFavourite;

    public FavouriteToggleBanner(TvPalette item, String label, boolean isFavourite) {
        this.item = item;
        this.label = label;
        this.isFavourite = isFavourite;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        h0.p_2 composer = (h0.p_2) obj2;
        ((Number) obj3).intValue();
        t0.i_2 companion = t0.i_2.b;
        t0.l_2 clipped = androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.o(companion, 320), z.e_2.a(10),
                124927);
        TvPalette palette = this.item;
        t0.l_2 withBackground = androidx.compose.foundation.a_2.b(clipped, palette.background);
        float padding = 16;
        t0.l_2 padded = androidx.compose.foundation.layout.a_2.i(withBackground, padding, padding);
        t.u_2 columnPolicy = t.s_2.a(t.h_2.b, t0.b_2.s, composer, 0);
        // keyHash is read from composer.P before the node is opened, then reused for the hash
        // check below.
        int keyHash = composer.P;
        h0.k1_2 locals = composer.m();
        t0.l_2 materialized = t0.m_2.a(composer, padded);
        s1.v_2 nodeFactory = s1.e_2.b;
        composer.Z();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.j0();
        }
        s1.d_2 setMeasurePolicy = s1.e_2.e;
        h0.b_2.u(composer, columnPolicy, setMeasurePolicy);
        s1.d_2 setLocalMap = s1.e_2.d;
        h0.b_2.u(composer, locals, setLocalMap);
        s1.d_2 setCompositeKeyHash = s1.e_2.f;
        // The key hash is written only when composer.O is true or the stored value differs from
        // keyHash.
        if (composer.O || !Intrinsics.areEqual(composer.L(), keyHash)) {
            StringFormat.applyCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
        }
        s1.d_2 setModifier = s1.e_2.c;
        h0.b_2.u(composer, materialized, setModifier);
        h0.p2_2 typographyLocal = e0.u_2.a;
        c2.g0_2 titleStyle = ((e0.t_2) composer.k(typographyLocal)).j;
        f2.s_2 weight = f2.s_2.m;
        long textColor = palette.textPrimary;
        e0.s_2.b(label, null, textColor, 0L, weight, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 196608, 3120, 55258);
        // gap feeds three places: the spacer under the title, the row modifier and the spacer
        // after the icon. Changing it moves all three.
        float gap = 12;
        CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, gap));
        t0.l_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.c(companion,
                1.0F), z.e_2.a(6), 124927), palette.chipBackground), 34), gap, 0.0F, 2);
        t0.d_2 centerVertically = t0.b_2.r;
        t.g0_2 rowPolicy = t.f0_2.a(t.h_2.a, centerVertically, composer, 48);
        // The row repeats the column's node sequence, reusing nodeFactory and the same setters.
        int rowKeyHash = composer.P;
        h0.k1_2 rowLocals = composer.m();
        t0.l_2 rowMaterialized = t0.m_2.a(composer, rowModifier);
        composer.Z();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.j0();
        }
        h0.b_2.u(composer, rowPolicy, setMeasurePolicy);
        h0.b_2.u(composer, rowLocals, setLocalMap);
        if (composer.O || !Intrinsics.areEqual(composer.L(), rowKeyHash)) {
            StringFormat.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
        }
        h0.b_2.u(composer, rowMaterialized, setModifier);
        boolean isFavourite = this.isFavourite;
        g1.f icon;
        // A favourite shows InMyList; otherwise AddToMyList is shown.
        if (isFavourite) {
            icon = (g1.f) IconLibrary.InMyList.getValue();
        } else {
            icon = (g1.f) IconLibrary.AddToMyList.getValue();
        }
        long iconColor = palette.onCellFocused;
        e0.h_2.b(icon, null, androidx.compose.foundation.layout.a_2.m(companion, 18), iconColor, composer, 432);
        CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.o(companion, gap));
        // The text names the action a toggle would take, not the current state, so a favourite
        // offers removal.
        String actionText = isFavourite ? "Remove from My list" : "Add to My list";
        c2.g0_2 actionStyle = ((e0.t_2) composer.k(typographyLocal)).i;
        e0.s_2.b(actionText, null, palette.onCellFocused, 0L, null, 0L, null, 0L, 2, false, 1, 0, actionStyle, composer, 0, 3120, 55290);
        // One call for the row, then one for the column, matching the two composer.Z() calls
        // above. Keep the counts equal when adding nodes.
        composer.p(true);
        composer.p(true);
        return Unit.INSTANCE;
    }
}
