package app.guide;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.media3.Channel;
import app.media3.Programme;
import app.support3.IconLibrary;
import app.support3.TvPalette;
import app.support3.TvThemeKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Guide layout shared by all rows: a left column 240 × factor wide, then a timeline where a 156 ×
 * factor slot spans halfHourMillis starting at windowStart.
 */
public abstract class ProgrammeListKt {
    public static final float smallSpacing;

    static {
        smallSpacing = 3;
    }

    /**
     * Left header of one row: number, logo, name, optional favourite icon and a fixed playing
     * slot, 240 × factor wide.
     */
    public static final void ChannelRow(Channel channel, int index, boolean isSelected, boolean isPlaying, boolean isFavorite, TvPalette tvPalette, h0.p_2 composer, int changed) {
        composer.X(1119332398);
        // Each parameter owns a 3-bit slot: channel 1–3, index 4–6, isSelected 7–9, isPlaying
        // 10–12, isFavorite 13–15, tvPalette 16–18. The higher constant (4, 32, 256 …) is chosen
        // when the check on that argument returns true.
        int dirty = (composer.g(channel) ? 4 : 2) | changed | (composer.e(index) ? 32 : 16) | (composer.h(isSelected) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(isPlaying) ? 2048 : 1024;
        }
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | (composer.h(isFavorite) ? 16384 : 8192) : dirty) | (composer.g(tvPalette) ? 131072 : 65536);
        // Skipped only when bit 0 of changed is clear, every slot holds its lower constant (2, 16,
        // 128, 1024, 8192, 65536) and composer.B() is true. 0x12492 is exactly those lower bits.
        if ((0x12493 & dirtyAll) == 74898 && composer.B()) {
            composer.R();
        } else {
            long nameColor = isSelected ? tvPalette.accent : tvPalette.text;
            h0.c1_2 scale = TimeScale.scale;
            // Scales with the factor, e.g. 360 at factor 1.5. TimeHeader's date column and
            // NowIndicator's offset use the same 240 × factor.
            float headerWidth = scale.h() * 240;
            t0.i_2 emptyModifier = t0.i_2.b;
            t0.l_2 rowModifier = androidx.compose.foundation.layout.a_2.o(emptyModifier, headerWidth).c(androidx.compose.foundation.layout.a_2.b);
            t0.d_2 rowAlignment = t0.b_2.r;
            t.g0_2 rowPolicy = t.f0_2.a(t.h_2.a, rowAlignment, composer, 48);
            int rowHash = composer.P;
            h0.k1_2 rowLocals = composer.m();
            t0.l_2 rowMaterialized = t0.m_2.a(composer, rowModifier);
            s1.v_2 constructor = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            s1.d_2 setPolicy = s1.e_2.e;
            h0.b_2.u(composer, rowPolicy, setPolicy);
            s1.d_2 setLocals = s1.e_2.d;
            h0.b_2.u(composer, rowLocals, setLocals);
            s1.d_2 setHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), rowHash)) {
                a6.o0_2.u(rowHash, composer, rowHash, setHash);
            }
            s1.d_2 setModifier = s1.e_2.c;
            h0.b_2.u(composer, rowMaterialized, setModifier);
            // The index is shown exactly as passed, with nothing added, so a 0-based index shows 0
            // on the first row.
            String number = String.valueOf(index);
            h0.p2_2 typography = e0.u_2.a;
            c2.g0_2 numberStyle = ((e0.t_2) composer.k(typography)).n;
            long numberColor = isSelected ? tvPalette.accent : tvPalette.textSecondary;
            float numberWidth = 34;
            e0.s_2.b(number,
                    androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.o(emptyModifier, scale.h() * numberWidth),
                    0.0F, 0.0F, 8, 0.0F, 11), numberColor, 0L, null, 0L, new m2.k_2(6), 0L, 0, false, 1, 0, numberStyle, composer, 0, 3072,
                    56824);
            // tvPalette is ChannelLogo's second parameter, so its slot moves from bits 16–18 down
            // to 4–6. The channel slot stays at 1–3.
            ChannelLogo(channel, tvPalette, composer, dirtyAll & 0xe | dirtyAll >> 12 & 0x70);
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.o(emptyModifier, 10));
            String name = channel.name;
            c2.g0_2 nameStyle = ((e0.t_2) composer.k(typography)).j;
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            e0.s_2.b(name, new LayoutWeightElement(1.0F, true), nameColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 0, 3120,
                    55288);
            composer.W(-1865278271);
            // The favourite icon and its 5-wide gap appear only for favourites; the weighted name
            // absorbs the difference.
            if (isFavorite) {
                g8.p_2 bookmark = IconLibrary.Bookmark;
                g1.f favoriteIcon = IconLibrary.getLabelIcon();
                long iconTint = tvPalette.accent;
                e0.h_2.b(favoriteIcon, "In favorites", androidx.compose.foundation.layout.a_2.m(emptyModifier, 13), iconTint, composer, 432);
                a.a_2.o(composer, androidx.compose.foundation.layout.a_2.o(emptyModifier, 5));
            }
            composer.p(false);
            // The 18-wide slot is laid out on every row, and the icon appears only when isPlaying,
            // so this column keeps its width whether or not the channel plays.
            t0.l_2 playingModifier = androidx.compose.foundation.layout.a_2.o(emptyModifier, 18);
            q1.z_2 playingPolicy = t.n_2.d(t0.b_2.l);
            int playingHash = composer.P;
            h0.k1_2 playingLocals = composer.m();
            t0.l_2 playingMaterialized = t0.m_2.a(composer, playingModifier);
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, playingPolicy, setPolicy);
            h0.b_2.u(composer, playingLocals, setLocals);
            if (composer.O || !w8.i_2.a(composer.L(), playingHash)) {
                a6.o0_2.u(playingHash, composer, playingHash, setHash);
            }
            h0.b_2.u(composer, playingMaterialized, setModifier);
            composer.W(1891952574);
            if (isPlaying) {
                g8.p_2 bookmark = IconLibrary.Bookmark;
                g1.f playingIcon = (g1.f) IconLibrary.Bookmark.getValue();
                long iconTint = tvPalette.accent;
                e0.h_2.b(playingIcon, "Playing", androidx.compose.foundation.layout.a_2.m(emptyModifier, 16), iconTint, composer, 432);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ChannelRowUpdate(channel, index, isSelected, isPlaying, isFavorite, tvPalette, changed);
        }
    }

    /**
     * Lazy list of rows that keeps the selected index in view; the cached row content depends on
     * every argument except modifier.
     */
    public static final void ChannelList(List channels, int selectedIndex, boolean focused, long focusTime, long windowStart, long now, float timelineWidth, String playingChannelId,
            Set favorites, v8.c_2 programmesFor, v8.c_2 archiveReachFor, t0.l_2 modifier, h0.p_2 composer, int changed) {
        composer.X(-831168972);
        // Slots run in parameter order, three bits each, from channels at 1–3 to programmesFor at
        // 28–30. archiveReachFor and modifier continue in dirty1 at 1–3 and 4–6.
        int dirty = changed | (composer.g(channels) ? 4 : 2) | (composer.e(selectedIndex) ? 32 : 16) | (composer.h(focused) ? 256 : 128) | (composer.f(focusTime) ? 2048 : 1024)
                | (composer.f(windowStart) ? 16384 : 8192) | (composer.f(now) ? 131072 : 65536) | (composer.d(timelineWidth) ? 1048576 : 524288)
                | (composer.g(playingChannelId) ? 8388608 : 4194304) | (composer.g(favorites) ? 67108864 : 33554432)
                | (composer.i(programmesFor) ? 536870912 : 268435456);
        // 0x30 fills the modifier slot without checking the modifier.
        int dirty1 = (composer.i(archiveReachFor) ? 4 : 2) | 0x30;
        t0.l_2 usedModifier;
        if ((0x12492493 & dirty) == 306783378 && (dirty1 & 0x13) == 18 && composer.B()) {
            composer.R();
            usedModifier = modifier;
        } else {
            v.v_2 listState = v.y_2.a(composer);
            int size = channels.size();
            int indexBits = dirty & 0x70;
            // selectedIndex is the second parameter in both calls, so its slot (bits 4–6) is
            // passed at the same position.
            SelectionScrollKt.KeepSelectedVisible(listState, selectedIndex, size, 0, composer, indexBits, 8);
            composer.W(-1224400529);
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | (((dirty & 0xe) == 4 ? 1 : 0) | (indexBits == 32 ? 1 : 0))
                    | ((0x1c00000 & dirty) == 8388608 ? 1 : 0) | ((0xe000000 & dirty) == 67108864 ? 1 : 0)
                    | ((0x70000000 & dirty) == 536870912 ? 1 : 0) | ((dirty1 & 0xe) == 4 ? 1 : 0)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0)
                    | ((0x70000 & dirty) == 131072 ? 1 : 0) | ((dirty & 0x380000) != 1048576 ? 0 : 1);
            Object cached = composer.L();
            // The list content is rebuilt when any input except the modifier is flagged in its
            // slot, or the stored value is the h0.k_2.a marker.
            if (invalid != 0 || cached == h0.k_2.a) {
                LazyListContent listContent = new LazyListContent(channels, selectedIndex, focused, playingChannelId, favorites, programmesFor, archiveReachFor, focusTime, windowStart, now, timelineWidth);
                composer.g0(listContent);
                cached = listContent;
            }
            v8.c_2 content = (v8.c_2) cached;
            composer.p(false);
            p7.g_2.h(androidx.compose.foundation.layout.a_2.c, listState, null, null, null, null, false, null, content, composer, 0);
            usedModifier = t0.i_2.b;
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ChannelsHolder(channels, selectedIndex, focused, focusTime, windowStart, now, timelineWidth, playingChannelId, favorites, programmesFor, archiveReachFor, usedModifier, changed);
        }
    }

    /**
     * One guide row, 36 × factor tall: the channel header, then the programme blocks for the
     * visible window.
     */
    public static final void ProgrammeRow(Channel channel, int index, boolean isSelected, boolean isFocused, boolean isPlaying, boolean isFavorite, List programmes, long archiveReach,
            long focusTime, long windowStart, long now, float timelineWidth, h0.p_2 composer, int changed) {
        composer.X(1954784483);
        int dirtyChannel = changed | (composer.g(channel) ? 4 : 2);
        // Slots run from channel at 1–3 to windowStart at 28–30. now and timelineWidth continue in
        // dirty1 at 1–3 and 4–6.
        int dirtyArgs = dirtyChannel | (composer.e(index) ? 32 : 16) | (composer.h(isSelected) ? 256 : 128) | (composer.h(isFocused) ? 2048 : 1024)
                | (composer.h(isPlaying) ? 16384 : 8192) | (composer.h(isFavorite) ? 131072 : 65536) | (composer.g(programmes) ? 1048576 : 524288)
                | (composer.f(archiveReach) ? 8388608 : 4194304) | (composer.f(focusTime) ? 67108864 : 33554432);
        int dirty = (composer.f(windowStart) ? 536870912 : 268435456) | dirtyArgs;
        int dirty1 = (composer.f(now) ? 4 : 2) | (composer.d(timelineWidth) ? 32 : 16);
        if ((0x12492493 & dirty) == 306783378 && (dirty1 & 0x13) == 18 && composer.B()) {
            composer.R();
        } else {
            composer.W(1901721395);
            // Colours come from TvThemeKt.ProvidedStyle, not a parameter, and are handed to both
            // ChannelRow and ProgrammeBlocks.
            TvPalette palette = (TvPalette) composer.k(TvThemeKt.ProvidedStyle);
            composer.p(false);
            t0.l_2 fullWidth = androidx.compose.foundation.layout.a_2.c(t0.i_2.b, 1.0F);
            h0.c1_2 scale = TimeScale.scale;
            t0.l_2 rowModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.d(fullWidth,
                    36 * scale.h()), 0.0F, 0.0F, 0.0F, scale.h() * 3, 7);
            t.g0_2 rowPolicy = t.f0_2.a(t.h_2.a, t0.b_2.q, composer, 0);
            int rowHash = composer.P;
            h0.k1_2 rowLocals = composer.m();
            t0.l_2 rowMaterialized = t0.m_2.a(composer, rowModifier);
            s1.v_2 constructor = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, rowPolicy, s1.e_2.e);
            h0.b_2.u(composer, rowLocals, s1.e_2.d);
            s1.d_2 setHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), rowHash)) {
                a6.o0_2.u(rowHash, composer, rowHash, setHash);
            }
            h0.b_2.u(composer, rowMaterialized, s1.e_2.c);
            int shifted = dirty >> 3;
            boolean noInformation = false;
            // ChannelRow has no isFocused parameter, so the slots after isSelected move down 3
            // bits: isPlaying from 13–15 to 10–12, and isFavorite from 16–18 to 13–15. Bits 1–9
            // (channel, index, isSelected) pass unchanged, and the 0x3fe mask drops bit 0.
            ChannelRow(channel, index, isSelected, isPlaying, isFavorite, palette, composer, dirty & 0x3fe | shifted & 0x1c00 | shifted & 0xe000);
            // true only for a non-empty list whose every title is the "No information" placeholder
            checkPlaceholders: {
                if (!programmes.isEmpty()) {
                    allPlaceholders: {
                        if (!programmes.isEmpty()) {
                            Iterator iterator = programmes.iterator();
                            do {
                                // Running out of items means every title matched, which leads to
                                // noInformation = true. A non-matching title ends the loop and
                                // breaks past that assignment.
                                if (!iterator.hasNext()) {
                                    break allPlaceholders;
                                }
                            } while (w8.i_2.a(((Programme) iterator.next()).title, "No information"));
                            break checkPlaceholders;
                        }
                    }
                    noInformation = true;
                }
            }
            int shifted15 = dirty >> 15;
            // ProgrammeBlocks takes its arguments in another order, so each 3-bit slot is moved to
            // its new place. programmes goes from bits 19–21 to 1–3. isSelected, isFocused and
            // archiveReach move down 3 bits, and focusTime and windowStart move down 15. now and
            // timelineWidth come up from dirty1. The noInformation and palette slots stay 0, so
            // ProgrammeBlocks checks those two itself.
            ProgrammeBlocks(programmes, isSelected, isFocused, focusTime, windowStart, now, archiveReach, noInformation, timelineWidth, palette, composer,
                    dirty >> 18 & 0xe | shifted & 0x70 | shifted & 0x380 | shifted15 & 0x1c00 | shifted15 & 0xe000 | dirty1 << 15 & 0x70000
                    | 0x380000 & shifted | dirty1 << 21 & 0xe000000);
            composer.p(true);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ProgrammeRowUpdate(channel, index, isSelected, isFocused, isPlaying, isFavorite, programmes, archiveReach, focusTime, windowStart, now, timelineWidth, changed);
        }
    }

    public static final void ChannelLogo(Channel channel, TvPalette tvPalette, h0.p_2 composer, int changed) {
        // logoUrl is read once on entry; that value drives both the null check and the request.
        String logoUrl = channel.logoUrl;
        composer.X(718975989);
        int dirty = changed | (composer.g(channel) ? 4 : 2);
        if ((((changed & 0x30) == 0 ? dirty | (composer.g(tvPalette) ? 32 : 16) : dirty) & 0x13) == 18 && composer.B()) {
            composer.R();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            h0.c1_2 scale = TimeScale.scale;
            float logoWidth = scale.h() * 40;
            float logoHeight = scale.h() * 26;
            t0.l_2 logoModifier = androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.n(t0.i_2.b,
                    logoWidth, logoHeight), z.e_2.a(4), 124927), tvPalette.logoBackground);
            q1.z_2 boxPolicy = t.n_2.d(t0.b_2.l);
            int boxHash = composer.P;
            h0.k1_2 boxLocals = composer.m();
            t0.l_2 boxMaterialized = t0.m_2.a(composer, logoModifier);
            s1.v_2 constructor = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, boxPolicy, s1.e_2.e);
            h0.b_2.u(composer, boxLocals, s1.e_2.d);
            s1.d_2 setHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), boxHash)) {
                a6.o0_2.u(boxHash, composer, boxHash, setHash);
            }
            h0.b_2.u(composer, boxMaterialized, s1.e_2.c);
            c2.g0_2 labelStyle = ((e0.t_2) composer.k(e0.u_2.a)).n;
            f2.s_2 fontWeight = f2.s_2.o;
            // The "TV" label is always emitted. The image follows it in the same container, and
            // only when logoUrl is non-null.
            e0.s_2.b("TV", null, tvPalette.text, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 196614, 0, 65498);
            composer.W(-2060978533);
            if (logoUrl != null) {
                composer.W(5004770);
                boolean urlChanged = composer.g(logoUrl);
                Object cached = composer.L();
                // The request is built once per URL and stored. It is rebuilt only when urlChanged
                // is true or the stored value is the h0.k_2.a marker.
                if (urlChanged || cached == h0.k_2.a) {
                    t7.d_2 requestBuilder = new t7.d_2(context);
                    requestBuilder.c = logoUrl;
                    b7.f.c(128);
                    u7.a_2 width = new u7.a_2(128);
                    b7.f.c(128);
                    u7.a_2 height = new u7.a_2(128);
                    // The request is sized 128 by 128 whatever the 40 × 26 × factor area it is
                    // drawn into.
                    u7.h_2 size = new u7.h_2(width, height);
                    requestBuilder.l = new u7.e_2(size);
                    cached = requestBuilder.a();
                    composer.g0(cached);
                }
                t7.g_2 request = (t7.g_2) cached;
                composer.p(false);
                g7.k_2.a(request, androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.a_2.c, 2), composer,
                        432, 2040);
            }
            composer.p(false);
            composer.p(true);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ChannelLogoUpdate(changed, 0, channel, tvPalette);
        }
    }

    /**
     * Vertical marker at now, drawn only while now falls inside the timeline.
     */
    public static final void NowIndicator(long windowStart, long now, float timelineWidth, t0.l_2 modifier, h0.p_2 composer, int changed) {
        composer.X(853920729);
        t0.l_2 usedModifier;
        // 0xc00 fills the modifier slot unchecked. Mask 0x493 against 1170 (0x492) requires the
        // lower constant for windowStart, now, timelineWidth and modifier, and bit 0 clear.
        if (((changed | (composer.f(windowStart) ? 4 : 2) | (composer.f(now) ? 32 : 16) | (composer.d(timelineWidth) ? 256 : 128) | 0xc00) & 0x493) == 1170 && composer.B()) {
            composer.R();
            usedModifier = modifier;
        } else {
            composer.W(1901721395);
            TvPalette palette = (TvPalette) composer.k(TvThemeKt.ProvidedStyle);
            composer.p(false);
            float offset = TimeScale.toDp(now - windowStart);
            int compare = Float.compare(offset, 0);
            t0.i_2 emptyModifier = t0.i_2.b;
            // nothing to draw when "now" lies outside the visible timeline
            if (compare < 0 || Float.compare(offset, timelineWidth) > 0) {
                h0.q1_2 scope = composer.t();
                if (scope != null) {
                    scope.d = new TimelineUpdate(windowStart, now, timelineWidth, emptyModifier, changed, 0);
                }
                return;
            }
            FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
            t0.l_2 outerModifier = ga.l_2.O(fillMaxSize);
            t0.e_2 boxAlignment = t0.b_2.h;
            q1.z_2 outerPolicy = t.n_2.d(boxAlignment);
            int outerHash = composer.P;
            h0.k1_2 outerLocals = composer.m();
            t0.l_2 outerMaterialized = t0.m_2.a(composer, outerModifier);
            s1.v_2 constructor = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            s1.d_2 setPolicy = s1.e_2.e;
            h0.b_2.u(composer, outerPolicy, setPolicy);
            s1.d_2 setLocals = s1.e_2.d;
            h0.b_2.u(composer, outerLocals, setLocals);
            s1.d_2 setHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), outerHash)) {
                a6.o0_2.u(outerHash, composer, outerHash, setHash);
            }
            s1.d_2 setModifier = s1.e_2.c;
            h0.b_2.u(composer, outerMaterialized, setModifier);
            // The indicator starts after the 240 × factor left column, the same width as the
            // ChannelRow header and the TimeHeader date column, so the three must change together.
            // Example: factor 1 and offset 78 put it at x = 318.
            t0.l_2 indicatorPosition = androidx.compose.foundation.layout.a_2.g(TimeScale.scale.h() * 240 + offset);
            FillElement fillMaxHeight = androidx.compose.foundation.layout.a_2.b;
            t0.l_2 indicatorModifier = indicatorPosition.c(fillMaxHeight);
            t0.c_2 columnAlignment = t0.b_2.t;
            t.u_2 columnPolicy = t.s_2.a(t.h_2.b, columnAlignment, composer, 48);
            int columnHash = composer.P;
            h0.k1_2 columnLocals = composer.m();
            t0.l_2 columnMaterialized = t0.m_2.a(composer, indicatorModifier);
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, columnPolicy, setPolicy);
            h0.b_2.u(composer, columnLocals, setLocals);
            if (composer.O || !w8.i_2.a(composer.L(), columnHash)) {
                a6.o0_2.u(columnHash, composer, columnHash, setHash);
            }
            h0.b_2.u(composer, columnMaterialized, setModifier);
            t0.l_2 dotModifier = androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.m(emptyModifier, 6), z.e_2.a,
                    124927);
            long dotColor = palette.accent;
            long lineColor = palette.accent;
            t.n_2.a(androidx.compose.foundation.a_2.b(dotModifier, dotColor), composer, 0);
            t0.l_2 lineWidth = androidx.compose.foundation.layout.a_2.o(emptyModifier, 3);
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            t0.l_2 lineModifier = lineWidth.c(new LayoutWeightElement(1.0F, true));
            q1.z_2 linePolicy = t.n_2.d(boxAlignment);
            int lineHash = composer.P;
            h0.k1_2 lineLocals = composer.m();
            t0.l_2 lineMaterialized = t0.m_2.a(composer, lineModifier);
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, linePolicy, setPolicy);
            h0.b_2.u(composer, lineLocals, setLocals);
            if (composer.O || !w8.i_2.a(composer.L(), lineHash)) {
                a6.o0_2.u(lineHash, composer, lineHash, setHash);
            }
            h0.b_2.u(composer, lineMaterialized, setModifier);
            t.n_2.a(androidx.compose.foundation.a_2.b(fillMaxSize, a1.u_2.b(lineColor, 0.25F)), composer, 0);
            t0.l_2 coreModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.o(emptyModifier, 1).c(fillMaxHeight),
                    a1.u_2.b(lineColor, 0.85F));
            t0.e_2 coreAlignment = t0.b_2.l;
            t.n_2.a(androidx.compose.foundation.layout.b_2.a.a(coreModifier, coreAlignment), composer, 0);
            composer.p(true);
            composer.p(true);
            composer.p(true);
            usedModifier = emptyModifier;
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new TimelineUpdate(windowStart, now, timelineWidth, usedModifier, changed, 1);
            return;
        }
    }

    /**
     * Blocks for the programmes overlapping [windowStart, windowEnd), with colour chosen by focus,
     * selection, archive and no-information state.
     */
    public static final void ProgrammeBlocks(List programmes, boolean isSelected, boolean isFocused, long focusTime, long windowStart, long now, long archiveReach, boolean noInformation,
            float timelineWidth, TvPalette palette, h0.p_2 composer, int changed) {
        composer.X(851457494);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.g(programmes) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(isSelected) ? 32 : 16;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(focusTime) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(windowStart) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.f(now) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.f(archiveReach) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.h(noInformation) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.d(timelineWidth) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.g(palette) ? 536870912 : 268435456;
        }
        // 0x12492413 leaves out bits 7–9, the isFocused slot, so a change to isFocused alone does
        // not make the body run. Skipping needs every other slot at its lower constant (2, 16,
        // 1024 …), bit 0 clear and composer.B() true.
        if ((dirty & 0x12492413) == 306783250 && composer.B()) {
            composer.R();
        } else {
            n2.c_2 density = (n2.c_2) composer.k(t1.c1_2.h);
            double slotMillis = TimeScale.halfHourMillis;
            // One slot 156 × factor wide spans halfHourMillis, so the window end is the width
            // counted in slots times that span. Example: width 936 at factor 1 is 6 slots, so
            // windowEnd = windowStart + 6 × halfHourMillis. The long cast drops any fraction of a
            // millisecond.
            long windowEnd = (long) (timelineWidth / (TimeScale.scale.h() * 156) * slotMillis) + windowStart;
            composer.W(-1746271574);
            int windowStartBits = dirty & 0xe000;
            // The filtered list is rebuilt when the programmes slot is 4, the windowStart slot is
            // 16384, or the check on windowEnd returns true.
            boolean visibleInvalid = (dirty & 0xe) == 4 | windowStartBits == 16384 | composer.f(windowEnd);
            Object visibleCache = composer.L();
            h0.u0_2 emptyValue = h0.k_2.a;
            if (visibleInvalid || visibleCache == emptyValue) {
                // keep only programmes that overlap the visible time window
                ArrayList visible = new ArrayList<>();
                visibleCache = visible;
                for (Object item : programmes) {
                    Programme programme = (Programme) item;
                    // Half-open overlap: a programme ending exactly at windowStart, or starting
                    // exactly at windowEnd, is left out. One spanning the whole window is kept.
                    if (programme.endUtcMillis > windowStart && programme.startUtcMillis < windowEnd) {
                        visible.add(item);
                    }
                }
                composer.g0(visibleCache);
            }
            List visibleProgrammes = (List) visibleCache;
            composer.p(false);
            t0.i_2 emptyModifier = t0.i_2.b;
            t0.l_2 widthModifier = androidx.compose.foundation.layout.a_2.o(emptyModifier, timelineWidth);
            FillElement fillMaxHeight = androidx.compose.foundation.layout.a_2.b;
            t0.l_2 rowModifier = ga.l_2.O(widthModifier.c(fillMaxHeight));
            composer.W(-1746271574);
            // ItemSpanMeasurePolicy receives density, the visible list and windowStart, so it is
            // rebuilt when any of the three changes.
            boolean policyInvalid = composer.g(density) | composer.g(visibleProgrammes) | windowStartBits == 16384;
            Object policyCache = composer.L();
            if (policyInvalid || policyCache == emptyValue) {
                policyCache = new ItemSpanMeasurePolicy(density, visibleProgrammes, windowStart);
                composer.g0(policyCache);
            }
            q1.z_2 rowPolicy = (q1.z_2) policyCache;
            composer.p(false);
            int rowHash = composer.P;
            h0.k1_2 rowLocals = composer.m();
            t0.l_2 rowMaterialized = t0.m_2.a(composer, rowModifier);
            s1.v_2 constructor = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, rowPolicy, s1.e_2.e);
            h0.b_2.u(composer, rowLocals, s1.e_2.d);
            s1.d_2 setHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), rowHash)) {
                a6.o0_2.u(rowHash, composer, rowHash, setHash);
            }
            h0.b_2.u(composer, rowMaterialized, s1.e_2.c);
            composer.W(-1884156865);
            for (Programme programme : (List<Programme>) visibleProgrammes) {
                int focused;
                if (isSelected) {
                    long start = programme.startUtcMillis;
                    // Focused means start ≤ focusTime < end, so at a shared boundary the later
                    // programme wins. Only a selected row can have a focused block.
                    if (focusTime < programme.endUtcMillis && start <= focusTime) {
                        focused = 1;
                    } else {
                        focused = 0;
                    }
                } else {
                    focused = 0;
                }
                int inArchive;
                // Archive needs archiveReach > 0, an end at or before now, and a start no earlier
                // than now − archiveReach. Example: now at hour 10 with a 3-hour reach marks a
                // block from 7:30 to 8:30 but not one starting at 6:30.
                if (archiveReach > 0L && programme.endUtcMillis <= now && programme.startUtcMillis >= now - archiveReach) {
                    inArchive = 1;
                } else {
                    inArchive = 0;
                }
                long background;
                // Priority: focused, then selected row, then archive, then no-information, then
                // the plain colour. A focused block inside the archive range still gets the
                // focused colour.
                if (focused != 0) {
                    background = palette.programmeFocused;
                } else if (isSelected) {
                    background = palette.programmeSelectedRow;
                } else if (inArchive != 0) {
                    background = palette.programmeArchive;
                } else if (noInformation) {
                    background = palette.programmeEmpty;
                } else {
                    background = palette.programme;
                }
                // This compares colour values, so any background equal to palette.programmeEmpty
                // gets muted text, not only the noInformation case.
                boolean isEmptyBackground = a1.u_2.c(background, palette.programmeEmpty);
                h0.c1_2 scale = TimeScale.scale;
                float startOffset = TimeScale.toDp(programme.startUtcMillis - windowStart);
                // shift the title right by the part of the block that starts before the window
                float hiddenStart = 0;
                if (Float.compare(startOffset, hiddenStart) < 0) {
                    // A programme that began before windowStart has a negative startOffset. Its
                    // title is pushed right by that amount on top of the 10 padding, so the title
                    // starts at the window's left edge.
                    hiddenStart = -startOffset;
                }
                t0.l_2 blockModifier = androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(emptyModifier, z.e_2.a(4),
                        124927), background);
                q1.z_2 blockPolicy = t.n_2.d(t0.b_2.k);
                int blockHash = composer.P;
                h0.k1_2 blockLocals = composer.m();
                t0.l_2 blockMaterialized = t0.m_2.a(composer, blockModifier);
                s1.v_2 blockConstructor = s1.e_2.b;
                composer.Z();
                if (composer.O) {
                    composer.l(blockConstructor);
                } else {
                    composer.j0();
                }
                h0.b_2.u(composer, blockPolicy, s1.e_2.e);
                h0.b_2.u(composer, blockLocals, s1.e_2.d);
                s1.d_2 blockSetHash = s1.e_2.f;
                if (composer.O || !w8.i_2.a(composer.L(), blockHash)) {
                    a6.o0_2.u(blockHash, composer, blockHash, blockSetHash);
                }
                h0.b_2.u(composer, blockMaterialized, s1.e_2.c);
                composer.W(-1545175681);
                // Focused and archived blocks get no elapsed shading.
                if (focused == 0 && inArchive == 0) {
                    long start = programme.startUtcMillis;
                    // Only programmes already started are shaded. The fraction is elapsed time
                    // over duration: 15 minutes into a 60-minute programme gives 0.25, passed with
                    // bounds 0 and 1. Because the division is in float, a zero duration gives
                    // positive infinity.
                    if (now > start) {
                        // shade the elapsed part of the programme
                        t.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c(emptyModifier,
                                p7.g_2.x((float) (now - start) / programme.getDurationMillis(), 0.0F, 1.0F)).c(fillMaxHeight), a1.u_2.b(a1.u_2.b, 0.18F)), composer,
                                0);
                    }
                }
                composer.p(false);
                String title = programme.title;
                c2.g0_2 titleStyle = ((e0.t_2) composer.k(e0.u_2.a)).k;
                // A focused block takes the focused text colour first. Otherwise text on the empty
                // background is muted and all other text is normal.
                long titleColor = focused != 0 ? palette.onProgrammeFocused : isEmptyBackground ? palette.textMuted : palette.text;
                float padding = 10;
                e0.s_2.b(title, androidx.compose.foundation.layout.a_2.l(emptyModifier, padding + hiddenStart, 0.0F, padding, 0.0F, 10), titleColor, 0L, null,
                        0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 3120, 55288);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new GridContentLambda(programmes, isSelected, isFocused, focusTime, windowStart, now, archiveReach, noInformation, timelineWidth, palette, changed);
        }
    }

    /**
     * Date over the left column, then one time label per slot from windowStart across the
     * timeline.
     */
    public static final void TimeHeader(long windowStart, long now, float timelineWidth, t0.l_2 modifier, h0.p_2 composer, int changed) {
        t0.e_2 labelAlignment = t0.b_2.k;
        composer.X(-1777727239);
        t0.l_2 usedModifier;
        // Same skip test as NowIndicator: the modifier slot is filled unchecked, and the three
        // time inputs must hold their lower constants.
        if (((changed | (composer.f(windowStart) ? 4 : 2) | (composer.f(now) ? 32 : 16) | (composer.d(timelineWidth) ? 256 : 128) | 0xc00) & 0x493) == 1170 && composer.B()) {
            composer.R();
            usedModifier = modifier;
        } else {
            composer.W(1901721395);
            TvPalette palette = (TvPalette) composer.k(TvThemeKt.ProvidedStyle);
            composer.p(false);
            t0.i_2 emptyModifier = t0.i_2.b;
            t0.l_2 fullWidth = androidx.compose.foundation.layout.a_2.c(emptyModifier, 1.0F);
            h0.c1_2 scale = TimeScale.scale;
            t0.l_2 headerModifier = androidx.compose.foundation.layout.a_2.d(fullWidth, scale.h() * 30);
            t.g0_2 headerPolicy = t.f0_2.a(t.h_2.a, t0.b_2.q, composer, 0);
            int headerHash = composer.P;
            h0.k1_2 headerLocals = composer.m();
            t0.l_2 headerMaterialized = t0.m_2.a(composer, headerModifier);
            s1.v_2 constructor = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            s1.d_2 setPolicy = s1.e_2.e;
            h0.b_2.u(composer, headerPolicy, setPolicy);
            s1.d_2 setLocals = s1.e_2.d;
            h0.b_2.u(composer, headerLocals, setLocals);
            s1.d_2 setHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), headerHash)) {
                a6.o0_2.u(headerHash, composer, headerHash, setHash);
            }
            s1.d_2 setModifier = s1.e_2.c;
            h0.b_2.u(composer, headerMaterialized, setModifier);
            t0.l_2 dateWidth = androidx.compose.foundation.layout.a_2.o(emptyModifier, scale.h() * 240);
            FillElement fillMaxHeight = androidx.compose.foundation.layout.a_2.b;
            t0.l_2 dateModifier = dateWidth.c(fillMaxHeight);
            q1.z_2 datePolicy = t.n_2.d(labelAlignment);
            int dateHash = composer.P;
            h0.k1_2 dateLocals = composer.m();
            t0.l_2 dateMaterialized = t0.m_2.a(composer, dateModifier);
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, datePolicy, setPolicy);
            h0.b_2.u(composer, dateLocals, setLocals);
            if (composer.O || !w8.i_2.a(composer.L(), dateHash)) {
                a6.o0_2.u(dateHash, composer, dateHash, setHash);
            }
            h0.b_2.u(composer, dateMaterialized, setModifier);
            String date = TimeFormats.INSTANCE.formatDate(now);
            c2.g0_2 dateStyle = ((e0.t_2) composer.k(e0.u_2.a)).n;
            long dateColor = palette.accent;
            usedModifier = emptyModifier;
            e0.s_2.b(date, null, dateColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, dateStyle, composer, 0, 3072, 57338);
            composer.p(true);
            t0.l_2 ticksModifier = ga.l_2.O(androidx.compose.foundation.layout.a_2.o(usedModifier, timelineWidth).c(fillMaxHeight));
            q1.z_2 ticksPolicy = t.n_2.d(t0.b_2.h);
            int ticksHash = composer.P;
            h0.k1_2 ticksLocals = composer.m();
            t0.l_2 ticksMaterialized = t0.m_2.a(composer, ticksModifier);
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, ticksPolicy, setPolicy);
            h0.b_2.u(composer, ticksLocals, setLocals);
            if (composer.O || !w8.i_2.a(composer.L(), ticksHash)) {
                a6.o0_2.u(ticksHash, composer, ticksHash, setHash);
            }
            h0.b_2.u(composer, ticksMaterialized, setModifier);
            long slotMillis = TimeScale.halfHourMillis;
            float slotWidth = 156;
            // enough time slots to cover the timeline width, plus two spare ones
            int tickCount = (int) ((long) ((double) slotMillis * (timelineWidth / (scale.h() * slotWidth))) / slotMillis) + 2;
            composer.W(-1780485249);
            for (int tick = 0; tick < tickCount; tick++) {
                // Labels count from windowStart itself, so they fall on round times only when
                // windowStart does.
                long tickTime = tick * TimeScale.halfHourMillis + windowStart;
                // The x step uses the same 156 × factor slot width that ProgrammeBlocks uses to
                // derive windowEnd.
                t0.l_2 tickModifier = androidx.compose.foundation.layout.a_2.g(TimeScale.scale.h() * slotWidth * tick).c(fillMaxHeight);
                q1.z_2 tickPolicy = t.n_2.d(labelAlignment);
                int tickHash = composer.P;
                h0.k1_2 tickLocals = composer.m();
                t0.l_2 tickMaterialized = t0.m_2.a(composer, tickModifier);
                s1.v_2 tickConstructor = s1.e_2.b;
                composer.Z();
                if (composer.O) {
                    composer.l(tickConstructor);
                } else {
                    composer.j0();
                }
                s1.d_2 tickSetPolicy = s1.e_2.e;
                h0.b_2.u(composer, tickPolicy, tickSetPolicy);
                s1.d_2 tickSetLocals = s1.e_2.d;
                h0.b_2.u(composer, tickLocals, tickSetLocals);
                s1.d_2 tickSetHash = s1.e_2.f;
                if (composer.O || !w8.i_2.a(composer.L(), tickHash)) {
                    a6.o0_2.u(tickHash, composer, tickHash, tickSetHash);
                }
                s1.d_2 tickSetModifier = s1.e_2.c;
                h0.b_2.u(composer, tickMaterialized, tickSetModifier);
                t0.d_2 markAlignment = t0.b_2.r;
                t.g0_2 markPolicy = t.f0_2.a(t.h_2.a, markAlignment, composer, 48);
                int markHash = composer.P;
                h0.k1_2 markLocals = composer.m();
                t0.l_2 markMaterialized = t0.m_2.a(composer, usedModifier);
                composer.Z();
                if (composer.O) {
                    composer.l(tickConstructor);
                } else {
                    composer.j0();
                }
                h0.b_2.u(composer, markPolicy, tickSetPolicy);
                h0.b_2.u(composer, markLocals, tickSetLocals);
                if (composer.O || !w8.i_2.a(composer.L(), markHash)) {
                    a6.o0_2.u(markHash, composer, markHash, tickSetHash);
                }
                h0.b_2.u(composer, markMaterialized, tickSetModifier);
                t.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.n(usedModifier, 1, 9),
                        a1.u_2.b(palette.textMuted, 0.55F)), composer, 0);
                a.a_2.o(composer, androidx.compose.foundation.layout.a_2.o(usedModifier, 7));
                String time = TimeFormats.INSTANCE.formatTime(tickTime);
                c2.g0_2 timeStyle = ((e0.t_2) composer.k(e0.u_2.a)).n;
                e0.s_2.b(time, null, palette.textSecondary, 0L, null, 0L, null, 0L, 0, false, 1, 0, timeStyle, composer, 0, 3072, 57338);
                composer.p(true);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new TimelineUpdate(windowStart, now, timelineWidth, usedModifier, changed, 2);
        }
    }
}
