/*
 * Draws the playback on-screen display inside an AnimatedVisibility scope from values fixed at
 * construction. invoke emits a full-size box and pins a padded column to its bottom edge. The
 * column has a vertical gradient background and holds the title, an optional subtitle, a progress
 * bar, optional stream info and a row of action buttons. The mode field decides where focus is
 * shown: Progress flags the bar, and Buttons lets the button at focusedIndex show as focused. The
 * three nodes opened with startReusableNode are closed in reverse order by the three endNode calls
 * at the end.
 */
package app.guide;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.BackgroundKt;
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
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.Interop;
import app.database.StringFormat;
import controls.OverlayControls;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.List;
import app.support3.TvPalette;

public final class PlaybackOverlay implements Function3 {
    public final TvPalette palette;
    public final String title;
    public final String subtitle;
    /**
     * positionMillis and durationMillis go unchanged to PlaybackProgressBar. This class does no
     * clamping or formatting on them.
     */
    public final long positionMillis;
    public final long durationMillis;
    /**
     * Compared only with OsdRow.Progress and OsdRow.Buttons. Any other value gives no focus flag
     * to the bar or to any button.
     */
    public final OsdRow mode;
    public final String streamInfo;
    /**
     * Each element is cast to OverlayAction when drawn, so an element of another type throws
     * ClassCastException during composition.
     */
    public final List actions;
    /**
     * Zero-based position in actions. It only counts when mode is Buttons, and a value outside the
     * list leaves every button unfocused.
     */
    public final int focusedIndex;
    /**
     * playing, trackLabel and subtitlesOn are passed unchanged to every action button, so each
     * button decides for itself how to use them.
     */
    public final boolean playing;
    public final String trackLabel;
    public final boolean subtitlesOn;

    public PlaybackOverlay(TvPalette tvPalette, String title, String subtitle, long positionMillis, long durationMillis, OsdRow overlayMode, String streamInfo, List actions, int focusedIndex, boolean playing, String trackLabel, boolean subtitlesOn) {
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
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) scope;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        // Top-start policy with propagateMinConstraints false. The child column places itself
        // through its own align modifier rather than through this default.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // The hash, the locals and the materialized modifier are captured before the node starts,
        // then written into the node once it is created or reused.
        int boxHash = composer.getCompoundKeyHash();
        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
        // The same node constructor and the same setter functions serve the box, the column and
        // the row.
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        // Box, column and row each run the same emit sequence: measure policy, locals, hash, then
        // modifier. The hash setter runs only when composer.getInserting() is set or the stored value differs
        // from the hash read before the node.
        composer.startReusableNode();
        // Inserting means this position is composed for the first time, so a new node is built. On
        // recomposition the existing node is reused instead.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Interop.set(composer, boxPolicy, setMeasurePolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Interop.set(composer, boxLocals, setLocals);
        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
            StringFormat.setCompositeKeyHash(boxHash, composer, boxHash, setHash);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Interop.set(composer, boxModifier, setModifier);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        Alignment alignment = Alignment.Companion.getBottomStart();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Pins the column to the bottom-start of the full-size box and stretches it to full width,
        // so the overlay runs along the bottom edge.
        Modifier fillWidth = SizeKt.fillMaxWidth(boxScope.align(modifierCompanion, alignment), 1.0F);
        // Gradient stops for the overlay background
        Pair[] stops = new Pair[3];
        // Stops sit at 0, 0.45 and 1.0. The second and third use the palette background passed
        // through Color.copy (alpha) with 0.72 and 0.94, so the colour changes over the lower 55% of the
        // box.
        Float startStop = 0.0F;
        long startColorValue = ColorKt.Color(0L);
        Object startColor = Interop.boxColor(startColorValue);
        stops[0] = new Pair(startStop, startColor);
        Float middleStop = 0.45F;
        TvPalette palette = this.palette;
        long middleColorValue = Interop.copy(palette.surfaceDeep, 0.72F);
        Object middleColor = Interop.boxColor(middleColorValue);
        stops[1] = new Pair(middleStop, middleColor);
        Float endStop = 1.0F;
        long endColorValue = Interop.copy(palette.surfaceDeep, 0.94F);
        Object endColor = Interop.boxColor(endColorValue);
        stops[2] = new Pair(endStop, endColor);
        // The gradient is drawn over the full-width area in a rectangle shape at alpha 1.
        Modifier gradientModifier = BackgroundKt.background(fillWidth, Interop.verticalGradient(stops), RectangleShapeKt.getRectangleShape(), 1.0f);
        float horizontalPadding = 40;
        // The 40 value fills the first and third slots, used for both sides; 48 and 30 fill the
        // other two. Padding comes after the background in the chain, so the gradient also covers
        // the padded margin.
        Modifier paddedModifier = Interop.padding(gradientModifier, horizontalPadding, 48, horizontalPadding, 30);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        int columnHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Interop.set(composer, columnPolicy, setMeasurePolicy);
        Interop.set(composer, columnLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
            StringFormat.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
        }
        Interop.set(composer, columnModifier, setModifier);
        // Typography is read from LocalTypography through composer.consume at each use, so a theme
        // change reaches every text style.
        ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
        TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getHeadlineSmall();
        FontWeight titleWeight = FontWeight.Companion.getSemiBold();
        long titleColor = palette.textPrimary;
        // Title uses the headlineSmall style in SemiBold with the palette's primary text colour.
        Interop.Text(title, null, titleColor, titleWeight, 0, 2, true, 1, 1, titleStyle, composer, 0);
        // The replace group keeps the optional subtitle's slots apart, so switching subtitle
        // between null and text does not shift the slots of the nodes after it.
        composer.startReplaceGroup(-775145101);
        String subtitle = this.subtitle;
        if (subtitle != null) {
            SpacerKt.Spacer(Interop.height(modifierCompanion, 2), composer, 0);
            TextStyle subtitleStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
            Interop.Text(subtitle, null, palette.textSecondary, null, 0, 2, true, 1, 1, subtitleStyle, composer, 0);
        }
        composer.endReplaceGroup();
        SpacerKt.Spacer(Interop.height(modifierCompanion, 14), composer, 0);
        OsdRow progressMode = OsdRow.Progress;
        OsdRow mode = this.mode;
        // True only for OsdRow.Progress, so the bar shows as focused only in that mode.
        boolean showingProgress = mode == progressMode;
        OverlayControls.PlaybackProgressBar(this.positionMillis, durationMillis, showingProgress, composer, 0);
        // Same grouping for stream info. When streamInfo is null, both its 12-unit spacer and its
        // one-line label are skipped.
        composer.startReplaceGroup(-775121357);
        String streamInfo = this.streamInfo;
        if (streamInfo != null) {
            SpacerKt.Spacer(Interop.height(modifierCompanion, 12), composer, 0);
            TextStyle infoStyle = ((Typography) composer.consume(localTypography)).getLabelLarge();
            Interop.Text(streamInfo, null, palette.textTertiary, null, 0, 1, true, 1, 1, infoStyle, composer, 0);
        }
        composer.endReplaceGroup();
        SpacerKt.Spacer(Interop.height(modifierCompanion, 16), composer, 0);
        // Buttons sit side by side with 8 units between them and are aligned to the top of the
        // row.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Interop.spacedBy(8), Alignment.Companion.getTop(), composer, 6);
        int rowHash = composer.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Interop.set(composer, rowPolicy, setMeasurePolicy);
        Interop.set(composer, rowLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
            StringFormat.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
        }
        Interop.set(composer, rowModifier, setModifier);
        // Groups the button loop so that a change in the number of actions stays inside this
        // group.
        composer.startReplaceGroup(388258283);
        Iterator iterator = this.actions.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object action = iterator.next();
            int nextIndex = index + 1;
            // index can only go negative after an int overflow beyond Integer.MAX_VALUE items, and
            // the Kotlin helper throws in that case.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Example: with mode Buttons and focusedIndex 1, only the second action gets true. In
            // Progress mode every button gets false.
            OverlayControls.OverlayActionButton((OverlayAction) action, mode == OsdRow.Buttons && index == focusedIndex, playing, trackLabel, subtitlesOn, composer, 0);
            index = nextIndex;
        }
        composer.endReplaceGroup();
        // Closes the row, then the column, then the box, matching the three startReusableNode
        // calls in reverse order.
        composer.endNode();
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
