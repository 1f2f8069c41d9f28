package app.guide;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class FrameRateOverlayKt {
    public static final float PanelWidth = 320;
    public static final float PanelHeight = 62;

    /**
     * Shows the panel only while visible is true and streamStats is non-null. Enter and exit use
     * the same 160 duration spec.
     */
    public static final void AnimatedOverlay(StreamStats streamStats, boolean visible, t0.l_2 modifier, h0.p_2 composer, int changed) {
        composer.X(235257930);
        // Skips recomposition when neither streamStats nor visible changed and the composer allows
        // skipping.
        if ((((composer.g(streamStats) ? 4 : 2) | changed | (composer.h(visible) ? 32 : 16)) & 0x93) == 146 && composer.B()) {
            composer.R();
        } else {
            composer.W(1901721395);
            app.support3.TvPalette palette = (app.support3.TvPalette) composer.k(app.support3.TvThemeKt.LocalTvPalette);
            composer.p(false);
            androidx.compose.animation.b_2.c(visible && streamStats != null, modifier, m.g0_2.a(n.c_2.m(160, 6, null), 2),
                    m.g0_2.b(n.c_2.m(160, 6, null), 2), null, p0.j_2.d(-930577806, new PanelContent(streamStats, palette), composer), composer, 200112);
        }
        // Re-runs this function with the same arguments when its restart scope is invalidated.
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new TargetContentLambda(streamStats, visible, modifier, changed, 1);
        }
    }

    public static final void DisplayInfoRow(String label, String value, String suffix, a1.u_2 suffixColor, h0.p_2 composer, int changed, int defaults) {
        composer.X(-738043345);
        int dirty = changed | (composer.g(value) ? 32 : 16);
        // Bits 4 and 8 of defaults mark suffix and suffixColor as omitted. An omitted argument is
        // flagged static so it never forces recomposition.
        int suffixDefault = defaults & 4;
        int dirtyWithSuffix;
        String suffixText;
        if (suffixDefault != 0) {
            dirtyWithSuffix = dirty | 0x180;
            suffixText = suffix;
        } else {
            suffixText = suffix;
            dirtyWithSuffix = dirty | (composer.g(suffix) ? 256 : 128);
        }
        int colorDefault = defaults & 8;
        int dirtyAll;
        a1.u_2 color;
        if (colorDefault != 0) {
            dirtyAll = dirtyWithSuffix | 0xc00;
            color = suffixColor;
        } else {
            color = suffixColor;
            dirtyAll = dirtyWithSuffix | (composer.g(suffixColor) ? 2048 : 1024);
        }
        // Skips only when label, value, suffix and colour are all known unchanged.
        if ((dirtyAll & 0x493) == 1170 && composer.B()) {
            composer.R();
        } else {
            // Omitted arguments become null only when the body actually runs. The restart lambda
            // passes defaults again, so they reset to null on every restart.
            if (suffixDefault != 0) {
                suffixText = null;
            }
            if (colorDefault != 0) {
                color = null;
            }
            composer.W(1901721395);
            app.support3.TvPalette palette = (app.support3.TvPalette) composer.k(app.support3.TvThemeKt.LocalTvPalette);
            composer.p(false);
            t0.i_2 base = t0.i_2.b;
            t0.l_2 rowModifier = androidx.compose.foundation.layout.a_2.j(base, 0.0F, 3, 1);
            t0.d_2 alignment = t0.b_2.r;
            t.g0_2 measurePolicy = t.f0_2.a(t.h_2.a, alignment, composer, 48);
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
            h0.b_2.u(composer, measurePolicy, s1.e_2.e);
            h0.b_2.u(composer, locals, s1.e_2.d);
            s1.d_2 setKeyHash = s1.e_2.f;
            // The key hash is written on first insert, or when the stored one differs from the
            // current group's.
            if (composer.O || !w8.i_2.a(composer.L(), keyHash)) {
                a6.o0_2.u(keyHash, composer, keyHash, setKeyHash);
            }
            h0.b_2.u(composer, materialized, s1.e_2.c);
            h0.p2_2 typographyLocal = e0.u_2.a;
            c2.g0_2 labelStyle = ((e0.t_2) composer.k(typographyLocal)).n;
            long labelColor = palette.labelColor;
            // Every label takes the same fixed PanelHeight size, so values in stacked rows line
            // up.
            e0.s_2.b(label, androidx.compose.foundation.layout.a_2.o(base, PanelHeight), labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    labelStyle, composer, 54, 0, 65528);
            c2.g0_2 valueStyle = ((e0.t_2) composer.k(typographyLocal)).m;
            long valueColor = palette.valueColor;
            // The weight is the constant 1.0, so this check never fails.
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            int shifted = dirtyAll >> 3;
            // The value fills the remaining row space with weight 1.
            e0.s_2.b(value, new LayoutWeightElement(1.0F, false), valueColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, valueStyle, composer,
                    shifted & 0xe, 3120, 55288);
            composer.W(-1788085309);
            // The suffix is shown only when both its text and colour are given
            if (suffixText != null && color != null) {
                a.a_2.o(composer, androidx.compose.foundation.layout.a_2.o(base, 8));
                c2.g0_2 suffixStyle = ((e0.t_2) composer.k(typographyLocal)).n;
                e0.s_2.b(suffixText, null, color.a, 0L, null, 0L, null, 0L, 0, false, 1, 0, suffixStyle, composer,
                        dirtyAll >> 6 & 0xe | shifted & 0x380, 3072, 57338);
            }
            composer.p(false);
            composer.p(true);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new DisplayInfoRowRestart(label, value, suffixText, color, changed, defaults);
        }
    }

    public static final StreamStats rememberDisplayModeState(x3.o_2 player, h0.y0_2 videoFps, boolean enabled, h0.p_2 composer) {
        composer.W(-623565206);
        composer.W(5004770);
        boolean playerChanged = composer.g(player);
        Object collectorSlot = composer.L();
        h0.u0_2 empty = h0.k_2.a;
        // A new player gets a fresh collector, so samples from the old player are not mixed in.
        if (playerChanged || collectorSlot == empty) {
            collectorSlot = new StreamStatsCollector();
            composer.g0(collectorSlot);
        }
        StreamStatsCollector streamStatsCollector = (StreamStatsCollector) collectorSlot;
        composer.p(false);
        composer.W(-1633490746);
        boolean effectChanged = composer.i(player) | composer.i(streamStatsCollector);
        Object effectSlot = composer.L();
        if (effectChanged || effectSlot == empty) {
            effectSlot = new app.elrelor.ActionBlock(4, player, streamStatsCollector);
            composer.g0(effectSlot);
        }
        v8.c_2 disposableEffect = (v8.c_2) effectSlot;
        composer.p(false);
        h0.b_2.d(player, disposableEffect, composer);
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
        composer.W(5004770);
        boolean stateChanged = composer.g(player);
        Object stateSlot = composer.L();
        // The state is recreated per player, so the result reads null again until the new effect
        // fills it.
        if (stateChanged || stateSlot == empty) {
            stateSlot = h0.b_2.q(null);
            composer.g0(stateSlot);
        }
        h0.y0_2 statsState = (h0.y0_2) stateSlot;
        composer.p(false);
        Boolean enabledKey = enabled;
        composer.W(-1224400529);
        boolean launchChanged = composer.h(enabled) | composer.i(context) | composer.g(statsState) | composer.i(streamStatsCollector)
                | composer.g(videoFps) | composer.i(player);
        Object launchSlot = composer.L();
        if (launchChanged || launchSlot == empty) {
            launchSlot = new DisplayModeEffect(enabled, context, streamStatsCollector, videoFps, player, statsState, null);
            composer.g0(launchSlot);
        }
        v8.e_2 launchedEffect = (v8.e_2) launchSlot;
        composer.p(false);
        // Only player and enabled are passed as keys here.
        h0.b_2.g(player, enabledKey, launchedEffect, composer);
        StreamStats slot = (StreamStats) statsState.getValue();
        composer.p(false);
        // Null until the effect has stored stats.
        return slot;
    }
}
