package app.guide;

import app.catalogue.GuideData;
import app.catalogue.LoadState;
import app.catalogue.AspectRatio;
import app.catalogue.FenleBex;
import fenlebex.ProgrammeIndex;
import fenlebex.FenleBexReport;
import app.support3.TvPalette;
import java.util.List;

/**
 * Three-argument composable body whose kind picks the content. Kind 0 is the title and channel
 * banner inside AnimatedVisibility. Kind 1 sizes the video surface from AspectRatio inside
 * BoxWithConstraints. Every other kind is the guide status card. The meaning of first, second and
 * third depends on the kind.
 */
public final class ContentRenderer implements v8.f {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ContentRenderer(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                m.v_2 scope = (m.v_2) obj;
                h0.p_2 composer = (h0.p_2) obj2;
                ((Number) obj3).intValue();
                w8.i_2.e(scope, "$this$AnimatedVisibility");
                // One value sets both the corner radius and the vertical padding, so changing it
                // changes both.
                float padding = 10;
                z.d_2 shape = z.e_2.a(padding);
                t0.i_2 base = t0.i_2.b;
                t0.l_2 clipped = androidx.compose.ui.graphics.a_2.b(base, shape, 124927);
                TvPalette tvPalette = (TvPalette) this.first;
                t0.l_2 filled = androidx.compose.foundation.a_2.b(clipped, tvPalette.banner);
                h0.c1_2 scale = TimeScale.zoom;
                // The banner width is 240 + 20 + 16 scaled units, less the panel padding. At scale
                // 1 that is 276 minus EntryComposables.PanelPadding.
                float columnWidth = scale.h() * 240;
                float withGap = scale.h() * 20 + columnWidth;
                t0.l_2 modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.p(filled,
                        scale.h() * 16 + withGap - EntryComposables.PanelPadding), 18, padding);
                t0.d_2 centerVertically = t0.b_2.r;
                h0.o2_2 title = (h0.y0_2) this.second;
                h0.o2_2 channel = (h0.y0_2) this.third;
                t.g0_2 row = t.f0_2.a(t.h_2.a, centerVertically, composer, 48);
                int compoundKey = composer.P;
                h0.k1_2 locals = composer.m();
                t0.l_2 materialized = t0.m_2.a(composer, modifier);
                s1.f.g.getClass();
                s1.v_2 factory = s1.e_2.b;
                composer.Z();
                if (composer.O) {
                    composer.l(factory);
                } else {
                    composer.j0();
                }
                h0.b_2.u(composer, row, s1.e_2.e);
                h0.b_2.u(composer, locals, s1.e_2.d);
                s1.d_2 setCompositeKey = s1.e_2.f;
                if (composer.O || !w8.i_2.a(composer.L(), compoundKey)) {
                    a6.o0_2.u(compoundKey, composer, compoundKey, setCompositeKey);
                }
                h0.b_2.u(composer, materialized, s1.e_2.c);
                h0.p2_2 typography = e0.u_2.a;
                e0.s_2.b((String) title.getValue(), null, tvPalette.textPrimary, 0L, f2.s_2.o, 0L, null, 0L, 0, false, 1, 0, ((e0.t_2) composer.k(typography)).f, composer, 196608, 3072, 57306);
                a.a_2.o(composer, androidx.compose.foundation.layout.a_2.o(base, 14));
                String str = (String) channel.getValue();
                // A null channel shows "No channel" in the warning colour. Otherwise the channel
                // name uses the secondary text colour.
                if (str == null) {
                    str = "No channel";
                }
                e0.s_2.b(str, null, ((String) channel.getValue()) == null ? tvPalette.statusWarn : tvPalette.textSecondary, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((e0.t_2) composer.k(typography)).j, composer, 0, 3120, 55290);
                composer.p(true);
                return g8.a0_2.a;
            }
            case 1: {
                androidx.compose.foundation.layout.c_2 constraintsScope = (androidx.compose.foundation.layout.c_2) obj;
                h0.p_2 composer = (h0.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                x3.o_2 player = (x3.o_2) this.third;
                w8.i_2.e(constraintsScope, "$this$BoxWithConstraints");
                long constraints = constraintsScope.b;
                n2.c_2 density = constraintsScope.a;
                if ((((changed & 6) == 0 ? changed | (composer.g(constraintsScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.B()) {
                    composer.R();
                } else {
                    AspectRatio posterFit = (AspectRatio) this.first;
                    Float aspect = (Float) this.second;
                    // An unbounded constraint becomes infinity instead of a finite width or
                    // height.
                    float maxWidth = !n2.a_2.d(constraints) ? Float.POSITIVE_INFINITY : density.f0(n2.a_2.h(constraints));
                    float maxHeight = !n2.a_2.c(constraints) ? Float.POSITIVE_INFINITY : density.f0(n2.a_2.g(constraints));
                    // A zero max height falls back to ratio 1, which avoids dividing by zero.
                    float boxRatio = maxHeight > 0.0f ? maxWidth / maxHeight : 1.0f;
                    int ordinal = posterFit.ordinal();
                    g8.k_2 size;
                    sized: {
                        // Ordinal 3 fills the whole box. Ordinals 4 and 5 force 4:3 and 16:9. Any
                        // other ordinal uses the source aspect, and takes the whole box when the
                        // aspect is null.
                        if (ordinal != 3) {
                            float ratio;
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    if (aspect == null) {
                                        size = new g8.k_2(new n2.f(maxWidth), new n2.f(maxHeight));
                                        break sized;
                                    }
                                    ratio = aspect.floatValue();
                                } else {
                                    ratio = 1.7777778F;
                                }
                            } else {
                                ratio = 1.3333334F;
                            }
                            int fitOrdinal = posterFit.ordinal();
                            g8.k_2 fitted;
                            // Ordinals 1 and 2 fill the box, the others fit inside it.
                            if (fitOrdinal != 1 && fitOrdinal != 2 ? ratio > boxRatio : ratio < boxRatio) {
                                // Worked case for a 1600x900 box (ratio 1.78) with a 4:3 source.
                                // Fit mode gives 1200x900, bounded by height. Fill modes give
                                // 1600x1200, bounded by width and overflowing the box vertically.
                                fitted = new g8.k_2(new n2.f(maxWidth), new n2.f(maxWidth / ratio));
                            } else {
                                fitted = new g8.k_2(new n2.f(ratio * maxHeight), new n2.f(maxHeight));
                            }
                            float zoom = 1.0F;
                            // Zoom scales the fitted size after fitting. For example, 1200x900
                            // becomes 1380x1035, so the result can exceed the box.
                            if (posterFit == AspectRatio.Zoom) {
                                zoom = 1.15F;
                            }
                            size = new g8.k_2(new n2.f(((n2.f) fitted.h).h * zoom), new n2.f(((n2.f) fitted.i).h * zoom));
                        } else {
                            size = new g8.k_2(new n2.f(maxWidth), new n2.f(maxHeight));
                        }
                    }
                    float width = ((n2.f) size.h).h;
                    float height = ((n2.f) size.i).h;
                    t0.l_2 modifier = androidx.compose.foundation.layout.a_2.n(t0.i_2.b, width, height);
                    composer.W(1849434622);
                    Object factory = composer.L();
                    h0.u0_2 empty = h0.k_2.a;
                    // The factory block is created on the first composition only and re-used after
                    // that.
                    if (factory == empty) {
                        factory = new a6.n0_2(18);
                        composer.g0(factory);
                    }
                    v8.c_2 factoryBlock = (v8.c_2) factory;
                    composer.p(false);
                    composer.W(5004770);
                    // The update block is rebuilt when the player instance changes, so the surface
                    // attaches to the new player. An unchanged player keeps the remembered block.
                    boolean playerChanged = composer.i(player);
                    Object update = composer.L();
                    if (playerChanged || update == empty) {
                        update = new SurfaceAttacher(player, 1);
                        composer.g0(update);
                    }
                    v8.c_2 updateBlock = (v8.c_2) update;
                    composer.p(false);
                    androidx.compose.ui.viewinterop.a_2.a(factoryBlock, modifier, updateBlock, composer, 6);
                }
                return g8.a0_2.a;
            }
            default: {
                t.v_2 scope = (t.v_2) obj;
                h0.p_2 composer = (h0.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                GuideData guideData = (GuideData) this.second;
                LoadState loadState = guideData.loadState;
                w8.i_2.e(scope, "$this$DetailCard");
                // Skip rule: when the scope is unchanged and skipping is allowed, the previous
                // card is re-used.
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.R();
                } else {
                    ProgrammeIndex epg = guideData.epg;
                    // Maps the load state to its label. An ordinal above 3 throws.
                    int ordinal = loadState.ordinal();
                    String status;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw new g8.f(0);
                                }
                                status = "Failed";
                            } else {
                                status = "Loaded";
                            }
                        } else {
                            status = "Loading…";
                        }
                    } else {
                        status = "Waiting";
                    }
                    SettingsScreenKt.SettingsInfoRow("Status", status, composer, 6);
                    if (loadState == LoadState.Ready) {
                        // The "__all__" group size is the total channel count. A missing group
                        // counts as 0.
                        List list = (List) guideData.groups.get("__all__");
                        int size = list != null ? list.size() : 0;
                        int channelCount = guideData.channelCount;
                        FenleBexReport secondReport = guideData.secondReport;
                        float gap = 4;
                        t0.i_2 base = t0.i_2.b;
                        a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(base, gap));
                        SettingsScreenKt.SettingsInfoRow("Programmes", String.valueOf(epg.programmeCount()), composer, 6);
                        a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(base, gap));
                        SettingsScreenKt.SettingsInfoRow("Coverage", SettingsScreenKt.formatChannelCount(channelCount, size), composer, 6);
                        a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(base, gap));
                        String secondStatus;
                        // Check order matters. Off wins even when a report exists. A null report
                        // means merging is still running. All tried feeds failing is reported
                        // before the match count. With no feeds tried, the row falls through to
                        // the match count.
                        if ((FenleBex) this.third == FenleBex.Off) {
                            secondStatus = "Off";
                        } else if (secondReport == null) {
                            secondStatus = "Merging…";
                        } else if (secondReport.feedsRead == 0 && secondReport.feedsTried > 0) {
                            secondStatus = "No feed could be read";
                        } else {
                            int matched = secondReport.matchedChannels;
                            secondStatus = matched == 0 ? "No name matched closely enough"
                                    : a6.o0_2.h(matched, secondReport.addedProgrammes, "+", " channels · +", " programmes");
                        }
                        SettingsScreenKt.SettingsInfoRow("Second", secondStatus, composer, 6);
                        composer.W(420568454);
                        // "Together" is shown only when the second guide matched at least one
                        // channel. It adds those matches to the provider's channel count over the
                        // same total.
                        if (secondReport != null) {
                            int matched = secondReport.matchedChannels;
                            if (matched > 0) {
                                a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(base, gap));
                                SettingsScreenKt.SettingsInfoRow("Together", SettingsScreenKt.formatChannelCount(channelCount + matched, size), composer, 6);
                            }
                        }
                        composer.p(false);
                        a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(base, gap));
                        SettingsScreenKt.SettingsInfoRow("Guide until", TimeFormatter.instance.formatDateTime(epg.endTime), composer, 6);
                        a.a_2.o(composer, androidx.compose.foundation.layout.a_2.d(base, 8));
                        c2.g0_2 noteStyle = ((e0.t_2) composer.k(e0.u_2.a)).n;
                        e0.s_2.b("Most channels carry no EPG at all; those rows read “No information”. The second guide fills some of them from a public listing matched on the channel name, and never touches a row the provider already fills.",
                                null, ((TvPalette) this.first).statusWarn, 0L, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 65530);
                    }
                }
                return g8.a0_2.a;
            }
        }
    }

    /**
     * Builds the status-card kind 2. first holds the palette, second the guide data, third the
     * second-guide mode.
     */
    public ContentRenderer(GuideData guideData, FenleBex mode, TvPalette palette) {
        this.kind = 2;
        this.second = guideData;
        this.third = mode;
        this.first = palette;
    }
}
