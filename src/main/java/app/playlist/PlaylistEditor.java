/*
 * Renders the playlist form for a PlaylistDraft and, while the draft is in typing mode, the
 * on-screen keyboard beside it. editor builds a full-screen box holding a row: a weighted column
 * with the heading, one fieldRow per field, the draft's error and a bottom hint, followed by
 * keyboard when typing. Every visual choice (heading text, selected row, disabled Save,
 * highlighted key, letter case) is decided by reading the draft; these functions only emit UI.
 * keyRows is the shared key grid, and the draft's keyRow and keyColumn are read as row and column
 * positions in it.
 */
package app.playlist;

import app.guide.DispatchFunction;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.common.EditorUpdate;
import app.compose.Interop;
import app.database.StringFormat;
import app.support3.TvPalette;
import app.support3.TvThemeKt;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Compose editor for one {@link PlaylistDraft}: a column of field rows and, while a field is being
 * typed into, an on-screen keyboard that the D-pad walks key by key.
 */
public abstract class PlaylistEditor {
    /**
     * Renders the whole form for $draft. $changed carries the caller's knowledge of the arguments;
     * the draft's slot is merged with the composer's own comparison into $dirty. Skipping also
     * needs the caller to set 16 for the modifier, since the modifier is never compared here: with
     * $changed = 16 and an equal draft, $dirty is 18 and ($dirty & 19) is 18, so the call may
     * skip; with $changed = 0 it is 2 and the body always runs.
     */
    public static final void editor(PlaylistDraft $draft, Modifier $modifier, Composer $composer, int $changed) {
        // Read once up front so the row layout, the hint text and whether keyboard is composed all
        // agree within this pass.
        boolean keyboardOpen = $draft.typing;
        $composer.startRestartGroup(808115221);
        // Draft slot: 4 when the composer sees a different draft than last time, 2 when it sees
        // the same one, ORed over whatever bits the caller passed.
        int $dirty = $changed | ($composer.changed($draft) ? 4 : 2);
        // Skip only when the draft is unchanged and the composer allows skipping.
        if (($dirty & 19) != 18 || !$composer.getSkipping()) {
            $composer.startReplaceGroup(1901721395);
            // Colours come from the TvPalette composition local, so a different provided palette
            // recolours the whole form without changes here.
            TvPalette tVPalette = (TvPalette) $composer.consume(TvThemeKt.ProvidedStyle);
            $composer.endReplaceGroup();
            // This fill-max-size modifier is reused below as the base of the row's padding, so the
            // inner row also fills the screen.
            Modifier modifierC = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The caller's modifier comes first, then fill-max-size, then the deep surface
            // background, so the background covers the whole filled area.
            Modifier modifierB = Interop.background($modifier.then(modifierC), tVPalette.surfaceDeep);
            MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hash = $composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modMaterialize = ComposedModifierKt.materializeModifier($composer, modifierB);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Layout-node emission: create the node on first composition, reuse it otherwise, then
            // push measure policy, composition locals, compound key hash and modifier onto it.
            // Each startReusableNode in these functions is closed by a matching endNode further
            // down, and the nesting of those calls is the nesting of the layout.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Interop.set($composer, measurePolicyD, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set($composer, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered hash differs,
            // avoiding a redundant update on every recomposition.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), hash)) {
                StringFormat.setCompositeKeyHash(hash, $composer, hash, SetCompositeKeyHash);
            }
            Interop.set($composer, modMaterialize, ComposeUiNode.Companion.getSetModifier());
            // Inner row inset from the screen edges by 48 and 36; it holds the form column and,
            // while typing, the keyboard.
            Modifier modifierI = Interop.padding(modifierC, 48, 36);
            MeasurePolicy measurePolicyA = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), $composer, 0);
            int hash2 = $composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier modMaterialize2 = ComposedModifierKt.materializeModifier($composer, modifierI);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Interop.set($composer, measurePolicyA, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set($composer, compositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), hash2)) {
                StringFormat.setCompositeKeyHash(hash2, $composer, hash2, SetCompositeKeyHash);
            }
            Interop.set($composer, modMaterialize2, ComposeUiNode.Companion.getSetModifier());
            float weight = 1.0f;
            if (1.0f <= 0.0d) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set makes the form column take all row width left after the
            // optional 28-wide spacer and 420-wide keyboard, and fillMaxHeight stretches it to the
            // row's height so the hint can sit at the bottom.
            Modifier b = new LayoutWeightElement(1.0f, true).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f));
            MeasurePolicy measurePolicyB = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int hash3 = $composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap3 = $composer.getCurrentCompositionLocalMap();
            Modifier modMaterialize3 = ComposedModifierKt.materializeModifier($composer, b);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Interop.set($composer, measurePolicyB, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set($composer, compositionLocalMap3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), hash3)) {
                StringFormat.setCompositeKeyHash(hash3, $composer, hash3, SetCompositeKeyHash);
            }
            Interop.set($composer, modMaterialize3, ComposeUiNode.Companion.getSetModifier());
            // A null editingId means the draft is new rather than an existing playlist being
            // edited.
            String heading = $draft.editingId == null ? "Add a playlist" : "Edit playlist";
            ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle headingStyle = ((Typography) $composer.consume(localTypography)).getHeadlineSmall();
            FontWeight headingWeight = FontWeight.Companion.getSemiBold();
            Interop.Text(heading, null, tVPalette.textPrimary, headingWeight, 0, 0, true, Integer.MAX_VALUE, 1, headingStyle, $composer, 0);
            Modifier modifier = Modifier.Companion;
            SpacerKt.Spacer(Interop.height(modifier, 4), $composer, 0);
            Interop.Text("Lumenbox plays a playlist you already have. It does not come with one.", null, tVPalette.textTertiary, null, 0, 0, true, Integer.MAX_VALUE, 1, ((Typography) $composer.consume(localTypography)).getLabelMedium(), $composer, 0);
            Modifier modifierD = Interop.height(modifier, 18);
            Modifier modifier2 = modifier;
            SpacerKt.Spacer(modifierD, $composer, 0);
            // The field rows sit in their own replace group, so a change in how many rows are
            // emitted stays confined to it.
            $composer.startReplaceGroup(657459172);
            // Rows appear in the order of the draft's field list, and fieldIndex is a position in
            // that same list.
            ListIterator<PlaylistField> listIteratorListIterator = $draft.fields().listIterator(0);
            int i = 0;
            while (true) {
                if (!listIteratorListIterator.hasNext()) {
                    break;
                }
                int i2 = i;
                i++;
                // throwIndexOverflow fires only if the counter wraps negative after
                // Integer.MAX_VALUE items.
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                PlaylistField field = listIteratorListIterator.next();
                String value = $draft.fieldValue(field);
                // i was already incremented, so i - 1 is this field's zero-based position; e.g.
                // with fieldIndex 2 the third row is the selected one.
                boolean selected = i - 1 == $draft.fieldIndex;
                // Only the selected row shows as being typed into, and only while the keyboard is
                // open.
                boolean editing = keyboardOpen && selected;
                // Every row other than Save is enabled; Save is drawn greyed until isValid()
                // returns true.
                boolean actionEnabled = field != PlaylistField.Save || $draft.isValid();
                fieldRow(field, value, selected, editing, actionEnabled, $composer, 0);
                SpacerKt.Spacer(Interop.height(modifier2, 6), $composer, 0);
            }
            $composer.endReplaceGroup();
            // When the draft carries an error it appears under the last field in the bad-status
            // colour; a null error emits neither the text nor its spacer.
            String status = $draft.error;
            $composer.startReplaceGroup(657474781);
            if (status != null) {
                SpacerKt.Spacer(Interop.height(modifier2, 6), $composer, 0);
                Interop.Text(status, null, tVPalette.statusBad, null, 0, 0, true, Integer.MAX_VALUE, 1, ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getLabelMedium(), $composer, 0);
            }
            $composer.endReplaceGroup();
            if (weight <= 0.0d) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // This weighted spacer absorbs the remaining column height, pushing the hint text to
            // the bottom of the column.
            SpacerKt.Spacer(new LayoutWeightElement(1.0f, true), $composer, 0);
            // The hint follows keyboardOpen, describing what OK, Left and Back do in the current
            // mode.
            String hint = keyboardOpen ? "OK types · Left closes the keyboard" : "OK opens the keyboard · Back leaves without saving";
            Interop.Text(hint, null, tVPalette.textTertiary, null, 0, 0, true, Integer.MAX_VALUE, 1, ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getLabelMedium(), $composer, 0);
            // Closes the form column; the keyboard below is emitted into the row as its sibling.
            $composer.endNode();
            $composer.startReplaceGroup(-165095278);
            if (keyboardOpen) {
                SpacerKt.Spacer(Interop.width(modifier2, 28), $composer, 0);
                // ($dirty & 14) forwards what is known about the draft. The extra 48 fills
                // keyboard's modifier slot, so keyboard skips comparing this fixed 420-wide
                // modifier and its skip test sees 48 & 19 = 16 there, the same as an unchanged
                // modifier.
                keyboard($draft, Interop.width(modifier2, 420), $composer, ($dirty & 14) | 48);
            }
            $composer.endReplaceGroup();
            // Closes the row, and the next call closes the outer box.
            $composer.endNode();
            $composer.endNode();
        } else {
            // Skipped: the runtime keeps the nodes emitted for this group last time.
            $composer.skipToGroupEnd();
        }
        // When the runtime returns a scope, an EditorUpdate built from the original $changed and
        // arguments is registered so this call can be rerun on its own later.
        ScopeUpdateScope scopeUpdateEndRestartGroup = $composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new EditorUpdate($changed, 14, $draft, $modifier));
        }
    }

    /**
     * Draws one field row: a weighted label column on the left and, for data fields, the value on
     * the right. focused marks the cursor row, inspecting marks the row being typed into, and
     * enabled set to false greys the label.
     */
    public static final void fieldRow(PlaylistField field, String value, boolean focused, boolean inspecting, boolean enabled, Composer $composer, int $changed) {
        $composer.startRestartGroup(800693313);
        // Each of the five parameters has its own two-bit slot; field is compared by ordinal. All
        // unchanged gives 2 + 16 + 128 + 1024 + 8192 = 9362, which survives the 9363 mask, so the
        // row may skip. If focused changed, 256 replaces 128, the total is 9490, masking gives
        // 9234, and the row recomposes.
        if (((($composer.changed(field.ordinal()) ? 4 : 2) | $changed | ($composer.changed(value) ? 32 : 16) | ($composer.changed(focused) ? 256 : 128) | ($composer.changed(inspecting) ? 2048 : 1024) | ($composer.changed(enabled) ? 16384 : 8192)) & 9363) != 9362 || !$composer.getSkipping()) {
            $composer.startReplaceGroup(1901721395);
            TvPalette tVPalette = (TvPalette) $composer.consume(TvThemeKt.ProvidedStyle);
            $composer.endReplaceGroup();
            // Fill target: accent while typing into this row, the focused cell colour when only
            // selected, otherwise Color(0L), which is fully transparent, so unselected rows show
            // no fill.
            long borderTarget = (focused && inspecting) ? tVPalette.accent : focused ? tVPalette.cellFocused : ColorKt.Color(0L);
            // The fill eases between targets over 140 ms with fast-out-slow-in, so moving the
            // cursor fades rows in and out rather than snapping.
            State borderColor = Interop.animateColorAsState(borderTarget, AnimationSpecKt.tween(140, 0, EasingKt.getFastOutSlowInEasing()), "playlistFieldRow", $composer, 0);
            long labelColor = focused ? tVPalette.onCellFocused : tVPalette.textPrimary;
            // Full width, clipped to 7-radius rounded corners before the animated background so
            // the fill follows the rounded shape, then inset by 14 and 9.
            Modifier modifierI = Interop.padding(Interop.background(ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), Interop.RoundedCornerShape(7)), Interop.getValue(borderColor)), 14, 9);
            // Label column and value text are centred vertically, so a focused row that grows by
            // its hint line keeps its value aligned with the middle.
            MeasurePolicy measurePolicyA = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), $composer, 48);
            int hash = $composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modMaterialize = ComposedModifierKt.materializeModifier($composer, modifierI);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Interop.set($composer, measurePolicyA, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set($composer, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), hash)) {
                StringFormat.setCompositeKeyHash(hash, $composer, hash, SetCompositeKeyHash);
            }
            Interop.set($composer, modMaterialize, ComposeUiNode.Companion.getSetModifier());
            if (1.0f <= 0.0d) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 gives the label column all width the fixed 16-wide spacer and 300-wide
            // value text leave over.
            LayoutWeightElement c = new LayoutWeightElement(1.0f, true);
            MeasurePolicy measurePolicyB = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int hash2 = $composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier modMaterialize2 = ComposedModifierKt.materializeModifier($composer, c);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Interop.set($composer, measurePolicyB, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set($composer, compositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), hash2)) {
                StringFormat.setCompositeKeyHash(hash2, $composer, hash2, SetCompositeKeyHash);
            }
            Interop.set($composer, modMaterialize2, ComposeUiNode.Companion.getSetModifier());
            String str = field.label;
            ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle labelStyle = ((Typography) $composer.consume(localTypography)).getBodyMedium();
            // Action rows (Save and Remove) get a semibold label, data rows a light one.
            FontWeight labelWeight = (field == PlaylistField.Save || field == PlaylistField.Delete) ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getLight();
            // A disabled row uses the tertiary colour whether focused or not; an enabled one
            // follows labelColor.
            long color = !enabled ? tVPalette.textTertiary : labelColor;
            Interop.Text(str, null, color, labelWeight, 0, 0, true, 1, 1, labelStyle, $composer, 0);
            $composer.startReplaceGroup(-530348947);
            // The hint line appears only under the focused data row, drawn in labelColor copied
            // with 0.8, and never under Save or Remove.
            if (focused && field != PlaylistField.Save && field != PlaylistField.Delete) {
                Interop.Text(field.hint, null, Interop.copy(labelColor, 0.8f), null, 0, 2, true, 1, 1, ((Typography) $composer.consume(localTypography)).getLabelSmall(), $composer, 0);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            $composer.startReplaceGroup(125433243);
            // Action rows have no value cell, so their label column takes the full width.
            if (field != PlaylistField.Save && field != PlaylistField.Delete) {
                SpacerKt.Spacer(Interop.width(Modifier.Companion, 16), $composer, 0);
                // Passwords are masked; an empty value shows a dash; the caret marks the field being typed into.
                String text = StringFormat.concat(field == PlaylistField.Password && value.length() > 0 ? StringsKt.repeat("•", value.length()) : value.length() == 0 ? "—" : value, inspecting ? "▏" : "");
                TextStyle valueStyle = ((Typography) $composer.consume(localTypography)).getBodySmall();
                FontWeight valueWeight = FontWeight.Companion.getSemiBold();
                // An empty value not being typed into shows its dash in the tertiary colour; once
                // typing starts the row uses labelColor even while empty. E.g. password abc while
                // typing renders •••▏, and an empty Host not being typed into renders —.
                long color2 = (value.length() == 0 && !inspecting) ? tVPalette.textTertiary : labelColor;
                // The value cell is fixed at 300 wide, so values line up in one column across all
                // data rows.
                Interop.Text(text, Interop.width(Modifier.Companion, 300), color2, valueWeight, 0, 2, true, 1, 1, valueStyle, $composer, 0);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        // When a scope is returned, a PanelBodyContent holding the five arguments and $changed is
        // registered as the rerun callback.
        ScopeUpdateScope scopeUpdateEndRestartGroup = $composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new app.guide.PanelBodyContent(field, value, focused, inspecting, enabled, $changed));
        }
    }

    /**
     * Draws the keyboard for $draft: the current field's label, then one row per keyRows entry.
     * Key highlighting and letter case are read from the draft's keyRow, keyColumn and shift.
     */
    public static final void keyboard(PlaylistDraft $draft, Modifier $modifier, Composer $composer, int $changed) {
        $composer.startRestartGroup(-461746531);
        int $dirty = $changed;
        // Each argument is compared by the composer only when the caller left its slot at 0;
        // editor passes 48 for the modifier, so that comparison is skipped.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed($draft) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed($modifier) ? 32 : 16;
        }
        if (($dirty & 19) != 18 || !$composer.getSkipping()) {
            $composer.startReplaceGroup(1901721395);
            TvPalette tVPalette = (TvPalette) $composer.consume(TvThemeKt.ProvidedStyle);
            $composer.endReplaceGroup();
            MeasurePolicy measurePolicyB = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int hash = $composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modMaterialize = ComposedModifierKt.materializeModifier($composer, $modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Interop.set($composer, measurePolicyB, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set($composer, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), hash)) {
                StringFormat.setCompositeKeyHash(hash, $composer, hash, SetCompositeKeyHash);
            }
            Interop.set($composer, modMaterialize, ComposeUiNode.Companion.getSetModifier());
            // Labels the keyboard with the field it types into, as returned by currentField().
            PlaylistField field = $draft.currentField();
            // Shift is read once so all caps in this pass use the same case.
            boolean shifted = $draft.shift;
            Interop.Text(field.label, null, tVPalette.textTertiary, null, 0, 0, true, Integer.MAX_VALUE, 1, ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getLabelMedium(), $composer, 0);
            Modifier modifier = Modifier.Companion;
            SpacerKt.Spacer(Interop.height(modifier, 8), $composer, 0);
            $composer.startReplaceGroup(-1771944992);
            // Below, i2 is the zero-based row index and i3 - 1 the zero-based column, compared
            // with the draft's keyRow and keyColumn.
            Iterable<List> iterable = keyRows;
            int i = 0;
            for (List list : iterable) {
                int i2 = i;
                i++;
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                List row = list;
                Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getStart();
                Arrangement.HorizontalOrVertical spacedBy = Interop.spacedBy(5);
                // Each row fills the width and is padded by 5 on one edge, and spacedBy(5) puts a
                // 5 gap between its keys.
                Modifier modifier2 = Interop.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 5);
                MeasurePolicy measurePolicyA = RowKt.rowMeasurePolicy(spacedBy, Alignment.Companion.getTop(), $composer, 6);
                int hash2 = $composer.getCompoundKeyHash();
                CompositionLocalMap compositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
                Modifier modMaterialize2 = ComposedModifierKt.materializeModifier($composer, modifier2);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                Interop.set($composer, measurePolicyA, ComposeUiNode.Companion.getSetMeasurePolicy());
                Interop.set($composer, compositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), hash2)) {
                    StringFormat.setCompositeKeyHash(hash2, $composer, hash2, SetCompositeKeyHash);
                }
                Interop.set($composer, modMaterialize2, ComposeUiNode.Companion.getSetModifier());
                $composer.startReplaceGroup(41734181);
                int i3 = 0;
                for (Object item : row) {
                    int i4 = i3;
                    i3++;
                    if (i4 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    KeyItem keyItem = (KeyItem) item;
                    // A key is highlighted only when both its row and column match the draft's
                    // cursor; the fill animates over 110 ms. Every row starts at column 0, so
                    // keyColumn 3 on row 6 lands on done while keyColumn 3 on row 0 lands on d.
                    State keyColor = Interop.animateColorAsState((i2 == $draft.keyRow && i3 - 1 == $draft.keyColumn) ? tVPalette.cellFocused : tVPalette.cellDefault, AnimationSpecKt.tween(110, 0, EasingKt.getFastOutSlowInEasing()), "playlistKeyCap", $composer, 0);
                    if (1.0f <= 0.0d) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1 splits each row evenly: the eight character keys each take an
                    // eighth of the width after gaps, while the four control keys each get a
                    // quarter, making them wider. Height is fixed at 38 with 6-radius corners.
                    Modifier b = Interop.background(ClipKt.clip(Interop.height(new LayoutWeightElement(1.0f, true), 38), Interop.RoundedCornerShape(6)), Interop.getValue(keyColor));
                    MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int hash3 = $composer.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMap3 = $composer.getCurrentCompositionLocalMap();
                    Modifier modMaterialize3 = ComposedModifierKt.materializeModifier($composer, b);
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }
                    Interop.set($composer, measurePolicyD, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Interop.set($composer, compositionLocalMap3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), hash3)) {
                        StringFormat.setCompositeKeyHash(hash3, $composer, hash3, SetCompositeKeyHash);
                    }
                    Interop.set($composer, modMaterialize3, ComposeUiNode.Companion.getSetModifier());
                    String capLabel;
                    // Caps show what the key would type: with shift on, characters are uppercased
                    // with Locale.ROOT so the result does not depend on the device locale, and
                    // digits and symbols stay as they are.
                    if (keyItem instanceof KeyChar) {
                        capLabel = shifted ? ((KeyChar) keyItem).value.toUpperCase(Locale.ROOT) : ((KeyChar) keyItem).value;
                    } else if (Intrinsics.areEqual(keyItem, ShiftKey.INSTANCE)) {
                        // The shift cap shows the active case, ABC when shifted and abc otherwise.
                        capLabel = shifted ? "ABC" : "abc";
                    } else if (Intrinsics.areEqual(keyItem, SpaceKey.INSTANCE)) {
                        capLabel = "space";
                    } else if (Intrinsics.areEqual(keyItem, DeleteKey.INSTANCE)) {
                        capLabel = "del";
                    } else if (Intrinsics.areEqual(keyItem, DoneKey.INSTANCE)) {
                        capLabel = "done";
                    } else {
                        // Any KeyItem other than KeyChar and the four control singletons throws
                        // here rather than drawing an empty cap.
                        throw new NoWhenBranchMatchedException();
                    }
                    TextStyle capStyle = ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
                    FontWeight capWeight = FontWeight.Companion.getNormal();
                    // The label colour uses the same cursor test as the fill, so the text stays
                    // readable on the focused cap.
                    Interop.Text(capLabel, null, (i2 == $draft.keyRow && i3 - 1 == $draft.keyColumn) ? tVPalette.onCellFocused : tVPalette.textPrimary, capWeight, 0, 0, true, 1, 1, capStyle, $composer, 0);
                    $composer.endNode();
                }
                $composer.endReplaceGroup();
                // Closes this row's layout node before the next row starts.
                $composer.endNode();
            }
            $composer.endReplaceGroup();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = $composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // When a scope is returned, a DispatchFunction holding $changed, the draft and the
            // modifier is registered as the rerun callback.
            scopeUpdateEndRestartGroup.updateScope(new DispatchFunction($changed, 1, $draft, $modifier));
        }
    }

    /** Rows of the on-screen keyboard: six rows of eight characters, then the control keys. */
    public static final List keyRows;

    static {
        // Each row is built character by character into single-character KeyChar keys, so the six
        // character rows hold eight keys each, at columns 0 to 7.
        ArrayList row1 = new ArrayList<>("abcdefgh".length());
        for (int i = 0; i < "abcdefgh".length(); i++) {
            char charAt = "abcdefgh".charAt(i);
            row1.add(new KeyChar(String.valueOf(charAt)));
        }
        ArrayList row2 = new ArrayList<>("ijklmnop".length());
        for (int i = 0; i < "ijklmnop".length(); i++) {
            char charAt = "ijklmnop".charAt(i);
            row2.add(new KeyChar(String.valueOf(charAt)));
        }
        ArrayList row3 = new ArrayList<>("qrstuvwx".length());
        for (int i = 0; i < "qrstuvwx".length(); i++) {
            char charAt = "qrstuvwx".charAt(i);
            row3.add(new KeyChar(String.valueOf(charAt)));
        }
        ArrayList row4 = new ArrayList<>("yz012345".length());
        for (int i = 0; i < "yz012345".length(); i++) {
            char charAt = "yz012345".charAt(i);
            row4.add(new KeyChar(String.valueOf(charAt)));
        }
        // Rows five and six finish the digits and add the punctuation found in hosts, ports, paths
        // and query strings.
        ArrayList row5 = new ArrayList<>("6789.:/-".length());
        for (int i = 0; i < "6789.:/-".length(); i++) {
            char charAt = "6789.:/-".charAt(i);
            row5.add(new KeyChar(String.valueOf(charAt)));
        }
        ArrayList row6 = new ArrayList<>("_@~?=&%+".length());
        for (int i = 0; i < "_@~?=&%+".length(); i++) {
            char charAt = "_@~?=&%+".charAt(i);
            row6.add(new KeyChar(String.valueOf(charAt)));
        }
        // The final row holds four control keys, shift, space, delete and done, at columns 0 to 3,
        // while every character row runs 0 to 7.
        keyRows = CollectionsKt.listOf((Object[]) new List[]{row1, row2, row3, row4, row5, row6, CollectionsKt.listOf((Object[]) new KeyItem[]{ShiftKey.INSTANCE, SpaceKey.INSTANCE, DeleteKey.INSTANCE, DoneKey.INSTANCE})});
    }
}
