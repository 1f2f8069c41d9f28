package app.guide;

import app.database.StringFormat;
import g8.Unit;
import m.AnimatedVisibilityScope;
import app.support3.IconLibrary;
import app.support3.TvPalette;
import t0.Modifier;
import v8.Function3;
import w8.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Channel menu panel: a title, an optional subtitle, one row per menu action, then a fixed hint
 * line. It is drawn inside an AnimatedVisibility scope.
 */
public final class ChannelMenuContent implements Function3 {
    public final TvPalette palette;
    public final String title;
    public final String subtitle;
    public final List menuItems;
    public final int selectedIndex;
    public final boolean isFavorite;

    public ChannelMenuContent(TvPalette palette, String title, String subtitle, List menuItems, int selectedIndex, boolean isFavorite) {
        this.palette = palette;
        this.title = title;
        this.subtitle = subtitle;
        this.menuItems = menuItems;
        this.selectedIndex = selectedIndex;
        this.isFavorite = isFavorite;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeArg;
        h0.p_2 composer = (h0.p_2) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        t0.i_2 companion = t0.i_2.b;
        // The panel has a fixed width of 320, corners rounded by 10, and padding of 16 on both
        // axes.
        Modifier widthModifier = androidx.compose.foundation.layout.a_2.o(companion, 320);
        float outerRadius = 10;
        Modifier clippedModifier = androidx.compose.ui.graphics.a_2.b(widthModifier, z.e_2.a(outerRadius), 124927);
        TvPalette palette = this.palette;
        Modifier backgroundModifier = androidx.compose.foundation.a_2.b(clippedModifier, palette.surfaceDrawer);
        float padding = 16;
        Modifier paddedModifier = androidx.compose.foundation.layout.a_2.i(backgroundModifier, padding, padding);
        t.u_2 measurePolicy = t.s_2.a(t.h_2.b, t0.b_2.s, composer, 0);
        int keyHash = composer.P;
        h0.k1_2 localMap = composer.m();
        Modifier materializedModifier = t0.m_2.a(composer, paddedModifier);
        s1.f.g.getClass();
        s1.v_2 nodeConstructor = s1.e_2.b;
        composer.Z();
        // A new node is created on first insertion; otherwise the existing node is reused.
        if (composer.O) {
            composer.l(nodeConstructor);
        } else {
            composer.j0();
        }
        h0.b_2.u(composer, measurePolicy, s1.e_2.e);
        h0.b_2.u(composer, localMap, s1.e_2.d);
        s1.d_2 setKeyHash = s1.e_2.f;
        // The key hash is written only on first insertion or when it differs from the stored
        // value.
        if (composer.O || !Intrinsics.areEqual(composer.L(), keyHash)) {
            StringFormat.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        h0.b_2.u(composer, materializedModifier, s1.e_2.c);
        h0.p2_2 typographyLocal = e0.u_2.a;
        c2.g0_2 titleStyle = ((e0.t_2) composer.k(typographyLocal)).j;
        f2.s_2 titleWeight = f2.s_2.m;
        long textPrimary = palette.textPrimary;
        long onCellFocused = palette.onCellFocused;
        e0.s_2.b(this.title, null, textPrimary, 0L, titleWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 196608, 3120, 55258);
        composer.W(1760133901);
        String str = this.subtitle;
        // The subtitle and its 2-unit spacer appear only when the subtitle is non-null. The group
        // opened above is closed either way, so the group structure stays balanced.
        if (str != null) {
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(companion, 2));
            c2.g0_2 subtitleStyle = ((e0.t_2) composer.k(typographyLocal)).n;
            e0.s_2.b(str, null, palette.textSecondary, 0L, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 0, 3120, 55290);
        }
        composer.p(false);
        float gap = 12;
        a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(companion, gap));
        // The row loop runs inside its own group, which is closed after the loop even when
        // menuItems is empty.
        composer.W(1760148544);
        Iterator iterator = this.menuItems.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // Guards against the index overflowing into negative values. This throws only if there
            // are more than Integer.MAX_VALUE items.
            if (index < 0) {
                h8.m_2.Z();
                throw null;
            }
            ChannelMenuAction action = (ChannelMenuAction) item;
            // At most one row is highlighted. A selectedIndex outside the list highlights none.
            boolean selected = index == this.selectedIndex;
            long rowColor;
            if (selected) {
                rowColor = palette.cellFocused;
            } else {
                rowColor = a1.u_2.f;
            }
            // rowColor is only the target. The drawn background animates towards it, so a
            // selection change fades rather than jumps.
            h0.o2_2 animatedColor = m.t0_2.a(rowColor, n.c_2.m(120, 6, null), "channelMenuRow", composer);
            boolean isFavorite = this.isFavorite;
            String label;
            // Labels follow the action's ordinal, and only the first one changes its wording with
            // isFavorite. An ordinal above 3 throws.
            switch (action.ordinal()) {
                case 0:
                    label = isFavorite ? "Remove from favorites" : "Add to favorites";
                    break;
                case 1:
                    label = "Programme details";
                    break;
                case 2:
                    label = "Hide this channel";
                    break;
                case 3:
                    label = "Hide this group";
                    break;
                default:
                    throw new g8.f(0);
            }
            int iconOrdinal = action.ordinal();
            g1.f icon;
            // Covers the same ordinals as the label switch. Hiding a channel and hiding a group
            // share one icon.
            if (iconOrdinal == 0) {
                g8.p_2 iconHolder = IconLibrary.Bookmark;
                icon = isFavorite ? IconLibrary.getLabelIcon() : (g1.f) IconLibrary.EntryFormatter.getValue();
            } else if (iconOrdinal == 1) {
                g8.p_2 iconHolder = IconLibrary.Bookmark;
                icon = (g1.f) IconLibrary.Tv.getValue();
            } else if (iconOrdinal == 2 || iconOrdinal == 3) {
                g8.p_2 iconHolder = IconLibrary.Bookmark;
                icon = (g1.f) IconLibrary.Copy.getValue();
            } else {
                throw new g8.f(0);
            }
            // Each row is full width with corners rounded by 6, the animated background and a
            // height of 34. Horizontal padding equals gap (12).
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.c(companion,
                    1.0F), 0.0F, 1, 1), z.e_2.a(6), 124927), ((a1.u_2) animatedColor.getValue()).a), 34), gap, 0.0F, 2);
            t0.d_2 centerVertically = t0.b_2.r;
            t.g0_2 rowPolicy = t.f0_2.a(t.h_2.a, centerVertically, composer, 48);
            int rowKeyHash = composer.P;
            h0.k1_2 rowLocalMap = composer.m();
            Modifier rowMaterializedModifier = t0.m_2.a(composer, rowModifier);
            s1.f.g.getClass();
            s1.v_2 rowNodeConstructor = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(rowNodeConstructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, rowPolicy, s1.e_2.e);
            h0.b_2.u(composer, rowLocalMap, s1.e_2.d);
            s1.d_2 rowSetKeyHash = s1.e_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.L(), rowKeyHash)) {
                StringFormat.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
            }
            h0.b_2.u(composer, rowMaterializedModifier, s1.e_2.c);
            // The selected row uses onCellFocused for both icon and label so they stay readable on
            // the cellFocused background.
            long iconTint = selected ? onCellFocused : palette.iconSecondary;
            e0.h_2.b(icon, null, androidx.compose.foundation.layout.a_2.m(companion, 18), iconTint, composer, 432);
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.o(companion, gap));
            c2.g0_2 labelStyle = ((e0.t_2) composer.k(e0.u_2.a)).i;
            e0.s_2.b(label, null, selected ? onCellFocused : palette.textPrimary, 0L, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 0, 3120, 55290);
            // Closes the row node opened for this item.
            composer.p(true);
            index = nextIndex;
        }
        composer.p(false);
        // outerRadius (10) is reused here as the spacer height above the hint.
        a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(companion, outerRadius));
        c2.g0_2 hintStyle = ((e0.t_2) composer.k(e0.u_2.a)).n;
        e0.s_2.b("Hidden items come back from Settings \u2192 Hidden items", null, palette.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 65530);
        // Closes the column node opened at the top of the panel.
        composer.p(true);
        return Unit.INSTANCE;
    }
}
