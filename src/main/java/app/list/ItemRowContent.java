package app.list;

import graphics.u_2;

import app.database.StringFormat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.media3.Category;
import app.media3.ChannelGroup;

import app.support.CommonUtils;

import app.support3.TvPalette;

import e0.s_2;
import e0.t_2;

import g8.a0_2;

import h0.k1_2;
import h0.o2_2;
import h0.p2_2;
import h0.p_2;

import java.util.List;

import m.t0_2;

import s1.v_2;

import t.f0_2;
import t.g0_2;

import t0.l_2;
import t0.m_2;

import w8.i_2;

/**
 * Draws one lazy-list row: the name fills the leftover width, followed by an 8-wide spacer and
 * then the count. Mode 0 expects Category items and any other mode expects ChannelGroup items.
 * Both branches must stay in step apart from the item type, where the name comes from, and the
 * background label.
 */
public final class ItemRowContent implements v8.g_2 {
    public final int mode;
    public final List items;
    public final boolean hasSelection;
    public final int selectedIndex;
    public final TvPalette palette;
    public final v8.c_2 countFor;

    public ItemRowContent(final List items, final boolean hasSelection, final int selectedIndex, final TvPalette palette, final v8.c_2 countFor, final int mode) {
        this.mode = mode;
        this.items = items;
        this.hasSelection = hasSelection;
        this.selectedIndex = selectedIndex;
        this.palette = palette;
        this.countFor = countFor;
    }

    @Override
    public final Object j(final Object o, final Object o1, final Object o2, final Object o3) {
        switch (this.mode) {
            case 0: {
                final v.d_2 scope = (v.d_2) o;
                final int index = ((Number) o1).intValue();
                final p_2 composer = (p_2) o2;
                final int changed = ((Number) o3).intValue();
                final TvPalette palette = this.palette;
                final long onCellFocused = palette.onCellFocused;
                i_2.e(scope, "$this$items");
                // Skip recomposition when nothing relevant changed
                if ((((changed & 0x30) == 0 ? changed | (composer.e(index) ? 32 : 16) : changed) & 0x91) == 144
                        && composer.B()) {
                    // This is reached only when the flags masked with 0x91 equal 144 (bits 128 and
                    // 16 set, bit 1 clear) and composer.B() holds. When bits 0x30 arrive clear,
                    // composer.e(index) adds 32 or 16, and only 16 can lead here.
                    composer.R();
                } else {
                    final Category category = (Category) items.get(index);
                    // focused needs hasSelection but selected does not. With hasSelection false,
                    // the row at selectedIndex keeps cellSelectedRow as its background but uses
                    // the normal text colours. An out-of-range selectedIndex such as -1 highlights
                    // no row.
                    final boolean focused = hasSelection && index == selectedIndex;
                    final boolean selected = index == selectedIndex;
                    final o2_2 background = t0_2.a(focused ? palette.cellFocused : selected ? palette.cellSelectedRow : u_2.f,
                            n.c_2.m(140, 6, null), "categoryRow", composer);
                    final t0.i_2 base = t0.i_2.b;
                    final l_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.c(base,
                            1.0F), 10, 2), z.e_2.a(6), 124927), ((u_2) background.getValue()).a), 34), 14, 0.0F, 2);
                    final t0.d_2 verticalAlignment = t0.b_2.r;
                    final g0_2 measurePolicy = f0_2.a(t.h_2.a, verticalAlignment, composer, 48);
                    final int keyHash = composer.P;
                    final k1_2 locals = composer.m();
                    final l_2 materialized = m_2.a(composer, rowModifier);
                    s1.f.g.getClass();
                    final v_2 factory = s1.e_2.b;
                    // The two texts and the spacer are emitted between Z() and p(true), which
                    // makes them children of this row, so keep them there.
                    composer.Z();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.j0();
                    }
                    h0.b_2.u(composer, measurePolicy, s1.e_2.e);
                    h0.b_2.u(composer, locals, s1.e_2.d);
                    final s1.d_2 setKeyHash = s1.e_2.f;
                    // The key hash is written only when composer.O is set or the stored value
                    // differs from composer.P.
                    if (composer.O || !i_2.a(composer.L(), keyHash)) {
                        StringFormat.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    h0.b_2.u(composer, materialized, s1.e_2.c);
                    final String name = category.getName();
                    final p2_2 typography = e0.u_2.a;
                    final c2.g0_2 nameStyle = ((t_2) composer.k(typography)).i;
                    final long nameColor = focused ? onCellFocused : palette.onCell;
                    if (!(1.0F > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero");
                    }
                    // A weight of 1.0 with fill set gives the name all the width the spacer and
                    // count leave. Any weight must be above zero.
                    s_2.b(name, new LayoutWeightElement(1.0F, true), nameColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, nameStyle,
                            composer, 0, 3120, 55288);
                    CommonUtils.Spacer(composer, androidx.compose.foundation.layout.a_2.o(base, 8));
                    // countFor must return a non-null Number. Fractional results are truncated, so
                    // 3.9 shows as "3".
                    final String count = String.valueOf(((Number) countFor.a(category)).intValue());
                    final c2.g0_2 countStyle = ((t_2) composer.k(typography)).n;
                    // Focused rows derive the count colour from onCellFocused with factor 0.65,
                    // and other rows use onCellMuted.
                    s_2.b(count, null, focused ? u_2.b(onCellFocused, 0.65F) : palette.onCellMuted, 0L, null, 0L, null, 0L, 0, false, 1, 0, countStyle, composer,
                            0, 3072, 57338);
                    composer.p(true);
                }
                return a0_2.a;
            }
            // This is the same layout as mode 0, but for ChannelGroup items: the name comes from
            // the name field, and the background label is "groupRowBackground".
            default: {
                final v.d_2 scope = (v.d_2) o;
                final int index = ((Number) o1).intValue();
                final p_2 composer = (p_2) o2;
                final int changed = ((Number) o3).intValue();
                final TvPalette palette = this.palette;
                final long onCellFocused = palette.onCellFocused;
                i_2.e(scope, "$this$items");
                // Skip recomposition when nothing relevant changed
                if ((((changed & 0x30) == 0 ? changed | (composer.e(index) ? 32 : 16) : changed) & 0x91) == 144
                        && composer.B()) {
                    composer.R();
                } else {
                    final ChannelGroup group = (ChannelGroup) items.get(index);
                    final boolean focused = hasSelection && index == selectedIndex;
                    final boolean selected = index == selectedIndex;
                    final o2_2 background = t0_2.a(focused ? palette.cellFocused : selected ? palette.cellSelectedRow : u_2.f,
                            n.c_2.m(140, 6, null), "groupRowBackground", composer);
                    final t0.i_2 base = t0.i_2.b;
                    final l_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.c(base,
                            1.0F), 10, 2), z.e_2.a(6), 124927), ((u_2) background.getValue()).a), 34), 14, 0.0F, 2);
                    final t0.d_2 verticalAlignment = t0.b_2.r;
                    final g0_2 measurePolicy = f0_2.a(t.h_2.a, verticalAlignment, composer, 48);
                    final int keyHash = composer.P;
                    final k1_2 locals = composer.m();
                    final l_2 materialized = m_2.a(composer, rowModifier);
                    s1.f.g.getClass();
                    final v_2 factory = s1.e_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.j0();
                    }
                    h0.b_2.u(composer, measurePolicy, s1.e_2.e);
                    h0.b_2.u(composer, locals, s1.e_2.d);
                    final s1.d_2 setKeyHash = s1.e_2.f;
                    if (composer.O || !i_2.a(composer.L(), keyHash)) {
                        StringFormat.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    h0.b_2.u(composer, materialized, s1.e_2.c);
                    final String name = group.name;
                    final p2_2 typography = e0.u_2.a;
                    final c2.g0_2 nameStyle = ((t_2) composer.k(typography)).i;
                    final long nameColor = focused ? onCellFocused : palette.onCell;
                    if (!(1.0F > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero");
                    }
                    s_2.b(name, new LayoutWeightElement(1.0F, true), nameColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, nameStyle,
                            composer, 0, 3120, 55288);
                    CommonUtils.Spacer(composer, androidx.compose.foundation.layout.a_2.o(base, 8));
                    final String count = String.valueOf(((Number) countFor.a(group)).intValue());
                    final c2.g0_2 countStyle = ((t_2) composer.k(typography)).n;
                    s_2.b(count, null, focused ? u_2.b(onCellFocused, 0.65F) : palette.onCellMuted, 0L, null, 0L, null, 0L, 0, false, 1, 0, countStyle, composer,
                            0, 3072, 57338);
                    composer.p(true);
                }
                return a0_2.a;
            }
        }
    }
}
