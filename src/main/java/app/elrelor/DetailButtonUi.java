package app.elrelor;

import app.animation.ContentKt;
import app.animationcore.AnimationSpecs;
import app.core.LazyValue;
import app.database.StringFormat;
import app.flow.TextOverflow;
import app.lang.Intrinsics;
import app.layout.Arrangement;
import app.layout.ArrangementHorizontal;
import app.layout.MeasurePolicy;
import app.layout.RowKt;
import app.layout.SpacedBy;
import app.material.ContentHolder;
import app.material.IconKt;
import app.material.LocalContentHolder;
import app.material.TextKt;
import app.node.ComposeNodeSetters;
import app.node.NodeConstructor;
import app.node.NodeSetter;
import app.runtime.ComposeUpdater;
import app.runtime.Composer;
import app.runtime.LocalValues;
import app.runtime.ScopeUpdate;
import app.runtime.StateHolder;
import app.shape.Shape;
import app.shape.ShapeFactory;
import app.support.CommonUtils;
import app.support3.IconLibrary;
import app.support3.TvPalette;
import app.support3.TvThemeKt;
import app.textstyle.ColorValue;
import app.ui.Alignment;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.ModifierMaterializer;
import app.ui.Vertical;
import app.vector.VectorIcon;

import graphics.Color;

/**
 * TV detail-screen buttons: a single icon-and-text button, and the pair of list actions.
 */
public abstract class DetailButtonUi {
    public static final float iconSize;

    static {
        iconSize = 36;
    }

    /**
     * Row of icon, spacer and text. The border colour animates on enabled, and content alpha is
     * 1.0 when selected and 0.45 otherwise.
     */
    public static final void DetailButton(VectorIcon dialog, String text, boolean enabled, boolean isSelected, Composer composer, int changed, int defaultFlags) {
        composer.startRestartGroup(1327613393);
        // Bit flags recording which arguments changed since the last composition.
        int dirty;
        // Each argument has a two-bit slot: 6 for dialog, 48 for text, 384 for enabled, 3072 for
        // isSelected. Within a slot, the low bit means unchanged and the high bit means changed. A
        // slot the caller already filled is kept.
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
        // Bit 8 of defaultFlags means isSelected was not supplied. Its slot is marked static and
        // the value becomes true below.
        if (selectedDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(isSelected) ? 2048 : 1024;
        }
        // 1171 = 1+2+16+128+1024. The call skips only when bit 0 is clear, each slot's low bit is
        // set, and the composer permits skipping.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (selectedDefault != 0) {
                isSelected = true;
            }
            composer.startReplaceableGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.end(false);
            // Enabled uses cellFocused, and disabled uses cellSelectedRow at 55% alpha.
            StateHolder borderColor = ContentKt.animateBorderColor(enabled ? tvPalette.cellFocused : Color.copy(tvPalette.cellSelectedRow, 0.55f), AnimationSpecs.tween(140, 6, null), "detailButton", composer);
            long contentColor = Color.copy(enabled ? tvPalette.onCellFocused : tvPalette.textPrimary, isSelected ? 1.0f : 0.45f);
            Shape shape = ShapeFactory.roundedCorner(8);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(companion,
                    shape, 124927), ((Color) borderColor.getValue()).value), iconSize), 16, 0.0f, 2);
            Vertical vertical = Alignment.CenterVertically;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48);
            int compoundKeyHash = composer.compoundKeyHash;
            LocalValues currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ModifierMaterializer.materialize(composer, modifier);
            NodeConstructor nodeConstructor = ComposeNodeSetters.Constructor;
            // startNode must be balanced by end(true) below. A node is created on first insertion
            // and reused afterwards.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowMeasurePolicy, ComposeNodeSetters.SetMeasurePolicy);
            ComposeUpdater.set(composer, currentCompositionLocalMap, ComposeNodeSetters.SetDensity);
            NodeSetter nodeSetter = ComposeNodeSetters.SetCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered value differs.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                StringFormat.setIfChanged(compoundKeyHash, composer, compoundKeyHash, nodeSetter);
            }
            ComposeUpdater.set(composer, materialize, ComposeNodeSetters.SetModifier);
            // dirty & 14 forwards dialog's slot unchanged, since it sits in Icon's first slot as
            // well.
            IconKt.Icon(dialog, null, androidx.compose.foundation.layout.a_2.m(companion, 17), contentColor, composer, (dirty & 14) | 432);
            CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.o(companion, 9));
            ColorValue colorValue = ((ContentHolder) composer.consume(LocalContentHolder.current)).color;
            // Shifting text's slot from 48 down to 14 gives Text its first-parameter bits. For
            // example, changed bit 32 becomes 4.
            TextKt.Text(text, null, contentColor, 0L, TextOverflow.Ellipsis, 0L, null, 0L, 2, false, 1, 0, colorValue, composer, ((dirty >> 3) & 14) | 196608, 3120,
                    55258);
            composer.end(true);
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart captures the incoming changed and the possibly defaulted isSelected.
            endRestartGroup.block = new DetailButtonComposable(dialog, text, enabled, isSelected, changed, defaultFlags);
        }
    }

    /**
     * Row of two buttons spaced 10 apart. switchIndex 0 enables the first when focused and 1
     * enables the second. Any other value enables neither.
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
        // The modifier slot, 3072, is always marked static. isSelected uses 24576, and isFocused
        // uses 196608, set by defaultFlags bits 16 and 32.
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
        // 74899 = 1+2+16+128+1024+8192+65536. This is the skip test over every slot's low bit with
        // bit 0 clear.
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
            ArrangementHorizontal arrangement = Arrangement.Start;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(new SpacedBy(10), Alignment.Top, composer, 6);
            int compoundKeyHash = composer.compoundKeyHash;
            LocalValues currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier materialize = ModifierMaterializer.materialize(composer, companion);
            NodeConstructor nodeConstructor = ComposeNodeSetters.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowMeasurePolicy, ComposeNodeSetters.SetMeasurePolicy);
            ComposeUpdater.set(composer, currentCompositionLocalMap, ComposeNodeSetters.SetDensity);
            NodeSetter nodeSetter = ComposeNodeSetters.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                StringFormat.setIfChanged(compoundKeyHash, composer, compoundKeyHash, nodeSetter);
            }
            ComposeUpdater.set(composer, materialize, ComposeNodeSetters.SetModifier);
            LazyValue bookmark = IconLibrary.Bookmark;
            VectorIcon dialog = (VectorIcon) IconLibrary.Bookmark.getValue();
            boolean firstFocused;
            if (isFocused && switchIndex == 0) {
                firstFocused = true;
            } else {
                firstFocused = false;
            }
            // Text's slot moves from 6 to 48, so 4 becomes 32. isSelected's slot moves from 24576
            // to 3072, so 16384 becomes 2048. Icon and enabled stay 0 so DetailButton compares
            // them itself.
            DetailButton(dialog, text, firstFocused, isSelected, composer, ((allDirty << 3) & 112) | ((allDirty >> 3) & 7168), 0);
            // The icon and label follow inList. Passing false is overridden, because defaultFlags
            // 8 makes DetailButton use true. With changed 0, every argument is compared.
            DetailButton(inList ? (VectorIcon) IconLibrary.ListRemove.getValue() : (VectorIcon) IconLibrary.ListAdd.getValue(),
                    inList ? "Remove from My list" : "Add to My list", isFocused && switchIndex == 1, false, composer, 0, 8);
            composer.end(true);
            resultModifier = companion;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DetailButtonsComposable(text, inList, switchIndex, resultModifier, isSelected, isFocused, changed, defaultFlags);
        }
    }
}
