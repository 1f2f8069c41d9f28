package app.elrelor;

import android.view.ViewConfiguration;

import app.support3.TvPalette;
import app.support3.TvThemeKt;

import h0.c1_2;
import h0.k_2;
import h0.p_2;
import h0.q1_2;
import h0.u0_2;
import h0.y0_2;

import t0.l_2;

public abstract class ProgressRings {
    public static final float size;
    public static final float strokeWidth;

    static {
        size = 40;
        strokeWidth = 3;
    }

    public static final void renderRings(Long l, l_2 modifier, p_2 composer, int i) {
        composer.X(-1731696360);
        // Bit 4 or 2 records whether l changed; bit 32 or 16 does the same for modifier.
        int changed = (composer.g(l) ? 4 : 2) | i | (composer.g(modifier) ? 32 : 16);
        // The body is skipped only when both arguments report unchanged (bits 2 and 16) and bit 1
        // is clear.
        if ((changed & 0x13) == 18 && composer.B()) {
            composer.R();
        } else {
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.providedStyle);
            composer.p(false);
            composer.W(1849434622);
            Object rememberedSweep = composer.L();
            u0_2 empty = k_2.a;
            if (rememberedSweep == empty) {
                rememberedSweep = new c1_2(0.0f);
                composer.g0(rememberedSweep);
            }
            c1_2 sweepState = (c1_2) rememberedSweep;
            composer.p(false);
            composer.W(1849434622);
            Object rememberedProgress = composer.L();
            if (rememberedProgress == empty) {
                rememberedProgress = new c1_2(0.0f);
                composer.g0(rememberedProgress);
            }
            c1_2 progressState = (c1_2) rememberedProgress;
            composer.p(false);
            composer.W(1849434622);
            Object rememberedFlag = composer.L();
            if (rememberedFlag == empty) {
                rememberedFlag = h0.b_2.q(Boolean.FALSE);
                composer.g0(rememberedFlag);
            }
            y0_2 mutableFlag = (y0_2) rememberedFlag;
            composer.p(false);
            composer.W(1849434622);
            Object rememberedTimeout = composer.L();
            if (rememberedTimeout == empty) {
                int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                // Clamped to at least 1, so KeyRepeater never gets a zero or negative timeout.
                rememberedTimeout = Integer.valueOf(keyRepeatTimeout >= 1 ? keyRepeatTimeout : 1);
                composer.g0(rememberedTimeout);
            }
            int intValue = ((Number) rememberedTimeout).intValue();
            composer.p(false);
            composer.W(-1224400529);
            // True when l changed; the repeater is then rebuilt with the new key.
            boolean keyChanged = (changed & 14) == 4;
            Object rememberedRepeater = composer.L();
            if (keyChanged || rememberedRepeater == empty) {
                rememberedRepeater = new KeyRepeater(l, sweepState, progressState, intValue, mutableFlag, null);
                composer.g0(rememberedRepeater);
            }
            v8.e_2 repeater = (v8.e_2) rememberedRepeater;
            composer.p(false);
            h0.b_2.e(composer, l, repeater);
            // Until the flag turns true, nothing is drawn. The early return sets the kind 0
            // restart and skips the kind 1 one at the end.
            if (!((Boolean) mutableFlag.getValue()).booleanValue()) {
                q1_2 scope = composer.t();
                if (scope != null) {
                    scope.d = new ListActionComposable(l, modifier, i, 0);
                    return;
                }
                return;
            }
            l_2 sized = androidx.compose.foundation.layout.a_2.m(modifier, size);
            composer.W(-1746271574);
            boolean paletteChanged = composer.g(tvPalette);
            Object rememberedDrawer = composer.L();
            // The drawer is rebuilt when the palette changes; the state holders it reads are
            // remembered once.
            if (paletteChanged || rememberedDrawer == empty) {
                rememberedDrawer = new PlaylistFunction(progressState, tvPalette, sweepState);
                composer.g0(rememberedDrawer);
            }
            v8.c_2 onDraw = (v8.c_2) rememberedDrawer;
            composer.p(false);
            t6.r.c(sized, onDraw, composer, 0);
        }
        q1_2 endScope = composer.t();
        if (endScope != null) {
            endScope.d = new ListActionComposable(l, modifier, i, 1);
        }
    }

}
