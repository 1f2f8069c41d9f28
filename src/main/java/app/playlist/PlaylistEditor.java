package app.playlist;

import graphics.Color;

import app.database.StringFormat;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import material.TextKt;
import material.TextStyles;
import material.TypographyKt;

import app.text.TextUtils;

import runtime.ComposeUpdater;
import runtime.SlotTable;
import runtime.StateHolder;
import runtime.ProvidableLocal;
import runtime.Composer;
import runtime.ScopeUpdate;

import collections.CollectionsKt;

import app.common.EditorUpdate;
import app.guide.DispatchFunction;
import app.guide.PanelBodyContent;
import app.support3.TvPalette;
import app.support3.TvTheme;

import exceptions.NoWhenBranchMatchedException;

import font.FontWeight;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import lang.Intrinsics;

import animation.AnimateColorKt;

import motion.AnimationSpecs;

import measure.MeasurePolicy;

import node.ComposeNodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import foundation.Arrangement;
import foundation.BoxKt;
import foundation.ColumnKt;
import foundation.ColumnMeasurePolicy;
import foundation.HorizontalArrangement;
import foundation.RowKt;
import foundation.RowMeasurePolicy;
import foundation.SpacedBy;

import shape.RoundedCornerShapeKt;

import text.TextStyle;

import ui.Alignment;
import ui.ComposedModifierKt;
import ui.EmptyModifier;
import ui.Modifier;

import util.Preconditions;

import widgets.Composables;

/**
 * Compose editor for one {@link PlaylistDraft}: a column of field rows and, while a field is being
 * typed into, an on-screen keyboard that the D-pad walks key by key.
 */
public abstract class PlaylistEditor {
    /**
     * Draws one draft as a full-screen box holding a row: the field column on the left and, only
     * while the keyboard is open, the keyboard panel to its right.
     */
    public static final void editor(PlaylistDraft $draft, Modifier $modifier, Composer $composer, int $changed) {
        // Read once, so the hint line, the caret and the keyboard panel all agree within one pass.
        boolean keyboardOpen = $draft.keyboardOpen;
        $composer.startRestartGroup(808115221);
        // Bit 4 means the draft changed and bit 2 means unchanged; the check below tests bits 1, 2
        // and 16 against 18.
        int $dirty = $changed | ($composer.changed($draft) ? 4 : 2);
        // Skip only when the draft is unchanged and the composer allows skipping.
        if (($dirty & 19) != 18 || !$composer.getSkipping()) {
            $composer.startReplaceableGroup(1901721395);
            TvPalette tVPalette = (TvPalette) $composer.consume(TvTheme.LocalPalette);
            $composer.end(false);
            FillElement modifierC = androidx.compose.foundation.layout.a_2.c;
            Modifier modifierB = androidx.compose.foundation.a_2.b($modifier.then(modifierC), tVPalette.background);
            MeasurePolicy measurePolicyD = BoxKt.boxMeasurePolicy(Alignment.TopStart);
            int hash = $composer.compoundKeyHash;
            SlotTable compositionLocalMap = $composer.compositionLocalMap();
            Modifier modMaterialize = ComposedModifierKt.materialize($composer, modifierB);
            ComposeNodeFactory factory = NodeSetters.Constructor;
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicyD, NodeSetters.SetMeasurePolicy);
            ComposeUpdater.set($composer, compositionLocalMap, NodeSetters.SetCompositionLocalMap);
            NodeSetter SetCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
            // The key hash is written on first insert or when it differs from the remembered one,
            // so an unchanged node is not rewritten.
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(hash))) {
                StringFormat.setCompositeKeyHash(hash, $composer, hash, SetCompositeKeyHash);
            }
            ComposeUpdater.set($composer, modMaterialize, NodeSetters.SetModifier);
            Modifier modifierI = androidx.compose.foundation.layout.a_2.i(modifierC, 48, 36);
            RowMeasurePolicy measurePolicyA = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, $composer, 0);
            int hash2 = $composer.compoundKeyHash;
            SlotTable compositionLocalMap2 = $composer.compositionLocalMap();
            Modifier modMaterialize2 = ComposedModifierKt.materialize($composer, modifierI);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicyA, NodeSetters.SetMeasurePolicy);
            ComposeUpdater.set($composer, compositionLocalMap2, NodeSetters.SetCompositionLocalMap);
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(hash2))) {
                StringFormat.setCompositeKeyHash(hash2, $composer, hash2, SetCompositeKeyHash);
            }
            ComposeUpdater.set($composer, modMaterialize2, NodeSetters.SetModifier);
            float weight = 1.0f;
            if (1.0f <= 0.0d) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            Modifier b = new LayoutWeightElement(1.0f, true).then(androidx.compose.foundation.layout.a_2.b);
            ColumnMeasurePolicy measurePolicyB = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, $composer, 0);
            int hash3 = $composer.compoundKeyHash;
            SlotTable compositionLocalMap3 = $composer.compositionLocalMap();
            Modifier modMaterialize3 = ComposedModifierKt.materialize($composer, b);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicyB, NodeSetters.SetMeasurePolicy);
            ComposeUpdater.set($composer, compositionLocalMap3, NodeSetters.SetCompositionLocalMap);
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(hash3))) {
                StringFormat.setCompositeKeyHash(hash3, $composer, hash3, SetCompositeKeyHash);
            }
            ComposeUpdater.set($composer, modMaterialize3, NodeSetters.SetModifier);
            // A draft with no original is a new playlist; any original means the heading offers
            // editing.
            String heading = $draft.original == null ? "Add a playlist" : "Edit playlist";
            ProvidableLocal localTypography = TypographyKt.LocalTypography;
            TextStyle headingStyle = ((TextStyles) $composer.consume(localTypography)).headlineSmall;
            FontWeight headingWeight = FontWeight.SemiBold;
            TextKt.Text(heading, null, tVPalette.text, 0L, headingWeight, 0L, null, 0L, 0, false, 0, 0, headingStyle, $composer, 196608, 0, 65498);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Composables.spacer($composer, androidx.compose.foundation.layout.a_2.d(modifier, 4));
            TextKt.Text("Lumenbox plays a playlist you already have. It does not come with one.", null, tVPalette.textMuted, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) $composer.consume(localTypography)).labelMedium, $composer, 6, 0, 65530);
            Modifier modifierD = androidx.compose.foundation.layout.a_2.d(modifier, 18);
            EmptyModifier modifier2 = modifier;
            Composables.spacer($composer, modifierD);
            // The loop sits in its own group so a different number of fields does not shift the
            // slots of the status and hint that follow.
            $composer.startReplaceableGroup(657459172);
            ListIterator<PlaylistField> listIteratorListIterator = $draft.fields().listIterator(0);
            int i = 0;
            while (true) {
                if (!listIteratorListIterator.hasNext()) {
                    break;
                }
                int i2 = i;
                // i is advanced before use, so i - 1 is the index of the current field.
                i++;
                // i2 only goes negative after the count wraps past Integer.MAX_VALUE.
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                PlaylistField field = listIteratorListIterator.next();
                String value = $draft.valueFor(field);
                // If focusedIndex matches no field, no row is selected and none shows a caret.
                boolean selected = i - 1 == $draft.focusedIndex;
                // At most one row is in editing state: the focused one, and only while the
                // keyboard is open.
                boolean editing = keyboardOpen && selected;
                // Only Save depends on the draft; every other row is always enabled.
                boolean actionEnabled = field != PlaylistField.Save || $draft.canSave();
                fieldRow(field, value, selected, editing, actionEnabled, $composer, 0);
                Composables.spacer($composer, androidx.compose.foundation.layout.a_2.d(modifier2, 6));
            }
            $composer.end(false);
            String status = $draft.status;
            $composer.startReplaceableGroup(657474781);
            // A null status adds neither the spacer nor the text.
            if (status != null) {
                Composables.spacer($composer, androidx.compose.foundation.layout.a_2.d(modifier2, 6));
                TextKt.Text(status, null, tVPalette.message, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) $composer.consume(TypographyKt.LocalTypography)).labelMedium, $composer, 0, 0, 65530);
            }
            $composer.end(false);
            if (weight <= 0.0d) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The weighted spacer takes the column's leftover height, so the hint always sits at
            // the bottom.
            Composables.spacer($composer, new LayoutWeightElement(1.0f, true));
            String hint = keyboardOpen ? "OK types · Left closes the keyboard" : "OK opens the keyboard · Back leaves without saving";
            TextKt.Text(hint, null, tVPalette.textMuted, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) $composer.consume(TypographyKt.LocalTypography)).labelMedium, $composer, 0, 0, 65530);
            // Closes the field column. The next two ends close the row and then the box, in
            // reverse order of their starts.
            $composer.end(true);
            $composer.startReplaceableGroup(-165095278);
            if (keyboardOpen) {
                Composables.spacer($composer, androidx.compose.foundation.layout.a_2.o(modifier2, 28));
                // 48 sets both of the modifier's bits, so keyboard never compares it. The draft's
                // bits (mask 14) pass through, and an unchanged draft gives 2 | 16 = 18, which
                // lets keyboard skip.
                keyboard($draft, androidx.compose.foundation.layout.a_2.o(modifier2, 420), $composer, ($dirty & 14) | 48);
            }
            $composer.end(false);
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        // The scope is null when nothing read here can invalidate it, and then no rerun block is
        // stored.
        ScopeUpdate scopeUpdateEndRestartGroup = $composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Reruns this function with the same draft and modifier when only this scope is
            // invalidated.
            scopeUpdateEndRestartGroup.block = new EditorUpdate($changed, 14, $draft, $modifier);
        }
    }

    /**
     * One field row: label and optional hint on the left, and the value on the right for data
     * fields.
     */
    public static final void fieldRow(PlaylistField field, String value, boolean focused, boolean inspecting, boolean enabled, Composer $composer, int $changed) {
        $composer.startRestartGroup(800693313);
        // Each argument adds one of two bits: 2/4, 16/32, 128/256, 1024/2048 and 8192/16384. 9362
        // is the sum of all the "unchanged" bits, so the row skips only when all five are
        // unchanged. The extra low bit in 9363 makes a set bit 1 force a rerun. The field is
        // compared by ordinal.
        if (((($composer.changed(field.ordinal()) ? 4 : 2) | $changed | ($composer.changed(value) ? 32 : 16) | ($composer.changed(focused) ? 256 : 128) | ($composer.changed(inspecting) ? 2048 : 1024) | ($composer.changed(enabled) ? 16384 : 8192)) & 9363) != 9362 || !$composer.getSkipping()) {
            $composer.startReplaceableGroup(1901721395);
            TvPalette tVPalette = (TvPalette) $composer.consume(TvTheme.LocalPalette);
            $composer.end(false);
            // Three states: editing colour when focused and typing, focus colour when only
            // focused, transparent otherwise.
            long borderTarget = (focused && inspecting) ? tVPalette.editing : focused ? tVPalette.focus : Color.transparent;
            StateHolder borderColor = AnimateColorKt.animateColorAsState(borderTarget, AnimationSpecs.tween(140, 6, null), "playlistFieldRow", $composer);
            // The value and hint colours derive from this too, so they track focus together.
            long labelColor = focused ? tVPalette.onFocus : tVPalette.text;
            Modifier modifierI = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.c(EmptyModifier.INSTANCE, 1.0f), RoundedCornerShapeKt.roundedCornerShape(7), 124927), ((Color) borderColor.getValue()).value), 14, 9);
            RowMeasurePolicy measurePolicyA = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, $composer, 48);
            int hash = $composer.compoundKeyHash;
            SlotTable compositionLocalMap = $composer.compositionLocalMap();
            Modifier modMaterialize = ComposedModifierKt.materialize($composer, modifierI);
            ComposeNodeFactory factory = NodeSetters.Constructor;
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicyA, NodeSetters.SetMeasurePolicy);
            ComposeUpdater.set($composer, compositionLocalMap, NodeSetters.SetCompositionLocalMap);
            NodeSetter SetCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(hash))) {
                StringFormat.setCompositeKeyHash(hash, $composer, hash, SetCompositeKeyHash);
            }
            ComposeUpdater.set($composer, modMaterialize, NodeSetters.SetModifier);
            if (1.0f <= 0.0d) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            LayoutWeightElement c = new LayoutWeightElement(1.0f, true);
            ColumnMeasurePolicy measurePolicyB = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, $composer, 0);
            int hash2 = $composer.compoundKeyHash;
            SlotTable compositionLocalMap2 = $composer.compositionLocalMap();
            Modifier modMaterialize2 = ComposedModifierKt.materialize($composer, c);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicyB, NodeSetters.SetMeasurePolicy);
            ComposeUpdater.set($composer, compositionLocalMap2, NodeSetters.SetCompositionLocalMap);
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(hash2))) {
                StringFormat.setCompositeKeyHash(hash2, $composer, hash2, SetCompositeKeyHash);
            }
            ComposeUpdater.set($composer, modMaterialize2, NodeSetters.SetModifier);
            String str = field.label;
            ProvidableLocal localTypography = TypographyKt.LocalTypography;
            TextStyle labelStyle = ((TextStyles) $composer.consume(localTypography)).bodyMedium;
            // Save and Delete are semibold; data fields are light.
            FontWeight labelWeight = (field == PlaylistField.Save || field == PlaylistField.Delete) ? FontWeight.SemiBold : FontWeight.Light;
            // A disabled row is muted even when focused.
            long color = !enabled ? tVPalette.textMuted : labelColor;
            TextKt.Text(str, null, color, 0L, labelWeight, 0L, null, 0L, 0, false, 1, 0, labelStyle, $composer, 0, 3072, 57306);
            $composer.startReplaceableGroup(-530348947);
            // The hint appears only on the focused row, and never for Save or Delete.
            if (focused && field != PlaylistField.Save && field != PlaylistField.Delete) {
                TextKt.Text(field.hint, null, Color.withAlpha(labelColor, 0.8f), 0L, null, 0L, null, 0L, 2, false, 1, 0, ((TextStyles) $composer.consume(localTypography)).labelSmall, $composer, 0, 3120, 55290);
            }
            $composer.end(false);
            $composer.end(true);
            $composer.startReplaceableGroup(125433243);
            // Save and Delete are actions with no value, so they get neither the gap nor the value
            // text.
            if (field != PlaylistField.Save && field != PlaylistField.Delete) {
                Composables.spacer($composer, androidx.compose.foundation.layout.a_2.o(EmptyModifier.INSTANCE, 16));
                // Passwords are masked; an empty value shows a dash; the caret marks the field being typed into.
                String text = StringFormat.formatText(field == PlaylistField.Password && value.length() > 0 ? TextUtils.repeat("•", value.length()) : value.length() == 0 ? "—" : value, inspecting ? "▏" : "");
                TextStyle valueStyle = ((TextStyles) $composer.consume(localTypography)).bodySmall;
                FontWeight valueWeight = FontWeight.SemiBold;
                // An empty value is muted unless it is being typed into, so the caret keeps the
                // label colour.
                long color2 = (value.length() == 0 && !inspecting) ? tVPalette.textMuted : labelColor;
                TextKt.Text(text, androidx.compose.foundation.layout.a_2.o(EmptyModifier.INSTANCE, 300), color2, 0L, valueWeight, 0L, null, 0L, 2, false, 1, 0, valueStyle, $composer, 196656, 3120, 55256);
            }
            $composer.end(false);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = $composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new PanelBodyContent(field, value, focused, inspecting, enabled, $changed);
        }
    }

    /**
     * The on-screen keyboard: the current field's label, then one row per entry of keyRows, with
     * the draft's key cursor highlighted.
     */
    public static final void keyboard(PlaylistDraft $draft, Modifier $modifier, Composer $composer, int $changed) {
        $composer.startRestartGroup(-461746531);
        int $dirty = $changed;
        // Compares the draft only when the caller's bits 2 and 4 are both clear; otherwise the
        // caller's answer is used.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed($draft) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed($modifier) ? 32 : 16;
        }
        // Bits 1, 2 and 16 equal to 18 means the draft is unchanged, the modifier is unchanged and
        // no rerun is forced.
        if (($dirty & 19) != 18 || !$composer.getSkipping()) {
            $composer.startReplaceableGroup(1901721395);
            TvPalette tVPalette = (TvPalette) $composer.consume(TvTheme.LocalPalette);
            $composer.end(false);
            ColumnMeasurePolicy measurePolicyB = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, $composer, 0);
            int hash = $composer.compoundKeyHash;
            SlotTable compositionLocalMap = $composer.compositionLocalMap();
            Modifier modMaterialize = ComposedModifierKt.materialize($composer, $modifier);
            ComposeNodeFactory factory = NodeSetters.Constructor;
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicyB, NodeSetters.SetMeasurePolicy);
            ComposeUpdater.set($composer, compositionLocalMap, NodeSetters.SetCompositionLocalMap);
            NodeSetter SetCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(hash))) {
                StringFormat.setCompositeKeyHash(hash, $composer, hash, SetCompositeKeyHash);
            }
            ComposeUpdater.set($composer, modMaterialize, NodeSetters.SetModifier);
            PlaylistField field = $draft.currentField();
            boolean shifted = $draft.shifted;
            TextKt.Text(field.label, null, tVPalette.textMuted, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) $composer.consume(TypographyKt.LocalTypography)).labelMedium, $composer, 0, 0, 65530);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Composables.spacer($composer, androidx.compose.foundation.layout.a_2.d(modifier, 8));
            $composer.startReplaceableGroup(-1771944992);
            // Rows differ in length (eight keys, then four), so a given keyColumn is valid on some
            // rows and not on others.
            Iterable<List> iterable = keyRows;
            int i = 0;
            for (List list : iterable) {
                int i2 = i;
                i++;
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                List row = list;
                HorizontalArrangement horizontal = Arrangement.Start;
                SpacedBy spacedBy = new SpacedBy(5);
                Modifier modifier2 = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.c(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 5, 7);
                RowMeasurePolicy measurePolicyA = RowKt.rowMeasurePolicy(spacedBy, Alignment.Top, $composer, 6);
                int hash2 = $composer.compoundKeyHash;
                SlotTable compositionLocalMap2 = $composer.compositionLocalMap();
                Modifier modMaterialize2 = ComposedModifierKt.materialize($composer, modifier2);
                $composer.startNode();
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                ComposeUpdater.set($composer, measurePolicyA, NodeSetters.SetMeasurePolicy);
                ComposeUpdater.set($composer, compositionLocalMap2, NodeSetters.SetCompositionLocalMap);
                if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(hash2))) {
                    StringFormat.setCompositeKeyHash(hash2, $composer, hash2, SetCompositeKeyHash);
                }
                ComposeUpdater.set($composer, modMaterialize2, NodeSetters.SetModifier);
                // Keys sit in their own group because rows hold different numbers of keys.
                $composer.startReplaceableGroup(41734181);
                int i3 = 0;
                for (Object item : row) {
                    int i4 = i3;
                    i3++;
                    if (i4 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    KeyItem keyItem = (KeyItem) item;
                    // A key is lit only when both keyRow and keyColumn match it; a cursor outside
                    // the grid lights nothing. i3 - 1 is the key's column.
                    StateHolder keyColor = AnimateColorKt.animateColorAsState((i2 == $draft.keyRow && i3 - 1 == $draft.keyColumn) ? tVPalette.focus : tVPalette.surface, AnimationSpecs.tween(110, 6, null), "playlistKeyCap", $composer);
                    // Each key gets weight 1, so the keys in a row share its width equally: eight
                    // narrow keys, four wide ones.
                    if (1.0f <= 0.0d) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    Modifier b = androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.d(new LayoutWeightElement(1.0f, true), 38), RoundedCornerShapeKt.roundedCornerShape(6), 124927), ((Color) keyColor.getValue()).value);
                    MeasurePolicy measurePolicyD = BoxKt.boxMeasurePolicy(Alignment.Center);
                    int hash3 = $composer.compoundKeyHash;
                    SlotTable compositionLocalMap3 = $composer.compositionLocalMap();
                    Modifier modMaterialize3 = ComposedModifierKt.materialize($composer, b);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }
                    ComposeUpdater.set($composer, measurePolicyD, NodeSetters.SetMeasurePolicy);
                    ComposeUpdater.set($composer, compositionLocalMap3, NodeSetters.SetCompositionLocalMap);
                    if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(hash3))) {
                        StringFormat.setCompositeKeyHash(hash3, $composer, hash3, SetCompositeKeyHash);
                    }
                    ComposeUpdater.set($composer, modMaterialize3, NodeSetters.SetModifier);
                    String capLabel;
                    if (keyItem instanceof KeyChar) {
                        // Locale.ROOT keeps case mapping independent of the device locale. Digits
                        // and symbols pass through unchanged.
                        capLabel = shifted ? ((KeyChar) keyItem).value.toUpperCase(Locale.ROOT) : ((KeyChar) keyItem).value;
                    } else if (Intrinsics.areEqual(keyItem, ShiftKey.INSTANCE)) {
                        // The shift cap shows the case now in effect, not the one it switches to.
                        capLabel = shifted ? "ABC" : "abc";
                    } else if (Intrinsics.areEqual(keyItem, SpaceKey.INSTANCE)) {
                        capLabel = "space";
                    } else if (Intrinsics.areEqual(keyItem, DeleteKey.INSTANCE)) {
                        capLabel = "del";
                    } else if (Intrinsics.areEqual(keyItem, DoneKey.INSTANCE)) {
                        capLabel = "done";
                    } else {
                        throw new NoWhenBranchMatchedException(0);
                    }
                    TextStyle capStyle = ((TextStyles) $composer.consume(TypographyKt.LocalTypography)).labelLarge;
                    FontWeight capWeight = FontWeight.Normal;
                    // The label colour follows the same match as the key colour, so the text stays
                    // readable on the focus fill.
                    TextKt.Text(capLabel, null, (i2 == $draft.keyRow && i3 - 1 == $draft.keyColumn) ? tVPalette.onFocus : tVPalette.text, 0L, capWeight, 0L, null, 0L, 0, false, 1, 0, capStyle, $composer, 196608, 3072, 57306);
                    $composer.end(true);
                }
                $composer.end(false);
                $composer.end(true);
            }
            $composer.end(false);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = $composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new DispatchFunction($changed, 1, $draft, $modifier);
        }
    }

    /** Rows of the on-screen keyboard: six rows of eight characters, then the control keys. */
    public static final List keyRows;

    static {
        // Each character becomes its own key; only lowercase is stored, and shift changes only the
        // displayed cap.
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
        // The control row keeps this order: shift, space, delete, done.
        keyRows = CollectionsKt.listOf((Object[]) new List[]{row1, row2, row3, row4, row5, row6, CollectionsKt.listOf((Object[]) new KeyItem[]{ShiftKey.INSTANCE, SpaceKey.INSTANCE, DeleteKey.INSTANCE, DoneKey.INSTANCE})});
    }
}
