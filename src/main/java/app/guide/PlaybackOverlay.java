package app.guide;

import controls.OverlayControls;
import java.util.Iterator;
import java.util.List;
import app.support3.TvPalette;

/**
 * AnimatedVisibility content for the playback overlay. It draws a full-width box with a gradient
 * background. Inside is a column with the title, an optional subtitle, the progress bar, optional
 * stream info and a row of action buttons.
 */
public final class PlaybackOverlay implements v8.f {
    public final TvPalette palette;
    public final String title;
    public final String subtitle;
    public final long positionMillis;
    public final long durationMillis;
    public final OverlayMode mode;
    public final String streamInfo;
    public final List actions;
    public final int focusedIndex;
    public final boolean playing;
    public final String trackLabel;
    public final boolean subtitlesOn;

    public PlaybackOverlay(TvPalette tvPalette, String title, String subtitle, long positionMillis, long durationMillis, OverlayMode overlayMode, String streamInfo, List actions, int focusedIndex, boolean playing, String trackLabel, boolean subtitlesOn) {
        this.palette = tvPalette;
        this.title = title;
        this.subtitle = subtitle;
        this.positionMillis = positionMillis;
        this.durationMillis = durationMillis;
        this.mode = overlayMode;
        this.streamInfo = streamInfo;
        this.actions = actions;
        this.focusedIndex = focusedIndex;
        this.playing = playing;
        this.trackLabel = trackLabel;
        this.subtitlesOn = subtitlesOn;
    }

    @Override
    public final Object h(Object scope, Object composerArg, Object changedArg) {
        m.v_2 visibilityScope = (m.v_2) scope;
        h0.p_2 composer = (h0.p_2) composerArg;
        ((Number) changedArg).intValue();
        w8.i_2.e(visibilityScope, "$this$AnimatedVisibility");
        q1.z_2 boxPolicy = t.n_2.d(t0.b_2.h);
        int boxHash = composer.P;
        h0.k1_2 boxLocals = composer.m();
        t0.l_2 boxModifier = t0.m_2.a(composer, androidx.compose.foundation.layout.a_2.c);
        s1.f.g.getClass();
        s1.v_2 factory = s1.e_2.b;
        // Box, column and row each run the same emit sequence: measure policy, locals, hash, then
        // modifier. The hash setter runs only when composer.O is set or the stored value differs
        // from the hash read before the node.
        composer.Z();
        if (composer.O) {
            composer.l(factory);
        } else {
            composer.j0();
        }
        s1.d_2 setMeasurePolicy = s1.e_2.e;
        h0.b_2.u(composer, boxPolicy, setMeasurePolicy);
        s1.d_2 setLocals = s1.e_2.d;
        h0.b_2.u(composer, boxLocals, setLocals);
        s1.d_2 setHash = s1.e_2.f;
        if (composer.O || !w8.i_2.a(composer.L(), boxHash)) {
            a6.o0_2.u(boxHash, composer, boxHash, setHash);
        }
        s1.d_2 setModifier = s1.e_2.c;
        h0.b_2.u(composer, boxModifier, setModifier);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        t0.e_2 alignment = t0.b_2.n;
        t0.i_2 modifierCompanion = t0.i_2.b;
        t0.l_2 fillWidth = androidx.compose.foundation.layout.a_2.c(boxScope.a(modifierCompanion, alignment), 1.0F);
        // Gradient stops for the overlay background
        g8.k_2[] stops = new g8.k_2[3];
        // Stops sit at 0, 0.45 and 1.0. The second and third use the palette background passed
        // through a1.u_2.b with 0.72 and 0.94, so the colour changes over the lower 55% of the
        // box.
        Float startStop = 0.0F;
        long startColorValue = a1.u_2.f;
        a1.u_2 startColor = new a1.u_2(startColorValue);
        stops[0] = new g8.k_2(startStop, startColor);
        Float middleStop = 0.45F;
        TvPalette palette = this.palette;
        long middleColorValue = a1.u_2.b(palette.background, 0.72F);
        a1.u_2 middleColor = new a1.u_2(middleColorValue);
        stops[1] = new g8.k_2(middleStop, middleColor);
        Float endStop = 1.0F;
        long endColorValue = a1.u_2.b(palette.background, 0.94F);
        a1.u_2 endColor = new a1.u_2(endColorValue);
        stops[2] = new g8.k_2(endStop, endColor);
        t0.l_2 gradientModifier = androidx.compose.foundation.a_2.a(fillWidth, a1.p_2.k(stops));
        // The first and third padding arguments are both 40. The other two get 48 and 30.
        float horizontalPadding = 40;
        t0.l_2 paddedModifier = androidx.compose.foundation.layout.a_2.k(gradientModifier, horizontalPadding, 48, horizontalPadding, 30);
        t.u_2 columnPolicy = t.s_2.a(t.h_2.b, t0.b_2.s, composer, 0);
        int columnHash = composer.P;
        h0.k1_2 columnLocals = composer.m();
        t0.l_2 columnModifier = t0.m_2.a(composer, paddedModifier);
        composer.Z();
        if (composer.O) {
            composer.l(factory);
        } else {
            composer.j0();
        }
        h0.b_2.u(composer, columnPolicy, setMeasurePolicy);
        h0.b_2.u(composer, columnLocals, setLocals);
        if (composer.O || !w8.i_2.a(composer.L(), columnHash)) {
            a6.o0_2.u(columnHash, composer, columnHash, setHash);
        }
        h0.b_2.u(composer, columnModifier, setModifier);
        h0.p2_2 localTypography = e0.u_2.a;
        c2.g0_2 titleStyle = ((e0.t_2) composer.k(localTypography)).f;
        f2.s_2 titleWeight = f2.s_2.o;
        long titleColor = palette.textPrimary;
        e0.s_2.b(title, null, titleColor, 0L, titleWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 196608, 3120, 55258);
        // The W call and the p(false) after the if bracket the optional subtitle. Keep them paired
        // around the conditional.
        composer.W(-775145101);
        String subtitle = this.subtitle;
        if (subtitle != null) {
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(modifierCompanion, 2));
            c2.g0_2 subtitleStyle = ((e0.t_2) composer.k(localTypography)).k;
            e0.s_2.b(subtitle, null, palette.textSecondary, 0L, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 0, 3120, 55290);
        }
        composer.p(false);
        a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(modifierCompanion, 14));
        OverlayMode progressMode = OverlayMode.Progress;
        OverlayMode mode = this.mode;
        // The bar gets true only in Progress mode. Every other mode passes false.
        boolean showingProgress = mode == progressMode;
        OverlayControls.PlaybackProgressBar(this.positionMillis, durationMillis, showingProgress, composer, 0);
        // Same bracketing as for the subtitle, here around the optional stream info.
        composer.W(-775121357);
        String streamInfo = this.streamInfo;
        if (streamInfo != null) {
            a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(modifierCompanion, 12));
            c2.g0_2 infoStyle = ((e0.t_2) composer.k(localTypography)).m;
            e0.s_2.b(streamInfo, null, palette.textTertiary, 0L, null, 0L, null, 0L, 0, false, 1, 0, infoStyle, composer, 0, 3072, 57338);
        }
        composer.p(false);
        a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(modifierCompanion, 16));
        t.g0_2 rowPolicy = t.f0_2.a(new t.e_2(8), t0.b_2.q, composer, 6);
        int rowHash = composer.P;
        h0.k1_2 rowLocals = composer.m();
        t0.l_2 rowModifier = t0.m_2.a(composer, modifierCompanion);
        composer.Z();
        if (composer.O) {
            composer.l(factory);
        } else {
            composer.j0();
        }
        h0.b_2.u(composer, rowPolicy, setMeasurePolicy);
        h0.b_2.u(composer, rowLocals, setLocals);
        if (composer.O || !w8.i_2.a(composer.L(), rowHash)) {
            a6.o0_2.u(rowHash, composer, rowHash, setHash);
        }
        h0.b_2.u(composer, rowModifier, setModifier);
        // This W call is closed by the p(false) after the loop. The three p(true) calls then
        // follow for the row, column and box.
        composer.W(388258283);
        Iterator iterator = this.actions.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object action = iterator.next();
            int nextIndex = index + 1;
            // The index can only be negative if the counter overflows past Integer.MAX_VALUE
            // actions.
            if (index < 0) {
                h8.m_2.Z();
                throw null;
            }
            // A button is focused only in Controls mode and only when its index equals
            // focusedIndex. A focusedIndex of -1 or one at or beyond the list size leaves no
            // button focused.
            OverlayControls.OverlayActionButton((OverlayAction) action, mode == OverlayMode.Controls && index == focusedIndex, playing, trackLabel, subtitlesOn, composer, 0);
            index = nextIndex;
        }
        composer.p(false);
        composer.p(true);
        composer.p(true);
        composer.p(true);
        return g8.a0_2.a;
    }
}
