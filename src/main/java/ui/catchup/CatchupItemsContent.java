/*
 * Composes one cell of a lazy container for a given index, with the layout picked by kind: 0 a day
 * row with its count, 1 an episode row with number, title, duration and selection icon, 2 a season
 * chip, anything else a catalogue grid card. CatchupLazyContent builds these objects, wraps them
 * with composableLambdaInstance and passes them to items(), which calls invoke with scope, index,
 * Composer and changed flags. Kinds 0 to 2 open a Row layout node directly on the Composer, fill
 * its children and close it, animating the background over a 140 ms tween.
 */
package ui.catchup;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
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
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.Interop;
import app.database.StringFormat;
import app.media3.CatalogItem;
import app.media3.Episode;
import app.media3.Season;
import common.Widgets;
import app.support3.IconLibrary;
import app.support3.TvPalette;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Function4 to fit the (scope, index, Composer, changed flags) shape that lazy items()
 * calls for each cell.
 */
public final class CatchupItemsContent implements Function4 {

    /**
     * Element type follows kind: CatchupDay for 0, Episode for 1, Season for 2, CatalogItem
     * otherwise; elements are cast when read, so a mismatched list fails with ClassCastException
     * during composition.
     */
    public final List items;
    /**
     * Only equality with the cell index is tested, so a value matching no index, such as -1,
     * leaves every cell unselected and unfocused.
     */
    public final int selectedIndex;
    /**
     * Has no effect on its own: each branch ANDs it with index == selectedIndex, so at most one
     * cell shows focus.
     */
    public final boolean focused;
    /**
     * A TvPalette for kinds 0 to 2 and a Function1 from an item to a Number for any other kind;
     * the wrong type throws ClassCastException in invoke.
     */
    public final Object state;
    /**
     * 0 day rows, 1 episode rows, 2 season chips, anything else grid cards; fixed per instance by
     * the constructor used.
     */
    public final int kind;

    /**
     * Season-chip constructor: the (int, boolean, TvPalette, List) parameter order is what selects
     * kind 2 here, so reordering arguments at a call site picks a different constructor or fails
     * to compile.
     */
    public CatchupItemsContent(int selectedIndex, boolean focused, TvPalette palette, List items) {
        this.kind = 2;
        this.selectedIndex = selectedIndex;
        this.focused = focused;
        this.state = palette;
        this.items = items;
    }

    /**
     * Each branch casts the four arguments, runs the skip test on flags and index, then either
     * skips the group or emits the cell; every path returns Unit. Kinds 0 to 2 cast the scope to
     * LazyItemScope and the default to LazyGridItemScope, so other kinds belong in a lazy grid.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        Modifier modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object state = this.state;
        boolean focused = this.focused;
        int selectedIndex = this.selectedIndex;
        List items = this.items;

        switch (kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                TvPalette palette = (TvPalette) state;
                // Read before the skip test; used for the label and, at 0.65 through Interop.copy,
                // for the count when the day is focused.
                long onFocus = palette.onCellFocused;
                // Throws if the scope is null, before any composer work is done.
                Intrinsics.checkNotNullParameter(itemScope, "$this$items");
                // Skip when the index is unchanged and the composer allows skipping
                if ((((flags & 0x30) == 0 ? flags | (composer.changed(index) ? 32 : 16) : flags) & 0x91) == 144
                        && composer.getSkipping()) {
                    // Worked case: flags 0x80 with an unchanged index gives 0x80 | 16 = 0x90,
                    // which masks to 144 and skips; a changed index gives 0x80 | 32 = 0xA0, which
                    // masks to 0x80, so the row is recomposed. Flags with bit 0x01 set can never
                    // mask to 144, so they always recompose.
                    composer.skipToGroupEnd();
                    break;
                }

                // Read only after the skip test, so a skipped cell never touches the list; an
                // index outside the list throws IndexOutOfBoundsException here.
                CatchupDay day = (CatchupDay) items.get(index);
                // dayFocused implies dayActive; both drive the background tone, while only
                // dayFocused changes the text colours.
                boolean dayFocused = focused && index == selectedIndex;
                boolean dayActive = index == selectedIndex;
                // The focus colour takes priority over the selected colour, and ColorKt.Color(0L) is used when
                // neither applies.
                State dayTone = Interop.animateColorAsState(
                        dayFocused ? palette.cellFocused : dayActive ? palette.cellSelectedRow : ColorKt.Color(0L),
                        AnimationSpecKt.tween(140, 0, EasingKt.getFastOutSlowInEasing()),
                        "catchupDayBackground", composer, 0);
                // Read from the inside out: fillMaxWidth, padding(10, 2), clip to a 6-unit rounded
                // shape, background in the animated tone, height 34, then padding(14, 0). The clip
                // comes before the background, so the tone is painted within the rounded shape.
                Modifier rowModifier = Interop.padding(
                        Interop.height(
                                Interop.background(
                                        ClipKt.clip(
                                                Interop.padding(
                                                        SizeKt.fillMaxWidth(modifier, 1.0F),
                                                        10,
                                                        2),
                                                Interop.RoundedCornerShape(6)),
                                        Interop.getValue(dayTone)),
                                34),
                        14,
                        0.0F);
                Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                // Start arrangement with vertically centred children; the policy is installed on
                // the node through the setter below.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                int compositeKey = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                // The modifier is materialized against the composer before the node opens and is
                // the last value applied to the node, after policy, locals and key hash.
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // Opens the row node, which is closed by composer.endNode() at the end of this case.
                // The skip exit above has to stay ahead of this call.
                composer.startReusableNode();
                // A node is created only while the composer is inserting, on the first composition
                // of this cell; on recomposition useNode moves onto the existing node so it and
                // its children are reused.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }

                // Interop.set applies each value through the matching ComposeUiNode setter:
                // measure policy first, then resolved composition locals.
                Interop.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Interop.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The compound key hash is written when the node is new or when the remembered
                // value differs from it, so an unchanged key leaves the node alone.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    StringFormat.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
                }

                Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                String label = day.label;
                ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleSmall();
                // onCellFocused only on the focused row; a selected but unfocused day still uses
                // textPrimary.
                long labelColor = dayFocused ? onFocus : palette.textPrimary;
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }

                // Weight 1 with fill true gives the label all width left after the spacer and
                // count are measured, so the count sits at the row end.
                Interop.Text(label, new LayoutWeightElement(1.0F, true),
                        labelColor, null, 0, 2, true, 1, 1, titleStyle, composer, 0);
                // Fixed 8-unit gap so a long label cannot run into the count.
                SpacerKt.Spacer(Interop.width(modifier, 8), composer, 0);
                // The count is shown as its plain decimal value, e.g. 12 becomes "12"; a day with
                // count 0 still shows "0".
                String countText = String.valueOf(day.count);
                TextStyle countStyle = ((Typography) composer.consume(typographyLocal)).getLabelMedium();
                Interop.Text(countText, null, dayFocused ? Interop.copy(onFocus,
                        0.65F) : palette.textTertiary, null, 0, 1, true, 1, 1, countStyle, composer, 0);
                composer.endNode();
                break;
            }

            case 1: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                TvPalette palette = (TvPalette) state;
                Intrinsics.checkNotNullParameter(itemScope, "$this$items");
                // When both 0x30 bits of flags are clear, 32 or 16 is added depending on
                // composer.changed(index). The 0x91 mask must then equal 144 (0x90): bits 0x80 and 0x10
                // set and bit 0x01 clear.
                if ((((flags & 0x30) == 0 ? flags | (composer.changed(index) ? 32 : 16) : flags) & 0x91) == 144
                        && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }

                // Cast after the skip test; items must hold Episode objects for this kind.
                Episode episode = (Episode) items.get(index);
                boolean isSelected = index == selectedIndex;
                // Same focus rule as day rows: only the selected row can be focused.
                boolean isFocused = isSelected && focused;
                // Unlike day rows, an unselected episode gets a tone derived from
                // selectedBackground at 0.55F instead of ColorKt.Color(0L).
                State rowTone = Interop.animateColorAsState(
                        isFocused ? palette.cellFocused : isSelected ? palette.cellSelectedRow : Interop.copy(palette.cellSelectedRow, 0.55F),
                        AnimationSpecKt.tween(140, 0, EasingKt.getFastOutSlowInEasing()),
                        "episodeRow", composer, 0);
                // Same chain shape as day rows, but with padding(0, 3) outside the background and
                // height 42 instead of padding(10, 2) and 34.
                Modifier rowModifier = Interop.padding(
                        Interop.height(
                                Interop.background(
                                        ClipKt.clip(
                                                Interop.padding(
                                                        SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 3),
                                                Interop.RoundedCornerShape(6)),
                                        Interop.getValue(rowTone)),
                                42),
                        14,
                        0.0F);
                Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                int compositeKey = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }

                Interop.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Interop.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    StringFormat.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
                }

                Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                // Number and duration are read once and reused by the number text and the duration
                // group below.
                int episodeNumber = episode.number;
                int durationSeconds = episode.durationSeconds;
                String episodeNumberLabel = String.valueOf(episodeNumber);
                // A fixed 26-unit width for the number keeps titles starting at the same offset
                // across rows.
                Modifier numberModifier = Interop.width(modifier, 26);
                ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                TextStyle numberStyle = ((Typography) composer.consume(typographyLocal)).getTitleSmall();
                // The number is dimmed through Interop.copy at 0.7 on the focused row and uses
                // textTertiary otherwise.
                Interop.Text(episodeNumberLabel, numberModifier, isFocused ? Interop.copy(palette.onCellFocused,
                        0.7F) : palette.textTertiary, null, 0, 1, true, 1, 1, numberStyle, composer, 0);
                String title = episode.title;
                TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleSmall();
                // Title follows the same focused/unfocused rule as the day label.
                long titleColor;
                if (isFocused) {
                    titleColor = palette.onCellFocused;
                } else {
                    titleColor = palette.textPrimary;
                }

                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }

                // Weighted like the day label, so the duration and icon keep their natural width
                // at the row end and the title takes the rest.
                Interop.Text(title, new LayoutWeightElement(1.0F, true),
                        titleColor, null, 0, 2, true, 1, 1, titleStyle, composer, 0);
                // composer.W here and the composer.endReplaceGroup() after the block must stay paired, even
                // when no duration is shown.
                composer.startReplaceGroup(1051603559);
                // A duration of zero or less shows neither the spacer nor the label.
                if (durationSeconds > 0) {
                    SpacerKt.Spacer(Interop.width(modifier, 10), composer, 0);
                    // Round to the nearest minute
                    int duration = (durationSeconds + 30) / 60;
                    // Worked case: 89 seconds gives (89 + 30) / 60 = 1, so "1 min"; 90 gives 2;
                    // any value from 1 to 29 gives "0 min".
                    String durationLabel = duration + " min";
                    TextStyle durationStyle = ((Typography) composer.consume(typographyLocal)).getLabelMedium();
                    Interop.Text(durationLabel, null, isFocused ? Interop.copy(palette.onCellFocused,
                            0.7F) : palette.textTertiary, null, 0, 1, true, 1, 1, durationStyle, composer, 0);
                }

                composer.endReplaceGroup();
                // The selection icon gets its own replace group, so the icon appearing or
                // disappearing changes only this group and not the duration group before it.
                composer.startReplaceGroup(1051617790);
                // Only the selected row gets the 10-unit spacer and the 17-unit icon.
                if (isSelected) {
                    SpacerKt.Spacer(Interop.width(modifier, 10), composer, 0);
                    ImageVector icon = (ImageVector) IconLibrary.columnsIcon.getValue();
                    long iconTint;
                    // Tint is onCellFocused when focused and accent when selected but unfocused.
                    if (isFocused) {
                        iconTint = palette.onCellFocused;
                    } else {
                        iconTint = palette.accent;
                    }

                    Interop.Icon(
                            icon,
                            null,
                            Interop.size(modifier, 17),
                            iconTint,
                            composer,
                            432);
                }

                composer.endReplaceGroup();
                // endNode comes after both replace groups are closed, so the groups stay nested
                // inside the row node.
                composer.endNode();
                break;
            }

            case 2: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                TvPalette palette = (TvPalette) state;
                Intrinsics.checkNotNullParameter(itemScope, "$this$items");
                if ((((flags & 0x30) == 0 ? flags | (composer.changed(index) ? 32 : 16) : flags) & 0x91) == 144
                        && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }

                boolean isSelected = index == selectedIndex;
                // Same rule as the rows: focus shows only on the selected chip.
                boolean isFocused = isSelected && focused;
                // Unselected chips animate towards ColorKt.Color(0L), as day rows do, not the
                // tinted tone unselected episode rows use.
                State chipTone = Interop.animateColorAsState(
                        isFocused ? palette.cellFocused : isSelected ? palette.cellSelectedRow : ColorKt.Color(0L),
                        AnimationSpecKt.tween(140, 0, EasingKt.getFastOutSlowInEasing()),
                        "seasonChip", composer, 0);
                // Used both as the corner radius and as the second padding argument, so changing
                // it alters both.
                float chipRadius = 6;
                // Unlike the rows, the chain starts from the bare modifier with no fillMaxWidth or
                // height: clip, background, then padding(14, 6).
                Modifier chipModifier = Interop.padding(
                        Interop.background(
                                ClipKt.clip(
                                        modifier,
                                        Interop.RoundedCornerShape(chipRadius)),
                                Interop.getValue(chipTone)),
                        14,
                        chipRadius);
                Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                int compositeKey = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, chipModifier);
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }

                Interop.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Interop.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    StringFormat.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
                }

                Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                // Only the number is read from the Season.
                int seasonNumber = ((Season) items.get(index)).number;
                String seasonLabel;
                // Season number 0 becomes "Specials"; any other number, negatives included, goes
                // through StringFormat.concat with "Season " and an empty suffix.
                if (seasonNumber == 0) {
                    seasonLabel = "Specials";
                } else {
                    seasonLabel = StringFormat.concat("Season ", seasonNumber, "");
                }

                TextStyle chipStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleSmall();
                // Focused chip text uses onCellFocused; every other chip, including the selected
                // chip without focus, uses textSecondary.
                Interop.Text(seasonLabel, null, isFocused ? palette.onCellFocused : palette.textSecondary,
                        null, 0, 1, true, 1, 1, chipStyle, composer, 0);
                composer.endNode();
                break;
            }

            default: {
                // Reached by any kind other than 0, 1 or 2; obj must be a LazyGridItemScope and
                // state a Function1.
                LazyGridItemScope gridItemScope = (LazyGridItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(gridItemScope, "$this$items");
                if ((((flags & 0x30) == 0 ? flags | (composer.changed(index) ? 32 : 16) : flags) & 0x91) == 144
                        && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // GridCard receives the CatalogItem, selection, focus and the float that state
                    // returns for the same item; no palette is read in this branch.
                    Widgets.GridCard(
                            (CatalogItem) items.get(index),
                            index == selectedIndex,
                            focused && index == selectedIndex,
                            ((Number) ((Function1) state).invoke(items.get(index))).floatValue(),
                            composer,
                            0);
                }
            }
        }

        return unit;
    }

    /**
     * General constructor; CatchupLazyContent uses it with kind 1 for episode rows and kind 3 for
     * grid cards, and state must match that kind.
     */
    public CatchupItemsContent(List items, int selectedIndex, boolean focused, Object state, int kind) {
        this.kind = kind;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.focused = focused;
        this.state = state;
    }

    /**
     * Day-row constructor: the (List, boolean, int, TvPalette) order fixes kind 0.
     */
    public CatchupItemsContent(List items, boolean focused, int selectedIndex, TvPalette palette) {
        this.kind = 0;
        this.items = items;
        this.focused = focused;
        this.selectedIndex = selectedIndex;
        this.state = palette;
    }
}
