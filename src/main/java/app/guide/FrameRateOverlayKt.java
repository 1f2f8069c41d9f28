/*
 * Builds the Compose UI for a frame-rate statistics panel and the state that feeds it.
 * rememberDisplayModeState keeps one StreamStatsCollector and one StreamStats state per player,
 * starts a disposable and a launched effect with them, and returns the state's current value.
 * AnimatedOverlay fades a panel built from such a value in and out, and DisplayInfoRow lays out
 * one label, value and optional suffix line. Both composables take change bits in changed (and
 * DisplayInfoRow default bits in defaults) and skip their bodies when nothing changed.
 */
package app.guide;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.media3.exoplayer.ExoPlayer;
import app.compose.Interop;
import app.database.StringFormat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class FrameRateOverlayKt {
    public static final float PanelWidth = 320;
    public static final float PanelHeight = 62;

    /**
     * The panel is shown only while visible is true and streamStats is non-null, so the null that
     * rememberDisplayModeState returns before any statistics are stored keeps it hidden.
     */
    public static final void AnimatedOverlay(StreamStats streamStats, boolean visible, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(235257930);
        // Each parameter owns a 3-bit slot after bit 0, the force flag: 2/4 for streamStats, 16/32
        // for visible, 128/256 for modifier, the lower value meaning unchanged. Mask 0x93 keeps
        // bits 0, 1, 4 and 7, and 146 is 2|16|128, so the body is skipped only when nothing is
        // forced or changed and the composer allows skipping.
        if ((((composer.changed(streamStats) ? 4 : 2) | changed | (composer.changed(visible) ? 32 : 16)) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1901721395);
            app.support3.TvPalette palette = (app.support3.TvPalette) composer.consume(app.support3.TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            // Both fades last 160 ms with FastOutSlowIn easing and no delay, going from or to
            // alpha 0; the palette read just above is passed into PanelContent with the stats.
            AnimatedVisibilityKt.AnimatedVisibility(visible && streamStats != null, modifier, EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(160, 0, EasingKt.getFastOutSlowInEasing()), 0f),
                    EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(160, 0, EasingKt.getFastOutSlowInEasing()), 0f), null, (Function3) ComposableLambdaKt.rememberComposableLambda(-930577806, true, new PanelContent(streamStats, palette), composer, 54), composer, 200112, 16);
        }
        // When this scope alone must recompose, the runtime calls the registered object, built
        // with the same arguments and change bits, so the function reruns with its last inputs.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TargetContentLambda(streamStats, visible, modifier, changed, 1));
        }
    }

    /**
     * Bit 4 of defaults marks suffix as omitted and bit 8 marks suffixColor as omitted; an omitted
     * argument is treated as null.
     */
    public static final void DisplayInfoRow(String label, String value, String suffix, Long suffixColor, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-738043345);
        // label gets no change check of its own, so its slot bits come only from the caller's
        // changed value.
        int dirty = changed | (composer.changed(value) ? 32 : 16);
        int suffixDefault = defaults & 4;
        int dirtyWithSuffix;
        String suffixText;
        if (suffixDefault != 0) {
            // An omitted argument sets both bits of its slot (0x180 for suffix, 0xc00 for
            // suffixColor), which includes the unchanged bit tested below.
            dirtyWithSuffix = dirty | 0x180;
            suffixText = suffix;
        } else {
            suffixText = suffix;
            dirtyWithSuffix = dirty | (composer.changed(suffix) ? 256 : 128);
        }
        int colorDefault = defaults & 8;
        int dirtyAll;
        Long color;
        if (colorDefault != 0) {
            dirtyAll = dirtyWithSuffix | 0xc00;
            color = suffixColor;
        } else {
            color = suffixColor;
            dirtyAll = dirtyWithSuffix | (composer.changed(suffixColor) ? 2048 : 1024);
        }
        // Mask 0x493 keeps bit 0 and the low bit of each slot (0x2, 0x10, 0x80, 0x400); 1170 is
        // 0x492, so skipping needs no force flag and all four arguments unchanged. E.g. with
        // defaults 12 both optional slots read as unchanged, leaving label and value to decide.
        if ((dirtyAll & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (suffixDefault != 0) {
                suffixText = null;
            }
            if (colorDefault != 0) {
                color = null;
            }
            composer.startReplaceGroup(1901721395);
            app.support3.TvPalette palette = (app.support3.TvPalette) composer.consume(app.support3.TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            Modifier.Companion base = Modifier.Companion;
            Modifier rowModifier = Interop.padding(base, 0.0F, 3);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // A new row node is created on first composition; later compositions reuse the
            // existing node and only update its properties below.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Interop.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // one, so an unchanged row does not update its node again.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            TextStyle labelStyle = ((Typography) composer.consume(typographyLocal)).getLabelMedium();
            long labelColor = palette.textTertiary;
            // The label gets the fixed width PanelHeight, so the value starts at the same offset
            // in every row drawn by this function, and uses the tertiary text colour with
            // labelMedium.
            Interop.Text(label, Interop.width(base, PanelHeight), labelColor, null, 0, 1, true, Integer.MAX_VALUE, 1, labelStyle, composer, 0);
            TextStyle valueStyle = ((Typography) composer.consume(typographyLocal)).getLabelLarge();
            long valueColor = palette.textPrimary;
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            int shifted = dirtyAll >> 3;
            // A Row measures weighted children after the others, so the value gets the width left
            // after the fixed label and any suffix.
            Interop.Text(value, new LayoutWeightElement(1.0F, false), valueColor, null, 0, 2, true, 1, 1, valueStyle, composer, 0);
            composer.startReplaceGroup(-1788085309);
            // The suffix is shown only when both its text and colour are given
            if (suffixText != null && color != null) {
                // An 8-wide spacer separates value and suffix; the Long is unboxed into the long
                // colour value the text call takes.
                SpacerKt.Spacer(Interop.width(base, 8), composer, 0);
                TextStyle suffixStyle = ((Typography) composer.consume(typographyLocal)).getLabelMedium();
                Interop.Text(suffixText, null, color.longValue(), null, 0, 1, true, 1, 1, suffixStyle, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restarts reuse the resolved suffix and colour, already null when omitted, with the
            // original changed and defaults bits.
            scope.updateScope(new ChannelSetupAction(label, value, suffixText, color, changed, defaults));
        }
    }

    /**
     * Returns null until a value is stored in statsState, which only DisplayModeEffect is given.
     */
    public static final StreamStats rememberDisplayModeState(ExoPlayer player, MutableState videoFps, boolean enabled, Composer composer) {
        composer.startReplaceGroup(-623565206);
        composer.startReplaceGroup(5004770);
        boolean playerChanged = composer.changed(player);
        Object collectorSlot = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Because the slot is keyed on composer.changed(player), a new player gets a fresh
        // collector instead of the previous player's one.
        if (playerChanged || collectorSlot == empty) {
            collectorSlot = new StreamStatsCollector();
            composer.updateRememberedValue(collectorSlot);
        }
        StreamStatsCollector streamStatsCollector = (StreamStatsCollector) collectorSlot;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1633490746);
        // The effect object is rebuilt when player or collector is a different instance, but
        // DisposableEffect is keyed on player alone; since the collector is only replaced when the
        // player changes, a restart covers both.
        boolean effectChanged = composer.changedInstance(player) | composer.changedInstance(streamStatsCollector);
        Object effectSlot = composer.rememberedValue();
        if (effectChanged || effectSlot == empty) {
            effectSlot = new app.elrelor.ActionBlock(4, player, streamStatsCollector);
            composer.updateRememberedValue(effectSlot);
        }
        Function1 disposableEffect = (Function1) effectSlot;
        composer.endReplaceGroup();
        EffectsKt.DisposableEffect(player, disposableEffect, composer, 0);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceGroup(5004770);
        boolean stateChanged = composer.changed(player);
        Object stateSlot = composer.rememberedValue();
        // Keyed on player like the collector, so a new player starts again from a null value.
        if (stateChanged || stateSlot == empty) {
            stateSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(stateSlot);
        }
        MutableState statsState = (MutableState) stateSlot;
        composer.endReplaceGroup();
        Boolean enabledKey = enabled;
        composer.startReplaceGroup(-1224400529);
        // The effect body is rebuilt whenever any captured input changes, but LaunchedEffect
        // restarts its coroutine only when player or enabled changes; a new context, videoFps
        // state or collector alone does not restart a running effect.
        boolean launchChanged = composer.changed(enabled) | composer.changedInstance(context) | composer.changed(statsState) | composer.changedInstance(streamStatsCollector)
                | composer.changed(videoFps) | composer.changedInstance(player);
        Object launchSlot = composer.rememberedValue();
        if (launchChanged || launchSlot == empty) {
            launchSlot = new DisplayModeEffect(enabled, context, streamStatsCollector, videoFps, player, statsState, null);
            composer.updateRememberedValue(launchSlot);
        }
        Function2 launchedEffect = (Function2) launchSlot;
        composer.endReplaceGroup();
        EffectsKt.LaunchedEffect(player, enabledKey, launchedEffect, composer, 0);
        // Reading the state during composition subscribes the caller, so it recomposes whenever a
        // new StreamStats is stored.
        StreamStats slot = (StreamStats) statsState.getValue();
        composer.endReplaceGroup();
        return slot;
    }
}
