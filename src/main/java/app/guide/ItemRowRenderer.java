/*
 * Draws one lazy-list row per call, taking the row index from the lazy list and looking the entry
 * up in items. Both kinds compare that index with selected to pick the highlighted row, which gets
 * an animated focused background and accent text. An entry's own selected flag adds a bullet
 * prefix and primary colour. Kind 0 stacks the label and an optional detail line in a Column, and
 * every other kind puts a single label in a Box.
 */
package app.guide;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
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
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import app.compose.Interop;
import app.database.StringFormat;
import app.support3.TvPalette;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Renders one row of a lazy list by index. Kind 0 draws settings-picker rows from SettingOption entries,
 * with an optional detail line. Every other kind draws track rows from Choice entries. The items
 * list must hold the element type that matches the kind, or the cast throws.
 */
public final class ItemRowRenderer implements Function4 {
    /**
     * Picks the branch: 0 is the settings picker, and any other value is the track list.
     */
    public final int kind;
    public final List items;
    /**
     * Index of the highlighted row, compared with each row index; a value outside the list
     * highlights no row.
     */
    public final int selected;
    public final TvPalette palette;

    public ItemRowRenderer(List list, int selected, TvPalette palette, int kind) {
        this.kind = kind;
        this.items = list;
        this.selected = selected;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) obj;
                // Row index from the lazy list. It indexes items directly, so it must lie within
                // items or get throws.
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$items");
                // Skips the row when its index is unchanged and the composer allows skipping.
                if ((((changed & 0x30) == 0 ? changed | (composer.changed(intValue) ? 32 : 16) : changed) & 0x91) == 144
                        && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SettingOption rowItem = (SettingOption) this.items.get(intValue);
                    boolean isSelected = intValue == this.selected;
                    TvPalette tvPalette = this.palette;
                    // The background animates between the focused cell colour and transparent. The
                    // string names this animation, so it differs from the "trackRow" label of the
                    // other kind.
                    State background = Interop.animateColorAsState(isSelected ? tvPalette.cellFocused : ColorKt.Color(0L), AnimationSpecKt.tween(120, 0, EasingKt.getFastOutSlowInEasing()), "settingsPickerRow", composer, 0);
                    Modifier base = Modifier.Companion;
                    // The first padding comes before clip and background, so it spaces rows
                    // outside the rounded highlight, while the last padding sits inside it.
                    Modifier modifier = Interop.padding(Interop.background(ClipKt.clip(Interop.padding(SizeKt.fillMaxWidth(base,
                            1.0F), 0.0F, 1), Interop.RoundedCornerShape(6)), Interop.getValue(background)), 10, 7);
                    // Top-arranged, start-aligned column, so the detail line stacks below the
                    // label.
                    MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int compoundKey = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Emits the column's layout node, creating it on first composition and reusing
                    // it afterwards; the matching endNode follows the detail group.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Interop.set(composer, column, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Interop.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only on insert or when it differs from the
                    // remembered value.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                        StringFormat.setCompositeKeyHash(compoundKey, composer, compoundKey, setCompositeKey);
                    }
                    Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    // An entry whose own selected flag is set gets the "• " prefix whether
                    // highlighted or not. The colour prefers the highlight: accent first, then
                    // textPrimary for a selected entry, else textSecondary. For example, with
                    // selected 2, row 2 of an unselected entry shows accent text and no bullet.
                    String label = StringFormat.concat(rowItem.selected ? "• " : "", rowItem.label);
                    ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                    TextStyle labelStyle = ((Typography) composer.consume(typography)).getLabelLarge();
                    Interop.Text(label, null, isSelected ? tvPalette.accent : rowItem.selected ? tvPalette.textPrimary : tvPalette.textSecondary, null, 0, 2, true, 1, 1, labelStyle, composer, 0);
                    // The detail sits in a replace group, so slots stay aligned whether or not it
                    // appears.
                    composer.startReplaceGroup(-1418581588);
                    // The detail line appears only on the selected row, and only when value is
                    // non-null and not blank.
                    if (isSelected) {
                        String value = rowItem.detail;
                        if (value != null && !StringsKt.isBlank(value)) {
                            SpacerKt.Spacer(Interop.height(base, 2), composer, 0);
                            String detail = rowItem.detail;
                            TextStyle detailStyle = ((Typography) composer.consume(typography)).getLabelMedium();
                            Interop.Text(detail, null, Interop.copy(tvPalette.accent, 0.75F), null, 0, 2, true, 2, 1, detailStyle, composer, 0);
                        }
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope scope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$items");
                // Same index-based skip test as the settings rows.
                if ((((changed & 0x30) == 0 ? changed | (composer.changed(intValue) ? 32 : 16) : changed) & 0x91) == 144
                        && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Choice entry for this index; only its label and selected flag are read.
                    Choice choice = (Choice) this.items.get(intValue);
                    boolean isSelected = intValue == this.selected;
                    TvPalette tvPalette = this.palette;
                    // Same 120 ms fast-out-slow-in colour tween as the settings rows, under its
                    // own label.
                    State background = Interop.animateColorAsState(isSelected ? tvPalette.cellFocused : ColorKt.Color(0L), AnimationSpecKt.tween(120, 0, EasingKt.getFastOutSlowInEasing()), "trackRow", composer, 0);
                    // Padding of 12 and 2 lies outside the rounded highlight, and 10 and 8 lies
                    // inside it.
                    Modifier modifier = Interop.padding(Interop.background(ClipKt.clip(Interop.padding(SizeKt.fillMaxWidth(Modifier.Companion,
                            1.0F), 12, 2), Interop.RoundedCornerShape(6)), Interop.getValue(background)), 10, 8);
                    // A top-start Box holds the single label; this kind has no detail line.
                    MeasurePolicy box = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int compoundKey = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Interop.set(composer, box, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Interop.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                        StringFormat.setCompositeKeyHash(compoundKey, composer, compoundKey, setCompositeKey);
                    }
                    Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    // Same bullet and colour rules as the settings rows.
                    String label = StringFormat.concat(choice.selected ? "• " : "", choice.label);
                    TextStyle labelStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
                    Interop.Text(label, null, isSelected ? tvPalette.accent : choice.selected ? tvPalette.textPrimary : tvPalette.textSecondary, null, 0, 2, true, 2, 1, labelStyle, composer, 0);
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
