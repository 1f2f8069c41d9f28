/*
 * Draws TV detail-screen action buttons in Compose, emitting layout nodes directly through the
 * Composer. DetailButton builds one rounded row holding an icon, a 9-wide gap and a label. Its
 * background animates between palette colors as enabled changes, and its content dims when not
 * selected. ListActions lays out two such buttons and decides which one is enabled from isFocused
 * and switchIndex. Both functions compare their arguments with the previous composition, skip the
 * body when nothing changed, and register a restart lambda so Compose can rerun them with the same
 * arguments.
 */
package app.elrelor;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.Interop;
import app.database.StringFormat;
import app.support3.IconLibrary;
import app.support3.TvPalette;
import app.support3.TvThemeKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class DetailButtonUi {
    /**
     * Shared height of each DetailButton row, applied through Interop.height.
     */
    public static final float iconSize;

    static {
        iconSize = 36;
    }

    /**
     * Each argument has a slot of bits in changed: icon 6, text 48, enabled 384, isSelected 3072.
     * Bit 8 of defaultFlags means isSelected was omitted and defaults to true.
     */
    public static final void DetailButton(ImageVector dialog, String text, boolean enabled, boolean isSelected, Composer composer, int changed, int defaultFlags) {
        composer.startRestartGroup(1327613393);
        // Bit flags recording which arguments changed since the last composition.
        int dirty;
        // If the caller left the icon's slot empty, the composer compares the icon itself: 4 means
        // it changed and 2 means it is the same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(dialog) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        int selectedDefault = defaultFlags & 8;
        // A defaulted isSelected gets both of its bits (3072) and so never counts as changed. For
        // example, the second button in ListActions passes false with flag 8, and isSelected
        // becomes true below.
        if (selectedDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(isSelected) ? 2048 : 1024;
        }
        // 1171 masks the four 'same' bits plus the low force bit. The body is skipped only when
        // all four arguments are unchanged, the force bit is clear and the composer allows
        // skipping. A restart through DetailButtonComposable sets the force bit, so a restart
        // always reruns the body.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (selectedDefault != 0) {
                isSelected = true;
            }
            composer.startReplaceGroup(1901721395);
            // The palette comes from the TvThemeKt.ProvidedStyle composition local and is read
            // inside its own replace group.
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            // When enabled, the fill animates toward cellFocused. Otherwise it animates toward
            // cellSelectedRow passed through Interop.copy with 0.55. Each switch takes 140 ms with
            // fast-out-slow-in easing and no delay.
            State borderColor = Interop.animateColorAsState(enabled ? tvPalette.cellFocused : Interop.copy(tvPalette.cellSelectedRow, 0.55f), AnimationSpecKt.tween(140, 0, EasingKt.getFastOutSlowInEasing()), "detailButton", composer, 0);
            // The icon and the label share this color: onCellFocused when enabled and textPrimary
            // otherwise, given factor 1.0 when selected and 0.45 when not.
            long contentColor = Interop.copy(enabled ? tvPalette.onCellFocused : tvPalette.textPrimary, isSelected ? 1.0f : 0.45f);
            Shape shape = Interop.RoundedCornerShape(8);
            Modifier companion = Modifier.Companion;
            // The clip comes before the background so the animated fill stays inside the 8-rounded
            // corners. The row is iconSize tall and is padded through Interop.padding with 16 and
            // 0.
            Modifier modifier = Interop.padding(Interop.height(Interop.background(ClipKt.clip(companion,
                    shape), Interop.getValue(borderColor)), iconSize), 16, 0.0f);
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composer, 48);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // On first composition a new layout node is created; later passes reuse it. Its
            // measure policy, composition locals, key hash and modifier are then written, in that
            // order, before the children are emitted.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids redundant writes on recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                StringFormat.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, nodeSetter);
            }
            Interop.set(composer, materialize, ComposeUiNode.Companion.getSetModifier());
            Interop.Icon(dialog, null, Interop.size(companion, 17), contentColor, composer, 0);
            SpacerKt.Spacer(Interop.width(companion, 9), composer, 0);
            // The label uses the theme's labelLarge style, in semi-bold, and the same content
            // color as the icon.
            TextStyle colorValue = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
            Interop.Text(text, null, contentColor, FontWeight.Companion.getSemiBold(), 0, 2, true, 1, 1, colorValue, composer,
                    0);
            composer.endNode();
        }
        // When the runtime returns a scope, the lambda stored in it reruns DetailButton with these
        // exact arguments and flags whenever that scope is invalidated.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DetailButtonComposable(dialog, text, enabled, isSelected, changed, defaultFlags));
        }
    }

    /**
     * Slots in changed: text 6, inList 48, switchIndex 384, modifier 3072, isSelected 24576,
     * isFocused 196608. In defaultFlags, bit 16 defaults isSelected to true and bit 32 defaults
     * isFocused to true.
     */
    public static final void ListActions(String text, boolean inList, int switchIndex, Modifier modifier, boolean isSelected, boolean isFocused, Composer composer, int changed,
            int defaultFlags) {
        composer.startRestartGroup(321041263);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(inList) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(switchIndex) ? 256 : 128;
        }
        // The modifier slot is marked static without checking, so it never triggers a rerun.
        int allDirty = dirty | 3072;
        int selectedDefault = defaultFlags & 16;
        if (selectedDefault != 0) {
            allDirty = dirty | 27648;
        } else if ((changed & 24576) == 0) {
            allDirty |= composer.changed(isSelected) ? 16384 : 8192;
        }
        int focusedDefault = defaultFlags & 32;
        if (focusedDefault != 0) {
            allDirty |= 196608;
        } else if ((196608 & changed) == 0) {
            allDirty |= composer.changed(isFocused) ? 131072 : 65536;
        }
        Modifier resultModifier;
        // 74899 covers the 'same' bit of all six slots plus the force bit, so the body is skipped
        // only when nothing changed and no forced restart is pending. When the body is skipped,
        // the caller's modifier is kept for the restart lambda.
        if ((74899 & allDirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        } else {
            if (selectedDefault != 0) {
                isSelected = true;
            }
            if (focusedDefault != 0) {
                isFocused = true;
            }
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            // The two buttons sit side by side, spaced 10 apart and aligned to the top.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Interop.spacedBy(10), Alignment.Companion.getTop(), composer, 6);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier companion = Modifier.Companion;
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, companion);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                StringFormat.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, nodeSetter);
            }
            Interop.set(composer, materialize, ComposeUiNode.Companion.getSetModifier());
            Lazy bookmark = IconLibrary.icon2;
            ImageVector dialog = (ImageVector) IconLibrary.icon2.getValue();
            boolean firstFocused;
            // The first button is enabled only while the row is focused and switchIndex is 0. The
            // second button needs switchIndex 1, so at most one button is enabled at a time.
            if (isFocused && switchIndex == 0) {
                firstFocused = true;
            } else {
                firstFocused = false;
            }
            // Flags are remapped to DetailButton's slots. Text's bits move left by 3, so 4 becomes
            // 32, and isSelected's bits move right by 3, so 16384 becomes 2048. The icon and
            // enabled slots get 0, so the composer compares those itself.
            DetailButton(dialog, text, firstFocused, isSelected, composer, ((allDirty << 3) & 112) | ((allDirty >> 3) & 7168), 0);
            // The second button's icon and label follow inList. Its defaultFlags of 8 make its
            // isSelected true, so its content always has factor 1.0, and changed 0 leaves every
            // comparison to the composer.
            DetailButton(inList ? (ImageVector) IconLibrary.icon28.getValue() : (ImageVector) IconLibrary.icon29.getValue(),
                    inList ? "Remove from My list" : "Add to My list", isFocused && switchIndex == 1, false, composer, 0, 8);
            composer.endNode();
            // After a full run, the restart lambda receives Modifier.Companion rather than the
            // caller's modifier.
            resultModifier = companion;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DetailButtonsComposable(text, inList, switchIndex, resultModifier, isSelected, isFocused, changed, defaultFlags));
        }
    }
}
