package app.support3;

import e0.k_2;

import g8.a0_2;

import h0.p2_2;
import h0.p_2;

/** Material theme built from [palette], wrapped around [content]. */
public final class PaletteContent implements v8.e_2 {
    public final TvPalette palette;
    public final p0.d_2 content;

    public PaletteContent(TvPalette palette, p0.d_2 content) {
        this.palette = palette;
        this.content = content;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        // Same kind of skip test as in TvTheme: when bits 0-1 of the second argument equal 2 and
        // composer.B() is true, R() is called instead of building the theme.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.R();
        } else {
            TvPalette tvPalette = this.palette;
            p2_2 themeLocal = e0.c_2.a;
            // Only accent, surfaceDeep, textPrimary and surfaceGrid come from the palette, with
            // accent and textPrimary each filling two slots. Every other slot takes a fixed g0.a_2
            // constant, so no other palette field reaches this theme.
            k_2.a(new e0.a_2(tvPalette.accent,
                g0.a_2.h,
                g0.a_2.q,
                g0.a_2.i,
                g0.a_2.d,
                g0.a_2.s,
                g0.a_2.j,
                g0.a_2.t,
                g0.a_2.k,
                g0.a_2.C,
                g0.a_2.m,
                g0.a_2.D,
                g0.a_2.n,

                tvPalette.surfaceDeep,
                tvPalette.textPrimary,
                tvPalette.surfaceGrid,
                tvPalette.textPrimary,
                g0.a_2.B,
                g0.a_2.l,
                tvPalette.accent,
                g0.a_2.e,
                g0.a_2.c,
                g0.a_2.a,
                g0.a_2.f,
                g0.a_2.b,
                g0.a_2.g,
                g0.a_2.o,
                g0.a_2.p,
                g0.a_2.r,
                g0.a_2.u,
                g0.a_2.A,
                g0.a_2.v,
                g0.a_2.w,
                g0.a_2.x,
                g0.a_2.y,
                g0.a_2.z),
                null,
                TvTypography.defaults,
                this.content,
                composer,
                384);
        }
        return a0_2.a;
    }
}
