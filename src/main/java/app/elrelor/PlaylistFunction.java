package app.elrelor;

import app.guide.PendingAction;
import app.media3.Channel;
import app.media3.Programme;
import app.support3.TvPalette;

import g8.a0_2;

import h0.c1_2;
import h0.h0_2;
import h0.y0_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import n.o1_2;

import playlist.ExtInfo;
import playlist.PlaylistEntry;

/**
 * One function object serves four roles chosen by kind: ring drawing (0), lifecycle observer
 * registration (1), programme collection (2) and M3U line parsing (any other). The three Object
 * fields change type with kind, so a mismatched constructor call fails with ClassCastException
 * only when invoked.
 */
public final class PlaylistFunction implements v8.c_2 {

    public final int kind;
    public final Object progress;
    public final Object colors;
    public final Object sweep;

    /**
     * Fixes kind 0.
     */
    public PlaylistFunction(c1_2 progress, TvPalette colors, c1_2 sweep) {
        this.kind = 0;
        this.progress = progress;
        this.colors = colors;
        this.sweep = sweep;
    }

    /**
     * Argument order differs from field order: the second argument becomes sweep and the third
     * becomes colors.
     */
    public PlaylistFunction(Object progress, Serializable sweep, Object colors, int i) {
        this.kind = i;
        this.progress = progress;
        this.sweep = sweep;
        this.colors = colors;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.kind;
        a0_2 unit = a0_2.a;
        Object colors = this.colors;
        Object sweep = this.sweep;
        Object progress = this.progress;
        switch (i) {
            case 0:
                c1_2 progressState = (c1_2) progress;
                TvPalette tvPalette = (TvPalette) colors;
                c1_2 sweepState = (c1_2) sweep;
                c1.d_2 scope = (c1.d_2) obj;
                w8.i_2.e(scope, "$this$Canvas");
                float alpha = progressState.h();
                // Nothing is drawn while progress is zero or negative.
                if (!(alpha <= 0.0f)) {
                    float stroke = scope.t(ProgressRings.strokeWidth);
                    // Sizes are packed as width in the high 32 bits and height in the low. If the
                    // stroke resolves to 3 on a 40 by 40 canvas, the arc box is 37 by 37 with its
                    // top-left corner at (1.5, 1.5), which keeps the stroke inside the canvas.
                    float width = Float.intBitsToFloat((int) (scope.b() >> 32)) - stroke;
                    float height = Float.intBitsToFloat((int) (scope.b() & 4294967295L)) - stroke;
                    long arcSize = (Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32);
                    long topLeft = ((Float.floatToRawIntBits(stroke / 2.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(stroke / 2.0f) << 32));
                    scope.K(tvPalette.scrim, z0.e_2.b(scope.b()) / 2.0f, scope.M(), alpha, c1.f.b);
                    // The full-circle track is drawn at half the ring's alpha.
                    c1.d_2.s(scope, tvPalette.textTertiary, 0.0f, 360.0f, topLeft, arcSize, alpha * 0.5f, new c1.g_2(stroke, 0.0f, 0, 0, 30), 768);
                    // The accent arc starts at the top (-90 degrees); a sweep of 0.25 fills a
                    // quarter turn.
                    c1.d_2.s(scope, tvPalette.accent, -90.0f, sweepState.h() * 360.0f, topLeft, arcSize, alpha, new c1.g_2(stroke, 0.0f, 1, 0, 26), 768);
                }
                return unit;
            case 1:
                androidx.lifecycle.u_2 owner = (androidx.lifecycle.u_2) progress;
                androidx.lifecycle.o_2 lifecycleArg = (androidx.lifecycle.o_2) sweep;
                y0_2 mutableFlag = (y0_2) colors;
                h0_2 effectScope = (h0_2) obj;
                b.g_2 observer = new b.g_2(1, lifecycleArg, mutableFlag);
                // The observer is added at once; the returned PendingAction holds both the owner
                // and the observer.
                owner.a().a(observer);
                return new PendingAction(7, owner, observer);
            case 2:
                o1_2 collector = (o1_2) progress;
                ArrayList programmes = (ArrayList) sweep;
                w8.q counter = (w8.q) colors;
                Programme programme = (Programme) obj;
                collector.b(programme);
                // The list is optional; the collector and the counter always see every programme.
                if (programmes != null) {
                    programmes.add(programme);
                }
                counter.h++;
                return unit;
            default:
                w8.s_2 pendingInfo = (w8.s_2) progress;
                w8.q channelCount = (w8.q) sweep;
                ArrayList entries = (ArrayList) colors;
                String raw = (String) obj;
                w8.i_2.e(raw, "raw");
                String line = e9.j_2.D0(e9.j_2.t0(raw, "\ufeff")).toString();
                // Empty lines are ignored and leave any pending info in place.
                if (line.length() != 0) {
                    if (!e9.r.Y(line, "#EXTINF:", true)) {
                        // A URL line with no preceding EXTINF is dropped. Other '#' lines are
                        // skipped without clearing pending info.
                        if (!e9.r.Y(line, "#", false) && pendingInfo.h != null) {
                            ExtInfo extInfo = (ExtInfo) pendingInfo.h;
                            // Cleared so that each EXTINF yields at most one channel.
                            pendingInfo.h = null;
                            // Incremented before numbering, so the first channel gets number 1.
                            channelCount.h++;
                            // 64-bit FNV-1a hash of the stream line
                            long hash = -3750763034362895579L;
                            int length = line.length();
                            for (int i2 = 0; i2 < length; i2++) {
                                hash = (hash ^ line.charAt(i2)) * 1099511628211L;
                            }
                            // The id depends only on the URL line, so a repeated URL gives the
                            // same channelId.
                            String channelId = "m3u:" + Long.toHexString(hash);
                            int number = channelCount.h;
                            String channelName = extInfo.title;
                            // A blank title falls back to the running count, for example "Channel
                            // 3".
                            if (e9.j_2.n0(channelName)) {
                                channelName = s3.d_2.c("Channel ", channelCount.h);
                            }
                            String logo = (String) extInfo.attributes.get("tvg-logo");
                            // A blank logo or tvg-id is stored as null, the same as a missing one.
                            if (logo == null || e9.j_2.n0(logo)) {
                                logo = null;
                            }
                            String tvgId = (String) extInfo.attributes.get("tvg-id");
                            if (tvgId == null || e9.j_2.n0(tvgId)) {
                                tvgId = null;
                            }
                            Channel channel = new Channel(channelId, number, channelName, logo, tvgId, h8.t_2.h, line);
                            String group = (String) extInfo.attributes.get("group-title");
                            if (group != null) {
                                group = e9.j_2.D0(group).toString();
                            }
                            // A missing or blank group-title goes into "Ungrouped".
                            if (group == null || e9.j_2.n0(group)) {
                                group = "Ungrouped";
                            }
                            entries.add(new PlaylistEntry(channel, group));
                        }
                        return unit;
                    }
                    String info = e9.j_2.x0(line, ':', line);
                    int infoLength = info.length();
                    int comma = 0;
                    boolean quoted = false;
                    // First comma outside of quotes separates the attributes from the title
                    while (true) {
                        if (comma >= infoLength) {
                            comma = -1;
                            break;
                        }
                        char charAt = info.charAt(comma);
                        if (charAt == '\"') {
                            quoted = !quoted;
                        } else if (charAt == ',' && !quoted) {
                            break;
                        }
                        comma++;
                    }
                    String attrs;
                    // With no unquoted comma, the whole text is attributes and the title is empty.
                    if (comma >= 0) {
                        attrs = info.substring(0, comma);
                        w8.i_2.d(attrs, "substring(...)");
                    } else {
                        attrs = info;
                    }
                    String displayName = comma >= 0 ? e9.j_2.D0(info.substring(comma + 1)).toString() : "";
                    HashMap hashMap = new HashMap(8);
                    int pos = 0;
                    // For `-1 tvg-id="a b" tvg-logo=x.png`, this loop yields tvg-id → `a b` and
                    // tvg-logo → `x.png`.
                    while (pos < attrs.length()) {
                        int eq = e9.j_2.k0(attrs, '=', pos, 4);
                        if (eq < 0) {
                            break;
                        }
                        // The key starts after the last space or tab before '='
                        char[] separators = {' ', '\t'};
                        int keyStart = eq - 1;
                        search: {
                            if (separators.length != 1 || !(attrs instanceof String)) {
                                int lastIndex = e9.j_2.h0(attrs);
                                if (keyStart > lastIndex) {
                                    keyStart = lastIndex;
                                }
                                for (; -1 < keyStart; keyStart--) {
                                    char current = attrs.charAt(keyStart);
                                    for (char separator : separators) {
                                        if (q3.c_2.w(separator, current, false)) {
                                            break search;
                                        }
                                    }
                                }
                                keyStart = -1;
                            } else {
                                keyStart = attrs.lastIndexOf(h8.k_2.h0(separators), keyStart);
                            }
                        }
                        // When no separator is found, keyStart is -1 and the key starts at index
                        // 0.
                        keyStart++;
                        String keyText = attrs.substring(keyStart, eq);
                        w8.i_2.d(keyText, "substring(...)");
                        // Locale.ROOT keeps lowercasing independent of the device locale, so
                        // "TVG-ID" matches the "tvg-id" lookup.
                        String lowerCase = e9.j_2.D0(keyText).toString().toLowerCase(Locale.ROOT);
                        w8.i_2.d(lowerCase, "toLowerCase(...)");
                        int valueStart = eq + 1;
                        String value;
                        // An unquoted value runs to the next space or the end, so it cannot
                        // contain spaces.
                        if (valueStart >= attrs.length() || attrs.charAt(valueStart) != '\"') {
                            pos = e9.j_2.k0(attrs, ' ', valueStart, 4);
                            if (pos < 0) {
                                pos = attrs.length();
                            }
                            value = attrs.substring(valueStart, pos);
                            w8.i_2.d(value, "substring(...)");
                        } else {
                            // A quoted value ends at the next quote and has no escape for an inner
                            // quote.
                            int closing = e9.j_2.k0(attrs, '\"', eq + 2, 4);
                            // An unterminated quote stops parsing but keeps the attributes already
                            // read.
                            if (closing < 0) {
                                break;
                            }
                            value = attrs.substring(eq + 2, closing);
                            w8.i_2.d(value, "substring(...)");
                            pos = closing + 1;
                        }
                        // Empty keys are dropped; a repeated key keeps its last value.
                        if (lowerCase.length() > 0) {
                            hashMap.put(lowerCase, value);
                        }
                    }
                    // A second EXTINF before a URL line replaces the pending one.
                    pendingInfo.h = new ExtInfo(displayName, hashMap);
                }
                return unit;
        }
    }
}
