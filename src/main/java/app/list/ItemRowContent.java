/*
 * Draws one LazyColumn row, for a Category in mode 0 or a ChannelGroup in any other mode. The row
 * is rounded, its background animates to mark focus or selection, the name sits on the left and a
 * count on the right. Both branches run the same steps: test whether recomposition can be skipped,
 * build the modifier chain and the row measure policy, open a reusable layout node, set its
 * policy, locals, key hash and modifier, emit the texts and spacer as children, then close the
 * node. ListContentBuilder hands it to LazyListScope.items, which calls invoke with the item
 * scope, index, Composer and change flags.
 */
package app.list;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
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

import app.media3.Category;
import app.media3.ChannelGroup;

import app.support3.TvPalette;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the list and selection state captured when the list content is built, so each row compares
 * its own index with selectedIndex.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ItemRowContent implements Function4 {
    public final int mode;
    public final List items;
    public final boolean hasSelection;
    public final int selectedIndex;
    public final TvPalette palette;
    // Maps a Category or ChannelGroup element to the number shown at the row's end; it must return
    // a Number.
    public final Function1 countFor;

    public ItemRowContent(final List items, final boolean hasSelection, final int selectedIndex, final TvPalette palette, final Function1 countFor, final int mode) {
        this.mode = mode;
        this.items = items;
        this.hasSelection = hasSelection;
        this.selectedIndex = selectedIndex;
        this.palette = palette;
        this.countFor = countFor;
    }

    // Arguments arrive in LazyListScope.items order: item scope, index as a Number, Composer, and
    // change flags as a Number.
    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2, final Object o3) {
        switch (this.mode) {
            case 0: {
                final LazyItemScope scope = (LazyItemScope) o;
                final int index = ((Number) o1).intValue();
                final Composer composer = (Composer) o2;
                final int changed = ((Number) o3).intValue();
                final TvPalette palette = this.palette;
                final long onCellFocused = palette.onCellFocused;
                // A null scope throws here, before anything is drawn.
                Intrinsics.checkNotNullParameter(scope, "$this$items");
                // Skip recomposition when nothing relevant changed
                if ((((changed & 0x30) == 0 ? changed | (composer.changed(index) ? 32 : 16) : changed) & 0x91) == 144
                        && composer.getSkipping()) {
                    // The test adds 32 if the index changed and 16 if not. After masking with 0x91
                    // it needs bits 0x80 and 0x10 set and bit 0x01 clear. Flags 128 with an
                    // unchanged index give 144 and skip while the composer is skipping. A changed
                    // index gives 160, which masks to 128, so the row is redrawn.
                    composer.skipToGroupEnd();
                } else {
                    final Category category = (Category) items.get(index);
                    // focused needs hasSelection as well as a matching index, while selected needs
                    // only the index. A row at selectedIndex with hasSelection false therefore
                    // gets cellSelectedRow, not cellFocused.
                    final boolean focused = hasSelection && index == selectedIndex;
                    final boolean selected = index == selectedIndex;
                    // Background changes animate over 140 ms, with no delay and fast-out-slow-in
                    // easing, instead of jumping. Rows that are neither focused nor selected
                    // target Color(0L).
                    final State background = Interop.animateColorAsState(focused ? palette.cellFocused : selected ? palette.cellSelectedRow : ColorKt.Color(0L),
                            AnimationSpecKt.tween(140, 0, EasingKt.getFastOutSlowInEasing()), "categoryRow", composer, 0);
                    final Modifier base = Modifier.Companion;
                    // Modifiers apply in chain order. The first padding lies outside the clipped,
                    // coloured shape, the height call gets 34, and the last padding lies inside
                    // the shape, around the texts.
                    final Modifier rowModifier = Interop.padding(Interop.height(Interop.background(ClipKt.clip(Interop.padding(SizeKt.fillMaxWidth(base,
                            1.0F), 10, 2), Interop.RoundedCornerShape(6)), Interop.getValue(background)), 34), 14, 0.0F);
                    final Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    // Children are placed from the start edge and centred vertically.
                    final MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    // These values are read before startReusableNode and applied to the node once
                    // it exists.
                    final int keyHash = composer.getCompoundKeyHash();
                    final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    final Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // The two texts and the spacer are emitted between startReusableNode() and endNode(), which
                    // makes them children of this row, so keep them there.
                    composer.startReusableNode();
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Interop.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Interop.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when composer.getInserting() or the stored value
                    // differs from composer.getCompoundKeyHash().
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    final String name = category.getName();
                    final ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                    // Typography is read from LocalTypography, so the name follows the theme's
                    // titleSmall style.
                    final TextStyle nameStyle = ((Typography) composer.consume(typography)).getTitleSmall();
                    final long nameColor = focused ? onCellFocused : palette.textPrimary;
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // LayoutWeightElement(1.0F, true) gives the name all the width left after the
                    // spacer and the count, which keeps the count at the row's end.
                    Interop.Text(name, new LayoutWeightElement(1.0F, true), nameColor, null, 0, 2, true, 1, 1, nameStyle,
                            composer, 0);
                    SpacerKt.Spacer(Interop.width(base, 8), composer, 0);
                    // The count shows as the decimal int value, so a countFor result of 12 shows
                    // "12".
                    final String count = String.valueOf(((Number) countFor.invoke(category)).intValue());
                    final TextStyle countStyle = ((Typography) composer.consume(typography)).getLabelMedium();
                    // Focused rows derive the count colour from onCellFocused with factor 0.65,
                    // and other rows use textTertiary.
                    Interop.Text(count, null, focused ? Interop.copy(onCellFocused, 0.65F) : palette.textTertiary, null, 0, 0, true, 1, 1, countStyle, composer,
                            0);
                    // Closes the row node that startReusableNode opened; every path through the
                    // else branch must reach it.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            // Lays out ChannelGroup elements the same way as mode 0. Only the element type, the
            // name source and the animation label differ, so a layout change must be made in both
            // branches to keep the rows alike.
            default: {
                final LazyItemScope scope = (LazyItemScope) o;
                final int index = ((Number) o1).intValue();
                final Composer composer = (Composer) o2;
                final int changed = ((Number) o3).intValue();
                final TvPalette palette = this.palette;
                final long onCellFocused = palette.onCellFocused;
                Intrinsics.checkNotNullParameter(scope, "$this$items");
                // Skip recomposition when nothing relevant changed
                if ((((changed & 0x30) == 0 ? changed | (composer.changed(index) ? 32 : 16) : changed) & 0x91) == 144
                        && composer.getSkipping()) {
                    // The flag test is the same as in mode 0: a result of 144 after masking with
                    // 0x91 skips while the composer is skipping.
                    composer.skipToGroupEnd();
                } else {
                    // The cast assumes every element in this mode is a ChannelGroup.
                    final ChannelGroup group = (ChannelGroup) items.get(index);
                    final boolean focused = hasSelection && index == selectedIndex;
                    final boolean selected = index == selectedIndex;
                    // The label groupRowBackground keeps this animation distinct from the category
                    // row's.
                    final State background = Interop.animateColorAsState(focused ? palette.cellFocused : selected ? palette.cellSelectedRow : ColorKt.Color(0L),
                            AnimationSpecKt.tween(140, 0, EasingKt.getFastOutSlowInEasing()), "groupRowBackground", composer, 0);
                    final Modifier base = Modifier.Companion;
                    final Modifier rowModifier = Interop.padding(Interop.height(Interop.background(ClipKt.clip(Interop.padding(SizeKt.fillMaxWidth(base,
                            1.0F), 10, 2), Interop.RoundedCornerShape(6)), Interop.getValue(background)), 34), 14, 0.0F);
                    final Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    final MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    final int keyHash = composer.getCompoundKeyHash();
                    final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    final Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // The name, spacer and count below become children of this node until endNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Interop.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Interop.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    // The name comes from the group's name field, and the count comes from
                    // countFor applied to the group.
                    final String name = group.name;
                    final ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                    final TextStyle nameStyle = ((Typography) composer.consume(typography)).getTitleSmall();
                    final long nameColor = focused ? onCellFocused : palette.textPrimary;
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    Interop.Text(name, new LayoutWeightElement(1.0F, true), nameColor, null, 0, 2, true, 1, 1, nameStyle,
                            composer, 0);
                    SpacerKt.Spacer(Interop.width(base, 8), composer, 0);
                    final String count = String.valueOf(((Number) countFor.invoke(group)).intValue());
                    final TextStyle countStyle = ((Typography) composer.consume(typography)).getLabelMedium();
                    Interop.Text(count, null, focused ? Interop.copy(onCellFocused, 0.65F) : palette.textTertiary, null, 0, 0, true, 1, 1, countStyle, composer,
                            0);
                    // Closes the group row node.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
