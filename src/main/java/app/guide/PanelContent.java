/*
 * Draws the content of an AnimatedVisibility block as one of three panels, picked by kind: a
 * notice for a section that is not ready yet, a stream statistics card, or a PIN entry dialog with
 * a keypad. The theme supplies every colour, and data is cast to the type that the chosen branch
 * expects. Each branch builds Compose layout nodes by hand: it starts a reusable node, creates or
 * reuses it, sets its measure policy, locals, key hash and modifier, emits children, then ends the
 * node, so starts and ends must stay balanced. The stats branch turns raw numbers into labels and
 * compares the display refresh rate with the video frame rate. The PIN branch reads the entry
 * state to draw filled dots and to highlight the focused key.
 */
package app.guide;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.Interop;
import app.database.StringFormat;
import app.support3.TvPalette;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

// Body of an AnimatedVisibility block, chosen by kind: 0 shows the "not available yet"
// panel for a section, 1 shows the stream stats overlay, any other value shows the
// PIN entry dialog.
public final class PanelContent implements Function3 {
    /**
     * Picks the branch in invoke: 0 for the section notice, 1 for stream stats, and any other
     * value for the PIN dialog.
     */
    public final int kind;
    /**
     * Cast at draw time to NavSection for kind 0, to StreamStats for kind 1 (null draws nothing)
     * and to app.pin.PinEntryState for any other kind; a mismatched type fails with
     * ClassCastException inside invoke.
     */
    public final Object data;
    /**
     * Source of all surface, text, status, accent and key-cell colours in the three panels.
     */
    public final TvPalette theme;

    /**
     * Always yields the stats panel, whatever the StreamStats value, including null.
     */
    public PanelContent(StreamStats data, TvPalette theme) {
        this.kind = 1;
        this.data = data;
        this.theme = theme;
    }

    /**
     * marker is copied into kind unchanged, so the caller must pair it with data of the matching
     * type: NavSection for 0, StreamStats for 1, PinEntryState otherwise.
     */
    public PanelContent(TvPalette theme, Object data, int marker) {
        this.kind = marker;
        this.theme = theme;
        this.data = data;
    }

    /**
     * Called by AnimatedVisibility with its scope, the composer and the change flags; changed is
     * only unboxed, never used, and the result is always Unit.
     */
    @Override
    public final Object invoke(Object anchor, Object composer, Object changed) {
        // Branches run independently; each opens and closes its own nodes, so a change to one
        // cannot unbalance another.
        switch (this.kind) {
            case 0: {
                // The receiver scope is cast and then null-checked; a null scope throws before
                // anything is emitted.
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) anchor;
                Composer inner = (Composer) composer;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                NavSection section = (NavSection) this.data;
                Modifier.Companion modifier = Modifier.Companion;
                // Modifier order matters: width first, then clip to the rounded shape so the
                // background fill gets rounded corners, then padding inside the filled area so the
                // text is inset.
                Modifier modifierC = Interop.width(modifier, 360);
                // The same 10 also sets the spacer height under the title, so changing the corner
                // radius also moves the text.
                float radius = 10;
                Modifier modifierD = Interop.padding(Interop.background(ClipKt.clip(modifierC, Interop.RoundedCornerShape(radius)), this.theme.surfaceDrawer), 26, 26);
                Alignment.Horizontal horizAlign = Alignment.Companion.getCenterHorizontally();
                Arrangement.HorizontalOrVertical vertArrangement = Arrangement.INSTANCE.getCenter();
                // Column centred on both axes; its children are the three Text calls and the two
                // spacers below.
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(vertArrangement, horizAlign, inner, 54);
                int columnKey = inner.getCompoundKeyHash();
                CompositionLocalMap columnSlots = inner.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(inner, modifierD);
                Function0 columnInit = ComposeUiNode.Companion.getConstructor();
                // Opens the column node: a new node is created on the first composition and the
                // existing one is reused on recomposition, and every property below is set on
                // whichever node is current.
                inner.startReusableNode();
                if (inner.getInserting()) {
                    inner.createNode(columnInit);
                } else {
                    inner.useNode();
                }
                Interop.set(inner, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Interop.set(inner, columnSlots, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 applyKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only on insert or when the remembered value differs from
                // the current compound key, so an unchanged node skips the write.
                if (inner.getInserting() || !Intrinsics.areEqual(inner.rememberedValue(), columnKey)) {
                    StringFormat.setCompositeKeyHash(columnKey, inner, columnKey, applyKey);
                }
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Interop.set(inner, columnModifier, setModifier);
                // The section's hintDescription becomes the headline; the two lines after it are
                // fixed text.
                String label = section.hintDescription;
                ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                TextStyle titleStyle = ((Typography) inner.consume(typography)).getHeadlineSmall();
                FontWeight titleWeight = FontWeight.Companion.getSemiBold();
                Interop.Text(label, null, this.theme.textPrimary, titleWeight, 0, 1, true, Integer.MAX_VALUE, 1, titleStyle, inner, 0);
                SpacerKt.Spacer(Interop.height(modifier, radius), inner, 0);
                TextStyle bodyStyle = ((Typography) inner.consume(typography)).getBodyMedium();
                Interop.Text("This section isn't available yet — it's on the way in a future update.", null, this.theme.textSecondary, null, 3, 1, true, Integer.MAX_VALUE, 1, bodyStyle, inner, 0);
                SpacerKt.Spacer(Interop.height(modifier, 14), inner, 0);
                TextStyle hintStyle = ((Typography) inner.consume(typography)).getLabelMedium();
                Interop.Text("Press any button to close", null, this.theme.textTertiary, null, 0, 1, true, Integer.MAX_VALUE, 1, hintStyle, inner, 0);
                // Closes the column opened above; without it the following siblings would nest
                // inside this panel.
                inner.endNode();
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) anchor;
                Composer inner = (Composer) composer;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                StreamStats stats = (StreamStats) this.data;
                // A null stats object emits no nodes at all, so the overlay is empty until stats
                // arrive.
                if (stats != null) {
                    Float displayHz = stats.displayHz;
                    Double videoFps = stats.videoFps;
                    Alignment boxAlign = Alignment.Companion.getTopStart();
                    // Full-size box aligned top-start; it only positions the card, which is its
                    // single child.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlign, false);
                    int boxKey = inner.getCompoundKeyHash();
                    CompositionLocalMap boxSlots = inner.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(inner, SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
                    Function0 boxInit = ComposeUiNode.Companion.getConstructor();
                    inner.startReusableNode();
                    if (inner.getInserting()) {
                        inner.createNode(boxInit);
                    } else {
                        inner.useNode();
                    }
                    Function2 setBoxPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Interop.set(inner, boxPolicy, setBoxPolicy);
                    Function2 setBoxSlots = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Interop.set(inner, boxSlots, setBoxSlots);
                    Function2 setBoxKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (inner.getInserting() || !Intrinsics.areEqual(inner.rememberedValue(), boxKey)) {
                        StringFormat.setCompositeKeyHash(boxKey, inner, boxKey, setBoxKey);
                    }
                    Function2 setBoxModifier = ComposeUiNode.Companion.getSetModifier();
                    Interop.set(inner, boxModifier, setBoxModifier);
                    Modifier.Companion modifier = Modifier.Companion;
                    // The card is aligned top-start inside the box, offset by padding and given
                    // the shared PanelWidth.
                    Modifier cardOffset = Interop.width(Interop.padding(BoxScopeInstance.INSTANCE.align(modifier, boxAlign), 40, 28, 0.0F, 0.0F), FrameRateOverlayKt.PanelWidth);
                    float radius = 10;
                    // Background uses a copy of surfaceDrawer adjusted by 0.94F, then inner
                    // padding separates the rows from the card edge.
                    Modifier cardBorder = Interop.padding(Interop.background(ClipKt.clip(cardOffset, Interop.RoundedCornerShape(radius)), Interop.copy(this.theme.surfaceDrawer, 0.94F)), 18, 14);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), inner, 0);
                    int columnKey = inner.getCompoundKeyHash();
                    CompositionLocalMap columnSlots = inner.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(inner, cardBorder);
                    // The nested column reuses the box's constructor and setter lambdas; they are
                    // the same ComposeUiNode accessors, so the node is set up the same way.
                    inner.startReusableNode();
                    if (inner.getInserting()) {
                        inner.createNode(boxInit);
                    } else {
                        inner.useNode();
                    }
                    Interop.set(inner, columnPolicy, setBoxPolicy);
                    Interop.set(inner, columnSlots, setBoxSlots);
                    if (inner.getInserting() || !Intrinsics.areEqual(inner.rememberedValue(), columnKey)) {
                        StringFormat.setCompositeKeyHash(columnKey, inner, columnKey, setBoxKey);
                    }
                    Interop.set(inner, columnModifier, setBoxModifier);
                    TextStyle headerStyle = ((Typography) inner.consume(TypographyKt.getLocalTypography())).getTitleSmall();
                    FontWeight headerWeight = FontWeight.Companion.getSemiBold();
                    Interop.Text("Stream stats", null, this.theme.textPrimary, headerWeight, 0, 1, true, Integer.MAX_VALUE, 1, headerStyle, inner, 0);
                    // The spacer height reuses the card's corner radius value of 10.
                    SpacerKt.Spacer(Interop.height(modifier, radius), inner, 0);
                    int vidW = stats.videoWidth;
                    int vidH = stats.videoHeight;
                    String codec = stats.videoMimeType;
                    // Shows "—" unless both sides are positive; for example 1920 and 1080 give
                    // "1920 × 1080", and 0 and 1080 give "—".
                    String resolution = (vidW <= 0 || vidH <= 0) ? "—" : vidW + " × " + vidH;
                    String codecLabel;
                    // Common MIME types get short names; null gives "—".
                    if (codec != null) {
                        switch (codec) {
                            case "video/av01":
                                codecLabel = "AV1";
                                break;
                            case "video/hevc":
                                codecLabel = "HEVC";
                                break;
                            case "video/mpeg2":
                                codecLabel = "MPEG-2";
                                break;
                            case "video/mp4v-es":
                                codecLabel = "MPEG-4";
                                break;
                            case "video/avc":
                                codecLabel = "H.264";
                                break;
                            case "video/x-vnd.on2.vp9":
                                codecLabel = "VP9";
                                break;
                            default:
                                // Unknown types keep the part after the first '/', or the whole
                                // string when there is none, upper-cased with Locale.ROOT so the
                                // device language cannot change the letters: "video/vp8" gives
                                // "VP8".
                                String raw = StringsKt.substringAfter(codec, '/', codec);
                                java.util.Locale root = java.util.Locale.ROOT;
                                Intrinsics.checkNotNullExpressionValue(root, "ROOT");
                                String upper = raw.toUpperCase(root);
                                Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                                codecLabel = upper;
                                break;
                        }
                    } else {
                        codecLabel = "—";
                    }
                    String videoValue;
                    // Joins the two parts and drops whichever is "—": 1920 × 1080 with HEVC gives
                    // "1920 × 1080 · HEVC", a missing size gives just "HEVC", and both missing
                    // gives "—".
                    if (Intrinsics.areEqual(resolution, "—") && codecLabel.equals("—")) {
                        videoValue = "—";
                    } else if (Intrinsics.areEqual(resolution, "—")) {
                        videoValue = codecLabel;
                    } else {
                        videoValue = codecLabel.equals("—") ? resolution : app.database.StringFormat.concat(resolution, " · ", codecLabel);
                    }
                    FrameRateOverlayKt.DisplayInfoRow("Video", videoValue, null, null, inner, 6, 12);
                    // Two decimals in Locale.ROOT, so 23.976 becomes "23.98 fps"; null, zero or
                    // negative rates show "—".
                    String rateValue = (videoFps != null && videoFps.doubleValue() > 0.0) ? String.format(java.util.Locale.ROOT, "%.2f fps", java.util.Arrays.copyOf(new Object[]{videoFps}, 1)) : "—";
                    FrameRateOverlayKt.DisplayInfoRow("Rate", rateValue, null, null, inner, 6, 12);
                    MatchResult matchResult;
                    // Without a positive frame rate and a positive refresh rate no comparison is
                    // made and the result is Unknown.
                    if (videoFps == null || videoFps.doubleValue() <= 0.0 || displayHz == null || displayHz.floatValue() <= 0.0f) {
                        matchResult = MatchResult.Unknown;
                    } else {
                        // The float refresh rate is widened to double, so 59.94f becomes about
                        // 59.93999863; the 0.03 tolerance absorbs that error.
                        double hz = (double) displayHz.floatValue();
                        // Within 0.03 of each other counts as an exact match, e.g. 23.976 fps on a
                        // 24.0 Hz display (difference 0.024).
                        if (Math.abs(hz - videoFps.doubleValue()) <= 0.03) {
                            matchResult = MatchResult.Exact;
                        } else {
                            // Rounds the ratio to the nearest whole multiple; for 59.94 Hz and
                            // 29.97 fps the ratio is 2, and 2 × 29.97 is within 0.03, so the
                            // result is Multiple.
                            int multiple = MathKt.roundToInt(hz / videoFps.doubleValue());
                            // A multiple below 2 cannot count here because a ratio near 1 that
                            // passed would already be exact; 60 Hz with 23.976 fps rounds to 3,
                            // misses 71.93 by about 11.9, and gives Mismatch.
                            if (multiple >= 2 && Math.abs(hz - videoFps.doubleValue() * multiple) <= 0.03) {
                                matchResult = MatchResult.Multiple;
                            } else {
                                matchResult = MatchResult.Mismatch;
                            }
                        }
                    }
                    int dispW = stats.displayWidth;
                    int dispH = stats.displayHeight;
                    // Same rule as the video size: both dimensions must be positive, or it shows
                    // "—".
                    String displayRes = (dispW <= 0 || dispH <= 0) ? "—" : dispW + " × " + dispH;
                    String displayHzText;
                    if (displayHz != null && displayHz.floatValue() > 0.0f) {
                        Object[] args = new Object[1];
                        double hz = (double) displayHz.floatValue();
                        java.util.Locale root = java.util.Locale.ROOT;
                        args[0] = hz;
                        // Shows the refresh rate with two decimals in Locale.ROOT, for example
                        // 60.0 gives "60.00 Hz".
                        displayHzText = String.format(root, "%.2f Hz", java.util.Arrays.copyOf(args, 1));
                    } else {
                        displayHzText = "—";
                    }
                    String displayValue;
                    // Same joining rule as the video row: "3840 × 2160 · 60.00 Hz", or whichever
                    // half is present, or "—".
                    if (Intrinsics.areEqual(displayRes, "—") && displayHzText.equals("—")) {
                        displayValue = "—";
                    } else if (Intrinsics.areEqual(displayRes, "—")) {
                        displayValue = displayHzText;
                    } else {
                        displayValue = displayHzText.equals("—") ? displayRes : app.database.StringFormat.concat(displayRes, " · ", displayHzText);
                    }
                    // Selected by ordinal, so it depends on MatchResult's declaration order: first
                    // constant no label, then matched, multiple, judder. Reordering the enum
                    // changes the labels.
                    String matchLabel = switch (matchResult.ordinal()) {
                        case 0 -> null;
                        case 1 -> "matched";
                        case 2 -> "multiple";
                        case 3 -> "judder";
                        default -> throw new NoWhenBranchMatchedException();
                    };
                    // Both exact and multiple matches use statusOk, a mismatch uses statusBad, and
                    // Unknown passes no tint along with its null label.
                    Long matchTint = switch (matchResult.ordinal()) {
                        case 0 -> null;
                        case 1, 2 -> Long.valueOf(this.theme.statusOk);
                        case 3 -> Long.valueOf(this.theme.statusBad);
                        default -> throw new NoWhenBranchMatchedException();
                    };
                    // Only this row gets the match label and tint; the other rows pass null for
                    // both.
                    FrameRateOverlayKt.DisplayInfoRow("Display", displayValue, matchLabel, matchTint, inner, 6, 0);
                    long bandwidth = stats.bitsPerSecond;
                    String bitrateText;
                    // Negative means unknown and shows "—"; zero falls through to "0 bps".
                    if (bandwidth < 0) {
                        bitrateText = "—";
                    } else if (bandwidth >= 1000000) {
                        // One decimal for megabits, so 12,300,000 gives "12.3 Mbps".
                        bitrateText = String.format(java.util.Locale.ROOT, "%.1f Mbps", java.util.Arrays.copyOf(new Object[]{Double.valueOf(bandwidth / 1000000.0)}, 1));
                    } else if (bandwidth >= 1000) {
                        // Integer division truncates: 1,999 gives "1 kbps", and 999,999 gives "999
                        // kbps" instead of rounding up to Mbps.
                        bitrateText = (bandwidth / 1000) + " kbps";
                    } else {
                        bitrateText = bandwidth + " bps";
                    }
                    FrameRateOverlayKt.DisplayInfoRow("Bitrate", bitrateText, null, null, inner, 6, 12);
                    long buffered = stats.bufferedMillis;
                    // Negative buffer values are clamped to 0 before dividing, so -1 shows "0.0
                    // s", and 2,500 ms shows "2.5 s".
                    FrameRateOverlayKt.DisplayInfoRow("Buffer", String.format(java.util.Locale.ROOT, "%.1f s", java.util.Arrays.copyOf(new Object[]{Double.valueOf((double) (buffered >= 0 ? buffered : 0L) / 1000.0)}, 1)), null, null, inner, 6, 12);
                    long dropped = stats.droppedFrames;
                    // Singular only for exactly one; zero shows "0 frames".
                    FrameRateOverlayKt.DisplayInfoRow("Dropped", dropped == 1 ? "1 frame" : dropped + " frames", null, null, inner, 6, 12);
                    String codecName = stats.decoder;
                    FrameRateOverlayKt.DisplayInfoRow("Decoder", codecName == null ? "—" : codecName, null, null, inner, 6, 12);
                    // Closes the inner column first and then the full-size box, in the reverse of
                    // the order they were opened.
                    inner.endNode();
                    inner.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) anchor;
                Composer inner = (Composer) composer;
                ((Number) changed).intValue();
                // Top vertical alignment shared by the dot row and every key row below.
                Alignment.Vertical dialogRowArrangement = Alignment.Companion.getTop();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                // Supplies the prompt text, the wrong flag, the typed digits and the focused row
                // and column used to draw the dialog.
                app.pin.PinEntryState action = (app.pin.PinEntryState) this.data;
                ImageVector lockGlyph = (ImageVector) app.support3.IconLibrary.lockIcon.getValue();
                Modifier.Companion modifier2 = Modifier.Companion;
                Modifier dialogModifierC = Interop.width(modifier2, 300);
                float radius = 12;
                // Same clip, fill and padding order as the section notice, with a 12 corner that
                // is reused for spacing below.
                Modifier dialogModifierD = Interop.padding(Interop.background(ClipKt.clip(dialogModifierC, Interop.RoundedCornerShape(radius)), this.theme.surfaceDrawer), 24, 24);
                Alignment.Horizontal dialogHorizAlign = Alignment.Companion.getCenterHorizontally();
                MeasurePolicy dialogColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), dialogHorizAlign, inner, 48);
                int dialogColumnKey = inner.getCompoundKeyHash();
                CompositionLocalMap dialogColumnSlots = inner.getCurrentCompositionLocalMap();
                Modifier dialogColumnModifier = ComposedModifierKt.materializeModifier(inner, dialogModifierD);
                Function0 dialogColumnInit = ComposeUiNode.Companion.getConstructor();
                inner.startReusableNode();
                if (inner.getInserting()) {
                    inner.createNode(dialogColumnInit);
                } else {
                    inner.useNode();
                }
                Function2 dialogSetMeasure = ComposeUiNode.Companion.getSetMeasurePolicy();
                Interop.set(inner, dialogColumnPolicy, dialogSetMeasure);
                Function2 dialogSetSlots = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Interop.set(inner, dialogColumnSlots, dialogSetSlots);
                Function2 dialogSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (inner.getInserting() || !Intrinsics.areEqual(inner.rememberedValue(), dialogColumnKey)) {
                    StringFormat.setCompositeKeyHash(dialogColumnKey, inner, dialogColumnKey, dialogSetKey);
                }
                Function2 dialogSetModifier = ComposeUiNode.Companion.getSetModifier();
                Interop.set(inner, dialogColumnModifier, dialogSetModifier);
                app.pin.PinPrompt screen = action.prompt;
                // The accent colour tints the lock icon, the wrong-PIN message and each filled
                // dot.
                long rowTint = this.theme.accent;
                Interop.Icon(lockGlyph, null, Interop.size(modifier2, 26), rowTint, inner, 0);
                SpacerKt.Spacer(Interop.height(modifier2, radius), inner, 0);
                boolean wrong = action.wrong;
                ProvidableCompositionLocal dialogTypography = TypographyKt.getLocalTypography();
                TextStyle headlineStyle = ((Typography) inner.consume(dialogTypography)).getTitleSmall();
                FontWeight headlineWeight = FontWeight.Companion.getMedium();
                Interop.Text(screen.title, null, this.theme.textPrimary, headlineWeight, 0, 1, true, Integer.MAX_VALUE, 1, headlineStyle, inner, 0);
                SpacerKt.Spacer(Interop.height(modifier2, 5), inner, 0);
                // A wrong entry replaces the prompt's message with a fixed error line and tints it
                // with the accent instead of textTertiary.
                String subtext = wrong ? "That PIN is not right" : screen.message;
                TextStyle subtextStyle = ((Typography) inner.consume(dialogTypography)).getLabelMedium();
                Interop.Text(subtext, null, wrong ? rowTint : this.theme.textTertiary, null, 3, 1, true, Integer.MAX_VALUE, 1, subtextStyle, inner, 0);
                SpacerKt.Spacer(Interop.height(modifier2, 16), inner, 0);
                // Dots are spaced by the 12 corner radius value, so the two change together.
                MeasurePolicy dialogRowPolicy = RowKt.rowMeasurePolicy(Interop.spacedBy(radius), dialogRowArrangement, inner, 6);
                int dialogRowKey = inner.getCompoundKeyHash();
                CompositionLocalMap dialogRowSlots = inner.getCurrentCompositionLocalMap();
                Modifier dialogRowModifier = ComposedModifierKt.materializeModifier(inner, modifier2);
                inner.startReusableNode();
                if (inner.getInserting()) {
                    inner.createNode(dialogColumnInit);
                } else {
                    inner.useNode();
                }
                Interop.set(inner, dialogRowPolicy, dialogSetMeasure);
                Interop.set(inner, dialogRowSlots, dialogSetSlots);
                if (inner.getInserting() || !Intrinsics.areEqual(inner.rememberedValue(), dialogRowKey)) {
                    StringFormat.setCompositeKeyHash(dialogRowKey, inner, dialogRowKey, dialogSetKey);
                }
                Interop.set(inner, dialogRowModifier, dialogSetModifier);
                // A replace group wraps the loop so the dot boxes form one group of children
                // inside the row node.
                inner.startReplaceGroup(-25807371);
                // One dot per PIN digit, filled for each digit entered so far
                for (int slot = 0; slot < 4; slot++) {
                    // The dot count is fixed at 4: with no digits all are divider-coloured, and
                    // with 4 or more digits all are filled.
                    boolean filled = slot < action.digits.length();
                    // A 14-wide square clipped with corner radius 7, half its size, so each dot
                    // draws as a circle.
                    BoxKt.Box(Interop.background(ClipKt.clip(Interop.size(modifier2, 14), Interop.RoundedCornerShape(7)), filled ? rowTint : this.theme.divider), inner, 0);
                }
                inner.endReplaceGroup();
                // Closes the dot row; the spacer after it belongs to the dialog column.
                inner.endNode();
                SpacerKt.Spacer(Interop.height(modifier2, 18), inner, 0);
                inner.startReplaceGroup(1716111401);
                int rowIndex = 0;
                // Each entry in PinPadLayout.rows is a list of keys; its position is compared with
                // focusRow and each key's position with focusColumn.
                java.util.Iterator rowIterator = app.pin.PinPadLayout.rows.iterator();
                while (rowIterator.hasNext()) {
                    Object row = rowIterator.next();
                    int rIdx = rowIndex + 1;
                    // The index can only turn negative by wrapping past Integer.MAX_VALUE, and
                    // throwIndexOverflow then throws.
                    if (rowIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    java.util.List<app.pin.PinKey> rowKeys = (java.util.List) row;
                    Arrangement.Horizontal rowRowPolicy = Arrangement.INSTANCE.getStart();
                    Arrangement.HorizontalOrVertical rowSlot = Interop.spacedBy(8);
                    Modifier rowRowModifier = Interop.padding(modifier2, 0.0f, 0.0f, 0.0f, 8);
                    // Each key row lays its keys out with a gap of 8 and top alignment.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowSlot, dialogRowArrangement, inner, 6);
                    int rowKey = inner.getCompoundKeyHash();
                    CompositionLocalMap rowSlots = inner.getCurrentCompositionLocalMap();
                    Modifier rowRowResolved = ComposedModifierKt.materializeModifier(inner, rowRowModifier);
                    Function0 rowInit = ComposeUiNode.Companion.getConstructor();
                    inner.startReusableNode();
                    if (inner.getInserting()) {
                        inner.createNode(rowInit);
                    } else {
                        inner.useNode();
                    }
                    Interop.set(inner, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Interop.set(inner, rowSlots, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 rowSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (inner.getInserting() || !Intrinsics.areEqual(inner.rememberedValue(), rowKey)) {
                        StringFormat.setCompositeKeyHash(rowKey, inner, rowKey, rowSetKey);
                    }
                    Interop.set(inner, rowRowResolved, ComposeUiNode.Companion.getSetModifier());
                    // Groups the keys of one row so each row's children stay together across
                    // recompositions.
                    inner.startReplaceGroup(726913025);
                    int keyIdx = 0;
                    for (Object keyObj : rowKeys) {
                        int kIdx = keyIdx + 1;
                        if (keyIdx < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        app.pin.PinKey key = (app.pin.PinKey) keyObj;
                        // A key is focused only when both its row and column indices match the
                        // state, so at most one key is highlighted.
                        boolean isFocused = rowIndex == action.focusRow && keyIdx == action.focusColumn;
                        // The fill animates over 120 ms with FastOutSlowIn easing when focus
                        // moves, instead of jumping; unfocused keys use cellDefault copied with
                        // 0.6f.
                        State animFill = Interop.animateColorAsState(isFocused ? this.theme.cellFocused : Interop.copy(this.theme.cellDefault, 0.6f), AnimationSpecKt.tween(120, 0, EasingKt.getFastOutSlowInEasing()), "pinKey", inner, 0);
                        long glyphTint = isFocused ? this.theme.onCellFocused : this.theme.textPrimary;
                        Modifier keyModifierC = Interop.size(modifier2, 66, 38);
                        // Reading the animated State here makes the key recompose on each
                        // animation frame until the colour settles.
                        Modifier keyBoxC = Interop.background(ClipKt.clip(keyModifierC, Interop.RoundedCornerShape(6)), Interop.getValue(animFill));
                        MeasurePolicy keyBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        int keyBoxKey = inner.getCompoundKeyHash();
                        CompositionLocalMap keyBoxSlots = inner.getCurrentCompositionLocalMap();
                        Modifier keyBoxModifier = ComposedModifierKt.materializeModifier(inner, keyBoxC);
                        Function0 keyBoxInit = ComposeUiNode.Companion.getConstructor();
                        inner.startReusableNode();
                        if (inner.getInserting()) {
                            inner.createNode(keyBoxInit);
                        } else {
                            inner.useNode();
                        }
                        Interop.set(inner, keyBoxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Interop.set(inner, keyBoxSlots, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 keyBoxSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (inner.getInserting() || !Intrinsics.areEqual(inner.rememberedValue(), keyBoxKey)) {
                            StringFormat.setCompositeKeyHash(keyBoxKey, inner, keyBoxKey, keyBoxSetKey);
                        }
                        Interop.set(inner, keyBoxModifier, ComposeUiNode.Companion.getSetModifier());
                        // Each key type gets its own replace group with a distinct key, so a slot
                        // that changes type swaps its content cleanly.
                        if (key instanceof app.pin.DigitKey) {
                            inner.startReplaceGroup(199756470);
                            String keyLabel = ((app.pin.DigitKey) key).label;
                            TextStyle keyLabelStyle = ((Typography) inner.consume(TypographyKt.getLocalTypography())).getTitleSmall();
                            Interop.Text(keyLabel, null, glyphTint, FontWeight.Companion.getMedium(), 0, 1, true, Integer.MAX_VALUE, 1, keyLabelStyle, inner, 0);
                            inner.endReplaceGroup();
                        } else if (Intrinsics.areEqual(key, app.pin.DeleteKey.INSTANCE)) {
                            inner.startReplaceGroup(200091580);
                            Interop.Icon((ImageVector) app.support3.IconLibrary.icon18.getValue(), null, Interop.size(modifier2, 17), glyphTint, inner, 0);
                            inner.endReplaceGroup();
                        } else if (Intrinsics.areEqual(key, app.pin.EnterKey.INSTANCE)) {
                            inner.startReplaceGroup(200417824);
                            Interop.Icon(app.support3.IconLibrary.getColumnsIcon(), null, Interop.size(modifier2, 19), glyphTint, inner, 0);
                            inner.endReplaceGroup();
                        } else {
                            inner.startReplaceGroup(-1101936197);
                            inner.endReplaceGroup();
                            throw new NoWhenBranchMatchedException();
                        }
                        // Closes the key box; the row's endNode and the outer endNode follow in
                        // reverse order of opening.
                        inner.endNode();
                        keyIdx = kIdx;
                    }
                    inner.endReplaceGroup();
                    inner.endNode();
                    rowIndex = rIdx;
                }
                // Ends the group around all key rows, and the following endNode closes the dialog
                // column opened at the start of this branch.
                inner.endReplaceGroup();
                inner.endNode();
                return Unit.INSTANCE;
            }
        }
    }
}
