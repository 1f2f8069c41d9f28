package app.guide;

import app.elrelor.ComposableAction;
import app.support3.TvPalette;
import app.support3.TvThemeKt;

public abstract class EntryComposables {
    public static final float PanelPadding = 24;

    public static final void EntryRow(ContentKey entry, String str, t0.l_2 modifier, h0.p_2 composer, int i) {
        w8.i_2.e(entry, "entry");
        composer.X(1582698300);
        // Each parameter takes two flag bits: 4/32/256 mean changed and 2/16/128 mean unchanged.
        // Mask 147 also keeps bit 0, so the body is skipped only when all three are unchanged, bit
        // 0 is clear and skipping is allowed.
        int changed = i | (composer.g(entry) ? 4 : 2) | (composer.g(str) ? 32 : 16) | (composer.g(modifier) ? 256 : 128);
        if ((changed & 147) == 146 && composer.B()) {
            composer.R();
        } else {
            composer.W(1849434622);
            Object stored = composer.L();
            h0.u0_2 empty = h0.k_2.a;
            // Both states are created once per composition slot, starting at "" and null. Later
            // passes reuse them.
            if (stored == empty) {
                stored = h0.b_2.q("");
                composer.g0(stored);
            }
            h0.y0_2 digitsState = (h0.y0_2) stored;
            composer.p(false);
            composer.W(1849434622);
            Object stored2 = composer.L();
            if (stored2 == empty) {
                stored2 = h0.b_2.q(null);
                composer.g0(stored2);
            }
            h0.y0_2 labelState = (h0.y0_2) stored2;
            composer.p(false);
            // Keep the last shown values so the exit animation still has content.
            if (!entry.isEmpty()) {
                digitsState.setValue(entry.digits);
                labelState.setValue(str);
            }
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.ProvidedStyle);
            composer.p(false);
            // Visible only while the entry is non-empty. The shift moves the modifier's flag bits
            // (256/128 become 32/16) into the slot of AnimatedVisibility's second parameter.
            androidx.compose.animation.b_2.c(!entry.isEmpty(), modifier, m.g0_2.a(n.c_2.m(90, 6, null), 2), m.g0_2.b(n.c_2.m(220, 6, null), 2), null, p0.j_2.d(2108172644, new ContentRenderer(tvPalette, digitsState, labelState, 0), composer), composer, ((changed >> 3) & 112) | 200064);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            // Registers a restart action with the same arguments, so this scope can recompose on
            // its own.
            scope.d = new ComposableAction(entry, str, modifier, i, 1);
        }
    }

    // Maps a digit key (top row or numpad) to its value 0-9, or null for any other key.
    public static final Integer colorToIndex(long j) {
        int i = k1.a_2.V;
        if (k1.a_2.a(j, k1.a_2.j) || k1.a_2.a(j, k1.a_2.z)) {
            return 0;
        }
        if (k1.a_2.a(j, k1.a_2.k) || k1.a_2.a(j, k1.a_2.A)) {
            return 1;
        }
        if (k1.a_2.a(j, k1.a_2.l) || k1.a_2.a(j, k1.a_2.B)) {
            return 2;
        }
        if (k1.a_2.a(j, k1.a_2.m) || k1.a_2.a(j, k1.a_2.C)) {
            return 3;
        }
        if (k1.a_2.a(j, k1.a_2.n) || k1.a_2.a(j, k1.a_2.D)) {
            return 4;
        }
        if (k1.a_2.a(j, k1.a_2.o) || k1.a_2.a(j, k1.a_2.E)) {
            return 5;
        }
        if (k1.a_2.a(j, k1.a_2.p) || k1.a_2.a(j, k1.a_2.F)) {
            return 6;
        }
        if (k1.a_2.a(j, k1.a_2.q) || k1.a_2.a(j, k1.a_2.G)) {
            return 7;
        }
        if (k1.a_2.a(j, k1.a_2.r) || k1.a_2.a(j, k1.a_2.H)) {
            return 8;
        }
        return (k1.a_2.a(j, k1.a_2.s) || k1.a_2.a(j, k1.a_2.I)) ? 9 : null;
    }
}
