package app.guide;

import app.database.StringFormat;
import app.media3.Channel;
import app.media3.Programme;
import app.support.CommonUtils;
import app.support3.TvPalette;

/**
 * Info card shown inside AnimatedVisibility: a TV badge with an optional logo, the channel number
 * and name, and the programme title. When a programme exists it adds the time range, plus a
 * progress bar and remaining time while that programme is airing.
 */
public final class InfoCardContent implements v8.f {
    public final Programme details;
    public final TvPalette theme;
    public final Channel summary;
    public final int label;
    /**
     * Used as the current time in the calls to isActiveAt, progressAt and minutesUntil, not as a
     * colour.
     */
    public final long selectedColor;

    public InfoCardContent(Programme programme, TvPalette tvPalette, Channel channel, int i, long j) {
        this.details = programme;
        this.theme = tvPalette;
        this.summary = channel;
        this.label = i;
        this.selectedColor = j;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        m.v_2 AnimatedVisibility = (m.v_2) obj;
        h0.p_2 composer = (h0.p_2) obj2;
        ((Number) obj3).intValue();
        w8.i_2.e(AnimatedVisibility, "$this$AnimatedVisibility");
        t0.i_2 base = t0.i_2.b;
        t0.l_2 fillWidth = androidx.compose.foundation.layout.a_2.c(base, 1.0f);
        // Vertical gradient behind the card.
        g8.k_2[] stops = new g8.k_2[2];
        Float startStop = 0.0f;
        long startColorValue = a1.u_2.f;
        a1.u_2 startColor = new a1.u_2(startColorValue);
        stops[0] = new g8.k_2(startStop, startColor);
        Float endStop = 1.0f;
        // The gradient runs from startColor at stop 0 to this colour at stop 1, top to bottom.
        long endColorValue = a1.q.c(4060086272L);
        a1.u_2 endColor = new a1.u_2(endColorValue);
        stops[1] = new g8.k_2(endStop, endColor);
        t0.l_2 backdrop = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.a(fillWidth, a1.p_2.k(stops)), 32,
                0.0f, 2);
        float badgeWidth = 56;
        t0.l_2 padded = androidx.compose.foundation.layout.a_2.l(backdrop, 0.0f, badgeWidth, 0.0f, 24, 5);
        t.a_2 columnArrangement = t.h_2.b;
        t0.c_2 columnAlignment = t0.b_2.s;
        t.u_2 columnPolicy = t.s_2.a(columnArrangement, columnAlignment, composer, 0);
        // The key hash and locals are read before the node starts, because the setters below need
        // the values from this point.
        int hash = composer.P;
        h0.k1_2 locals = composer.m();
        t0.l_2 materialized = t0.m_2.a(composer, padded);
        s1.f.g.getClass();
        s1.v_2 factory = s1.e_2.b;
        composer.Z();
        // While inserting, O is true and a new node comes from the factory. Otherwise the existing
        // node is reused.
        if (composer.O) {
            composer.l(factory);
        } else {
            composer.j0();
        }
        s1.d_2 setPolicy = s1.e_2.e;
        h0.b_2.u(composer, columnPolicy, setPolicy);
        s1.d_2 setLocals = s1.e_2.d;
        h0.b_2.u(composer, locals, setLocals);
        s1.d_2 setHash = s1.e_2.f;
        // The hash is written only on insert or when the stored value differs, which avoids
        // needless slot writes on recomposition.
        if (composer.O || !w8.i_2.a(composer.L(), Integer.valueOf(hash))) {
            StringFormat.updateCompositeKeyHash(hash, composer, hash, setHash);
        }
        s1.d_2 setModifier = s1.e_2.c;
        h0.b_2.u(composer, materialized, setModifier);
        t0.d_2 rowAlignment = t0.b_2.r;
        t.c_2 rowArrangement = t.h_2.a;
        t.g0_2 rowPolicy = t.f0_2.a(rowArrangement, rowAlignment, composer, 48);
        int hash2 = composer.P;
        h0.k1_2 locals2 = composer.m();
        t0.l_2 materialized2 = t0.m_2.a(composer, base);
        composer.Z();
        if (composer.O) {
            composer.l(factory);
        } else {
            composer.j0();
        }
        h0.b_2.u(composer, rowPolicy, setPolicy);
        h0.b_2.u(composer, locals2, setLocals);
        if (composer.O || !w8.i_2.a(composer.L(), Integer.valueOf(hash2))) {
            StringFormat.updateCompositeKeyHash(hash2, composer, hash2, setHash);
        }
        h0.b_2.u(composer, materialized2, setModifier);
        t0.l_2 badgeShape = androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.n(base, badgeWidth, 36), z.e_2.a(6),
                124927);
        TvPalette palette = theme;
        t0.l_2 badge = androidx.compose.foundation.a_2.b(badgeShape, palette.surface);
        q1.z_2 boxPolicy = t.n_2.d(t0.b_2.l);
        int hash3 = composer.P;
        h0.k1_2 locals3 = composer.m();
        t0.l_2 materialized3 = t0.m_2.a(composer, badge);
        composer.Z();
        if (composer.O) {
            composer.l(factory);
        } else {
            composer.j0();
        }
        h0.b_2.u(composer, boxPolicy, setPolicy);
        h0.b_2.u(composer, locals3, setLocals);
        if (composer.O || !w8.i_2.a(composer.L(), Integer.valueOf(hash3))) {
            StringFormat.updateCompositeKeyHash(hash3, composer, hash3, setHash);
        }
        h0.b_2.u(composer, materialized3, setModifier);
        h0.p2_2 typography = e0.u_2.a;
        c2.g0_2 badgeStyle = ((e0.t_2) composer.k(typography)).n;
        f2.s_2 boldWeight = f2.s_2.o;
        e0.s_2.b("TV", null, palette.textPrimary, 0L, boldWeight, 0L, null, 0L, 0, false, 0, 0, badgeStyle, composer, 196614, 0, 65498);
        composer.W(1651716604);
        String channelName = null;
        Channel channel = this.summary;
        // The logo is drawn only when both the channel and its logo URL are non-null. The W/p pair
        // gives this conditional its own group.
        if ((channel != null ? channel.logoUrl : null) != null) {
            g7.k_2.a(channel.logoUrl, androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.a_2.c, 3), composer,
                    432, 2040);
        }
        composer.p(false);
        // Closes the badge box. Every Z above must be matched by one p(true), in order.
        composer.p(true);
        CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.o(base, 16));
        t.u_2 columnPolicy2 = t.s_2.a(columnArrangement, columnAlignment, composer, 0);
        int hash4 = composer.P;
        h0.k1_2 locals4 = composer.m();
        t0.l_2 materialized4 = t0.m_2.a(composer, base);
        composer.Z();
        if (composer.O) {
            composer.l(factory);
        } else {
            composer.j0();
        }
        h0.b_2.u(composer, columnPolicy2, setPolicy);
        h0.b_2.u(composer, locals4, setLocals);
        if (composer.O || !w8.i_2.a(composer.L(), Integer.valueOf(hash4))) {
            StringFormat.updateCompositeKeyHash(hash4, composer, hash4, setHash);
        }
        h0.b_2.u(composer, materialized4, setModifier);
        t.g0_2 rowPolicy2 = t.f0_2.a(rowArrangement, rowAlignment, composer, 48);
        int hash5 = composer.P;
        h0.k1_2 locals5 = composer.m();
        t0.l_2 materialized5 = t0.m_2.a(composer, base);
        composer.Z();
        if (composer.O) {
            composer.l(factory);
        } else {
            composer.j0();
        }
        h0.b_2.u(composer, rowPolicy2, setPolicy);
        h0.b_2.u(composer, locals5, setLocals);
        if (composer.O || !w8.i_2.a(composer.L(), Integer.valueOf(hash5))) {
            StringFormat.updateCompositeKeyHash(hash5, composer, hash5, setHash);
        }
        h0.b_2.u(composer, materialized5, setModifier);
        // The channel number is shown in decimal, e.g. 7 becomes "7".
        String numberText = String.valueOf(label);
        c2.g0_2 numberStyle = ((e0.t_2) composer.k(typography)).f;
        e0.s_2.b(numberText, null, palette.accent, 0L, boldWeight, 0L, null, 0L, 0, false, 0, 0, numberStyle, composer, 196608, 0, 65498);
        float gap = 12;
        CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.o(base, gap));
        if (channel != null) {
            channelName = channel.name;
        }
        // With no channel or no name, an empty string is drawn, so the row layout stays the same.
        String nameText = channelName == null ? "" : channelName;
        c2.g0_2 nameStyle = ((e0.t_2) composer.k(typography)).f;
        f2.s_2 mediumWeight = f2.s_2.m;
        e0.s_2.b(nameText, null, palette.textPrimary, 0L, mediumWeight, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 196608, 3120, 55258);
        composer.p(true);
        CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(base, 4));
        Programme programme = this.details;
        String programmeTitle;
        // Shown when there is no programme or the programme has no title.
        if (programme == null || (programmeTitle = programme.title) == null) {
            programmeTitle = "No information";
        }
        c2.g0_2 titleStyle = ((e0.t_2) composer.k(typography)).j;
        e0.s_2.b(programmeTitle, null, palette.textSecondary, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 3120, 55290);
        composer.p(true);
        composer.p(true);
        composer.W(1106751004);
        // The time row exists only for a known programme. The surrounding group keeps the slot
        // layout stable when it disappears.
        if (programme != null) {
            long endMillis = programme.endUtcMillis;
            CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(base, gap));
            t.g0_2 rowPolicy3 = t.f0_2.a(rowArrangement, rowAlignment, composer, 48);
            int hash6 = composer.P;
            h0.k1_2 locals6 = composer.m();
            t0.l_2 materialized6 = t0.m_2.a(composer, base);
            composer.Z();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, rowPolicy3, setPolicy);
            h0.b_2.u(composer, locals6, setLocals);
            if (composer.O || !w8.i_2.a(composer.L(), Integer.valueOf(hash6))) {
                StringFormat.updateCompositeKeyHash(hash6, composer, hash6, setHash);
            }
            h0.b_2.u(composer, materialized6, setModifier);
            String rangeText = TimeFormatter.instance.formatRange(programme.startUtcMillis, endMillis);
            c2.g0_2 rangeStyle = ((e0.t_2) composer.k(typography)).n;
            e0.s_2.b(rangeText, null, palette.textMuted, 0L, null, 0L, null, 0L, 0, false, 1, 0, rangeStyle, composer, 0, 3072, 57338);
            composer.W(1862697218);
            long now = this.selectedColor;
            // Progress and remaining time are drawn only while the programme airs at now.
            if (programme.isActiveAt(now)) {
                CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.o(base, 14));
                // Progress track with the elapsed part drawn on top.
                t0.l_2 track = androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.o(base,
                        180), 3), z.e_2.a(2), 124927), a1.u_2.b(a1.u_2.c, 0.28F));
                q1.z_2 boxPolicy2 = t.n_2.d(t0.b_2.h);
                int hash7 = composer.P;
                h0.k1_2 locals7 = composer.m();
                t0.l_2 materialized7 = t0.m_2.a(composer, track);
                composer.Z();
                if (composer.O) {
                    composer.l(factory);
                } else {
                    composer.j0();
                }
                h0.b_2.u(composer, boxPolicy2, setPolicy);
                h0.b_2.u(composer, locals7, setLocals);
                if (composer.O || !w8.i_2.a(composer.L(), Integer.valueOf(hash7))) {
                    StringFormat.updateCompositeKeyHash(hash7, composer, hash7, setHash);
                }
                h0.b_2.u(composer, materialized7, setModifier);
                // The fraction is clamped to 0..1, so the fill never exceeds the 180-wide track.
                // For example, 0.25 fills 45.
                t.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c(base,
                        p7.g_2.x(programme.progressAt(now), 0.0F, 1.0F)).c(androidx.compose.foundation.layout.a_2.b), palette.accent), composer, 0);
                composer.p(true);
                // A null result hides the remaining-time text and its spacer.
                String minutesUntil = TimeFormatter.minutesUntil(endMillis, now);
                if (minutesUntil != null) {
                    CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.o(base, gap));
                    c2.g0_2 remainingStyle = ((e0.t_2) composer.k(typography)).n;
                    e0.s_2.b(minutesUntil, null, palette.textMuted, 0L, null, 0L, null, 0L, 0, false, 1, 0, remainingStyle, composer, 0, 3072, 57338);
                }
            }
            // Closing calls must mirror the opens: p(false) ends a W group and p(true) ends a
            // node.
            composer.p(false);
            composer.p(true);
        }
        composer.p(false);
        composer.p(true);
        return g8.a0_2.a;
    }
}
