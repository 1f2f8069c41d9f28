package ui.catchup;

import graphics.u_2;
import androidx.compose.foundation.layout.LayoutWeightElement;
import common.Widgets;
import e0.s_2;
import e0.t_2;
import g8.a0_2;
import h0.k1_2;
import h0.o2_2;
import h0.p2_2;
import h0.p_2;
import m.t0_2;
import app.media3.Episode;
import model.GridItem;
import app.media3.Season;
import s1.v_2;
import support.Outlined;
import t.f0_2;
import t.g0_2;
import t0.l_2;
import t0.m_2;
import text.Strings;
import app.support3.IconLibrary;
import app.support3.TvPalette;

import java.util.List;

/**
 * Cell content for the catch-up lists. kind picks the layout: 0 for day rows, 1 for episode rows,
 * 2 for season chips, anything else for grid cards. state is a TvPalette for kinds 0 to 2 and an
 * item-to-Number function otherwise. items must hold CatchupDay, Episode, Season or GridItem to
 * match the kind.
 */
public final class CatchupItemsContent implements v8.g_2 {

    public final List items;
    public final int selectedIndex;
    public final boolean focused;
    public final Object state;
    public final int kind;

    /**
     * This argument order always builds kind 2, the season chips.
     */
    public CatchupItemsContent(int selectedIndex, boolean focused, TvPalette palette, List items) {
        this.kind = 2;
        this.selectedIndex = selectedIndex;
        this.focused = focused;
        this.state = palette;
        this.items = items;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        t0.i_2 modifier = t0.i_2.b;
        a0_2 unit = a0_2.a;
        Object state = this.state;
        boolean focused = this.focused;
        int selectedIndex = this.selectedIndex;
        List items = this.items;

        switch (kind) {
            case 0: {
                v.d_2 itemScope = (v.d_2) obj;
                int index = ((Number) obj2).intValue();
                p_2 composer = (p_2) obj3;
                int flags = ((Number) obj4).intValue();
                TvPalette palette = (TvPalette) state;
                long onFocus = palette.onFocus;
                w8.i_2.e(itemScope, "$this$items");
                // Skip when the index is unchanged and the composer allows skipping
                if ((((flags & 0x30) == 0 ? flags | (composer.e(index) ? 32 : 16) : flags) & 0x91) == 144
                        && composer.B()) {
                    composer.R();
                    break;
                }

                CatchupDay day = (CatchupDay) items.get(index);
                // A day row counts as focused only when it is also the selected one and the list
                // itself has focus.
                boolean dayFocused = focused && index == selectedIndex;
                boolean dayActive = index == selectedIndex;
                // The focus colour takes priority over the selected colour, and u_2.f is used when
                // neither applies.
                o2_2 dayTone = t0_2.a(
                        dayFocused ? palette.focusBackground : dayActive ? palette.selectedBackground : u_2.f,
                        n.c_2.m(140, 6, null),
                        "catchupDayBackground",
                        composer);
                l_2 rowModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.a_2.d(
                                androidx.compose.foundation.a_2.b(
                                        androidx.compose.ui.graphics.a_2.b(
                                                androidx.compose.foundation.layout.a_2.i(
                                                        androidx.compose.foundation.layout.a_2.c(modifier, 1.0F),
                                                        10,
                                                        2),
                                                z.e_2.a(6),
                                                124927),
                                        ((u_2) dayTone.getValue()).a),
                                34),
                        14,
                        0.0F,
                        2);
                t0.d_2 alignment = t0.b_2.r;
                g0_2 rowPolicy = f0_2.a(t.h_2.a, alignment, composer, 48);
                int compositeKey = composer.P;
                k1_2 localMap = composer.m();
                l_2 materialized = m_2.a(composer, rowModifier);
                v_2 nodeFactory = s1.e_2.b;
                // Opens the row node, which is closed by composer.p(true) at the end of this case.
                // The skip exit above has to stay ahead of this call.
                composer.Z();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.j0();
                }

                // Policy, locals, composite key and modifier are applied in this order, between
                // opening the node and emitting the child texts.
                h0.b_2.u(composer, rowPolicy, s1.e_2.e);
                h0.b_2.u(composer, localMap, s1.e_2.d);
                s1.d_2 setCompositeKey = s1.e_2.f;
                if (composer.O || !w8.i_2.a(composer.L(), compositeKey)) {
                    Outlined.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
                }

                h0.b_2.u(composer, materialized, s1.e_2.c);
                String label = day.label;
                p2_2 typographyLocal = e0.u_2.a;
                c2.g0_2 titleStyle = ((t_2) composer.k(typographyLocal)).i;
                long labelColor = dayFocused ? onFocus : palette.primaryText;
                // Guards the literal weight passed to LayoutWeightElement below. Change the two
                // together, because weights of zero or less are rejected here.
                if (!(1.0F > 0.0)) {
                    u.a_2.a("invalid weight; must be greater than zero");
                }

                // With weight 1 and fill set, the label takes whatever width the count beside it
                // does not need.
                s_2.b(
                        label,
                        new LayoutWeightElement(1.0F, true),
                        labelColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        titleStyle,
                        composer,
                        0,
                        3120,
                        55288);
                Widgets.spacer(composer, androidx.compose.foundation.layout.a_2.o(modifier, 8));
                // The count is shown as a plain integer, so an empty day still shows "0".
                String countText = String.valueOf(day.count);
                c2.g0_2 countStyle = ((t_2) composer.k(typographyLocal)).n;
                s_2.b(
                        countText,
                        null,
                        dayFocused ? u_2.b(onFocus, 0.65F) : palette.tertiaryText,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        countStyle,
                        composer,
                        0,
                        3072,
                        57338);
                // Closes the row node opened above.
                composer.p(true);
                break;
            }

            case 1: {
                v.d_2 itemScope = (v.d_2) obj;
                int index = ((Number) obj2).intValue();
                p_2 composer = (p_2) obj3;
                int flags = ((Number) obj4).intValue();
                TvPalette palette = (TvPalette) state;
                w8.i_2.e(itemScope, "$this$items");
                // When both 0x30 bits of flags are clear, 32 or 16 is added depending on
                // composer.e(index). The 0x91 mask must then equal 144 (0x90): bits 0x80 and 0x10
                // set and bit 0x01 clear.
                if ((((flags & 0x30) == 0 ? flags | (composer.e(index) ? 32 : 16) : flags) & 0x91) == 144
                        && composer.B()) {
                    composer.R();
                    break;
                }

                Episode episode = (Episode) items.get(index);
                boolean isSelected = index == selectedIndex;
                boolean isFocused = isSelected && focused;
                // Unlike day rows, an unselected episode gets a tone derived from
                // selectedBackground at 0.55F instead of u_2.f.
                o2_2 rowTone = t0_2.a(
                        isFocused ? palette.focusBackground : isSelected ? palette.selectedBackground : u_2.b(palette.selectedBackground, 0.55F),
                        n.c_2.m(140, 6, null),
                        "episodeRow",
                        composer);
                l_2 rowModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.a_2.d(
                                androidx.compose.foundation.a_2.b(
                                        androidx.compose.ui.graphics.a_2.b(
                                                androidx.compose.foundation.layout.a_2.j(
                                                        androidx.compose.foundation.layout.a_2.c(modifier, 1.0F), 0.0F, 3, 1),
                                                z.e_2.a(6),
                                                124927),
                                        ((u_2) rowTone.getValue()).a),
                                42),
                        14,
                        0.0F,
                        2);
                t0.d_2 alignment = t0.b_2.r;
                g0_2 rowPolicy = f0_2.a(t.h_2.a, alignment, composer, 48);
                int compositeKey = composer.P;
                k1_2 localMap = composer.m();
                l_2 materialized = m_2.a(composer, rowModifier);
                v_2 nodeFactory = s1.e_2.b;
                composer.Z();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.j0();
                }

                h0.b_2.u(composer, rowPolicy, s1.e_2.e);
                h0.b_2.u(composer, localMap, s1.e_2.d);
                s1.d_2 setCompositeKey = s1.e_2.f;
                if (composer.O || !w8.i_2.a(composer.L(), compositeKey)) {
                    Outlined.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
                }

                h0.b_2.u(composer, materialized, s1.e_2.c);
                int episodeNumber = episode.number;
                int durationSeconds = episode.durationSeconds;
                String episodeNumberLabel = String.valueOf(episodeNumber);
                l_2 numberModifier = androidx.compose.foundation.layout.a_2.o(modifier, 26);
                p2_2 typographyLocal = e0.u_2.a;
                c2.g0_2 numberStyle = ((t_2) composer.k(typographyLocal)).i;
                s_2.b(
                        episodeNumberLabel,
                        numberModifier,
                        isFocused ? u_2.b(palette.onFocus, 0.7F) : palette.tertiaryText,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        numberStyle,
                        composer,
                        48,
                        3072,
                        57336);
                String title = episode.title;
                c2.g0_2 titleStyle = ((t_2) composer.k(typographyLocal)).i;
                long titleColor;
                if (isFocused) {
                    titleColor = palette.onFocus;
                } else {
                    titleColor = palette.primaryText;
                }

                if (!(1.0F > 0.0)) {
                    u.a_2.a("invalid weight; must be greater than zero");
                }

                s_2.b(
                        title,
                        new LayoutWeightElement(1.0F, true),
                        titleColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        titleStyle,
                        composer,
                        0,
                        3120,
                        55288);
                // composer.W here and the composer.p(false) after the block must stay paired, even
                // when no duration is shown.
                composer.W(1051603559);
                // A duration of zero or less shows nothing, rather than "0 min".
                if (durationSeconds > 0) {
                    Widgets.spacer(composer, androidx.compose.foundation.layout.a_2.o(modifier, 10));
                    // Round to the nearest minute
                    int duration = (durationSeconds + 30) / 60;
                    // Example: 89 s gives (89 + 30) / 60 = 1 min, 90 s gives 2 min, and 1 to 29 s
                    // gives "0 min".
                    String durationLabel = duration + " min";
                    c2.g0_2 durationStyle = ((t_2) composer.k(typographyLocal)).n;
                    s_2.b(
                            durationLabel,
                            null,
                            isFocused ? u_2.b(palette.onFocus, 0.7F) : palette.tertiaryText,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            1,
                            0,
                            durationStyle,
                            composer,
                            0,
                            3072,
                            57338);
                }

                composer.p(false);
                // The same pairing applies to the selection marker, which appears on the selected
                // episode whether or not the list has focus.
                composer.W(1051617790);
                if (isSelected) {
                    Widgets.spacer(composer, androidx.compose.foundation.layout.a_2.o(modifier, 10));
                    g1.f icon = (g1.f) IconLibrary.selectedIcon.getValue();
                    long iconTint;
                    if (isFocused) {
                        iconTint = palette.onFocus;
                    } else {
                        iconTint = palette.iconTint;
                    }

                    e0.h_2.b(
                            icon,
                            null,
                            androidx.compose.foundation.layout.a_2.m(modifier, 17),
                            iconTint,
                            composer,
                            432);
                }

                // The first call closes the marker block and the second closes the row node.
                composer.p(false);
                composer.p(true);
                break;
            }

            case 2: {
                v.d_2 itemScope = (v.d_2) obj;
                int index = ((Number) obj2).intValue();
                p_2 composer = (p_2) obj3;
                int flags = ((Number) obj4).intValue();
                TvPalette palette = (TvPalette) state;
                w8.i_2.e(itemScope, "$this$items");
                if ((((flags & 0x30) == 0 ? flags | (composer.e(index) ? 32 : 16) : flags) & 0x91) == 144
                        && composer.B()) {
                    composer.R();
                    break;
                }

                boolean isSelected = index == selectedIndex;
                boolean isFocused = isSelected && focused;
                o2_2 chipTone = t0_2.a(
                        isFocused ? palette.focusBackground : isSelected ? palette.selectedBackground : u_2.f,
                        n.c_2.m(140, 6, null),
                        "seasonChip",
                        composer);
                float chipRadius = 6;
                l_2 chipModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.a_2.b(
                                androidx.compose.ui.graphics.a_2.b(
                                        modifier,
                                        z.e_2.a(chipRadius),
                                        124927),
                                ((u_2) chipTone.getValue()).a),
                        14,
                        chipRadius);
                t0.d_2 alignment = t0.b_2.r;
                g0_2 rowPolicy = f0_2.a(t.h_2.a, alignment, composer, 48);
                int compositeKey = composer.P;
                k1_2 localMap = composer.m();
                l_2 materialized = m_2.a(composer, chipModifier);
                v_2 nodeFactory = s1.e_2.b;
                composer.Z();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.j0();
                }

                h0.b_2.u(composer, rowPolicy, s1.e_2.e);
                h0.b_2.u(composer, localMap, s1.e_2.d);
                s1.d_2 setCompositeKey = s1.e_2.f;
                if (composer.O || !w8.i_2.a(composer.L(), compositeKey)) {
                    Outlined.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
                }

                h0.b_2.u(composer, materialized, s1.e_2.c);
                int seasonNumber = ((Season) items.get(index)).number;
                String seasonLabel;
                // Season 0 is labelled "Specials". Every other number, negatives included, is
                // joined to "Season " by Strings.concat.
                if (seasonNumber == 0) {
                    seasonLabel = "Specials";
                } else {
                    seasonLabel = Strings.concat("Season ", seasonNumber);
                }

                c2.g0_2 chipStyle = ((t_2) composer.k(e0.u_2.a)).i;
                s_2.b(
                        seasonLabel,
                        null,
                        isFocused ? palette.onFocus : palette.secondaryText,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        chipStyle,
                        composer,
                        0,
                        3072,
                        57338);
                composer.p(true);
                break;
            }

            // Grid cells take no palette. The result of state is cast to Number and unboxed, so a
            // null result for any item throws NullPointerException.
            default: {
                w.i_2 gridItemScope = (w.i_2) obj;
                int index = ((Number) obj2).intValue();
                p_2 composer = (p_2) obj3;
                int flags = ((Number) obj4).intValue();
                w8.i_2.e(gridItemScope, "$this$items");
                if ((((flags & 0x30) == 0 ? flags | (composer.e(index) ? 32 : 16) : flags) & 0x91) == 144
                        && composer.B()) {
                    composer.R();
                } else {
                    Widgets.GridCard(
                            (GridItem) items.get(index),
                            index == selectedIndex,
                            focused && index == selectedIndex,
                            ((Number) ((v8.c_2) state).a(items.get(index))).floatValue(),
                            composer,
                            0);
                }
            }
        }

        return unit;
    }

    /**
     * General constructor: the caller supplies kind and must make state and the element type of
     * items match it.
     */
    public CatchupItemsContent(List items, int selectedIndex, boolean focused, Object state, int kind) {
        this.kind = kind;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.focused = focused;
        this.state = state;
    }

    /**
     * The (List, boolean, int, TvPalette) order always builds kind 0, the day rows.
     */
    public CatchupItemsContent(List items, boolean focused, int selectedIndex, TvPalette palette) {
        this.kind = 0;
        this.items = items;
        this.focused = focused;
        this.selectedIndex = selectedIndex;
        this.state = palette;
    }
}
