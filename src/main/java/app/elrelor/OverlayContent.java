package app.elrelor;

import app.support.CommonUtils;

import app.database.o0_2;

import c2.g0_2;

import h0.k1_2;

import app.guide.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.support3.TvPalette;

/**
 * Composable body chosen by caseId: 0 draws the hint card, 1 the scrim, 2 the key list, and any
 * other value the toast. Cases 0 to 2 need source to be a TvPalette; the default case needs an
 * h0.y0_2 holding a ToastMessage or null.
 */
public final class OverlayContent implements Function3 {
    public final int caseId;
    public final Object source;

    public OverlayContent(int caseId, Object source) {
        this.caseId = caseId;
        this.source = source;
    }

    @Override
    public final Object invoke(Object composableProvider, Object content, Object glyph) {
        switch (caseId) {
            case 0: {
                m.v_2 $this$AnimatedVisibility = (m.v_2) composableProvider;
                h0.p_2 composer = (h0.p_2) content;
                ((Number) glyph).intValue();
                Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
                t0.i_2 modifier1 = t0.i_2.b;
                t0.l_2 modifier2 = androidx.compose.foundation.layout.a_2.o(modifier1, 480);
                // The same 12 is used for the corner shape and again as the spacing passed to
                // a_2.d after the title.
                float radius = 12;
                t0.l_2 modifier3 = androidx.compose.ui.graphics.a_2.b(modifier2, z.e_2.a(radius), 124927);
                TvPalette values = (TvPalette) source;
                t0.l_2 modifier4 = androidx.compose.foundation.a_2.b(modifier3, values.surfaceDrawer);
                t0.l_2 modifier5 = androidx.compose.foundation.layout.a_2.i(modifier4, 30, 26);
                t.u_2 columnLayout = t.s_2.a(t.h_2.c, t0.b_2.t, composer, 54);
                // Read before the node is opened, so the check below compares against the value
                // from this pass.
                int composition = composer.P;
                k1_2 compositionLocalMap = composer.m();
                t0.l_2 modifier6 = t0.m_2.a(composer, modifier5);
                s1.f.g.getClass();
                s1.v_2 factory = s1.e_2.b;
                // Column node: create it on first composition, reuse it afterwards
                composer.Z();
                if (composer.O) {
                    composer.l(factory);
                } else {
                    composer.j0();
                }
                h0.b_2.u(composer, columnLayout, s1.e_2.e);
                h0.b_2.u(composer, compositionLocalMap, s1.e_2.d);
                s1.d_2 currentCompositeKeyHashCode = s1.e_2.f;
                // o0_2.u runs only when O is set or L() differs from the value read from P
                // earlier.
                if (composer.O || !Intrinsics.areEqual(composer.L(), Integer.valueOf(composition))) {
                    o0_2.u(composition, composer, composition, currentCompositeKeyHashCode);
                }
                h0.b_2.u(composer, modifier6, s1.e_2.c);
                e0.t_2 value = (e0.t_2) composer.k(e0.u_2.a);
                g0_2 resolvedStyle = value.f;
                f2.s_2 value1 = f2.s_2.o;
                e0.s_2.b("More options", null, values.textPrimary, 0L, value1, 0L, new m2.k_2(3), 0L, 0, false, 0, 0, resolvedStyle, composer, 196614, 0, 64986);
                CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier1, radius));
                e0.t_2 value2 = (e0.t_2) composer.k(e0.u_2.a);
                g0_2 resolvedStyle2 = value2.k;
                e0.s_2.b("Hold OK on a channel, movie or show.", null, values.textSecondary, 0L, null, 0L, new m2.k_2(3), 0L, 0, false, 0, 0, resolvedStyle2, composer, 6, 0, 65018);
                CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier1, 18));
                e0.t_2 value3 = (e0.t_2) composer.k(e0.u_2.a);
                g0_2 resolvedStyle3 = value3.n;
                e0.s_2.b("Press OK to continue", null, values.textTertiary, 0L, null, 0L, null, 0L, 0, false, 0, 0, resolvedStyle3, composer, 6, 0, 65530);
                // Pairs with Z() above; the three texts and two spacers must be emitted before it.
                composer.p(true);
                return Unit.INSTANCE;
            }
            case 1: {
                m.v_2 $this$AnimatedVisibility$iv = (m.v_2) composableProvider;
                h0.p_2 composer = (h0.p_2) content;
                ((Number) glyph).intValue();
                Intrinsics.checkNotNullParameter($this$AnimatedVisibility$iv, "$this$AnimatedVisibility");
                // The scrim colour goes through u_2.b with 0.45 before use; nothing else is drawn
                // in this case.
                long dimmed = a1.u_2.b(((TvPalette) source).scrim, 0.45f);
                t0.l_2 modifier7 = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c, dimmed);
                t.n_2.a(modifier7, composer, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                t.v_2 $this$DetailCard = (t.v_2) composableProvider;
                h0.p_2 composer = (h0.p_2) content;
                int $changed = ((Number) glyph).intValue();
                Intrinsics.checkNotNullParameter($this$DetailCard, "$this$DetailCard");
                // Rows are emitted unless $changed masked with 17 equals 16 and B() returns true;
                // in that case only R() runs.
                if (($changed & 17) != 16 || !composer.B()) {
                    SettingsScreenKt.SettingsInfoRow("OK", "Play what is highlighted", composer, 54);
                    t0.i_2 modifier8 = t0.i_2.b;
                    CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier8, 4));
                    SettingsScreenKt.SettingsInfoRow("Hold OK", "Actions for the highlighted item", composer, 54);
                    CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier8, 4));
                    SettingsScreenKt.SettingsInfoRow("Back", "One level out; twice to leave playback", composer, 54);
                    CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier8, 4));
                    SettingsScreenKt.SettingsInfoRow("Left", "Out of a pane, towards the sidebar", composer, 54);
                    CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier8, 4));
                    SettingsScreenKt.SettingsInfoRow("Any key", "Wakes the on-screen controls while playing", composer, 54);
                    // The last gap is 10 rather than 4, separating the footnote from the rows.
                    CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier8, 10));
                    e0.t_2 value4 = (e0.t_2) composer.k(e0.u_2.a);
                    g0_2 resolvedStyle4 = value4.n;
                    e0.s_2.b("This remote has no Menu button, so holding OK stands in for it \u2014 on a channel, on a film, and on a show.", null, ((TvPalette) source).textTertiary, 0L, null, 0L, null, 0L, 0, false, 0, 0, resolvedStyle4, composer, 0, 0, 65530);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                m.v_2 $this$AnimatedVisibility2 = (m.v_2) composableProvider;
                h0.p_2 composer = (h0.p_2) content;
                ((Number) glyph).intValue();
                Intrinsics.checkNotNullParameter($this$AnimatedVisibility2, "$this$AnimatedVisibility");
                // A null toast draws nothing; both branches return Unit.
                ToastMessage toast = (ToastMessage) ((h0.y0_2) source).getValue();
                if (toast != null) {
                    CommonUtils.RoundedBadge(toast, composer, 0);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
