package app.epg.ui;

import app.database.o0_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import c2.g0_2;

import e0.t_2;
import e0.u_2;

import app.flow.s_2;

import h0.k1_2;
import h0.o2_2;
import h0.p2_2;
import h0.p_2;
import h0.q1_2;

import java.util.List;

import m.t0_2;

import app.media3.Channel;
import app.media3.Programme;

import q1.z_2;

import s1.v_2;

import shared.RestartLambda;

import t.f0_2;
import t.h0_2;
import t.n_2;

import t0.l_2;
import t0.m_2;

import app.support3.IconLibrary;
import app.support3.TvPalette;
import app.support3.TvThemeKt;

import app.guide.DateFormatter;
import util.LabelRestart;
import app.guide.NavGroupsKt;

import v.y_2;

/**
 * Layout sizes shared by NowNextHeader and NowNextRow. The header labels only sit over the row
 * columns while both use the same PanelWidth, SmallGap, TitleGap and NextPanelWidth.
 */
public abstract class GuideComposablesKt {
    public static final float ContentPadding = 24;
    public static final float SmallGap = 14;
    public static final float TimeColumnWidth = 62;
    public static final float PanelWidth = 268;
    public static final float TitleGap = 22;
    public static final float NextPanelWidth = 260;
    public static final float RowPaddingVertical = 40;
    public static final float RowPaddingHorizontal = 26;

    public static final void ChannelLabel(String text, l_2 modifier, TvPalette tvPalette, p_2 composer, int changed) {
        composer.X(-499771512);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(tvPalette) ? 256 : 128;
        }
        // Skips only when text, modifier and palette all read "unchanged" and bit 0 is clear: 2 +
        // 16 + 128 = 146.
        if ((dirty & 0x93) == 146 && composer.B()) {
            composer.R();
        } else {
            g0_2 labelStyle = ((t_2) composer.k(u_2.a)).n;
            s_2 fontWeight = s_2.o;
            e0.s_2.b(text, modifier, tvPalette.textTertiary, 0L, fontWeight, 0L, null, 0L, 0, false, 1, 0, labelStyle,
                    composer, dirty & 0xe | 0x30000 | dirty & 0x70, 3072, 57304);
        }
        q1_2 scope = composer.t();
        if (scope != null) {
            // The restart keeps the original changed bits, not dirty, so a restarted call redoes
            // its own comparisons. Every composable here ends the same way.
            scope.d = new LabelRestart(text, modifier, tvPalette, changed);
        }
    }

    /**
     * Draws a rounded logo tile: a "TV" label, overlaid by the image loaded from logoUrl when one
     * is set.
     */
    public static final void ChannelLogo(Channel channel, TvPalette tvPalette, p_2 composer, int changed) {
        String logoUrl = channel.logoUrl;
        composer.X(-371676280);
        // Skips only when channel and palette both read "unchanged": 2 + 16 = 18. NowNextRow
        // passes 0, so both are always compared.
        if (((changed | (composer.g(channel) ? 4 : 2) | (composer.g(tvPalette) ? 32 : 16)) & 0x13) == 18
                && composer.B()) {
            composer.R();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            l_2 logoModifier = androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(
                    androidx.compose.foundation.layout.a_2.n(t0.i_2.b, RowPaddingVertical, RowPaddingHorizontal),
                    z.e_2.a(4), 124927), tvPalette.logoBackground);
            z_2 boxPolicy = n_2.d(t0.b_2.l);
            int keyHash = composer.P;
            k1_2 localMap = composer.m();
            l_2 materialized = m_2.a(composer, logoModifier);
            v_2 constructor = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, boxPolicy, s1.e_2.e);
            h0.b_2.u(composer, localMap, s1.e_2.d);
            s1.d_2 setKeyHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), keyHash)) {
                o0_2.u(keyHash, composer, keyHash, setKeyHash);
            }
            h0.b_2.u(composer, materialized, s1.e_2.c);
            g0_2 labelStyle = ((t_2) composer.k(u_2.a)).n;
            s_2 fontWeight = s_2.o;
            e0.s_2.b("TV", null, tvPalette.textPrimary, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                    196614, 0, 65498);
            composer.W(-1554592437);
            // Without a URL only the "TV" text is shown. With one, the image is drawn after the
            // text in the same box.
            if (logoUrl != null) {
                composer.W(5004770);
                boolean urlChanged = composer.g(logoUrl);
                Object remembered = composer.L();
                if (urlChanged || remembered == h0.k_2.a) {
                    // The logo request is rebuilt only when the URL changes.
                    t7.d_2 requestBuilder = new t7.d_2(context);
                    requestBuilder.c = logoUrl;
                    b7.f.c(128);
                    // The request size is fixed at 128 by 128 for every URL.
                    u7.a_2 width = new u7.a_2(128);
                    b7.f.c(128);
                    u7.a_2 height = new u7.a_2(128);
                    u7.h_2 size = new u7.h_2(width, height);
                    requestBuilder.l = new u7.e_2(size);
                    remembered = requestBuilder.a();
                    composer.g0(remembered);
                }
                t7.g_2 request = (t7.g_2) remembered;
                composer.p(false);
                g7.k_2.a(request, androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.a_2.c, 2),
                        composer, 432, 2040);
            }
            composer.p(false);
            composer.p(true);
        }
        q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new RestartLambda(changed, 10, channel, tvPalette);
        }
    }

    /**
     * Shows the next programme's title and start time, or "Not listed" when there is none.
     */
    public static final void ChannelInfo(Programme programme, long titleColor, long detailColor, l_2 modifier,
            p_2 composer, int changed) {
        composer.X(-1516433033);
        int dirty = changed | (composer.g(programme) ? 4 : 2) | (composer.f(titleColor) ? 32 : 16)
                | (composer.f(detailColor) ? 256 : 128);
        // The modifier slot (bits 10-12) comes only from the caller's bits and is never compared
        // here. NowNextRow passes 3072, which sets bit 10, so the skip test of 2 + 16 + 128 + 1024
        // = 1170 can pass.
        if ((dirty & 0x493) == 1170 && composer.B()) {
            composer.R();
        } else {
            t.u_2 columnPolicy = t.s_2.a(t.h_2.b, t0.b_2.s, composer, 0);
            int keyHash = composer.P;
            k1_2 localMap = composer.m();
            l_2 materialized = m_2.a(composer, modifier);
            v_2 constructor = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, columnPolicy, s1.e_2.e);
            h0.b_2.u(composer, localMap, s1.e_2.d);
            s1.d_2 setKeyHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), keyHash)) {
                o0_2.u(keyHash, composer, keyHash, setKeyHash);
            }
            h0.b_2.u(composer, materialized, s1.e_2.c);
            composer.W(-1870141407);
            composer.W(216767077);
            // A null next programme shows "Not listed" in detailColor in place of the title and
            // start time.
            if (programme == null) {
                e0.s_2.b("Not listed", null, detailColor, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                        ((t_2) composer.k(u_2.a)).n, composer, dirty & 0x380 | 6, 3072, 57338);
                composer.p(false);
                composer.p(false);
            } else {
                composer.p(false);
                String title = programme.title;
                p2_2 typography = u_2.a;
                e0.s_2.b(title, null, titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        ((t_2) composer.k(typography)).i, composer, dirty << 3 & 0x380, 3120, 55290);
                a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(t0.i_2.b, 2));
                e0.s_2.b(DateFormatter.instance.formatTimeOrDay(programme.start), null, detailColor, 0L, null, 0L, null,
                        0L, 0, false, 1, 0, ((t_2) composer.k(typography)).n, composer, dirty & 0x380, 3072, 57338);
                composer.p(false);
            }
            composer.p(true);
        }
        q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ChannelInfoRestart(programme, titleColor, detailColor, modifier, changed);
        }
    }

    /**
     * Shows the current programme's title, time range with remaining time, and a progress bar tied
     * to now.
     */
    public static final void ProgramDetails(Programme programme, long now, boolean selected, long titleColor,
            long timeColor, long placeholderColor, TvPalette tvPalette, l_2 modifier, p_2 composer, int changed) {
        composer.X(1823501252);
        int dirtyStart = (composer.g(programme) ? 4 : 2) | changed | (composer.f(now) ? 32 : 16);
        // selected is compared only when the caller left bits 7-9 at zero. Otherwise the caller's
        // bits are kept as they are.
        int dirty = ((changed & 0x180) == 0 ? dirtyStart | (composer.h(selected) ? 256 : 128) : dirtyStart)
                | (composer.f(titleColor) ? 2048 : 1024) | (composer.f(timeColor) ? 16384 : 8192)
                | (composer.f(placeholderColor) ? 131072 : 65536) | (composer.g(tvPalette) ? 1048576 : 524288)
                | (composer.g(modifier) ? 8388608 : 4194304);
        // Skips only when all eight slots read "unchanged" and bit 0 is clear: 2 + 16 + 128 + 1024
        // + 8192 + 65536 + 524288 + 4194304 = 4793490.
        if ((0x492493 & dirty) == 4793490 && composer.B()) {
            composer.R();
        } else {
            t.u_2 columnPolicy = t.s_2.a(t.h_2.b, t0.b_2.s, composer, 0);
            int keyHash = composer.P;
            k1_2 localMap = composer.m();
            l_2 materialized = m_2.a(composer, modifier);
            v_2 constructor = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            s1.d_2 setMeasurePolicy = s1.e_2.e;
            h0.b_2.u(composer, columnPolicy, setMeasurePolicy);
            s1.d_2 setLocalMap = s1.e_2.d;
            h0.b_2.u(composer, localMap, setLocalMap);
            s1.d_2 setKeyHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), keyHash)) {
                o0_2.u(keyHash, composer, keyHash, setKeyHash);
            }
            s1.d_2 setModifier = s1.e_2.c;
            h0.b_2.u(composer, materialized, setModifier);
            composer.W(-2146095016);
            composer.W(-1593251410);
            t0.i_2 companion = t0.i_2.b;
            // A null programme shows the two placeholder lines in placeholderColor, and no time or
            // progress bar.
            if (programme == null) {
                p2_2 typography = u_2.a;
                g0_2 titleStyle = ((t_2) composer.k(typography)).i;
                // Moves placeholderColor from bits 16-18 into the text call's color slot (bits
                // 7-9). The 6 marks the literal text slot so it is not compared.
                int placeholderFlags = dirty >> 9 & 0x380 | 6;
                e0.s_2.b("No information", null, placeholderColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, titleStyle,
                        composer, placeholderFlags, 3072, 57338);
                a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(companion, 2));
                e0.s_2.b("This channel is not in the provider's guide", null, placeholderColor, 0L, null, 0L, null, 0L,
                        2, false, 1, 0, ((t_2) composer.k(typography)).n, composer, placeholderFlags, 3120, 55290);
                composer.p(false);
                composer.p(false);
            } else {
                long end = programme.end;
                composer.p(false);
                String title = programme.title;
                p2_2 typography = u_2.a;
                e0.s_2.b(title, null, titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        ((t_2) composer.k(typography)).i, composer, dirty >> 3 & 0x380, 3120, 55290);
                float cornerRadius = 2;
                a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(companion, cornerRadius));
                String timeRange = DateFormatter.instance.formatRange(programme.start, end);
                // When formatRemaining returns null, only the time range is shown, without the
                // separator or the "left" suffix.
                String remaining = DateFormatter.formatRemaining(end, now);
                e0.s_2.b(remaining != null ? timeRange + "  \u00b7  " + remaining + " left" : timeRange, null, timeColor,
                        0L, null, 0L, null, 0L, 2, false, 1, 0, ((t_2) composer.k(typography)).n, composer,
                        dirty >> 6 & 0x380, 3120, 55290);
                composer.W(-1593211395);
                // The bar appears only for a positive duration. A zero or negative duration shows
                // the time text alone.
                if (programme.duration() > 0L) {
                    a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(companion, 6));
                    l_2 fullWidth = androidx.compose.foundation.layout.a_2.c(companion, 1.0F);
                    float barHeight = 4;
                    // Progress track; the filled part below covers the elapsed share of the programme.
                    l_2 trackModifier = androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(
                            androidx.compose.foundation.layout.a_2.d(fullWidth, barHeight), z.e_2.a(cornerRadius),
                            124927), selected ? a1.u_2.b(tvPalette.onAccent, 0.22F) : tvPalette.track);
                    z_2 boxPolicy = n_2.d(t0.b_2.h);
                    int boxKeyHash = composer.P;
                    k1_2 boxLocalMap = composer.m();
                    l_2 boxMaterialized = m_2.a(composer, trackModifier);
                    composer.Z();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.j0();
                    }
                    h0.b_2.u(composer, boxPolicy, setMeasurePolicy);
                    h0.b_2.u(composer, boxLocalMap, setLocalMap);
                    if (composer.O || !w8.i_2.a(composer.L(), boxKeyHash)) {
                        o0_2.u(boxKeyHash, composer, boxKeyHash, setKeyHash);
                    }
                    h0.b_2.u(composer, boxMaterialized, setModifier);
                    // The filled width is progressAt(now) of the full track width. Selected rows
                    // draw it in onAccent over a 22% onAccent track; other rows use accent over
                    // track.
                    n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(
                            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.c(companion,
                                    programme.progressAt(now)), barHeight),
                            z.e_2.a(cornerRadius), 124927), selected ? tvPalette.onAccent : tvPalette.accent), composer, 0);
                    composer.p(true);
                }
                composer.p(false);
                composer.p(false);
            }
            composer.p(true);
        }
        q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ProgramDetailsRestart(programme, now, selected, titleColor, timeColor, placeholderColor,
                    tvPalette, modifier, changed);
        }
    }

    public static final void EmptyState(EmptyReason reason, l_2 modifier, p_2 composer, int changed) {
        composer.X(-1710190102);
        l_2 restartModifier;
        // The reason is compared by ordinal. The forced 0x30 makes the modifier slot count as
        // unchanged, so only the reason can prevent the skip: 2 + 16 = 18.
        if (((changed | (composer.e(reason.ordinal()) ? 4 : 2) | 0x30) & 0x13) == 18 && composer.B()) {
            composer.R();
            restartModifier = modifier;
        } else {
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.ProvidedStyle);
            composer.p(false);
            int ordinal = reason.ordinal();
            String title;
            String body;
            // Ordinal 0 is the loading text and ordinal 1 is the empty-playlist text. Any other
            // ordinal throws, so a new EmptyReason constant needs its own branch here.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new g8.f(0);
                }
                title = "No channels to show";
                body = "This playlist came back with nothing in it, or everything in it is hidden or locked. Settings \u2192 General is where both are undone.";
            } else {
                title = "Working out what is on";
                body = "The channel list is still loading. Channels come back in a couple of seconds; the listings that say what is on them take longer.";
            }
            z_2 boxPolicy = n_2.d(t0.b_2.l);
            int keyHash = composer.P;
            k1_2 localMap = composer.m();
            l_2 materialized = m_2.a(composer, androidx.compose.foundation.layout.a_2.c);
            v_2 constructor = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            s1.d_2 setMeasurePolicy = s1.e_2.e;
            h0.b_2.u(composer, boxPolicy, setMeasurePolicy);
            s1.d_2 setLocalMap = s1.e_2.d;
            h0.b_2.u(composer, localMap, setLocalMap);
            s1.d_2 setKeyHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), keyHash)) {
                o0_2.u(keyHash, composer, keyHash, setKeyHash);
            }
            s1.d_2 setModifier = s1.e_2.c;
            h0.b_2.u(composer, materialized, setModifier);
            t0.c_2 horizontalAlignment = t0.b_2.t;
            t.b_2 verticalArrangement = t.h_2.c;
            t0.i_2 companion = t0.i_2.b;
            l_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(companion, 80, 0.0F, 2);
            t.u_2 columnPolicy = t.s_2.a(verticalArrangement, horizontalAlignment, composer, 54);
            int columnKeyHash = composer.P;
            k1_2 columnLocalMap = composer.m();
            l_2 columnMaterialized = m_2.a(composer, paddedModifier);
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, columnPolicy, setMeasurePolicy);
            h0.b_2.u(composer, columnLocalMap, setLocalMap);
            if (composer.O || !w8.i_2.a(composer.L(), columnKeyHash)) {
                o0_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            h0.b_2.u(composer, columnMaterialized, setModifier);
            g8.p_2 bookmarkIcon = IconLibrary.Bookmark;
            g1.f icon = (g1.f) IconLibrary.ChannelBuilder.getValue();
            long iconTint = tvPalette.textTertiary;
            e0.h_2.b(icon, null, androidx.compose.foundation.layout.a_2.m(companion, 34), iconTint, composer, 432);
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(companion, 16));
            p2_2 typography = u_2.a;
            g0_2 titleStyle = ((t_2) composer.k(typography)).h;
            long titleColor = tvPalette.textPrimary;
            m2.k_2 textAlign = new m2.k_2(3);
            restartModifier = companion;
            e0.s_2.b(title, null, titleColor, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0,
                    65018);
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(restartModifier, 8));
            g0_2 bodyStyle = ((t_2) composer.k(typography)).k;
            e0.s_2.b(body, null, tvPalette.textSecondary, 0L, null, 0L, new m2.k_2(3), 0L, 0, false, 0, 0, bodyStyle,
                    composer, 0, 0, 65018);
            composer.p(true);
            composer.p(true);
        }
        q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new RestartLambda(changed, 9, reason, restartModifier);
        }
    }

    /**
     * Header above the now/next list: title, clock, an optional favorites hint and the column
     * labels.
     */
    public static final void NowNextHeader(long now, boolean hasFavorites, TvPalette tvPalette, p_2 composer,
            int changed) {
        composer.X(2031662303);
        int dirtyStart;
        if ((changed & 6) == 0) {
            dirtyStart = (composer.f(now) ? 4 : 2) | changed;
        } else {
            dirtyStart = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyStart |= composer.h(hasFavorites) ? 32 : 16;
        }
        int dirty = (changed & 0x180) == 0 ? dirtyStart | (composer.g(tvPalette) ? 256 : 128) : dirtyStart;
        if ((dirty & 0x93) == 146 && composer.B()) {
            composer.R();
        } else {
            float bottomGap = 6;
            t0.i_2 companion = t0.i_2.b;
            l_2 headerModifier = androidx.compose.foundation.layout.a_2.l(companion, ContentPadding, 0.0F,
                    ContentPadding, bottomGap, 2);
            t.u_2 columnPolicy = t.s_2.a(t.h_2.b, t0.b_2.s, composer, 0);
            int keyHash = composer.P;
            k1_2 localMap = composer.m();
            l_2 materialized = m_2.a(composer, headerModifier);
            v_2 constructor = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            s1.d_2 setMeasurePolicy = s1.e_2.e;
            h0.b_2.u(composer, columnPolicy, setMeasurePolicy);
            s1.d_2 setLocalMap = s1.e_2.d;
            h0.b_2.u(composer, localMap, setLocalMap);
            s1.d_2 setKeyHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), keyHash)) {
                o0_2.u(keyHash, composer, keyHash, setKeyHash);
            }
            s1.d_2 setModifier = s1.e_2.c;
            h0.b_2.u(composer, materialized, setModifier);
            t0.d_2 centerVertically = t0.b_2.r;
            t.c_2 startArrangement = t.h_2.a;
            t.g0_2 titleRowPolicy = f0_2.a(startArrangement, centerVertically, composer, 48);
            int titleRowKeyHash = composer.P;
            k1_2 titleRowLocalMap = composer.m();
            l_2 titleRowMaterialized = m_2.a(composer, companion);
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, titleRowPolicy, setMeasurePolicy);
            h0.b_2.u(composer, titleRowLocalMap, setLocalMap);
            if (composer.O || !w8.i_2.a(composer.L(), titleRowKeyHash)) {
                o0_2.u(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash);
            }
            h0.b_2.u(composer, titleRowMaterialized, setModifier);
            g8.p_2 bookmarkIcon = IconLibrary.Bookmark;
            g1.f icon = (g1.f) IconLibrary.ChannelBuilder.getValue();
            long iconTint = tvPalette.accent;
            e0.h_2.b(icon, null, androidx.compose.foundation.layout.a_2.m(companion, 18), iconTint, composer, 432);
            float gap = 10;
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.o(companion, gap));
            p2_2 typography = u_2.a;
            g0_2 titleStyle = ((t_2) composer.k(typography)).h;
            e0.s_2.b("Now & next", null, tvPalette.textPrimary, 0L, null, 0L, null, 0L, 0, false, 1, 0, titleStyle,
                    composer, 6, 3072, 57338);
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.o(companion, 14));
            String clockText = DateFormatter.instance.formatDateTime(now);
            g0_2 clockStyle = ((t_2) composer.k(typography)).n;
            e0.s_2.b(clockText, null, tvPalette.textTertiary, 0L, null, 0L, null, 0L, 0, false, 1, 0, clockStyle,
                    composer, 0, 3072, 57338);
            composer.p(true);
            composer.W(-578811546);
            // The hint line and its extra bottomGap spacer appear only when there are no
            // favorites.
            if (!hasFavorites) {
                a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(companion, bottomGap));
                g0_2 hintStyle = ((t_2) composer.k(typography)).n;
                e0.s_2.b("Showing 40 channels. Add favorites to personalize this view.", null, tvPalette.textTertiary,
                        0L, null, 0L, null, 0L, 2, false, 2, 0, hintStyle, composer, 0, 3120, 55290);
            }
            composer.p(false);
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(companion, gap));
            float smallGap = SmallGap;
            l_2 labelRowModifier = androidx.compose.foundation.layout.a_2.j(companion, smallGap, 0.0F, 2);
            t.g0_2 labelRowPolicy = f0_2.a(startArrangement, centerVertically, composer, 48);
            int labelRowKeyHash = composer.P;
            k1_2 labelRowLocalMap = composer.m();
            l_2 labelRowMaterialized = m_2.a(composer, labelRowModifier);
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, labelRowPolicy, setMeasurePolicy);
            h0.b_2.u(composer, labelRowLocalMap, setLocalMap);
            if (composer.O || !w8.i_2.a(composer.L(), labelRowKeyHash)) {
                o0_2.u(labelRowKeyHash, composer, labelRowKeyHash, setKeyHash);
            }
            h0.b_2.u(composer, labelRowMaterialized, setModifier);
            // Must match the channel column width in NowNextRow (PanelWidth - SmallGap = 254). The
            // TitleGap and NextPanelWidth below mirror the gap and width the row gives to
            // ChannelInfo.
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.o(companion, PanelWidth - smallGap));
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            // tvPalette occupies slot 2 both here and in ChannelLabel, so its bits pass through
            // unshifted. In ChannelLabel, a nonzero value in bits 1-2 (6) or bits 4-5 (0x30) skips
            // the comparison of text or modifier. 6 also has bit 1 set, so the text slot still
            // counts as unchanged for the skip test.
            int paletteFlags = dirty & 0x380;
            ChannelLabel("On now", element, tvPalette, composer, paletteFlags | 6);
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.o(companion, TitleGap));
            ChannelLabel("Next", androidx.compose.foundation.layout.a_2.o(companion, NextPanelWidth), tvPalette, composer,
                    paletteFlags | 0x36);
            composer.p(true);
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(companion, 4));
            composer.p(true);
        }
        q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new NowNextHeaderRestart(now, hasFavorites, tvPalette, changed);
        }
    }

    /**
     * The header followed by a lazily built list of rows. focusedIndex and the row count are
     * handed to NavItemsRow together with the list state.
     */
    public static final void ChannelList(List rows, int focusedIndex, boolean listFocused, boolean hasFavorites,
            long now, String playingId, l_2 modifier, p_2 composer, int changed) {
        composer.X(1725996073);
        int dirty = changed | (composer.g(rows) ? 4 : 2) | (composer.e(focusedIndex) ? 32 : 16)
                | (composer.h(listFocused) ? 256 : 128) | (composer.h(hasFavorites) ? 2048 : 1024)
                | (composer.f(now) ? 16384 : 8192) | (composer.g(playingId) ? 131072 : 65536) | 0x180000;
        l_2 restartModifier;
        // Every argument has a three-bit slot above bit 0, and the skip needs each slot to hold
        // its "unchanged" value: 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 = 599186, with bit 0
        // clear. The 0x180000 put into dirty fills the modifier slot, so the modifier can never
        // prevent a skip.
        if ((0x92493 & dirty) == 599186 && composer.B()) {
            composer.R();
            restartModifier = modifier;
        } else {
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.ProvidedStyle);
            composer.p(false);
            v.v_2 listState = y_2.a(composer);
            int size = rows.size();
            int indexFlags = dirty & 0x70;
            NavGroupsKt.NavItemsRow(listState, focusedIndex, size, 0, composer, indexFlags, 8);
            t.u_2 columnPolicy = t.s_2.a(t.h_2.b, t0.b_2.s, composer, 0);
            int keyHash = composer.P;
            k1_2 localMap = composer.m();
            FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
            l_2 materialized = m_2.a(composer, fillMaxSize);
            v_2 constructor = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, columnPolicy, s1.e_2.e);
            h0.b_2.u(composer, localMap, s1.e_2.d);
            s1.d_2 setKeyHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), keyHash)) {
                o0_2.u(keyHash, composer, keyHash, setKeyHash);
            }
            h0.b_2.u(composer, materialized, s1.e_2.c);
            // Moves now from bits 13-15 into the header's first slot and hasFavorites from bits
            // 10-12 into its second, e.g. 16384 >> 12 = 4 and 2048 >> 6 = 32. The palette slot
            // stays zero, so the header compares tvPalette itself.
            NowNextHeader(now, hasFavorites, tvPalette, composer, dirty >> 12 & 0xe | dirty >> 6 & 0x70);
            composer.W(-1224400529);
            // The list content is rebuilt when any argument it captures has changed.
            int contentInvalid = ((0xe000 & dirty) == 16384 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0)
                    | (indexFlags == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty & 0x70000) == 131072 ? 1 : 0);
            Object remembered = composer.L();
            if (contentInvalid != 0 || remembered == h0.k_2.a) {
                // PreviewProgram holds the list content. It is kept across recompositions until
                // one of the checked arguments changes.
                PreviewProgram previewProgram = new PreviewProgram(rows, now, focusedIndex, listFocused, playingId);
                composer.g0(previewProgram);
                remembered = previewProgram;
            }
            v8.c_2 listContent = (v8.c_2) remembered;
            composer.p(false);
            p7.g_2.h(fillMaxSize, listState, null, null, null, null, false, null, listContent, composer, 6);
            composer.p(true);
            restartModifier = t0.i_2.b;
        }
        q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ChannelListBlock(rows, focusedIndex, listFocused, hasFavorites, now, playingId,
                    restartModifier, changed);
        }
    }

    /**
     * One channel row: logo, name and playing mark, then the current and next programme.
     */
    public static final void NowNextRow(NowNextEntry nowNextEntry, long now, boolean focused, boolean selected,
            boolean playing, p_2 composer, int changed) {
        composer.X(117479296);
        int dirty = changed | (composer.g(nowNextEntry) ? 4 : 2) | (composer.f(now) ? 32 : 16)
                | (composer.h(focused) ? 256 : 128) | (composer.h(selected) ? 2048 : 1024)
                | (composer.h(playing) ? 16384 : 8192);
        // Skips only when all five slots read "unchanged" and bit 0 is clear: 2 + 16 + 128 + 1024
        // + 8192 = 9362.
        if ((dirty & 0x2493) == 9362 && composer.B()) {
            composer.R();
        } else {
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.ProvidedStyle);
            composer.p(false);
            // Selected takes priority over focused. The color is animated, and the value read for
            // the background below is the current animated color, not the target.
            o2_2 backgroundState = t0_2.a(
                    selected ? tvPalette.rowSelected : focused ? tvPalette.rowFocused : tvPalette.rowBackground,
                    n.c_2.m(140, 6, null), "nowNextRowBackground", composer);
            // Selected rows draw text in onAccent at full, 72% and 55% alpha. Other rows use the
            // palette's primary, secondary and tertiary text colors.
            long primaryColor = selected ? tvPalette.onAccent : tvPalette.textPrimary;
            long secondaryColor;
            if (selected) {
                secondaryColor = a1.u_2.b(tvPalette.onAccent, 0.72F);
            } else {
                secondaryColor = tvPalette.textSecondary;
            }
            long tertiaryColor = selected ? a1.u_2.b(tvPalette.onAccent, 0.55F) : tvPalette.textTertiary;
            t0.i_2 companion = t0.i_2.b;
            l_2 rowModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(
                    androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.a_2.c(companion, 1.0F), ContentPadding, 3),
                            z.e_2.a(6), 124927),
                    ((a1.u_2) backgroundState.getValue()).a), TimeColumnWidth);
            float smallGap = SmallGap;
            l_2 paddedRowModifier = androidx.compose.foundation.layout.a_2.j(rowModifier, smallGap, 0.0F, 2);
            t0.d_2 centerVertically = t0.b_2.r;
            t.c_2 startArrangement = t.h_2.a;
            t.g0_2 rowPolicy = f0_2.a(startArrangement, centerVertically, composer, 48);
            int keyHash = composer.P;
            k1_2 localMap = composer.m();
            l_2 materialized = m_2.a(composer, paddedRowModifier);
            v_2 constructor = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            s1.d_2 setMeasurePolicy = s1.e_2.e;
            h0.b_2.u(composer, rowPolicy, setMeasurePolicy);
            s1.d_2 setLocalMap = s1.e_2.d;
            h0.b_2.u(composer, localMap, setLocalMap);
            s1.d_2 setKeyHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), keyHash)) {
                o0_2.u(keyHash, composer, keyHash, setKeyHash);
            }
            s1.d_2 setModifier = s1.e_2.c;
            h0.b_2.u(composer, materialized, setModifier);
            // This has the same width as the header's leading spacer, 268 - 14 = 254, after the
            // same SmallGap padding. That is what lines the channel column up under "On now".
            // Change the two together.
            l_2 channelModifier = androidx.compose.foundation.layout.a_2.o(companion, PanelWidth - smallGap);
            t.g0_2 channelRowPolicy = f0_2.a(startArrangement, centerVertically, composer, 48);
            int channelKeyHash = composer.P;
            k1_2 channelLocalMap = composer.m();
            l_2 channelMaterialized = m_2.a(composer, channelModifier);
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, channelRowPolicy, setMeasurePolicy);
            h0.b_2.u(composer, channelLocalMap, setLocalMap);
            if (composer.O || !w8.i_2.a(composer.L(), channelKeyHash)) {
                o0_2.u(channelKeyHash, composer, channelKeyHash, setKeyHash);
            }
            h0.b_2.u(composer, channelMaterialized, setModifier);
            ChannelLogo(nowNextEntry.channel, tvPalette, composer, 0);
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.o(companion, 10));
            String channelName = nowNextEntry.channel.name;
            g0_2 nameStyle = ((t_2) composer.k(u_2.a)).j;
            e0.s_2.b(channelName, h0_2.a(), primaryColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer,
                    0, 3120, 55288);
            // The 18-wide box is always laid out and gets an icon only while playing, so the
            // channel name keeps its width when playback moves to another channel.
            l_2 indicatorModifier = androidx.compose.foundation.layout.a_2.o(companion, 18);
            z_2 boxPolicy = n_2.d(t0.b_2.l);
            int boxKeyHash = composer.P;
            k1_2 boxLocalMap = composer.m();
            l_2 boxMaterialized = m_2.a(composer, indicatorModifier);
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, boxPolicy, setMeasurePolicy);
            h0.b_2.u(composer, boxLocalMap, setLocalMap);
            if (composer.O || !w8.i_2.a(composer.L(), boxKeyHash)) {
                o0_2.u(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            h0.b_2.u(composer, boxMaterialized, setModifier);
            composer.W(-1817124761);
            if (playing) {
                g8.p_2 bookmarkIcon = IconLibrary.Bookmark;
                g1.f icon = (g1.f) IconLibrary.Bookmark.getValue();
                long iconTint = selected ? tvPalette.onAccent : tvPalette.accent;
                e0.h_2.b(icon, "Playing", androidx.compose.foundation.layout.a_2.m(companion, 14), iconTint, composer,
                        432);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
            // Keeps now in slot 1 and shifts selected from bits 10-12 into ProgramDetails' slot 2,
            // e.g. 2048 >> 3 = 256.
            ProgramDetails(nowNextEntry.now, now, selected, primaryColor, secondaryColor, tertiaryColor, tvPalette,
                    h0_2.a(), composer, dirty & 0x70 | dirty >> 3 & 0x380);
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.o(companion, TitleGap));
            ChannelInfo(nowNextEntry.next, secondaryColor, tertiaryColor,
                    androidx.compose.foundation.layout.a_2.o(companion, NextPanelWidth), composer, 3072);
            composer.p(true);
        }
        q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new NowNextRowRestart(nowNextEntry, now, focused, selected, playing, changed);
        }
    }
}
