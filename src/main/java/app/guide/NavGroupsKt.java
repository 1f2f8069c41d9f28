package app.guide;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;
import java.util.Map;

import app.list.ListContentBuilder;
import tech.jalnerex.tv.R;
import app.support3.IconLibrary;
import app.support3.TvPalette;
import app.support3.TvThemeKt;

/**
 * Composables for the guide's navigation column and group list, plus the fixed section-to-icon map
 * they share.
 */
public abstract class NavGroupsKt {
    /**
     * Declared as Object but holds the map that NavRowItem reads back as a Map keyed by
     * NavSection. Only the eight sections listed below have an entry; any other section is drawn
     * without an icon.
     */
    public static final Object navIcons;

    static {
        g8.p_2 iconLibrary = IconLibrary.INSTANCE;
        g8.k_2[] pairs = new g8.k_2[8];
        pairs[0] = new g8.k_2(NavSection.Search, (g1.f) IconLibrary.JsonElementDescriptor.getValue());
        pairs[1] = new g8.k_2(NavSection.Tv, (g1.f) IconLibrary.Check.getValue());
        pairs[2] = new g8.k_2(NavSection.NowNext, (g1.f) IconLibrary.ChannelBuilder.getValue());
        pairs[3] = new g8.k_2(NavSection.Movies, (g1.f) IconLibrary.Download.getValue());
        pairs[4] = new g8.k_2(NavSection.Shows, (g1.f) IconLibrary.ListIcon.getValue());
        pairs[5] = new g8.k_2(NavSection.CatchUp, (g1.f) IconLibrary.NotBlank.getValue());
        pairs[6] = new g8.k_2(NavSection.MyList, (g1.f) IconLibrary.Settings.getValue());
        pairs[7] = new g8.k_2(NavSection.Settings, (g1.f) IconLibrary.Alert.getValue());
        // Builds the map from the eight pairs, so each section appears once and later lookups are
        // by NavSection.
        navIcons = h8.x_2.M(pairs);
    }

    /**
     * Shows the group list over the group background. The scroll effect and the list content both
     * follow selectedGroup, and both use the same list state.
     */
    public static final void NavGroupsColumn(List groups, int selectedGroup, boolean focused, v8.c_2 countFor,
            v8.c_2 onSelect, t0.l_2 modifier, h0.p_2 composer, int $changed) {
        composer.X(-1008601881);
        // Each parameter has a three-bit slot in $changed. A value of 4 in a slot means the
        // argument differs from the last run, and 2 means it is the same. For example, the
        // modifier's slot starts at bit 15, so a changed modifier sets 131072.
        int dirty = $changed | (composer.g(groups) ? 4 : 2) | (composer.e(selectedGroup) ? 32 : 16)
                | (composer.h(focused) ? 256 : 128) | (composer.i(countFor) ? 2048 : 1024)
                | (composer.g(modifier) ? 131072 : 65536);
        // The body is skipped only when every checked slot reads "same" and the composer allows
        // skipping.
        if ((0x10493 & dirty) == 66706 && composer.B()) {
            tech.jalnerex.tv.R();
        } else {
            composer.W(1901721395);
            TvPalette palette = (TvPalette) composer.k(TvThemeKt.ProvidedStyle);
            composer.p(false);
            v.v_2 listState = v.y_2.a(composer);
            int size = groups.size();
            int selectedDirty = dirty & 0x70;
            // The 0 passed for collapsedCount is not used: $default 8 marks that argument as
            // defaulted, so NavItemsRow applies 2. Only selectedGroup's slot (dirty & 0x70) is
            // forwarded, so NavItemsRow checks state and groupCount itself.
            NavItemsRow(listState, selectedGroup, size, 0, composer, selectedDirty, 8);
            t0.l_2 boxModifier = androidx.compose.foundation.a_2.b(modifier.c(androidx.compose.foundation.layout.a_2.b),
                    a1.u_2.b(palette.groupsBackground, 0.82F));
            q1.z_2 measurePolicy = t.n_2.d(t0.b_2.h);
            int keyHash = composer.P;
            h0.k1_2 locals = composer.m();
            t0.l_2 materialized = t0.m_2.a(composer, boxModifier);
            s1.v_2 nodeFactory = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, measurePolicy, s1.e_2.e);
            h0.b_2.u(composer, locals, s1.e_2.d);
            s1.d_2 setKeyHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), keyHash)) {
                a6.o0_2.u(keyHash, composer, keyHash, setKeyHash);
            }
            h0.b_2.u(composer, materialized, s1.e_2.c);
            t0.l_2 listModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.c, 0.0F, 12, 1);
            composer.W(-1224400529);
            // The remembered list content is rebuilt when focused, groups, selectedGroup, palette
            // or countFor change; otherwise the stored builder is reused.
            boolean invalid = (dirty & 0x380) == 256 | (dirty & 0xe) == 4 | selectedDirty == 32 | composer.g(palette)
                    | (dirty & 0x1c00) == 2048;
            Object remembered = composer.L();
            if (invalid || remembered == h0.k_2.a) {
                ListContentBuilder builder = new ListContentBuilder(groups, focused, selectedGroup, palette, countFor, 1);
                composer.g0(builder);
                remembered = builder;
            }
            v8.c_2 listContent = (v8.c_2) remembered;
            composer.p(false);
            p7.g_2.h(listModifier, listState, null, null, null, null, false, null, listContent, composer, 6);
            composer.p(true);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            // The restarter keeps every argument and the caller's $changed, so a rerun of this
            // scope starts from the same inputs.
            scope.d = new NavGroupsColumnRestarter(groups, selectedGroup, focused, countFor, onSelect, modifier, $changed);
        }
    }

    /**
     * Keeps the list scrolled to the row that holds groupIndex, given total groups and five
     * columns.
     */
    public static final void ScrollToGroup(w.u_2 state, int groupIndex, int total, h0.p_2 composer, int $changed) {
        composer.X(404378140);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.g(state) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.e(groupIndex) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.e(total) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            // The column count is the constant 5, but it still gets its own slot, in the fourth
            // position, like an argument.
            dirty |= composer.e(5) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.B()) {
            tech.jalnerex.tv.R();
        } else {
            // Items are laid out five to a row.
            int row = groupIndex / 5;
            // For example, group 7 is in row 1 (7 / 5). Row, total and 5 are the keys for the
            // effect.
            Integer rowKey = row;
            Integer totalKey = total;
            Integer columnsKey = 5;
            composer.W(-1224400529);
            // The effect object is rebuilt when the state, the total or the row changes. Moving
            // within the same row keeps the existing effect.
            boolean invalid = (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048 | composer.e(row) | (dirty & 0xe) == 4;
            Object remembered = composer.L();
            if (invalid || remembered == h0.k_2.a) {
                remembered = new ScrollToGroupEffect(total, row, state, null);
                composer.g0(remembered);
            }
            v8.e_2 effect = (v8.e_2) remembered;
            composer.p(false);
            h0.b_2.f(rowKey, totalKey, columnsKey, effect, composer);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScrollToGroupRestarter(state, groupIndex, total, $changed);
        }
    }

    /**
     * Scroll effect for the group list. The remembered effect depends on the selection, the group
     * count, the list state and the collapsed count.
     */
    public static final void NavItemsRow(v.v_2 state, int selectedGroup, int groupCount, int collapsedCount,
            h0.p_2 composer, int $changed, int $default) {
        composer.X(-733540936);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.g(state) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.e(selectedGroup) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.e(groupCount) ? 256 : 128;
        }
        int collapsedDefault = $default & 8;
        if (collapsedDefault != 0) {
            // A defaulted collapsedCount is marked as static. It therefore passes the skip check
            // and never forces the effect to be rebuilt.
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composer.e(collapsedCount) ? 2048 : 1024;
        }
        int collapsed;
        if ((dirty & 0x493) == 1170 && composer.B()) {
            tech.jalnerex.tv.R();
            // When skipped, the incoming value is kept, so the restarter below still gets an
            // argument.
            collapsed = collapsedCount;
        } else {
            if (collapsedDefault != 0) {
                // Default of 2 collapsed items, applied only when the caller set bit 8 in
                // $default.
                collapsedCount = 2;
            }
            Integer selectedKey = selectedGroup;
            Integer countKey = groupCount;
            composer.W(-1224400529);
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0)
                    | ((dirty & 0x1c00) != 2048 ? 0 : 1);
            Object remembered = composer.L();
            if (invalid == 0 && remembered != h0.k_2.a) {
                collapsed = collapsedCount;
            } else {
                // collapsed is assigned inside the constructor call, so both branches leave it set
                // before the restarter reads it.
                NavItemsRowEffect scrollEffect = new NavItemsRowEffect(groupCount, selectedGroup, state, collapsed = collapsedCount, null);
                composer.g0(scrollEffect);
                remembered = scrollEffect;
            }
            v8.e_2 effect = (v8.e_2) remembered;
            composer.p(false);
            h0.b_2.g(selectedKey, countKey, effect, composer);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            // The original $default is passed on, so a restart applies the default of 2 again
            // instead of the stored value.
            scope.d = new NavItemsRowRestarter(state, selectedGroup, groupCount, collapsed, $changed, $default);
        }
    }

    /**
     * One section row. Focus takes priority over selection for the background. The label is shown
     * only when expanded.
     */
    public static final void NavRowItem(NavSection section, boolean expanded, boolean selected, boolean focused,
            TvPalette palette, h0.p_2 composer, int $changed) {
        composer.X(1329197869);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.e(section.ordinal()) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.h(expanded) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.h(selected) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.h(focused) ? 2048 : 1024;
        }
        // Five slots are checked here, palette included. Palette's slot is filled only when the
        // caller did not already supply it.
        if (((($changed & 0x6000) == 0 ? dirty | (composer.g(palette) ? 16384 : 8192) : dirty) & 0x2493) == 9362
                && composer.B()) {
            tech.jalnerex.tv.R();
        } else {
            // The background goes to the focused colour first, then the selected colour, and
            // otherwise to the third colour.
            h0.o2_2 background = m.t0_2.a(focused ? palette.focusedBackground : selected ? palette.selectedBackground : a1.u_2.f,
                    n.c_2.m(140, 6, null), "navRowBackground", composer);
            long contentColor;
            // The content colour follows focus only. A selected row that is not focused keeps the
            // normal content colour.
            if (focused) {
                contentColor = palette.focusedContent;
            } else {
                contentColor = palette.content;
            }
            t0.i_2 base = t0.i_2.b;
            t0.l_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.c(base,
                    1.0F), expanded ? (float) 12 : 10, 3), z.e_2.a(8), 124927), ((a1.u_2) background.getValue()).a), 38),
                    expanded ? (float) 12 : 0, 0.0F, 2);
            t0.d_2 centerVertically = t0.b_2.r;
            t.g0_2 rowPolicy = t.f0_2.a(expanded ? t.h_2.a : t.h_2.c, centerVertically, composer, 48);
            int keyHash = composer.P;
            h0.k1_2 locals = composer.m();
            t0.l_2 materialized = t0.m_2.a(composer, rowModifier);
            s1.v_2 nodeFactory = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, rowPolicy, s1.e_2.e);
            h0.b_2.u(composer, locals, s1.e_2.d);
            s1.d_2 setKeyHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), keyHash)) {
                a6.o0_2.u(keyHash, composer, keyHash, setKeyHash);
            }
            h0.b_2.u(composer, materialized, s1.e_2.c);
            // A section without a map entry gets null here and draws no icon.
            g1.f icon = (g1.f) ((Map) navIcons).get(section);
            composer.W(-1602409523);
            if (icon != null) {
                e0.h_2.b(icon, section.hintDescription, androidx.compose.foundation.layout.a_2.m(base, 20), contentColor,
                        composer, 384);
            }
            composer.p(false);
            composer.W(-1602404842);
            // Collapsed rows show the icon alone. The expanded padding and arrangement, chosen
            // above, leave space for the spacer and label.
            if (expanded) {
                a.a_2.o(composer, androidx.compose.foundation.layout.a_2.o(base, 14));
                e0.s_2.b(section.hintDescription, null, contentColor, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        ((e0.t_2) composer.k(e0.u_2.a)).i, composer, 0, 3120, 55290);
            }
            composer.p(false);
            composer.p(true);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new NavRowItemRestarter(section, expanded, selected, focused, palette, $changed);
        }
    }

    /**
     * Side column with the logo, every NavSection in order, and Settings placed at the bottom.
     */
    public static final void NavColumn(boolean expanded, boolean focused, int selectedIndex, t0.l_2 modifier,
            h0.p_2 composer, int $changed) {
        composer.X(261070983);
        int dirty = $changed | (composer.h(expanded) ? 4 : 2) | (composer.h(focused) ? 32 : 16)
                | (composer.e(selectedIndex) ? 256 : 128) | (composer.g(modifier) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.B()) {
            tech.jalnerex.tv.R();
        } else {
            composer.W(1901721395);
            TvPalette palette = (TvPalette) composer.k(TvThemeKt.ProvidedStyle);
            composer.p(false);
            t0.l_2 columnModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(modifier.c(androidx.compose.foundation.layout.a_2.b),
                    a1.u_2.b(palette.navBackground, 0.86F)), 0.0F, 18, 1);
            t.u_2 columnPolicy = t.s_2.a(t.h_2.b, t0.b_2.s, composer, 0);
            int keyHash = composer.P;
            h0.k1_2 locals = composer.m();
            t0.l_2 materialized = t0.m_2.a(composer, columnModifier);
            s1.v_2 nodeFactory = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, columnPolicy, s1.e_2.e);
            h0.b_2.u(composer, locals, s1.e_2.d);
            s1.d_2 setKeyHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), keyHash)) {
                a6.o0_2.u(keyHash, composer, keyHash, setKeyHash);
            }
            h0.b_2.u(composer, materialized, s1.e_2.c);
            // expanded sits in slot 0 here and in Logo, so its bits can be passed through
            // unchanged.
            Logo(expanded, palette, composer, dirty & 0xe);
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(t0.i_2.b, 22));
            composer.W(-2059376655);
            n8.b_2 sections = NavSection.entries;
            g8.r iterator = new g8.r(4, sections);
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // The index can only go negative after int overflow. That path throws instead of
                // passing a negative index on.
                if (index < 0) {
                    h8.m_2.Z();
                    throw null;
                }
                NavSection section = (NavSection) next;
                composer.W(-2059375734);
                // Settings is pushed to the bottom of the column.
                if (section == NavSection.Settings) {
                    if (!(1.0F > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero");
                    }
                    // This weight-1 spacer takes the leftover height, which pushes Settings, and
                    // only Settings, down.
                    a.a_2.o(composer, new LayoutWeightElement(1.0F, true));
                }
                composer.p(false);
                // Only the row at selectedIndex is selected, and focus shows only on that row. An
                // out-of-range selectedIndex leaves every row unselected. Shifting by 3 moves
                // expanded's slot into slot 1, where NavRowItem expects it; for example, 4 becomes
                // 32.
                NavRowItem(section, expanded, index == selectedIndex, focused && index == selectedIndex, palette, composer,
                        dirty << 3 & 0x70);
                index = nextIndex;
            }
            composer.p(false);
            composer.p(true);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new NavColumnRestarter(expanded, focused, selectedIndex, modifier, $changed);
        }
    }

    /**
     * Expanded shows the left word, the mark and the right word. Collapsed shows the 26-unit mark
     * alone.
     */
    public static final void Logo(boolean expanded, TvPalette palette, h0.p_2 composer, int $changed) {
        long tint = palette.logoTint;
        composer.X(-2087177845);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.h(expanded) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // Both slots must read "same" for the body to be skipped.
        if (((($changed & 0x30) == 0 ? dirty | (composer.g(palette) ? 32 : 16) : dirty) & 0x13) == 18 && composer.B()) {
            tech.jalnerex.tv.R();
        } else {
            t0.i_2 base = t0.i_2.b;
            t0.l_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.c(base, 1.0F),
                    expanded ? (float) 20 : 0, 0.0F, 2);
            t.g0_2 rowPolicy = t.f0_2.a(expanded ? t.h_2.a : t.h_2.c, t0.b_2.r, composer, 48);
            int keyHash = composer.P;
            h0.k1_2 locals = composer.m();
            t0.l_2 materialized = t0.m_2.a(composer, rowModifier);
            s1.v_2 nodeFactory = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, rowPolicy, s1.e_2.e);
            h0.b_2.u(composer, locals, s1.e_2.d);
            s1.d_2 setKeyHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), keyHash)) {
                a6.o0_2.u(keyHash, composer, keyHash, setKeyHash);
            }
            h0.b_2.u(composer, materialized, s1.e_2.c);
            if (expanded) {
                composer.W(2017720120);
                f1.b_2 wordLeft = p7.g_2.O(R.drawable.logo_word_left, composer);
                // Both word halves use the palette's logo tint. The mark between them is drawn
                // without a filter argument.
                a1.l_2 leftFilter = new a1.l_2(5, tint);
                float wordHeight = 26;
                // Only the left half has the description. The mark and the right half pass null,
                // so the name is given once.
                b7.f.g(wordLeft, "Example Player", androidx.compose.foundation.layout.a_2.n(base, 75, wordHeight), null, null,
                        0.0F, leftFilter, composer, 432, 56);
                b7.f.g(p7.g_2.O(R.drawable.logo_x_duo, composer), null, androidx.compose.foundation.layout.a_2.m(base, 30),
                        null, null, 0.0F, null, composer, 432, 120);
                a.a_2.o(composer, androidx.compose.foundation.layout.a_2.o(base, 4));
                f1.b_2 wordRight = p7.g_2.O(R.drawable.logo_word_right, composer);
                a1.l_2 rightFilter = new a1.l_2(5, tint);
                b7.f.g(wordRight, null, androidx.compose.foundation.layout.a_2.n(base, 39, wordHeight), null, null, 0.0F,
                        rightFilter, composer, 432, 56);
                composer.p(false);
            } else {
                composer.W(2018504234);
                b7.f.g(p7.g_2.O(R.drawable.logo_x_duo, composer), "Example Player",
                        androidx.compose.foundation.layout.a_2.d(base, 26), null, null, 0.0F, null, composer, 432, 120);
                composer.p(false);
            }
            composer.p(true);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new LogoRestarter(expanded, palette, $changed);
        }
    }
}
