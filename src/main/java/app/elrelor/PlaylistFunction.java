/*
 * The M3U parser receives one raw line per call and keeps its state across calls in refs owned by
 * the caller. An #EXTINF line is parsed into a pending ExtInfo. The next line not starting with #
 * consumes it, builds a Channel whose stream is that line, and appends it with its group to the
 * entries list. The programme callback forwards each Programme to an accumulator and an optional
 * list while counting. The ring drawer reads its progress and sweep states at draw time.
 */
package app.elrelor;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;

import app.compose.Interop;
import app.database.StringFormat;
import app.guide.ProgrammeAccumulator;
import app.media3.Channel;
import app.media3.Programme;
import app.support3.TvPalette;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import playlist.ExtInfo;
import playlist.M3uEntry;

/**
 * One function object serves three roles chosen by kind: ring drawing (0), programme collection
 * (2) and M3U line parsing (any other). Kind 1 was lifecycle-runtime-compose's LifecycleEventEffect
 * body (its observer, b.g_2 kind 1, and its onDispose, PendingAction kind 7), library code the app
 * reaches through LifecycleEventEffect itself; it is cut. The three Object
 * fields change type with kind, so a mismatched constructor call fails with ClassCastException
 * only when invoked.
 */
public final class PlaylistFunction implements Function1 {

    public final int kind;
    /**
     * For kind 0, a MutableFloatState whose value is both the draw test and the alpha. For kind 2,
     * the ProgrammeAccumulator. For parser kinds, the Ref.ObjectRef holding the pending ExtInfo or
     * null.
     */
    public final Object progress;
    /**
     * For kind 0, the TvPalette supplying the scrim, track and accent colours. For kind 2, a
     * Ref.IntRef programme counter. For parser kinds, the ArrayList that receives M3uEntry items.
     */
    public final Object colors;
    /**
     * For kind 0, a MutableFloatState giving the arc as a fraction of a full turn. For kind 2, an
     * optional ArrayList of programmes, which may be null. For parser kinds, the Ref.IntRef
     * channel count used for numbering.
     */
    public final Object sweep;

    public PlaylistFunction(MutableFloatState progress, TvPalette colors, MutableFloatState sweep) {
        this.kind = 0;
        this.progress = progress;
        this.colors = colors;
        this.sweep = sweep;
    }

    /**
     * The parameter order puts sweep second and colors third, unlike the field order, and the int
     * selects the kind.
     */
    public PlaylistFunction(Object progress, Serializable sweep, Object colors, int i) {
        this.kind = i;
        this.progress = progress;
        this.sweep = sweep;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object colors = this.colors;
        Object sweep = this.sweep;
        Object progress = this.progress;
        switch (i) {
            case 0:
                MutableFloatState progressState = (MutableFloatState) progress;
                TvPalette tvPalette = (TvPalette) colors;
                MutableFloatState sweepState = (MutableFloatState) sweep;
                DrawScope scope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                float alpha = progressState.getFloatValue();
                // Nothing is drawn while progress is at or below zero, and zero is the value
                // ProgressRings starts it at.
                if (!(alpha <= 0.0f)) {
                    float stroke = Interop.toPx(scope, ProgressRings.strokeWidth);
                    // The arc bounds shrink by one stroke and start half a stroke in, so the
                    // centred stroke stays inside the canvas. For example, a 40 by 40 px canvas
                    // with a 3 px stroke gives a 37 by 37 arc at (1.5, 1.5).
                    float width = Float.intBitsToFloat((int) (Interop.getSize(scope) >> 32)) - stroke;
                    float height = Float.intBitsToFloat((int) (Interop.getSize(scope) & 4294967295L)) - stroke;
                    long arcSize = (Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32);
                    long topLeft = ((Float.floatToRawIntBits(stroke / 2.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(stroke / 2.0f) << 32));
                    // A scrim disc with a radius of half the smaller side is filled at the centre
                    // first, then a full circular track is drawn at half the alpha.
                    Interop.drawCircle(scope, tvPalette.scrim, Math.min(Float.intBitsToFloat((int) (Interop.getSize(scope) >> 32)), Float.intBitsToFloat((int) Interop.getSize(scope))) / 2.0f, Interop.getCenter(scope), alpha, Fill.INSTANCE);
                    Interop.drawArc(scope, tvPalette.textTertiary, 0.0f, 360.0f, false, topLeft, arcSize, alpha * 0.5f, Interop.Stroke(stroke, 0, 0));
                    // The accent arc starts at the top (minus 90 degrees) and sweeps clockwise by
                    // the sweep value times 360, so a sweep of 0.25 covers a quarter turn.
                    Interop.drawArc(scope, tvPalette.accent, -90.0f, sweepState.getFloatValue() * 360.0f, false, topLeft, arcSize, alpha, Interop.Stroke(stroke, 1, 0));
                }
                return unit;
            case 2:
                ProgrammeAccumulator collector = (ProgrammeAccumulator) progress;
                ArrayList programmes = (ArrayList) sweep;
                Ref.IntRef counter = (Ref.IntRef) colors;
                Programme programme = (Programme) obj;
                // Every programme goes to the accumulator. The list also gets it only when one was
                // supplied, and the counter counts every programme seen.
                collector.add(programme);
                if (programmes != null) {
                    programmes.add(programme);
                }
                counter.element++;
                return unit;
            default:
                Ref.ObjectRef pendingInfo = (Ref.ObjectRef) progress;
                Ref.IntRef channelCount = (Ref.IntRef) sweep;
                ArrayList entries = (ArrayList) colors;
                String raw = (String) obj;
                Intrinsics.checkNotNullParameter(raw, "raw");
                // A leading U+FEFF byte-order mark is stripped before trimming, so the first line
                // of a file that starts with one still matches #EXTINF.
                String line = StringsKt.trim((CharSequence) StringsKt.removePrefix(raw, (CharSequence) "\ufeff")).toString();
                // Blank lines leave the pending state untouched.
                if (line.length() != 0) {
                    // The #EXTINF prefix is matched ignoring case.
                    if (!StringsKt.startsWith(line, "#EXTINF:", true)) {
                        // A line not starting with # that follows an #EXTINF becomes that
                        // channel's stream. Other # lines are skipped, and a stream line with no
                        // pending #EXTINF is dropped.
                        if (!StringsKt.startsWith(line, "#", false) && pendingInfo.element != null) {
                            ExtInfo extInfo = (ExtInfo) pendingInfo.element;
                            // Clearing the pending info means each #EXTINF yields at most one
                            // channel.
                            pendingInfo.element = null;
                            // The count is incremented first, so channel numbers start at 1.
                            channelCount.element++;
                            // 64-bit FNV-1a hash of the stream line
                            long hash = -3750763034362895579L;
                            int length = line.length();
                            for (int i2 = 0; i2 < length; i2++) {
                                hash = (hash ^ line.charAt(i2)) * 1099511628211L;
                            }
                            // The id depends only on the stream text, so the same stream listed
                            // twice gets the same id.
                            String channelId = "m3u:" + Long.toHexString(hash);
                            int number = channelCount.element;
                            String channelName = extInfo.title;
                            // A blank title falls back to a numbered name; for example, the third
                            // channel becomes Channel 3.
                            if (StringsKt.isBlank(channelName)) {
                                channelName = StringFormat.concat("Channel ", String.valueOf(channelCount.element));
                            }
                            // Blank logo and tvg-id attributes are stored as null rather than as
                            // blank strings.
                            String logo = (String) extInfo.attributes.get("tvg-logo");
                            if (logo == null || StringsKt.isBlank(logo)) {
                                logo = null;
                            }
                            String tvgId = (String) extInfo.attributes.get("tvg-id");
                            if (tvgId == null || StringsKt.isBlank(tvgId)) {
                                tvgId = null;
                            }
                            Channel channel = new Channel(channelId, number, channelName, logo, tvgId, CollectionsKt.emptyList(), line);
                            // Attribute keys were lowercased during parsing, so group-title
                            // matches in any case used in the file.
                            String group = (String) extInfo.attributes.get("group-title");
                            if (group != null) {
                                group = StringsKt.trim((CharSequence) group).toString();
                            }
                            if (group == null || StringsKt.isBlank(group)) {
                                group = "Ungrouped";
                            }
                            entries.add(new M3uEntry(channel, group));
                        }
                        return unit;
                    }
                    // Takes the text after the first colon. For example, #EXTINF:-1
                    // tvg-id="a",News gives -1 tvg-id="a",News, which later splits into the title
                    // News and the map {tvg-id=a}, while -1 is skipped because it has no '='.
                    String info = StringsKt.substringAfter(line, ':', line);
                    int infoLength = info.length();
                    int comma = 0;
                    boolean quoted = false;
                    // First comma outside of quotes separates the attributes from the title
                    while (true) {
                        // If no unquoted comma is found, the result is -1: the whole text becomes
                        // attributes and the title is empty.
                        if (comma >= infoLength) {
                            comma = -1;
                            break;
                        }
                        char charAt = info.charAt(comma);
                        if (charAt == '\"') {
                            // Quotes toggle a flag, so a comma inside a quoted value such as
                            // group-title="A, B" is not taken as the split point.
                            quoted = !quoted;
                        } else if (charAt == ',' && !quoted) {
                            break;
                        }
                        comma++;
                    }
                    String attrs;
                    if (comma >= 0) {
                        attrs = info.substring(0, comma);
                        Intrinsics.checkNotNullExpressionValue(attrs, "substring(...)");
                    } else {
                        attrs = info;
                    }
                    String displayName = comma >= 0 ? StringsKt.trim((CharSequence) info.substring(comma + 1)).toString() : "";
                    HashMap hashMap = new HashMap(8);
                    int pos = 0;
                    // Reads name=value pairs from left to right. Text before a key, such as the
                    // leading duration, is skipped because each key starts after the last space or
                    // tab before its '='.
                    while (pos < attrs.length()) {
                        int eq = StringsKt.indexOf(attrs, '=', pos, false);
                        if (eq < 0) {
                            break;
                        }
                        // The key starts after the last space or tab before '='
                        char[] separators = {' ', '\t'};
                        int keyStart = eq - 1;
                        search: {
                            // Walks back from just before '=' to the nearest space or tab, leaving
                            // -1 when there is none, so the increment below starts the key at
                            // index 0.
                            if (separators.length != 1 || !(attrs instanceof String)) {
                                int lastIndex = StringsKt.getLastIndex(attrs);
                                if (keyStart > lastIndex) {
                                    keyStart = lastIndex;
                                }
                                for (; -1 < keyStart; keyStart--) {
                                    char current = attrs.charAt(keyStart);
                                    for (char separator : separators) {
                                        if (CharsKt.equals(separator, current, false)) {
                                            break search;
                                        }
                                    }
                                }
                                keyStart = -1;
                            } else {
                                keyStart = attrs.lastIndexOf(ArraysKt.single(separators), keyStart);
                            }
                        }
                        keyStart++;
                        String keyText = attrs.substring(keyStart, eq);
                        Intrinsics.checkNotNullExpressionValue(keyText, "substring(...)");
                        // Keys are trimmed and lowercased with Locale.ROOT so lookups do not
                        // depend on the device locale. A repeated key keeps the last value read.
                        String lowerCase = StringsKt.trim((CharSequence) keyText).toString().toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        int valueStart = eq + 1;
                        String value;
                        // An unquoted value runs to the next space or to the end of the text; for
                        // example, tvg-chno=5 gives 5.
                        if (valueStart >= attrs.length() || attrs.charAt(valueStart) != '\"') {
                            pos = StringsKt.indexOf(attrs, ' ', valueStart, false);
                            if (pos < 0) {
                                pos = attrs.length();
                            }
                            value = attrs.substring(valueStart, pos);
                            Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
                        } else {
                            int closing = StringsKt.indexOf(attrs, '\"', eq + 2, false);
                            // An unclosed quote stops attribute parsing, and the pairs already
                            // read are kept.
                            if (closing < 0) {
                                break;
                            }
                            value = attrs.substring(eq + 2, closing);
                            Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
                            pos = closing + 1;
                        }
                        // An '=' with no key before it is skipped, but its value is still consumed
                        // and the scan moves past it.
                        if (lowerCase.length() > 0) {
                            hashMap.put(lowerCase, value);
                        }
                    }
                    // A new #EXTINF replaces any pending one that never got a stream line.
                    pendingInfo.element = new ExtInfo(displayName, hashMap);
                }
                return unit;
        }
    }
}
