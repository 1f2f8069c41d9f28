/*
 * Draws one row of a lazy list of categories: a lock icon and the category name on the left, the
 * category's source text on the right. ChannelListContent hands it the list, the id set that picks
 * the closed lock, the highlighted position and the palette, and the lazy list calls invoke once
 * per item index. The row background animates between a transparent color and the palette's
 * focused cell color. Icon and text colors follow the same highlight. Both rows are built as
 * layout nodes directly on the composer, so each node start must be matched by an end.
 */
package app.guide;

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
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import app.compose.Interop;
import app.database.StringFormat;
import app.support3.IconLibrary;
import app.support3.TvPalette;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is final and set in the constructor, so each invocation reads the same inputs; a new
 * instance is needed for new data.
 */
public final class CategoryItemContent implements Function4 {

    /**
     * Elements are cast to LockableCategory, and the index passed to invoke is used directly as a
     * position in this list.
     */
    public final List items;
    /**
     * Category ids whose rows get the closed lock and the accent color; rows for all other ids get
     * the open lock.
     */
    public final Set favoriteIds;
    /**
     * The one position that gets the focused background and colors; a value that matches no
     * position highlights nothing.
     */
    public final int selectedIndex;
    public final TvPalette colors;

    /**
     * Called by the lazy list with the item scope, the item index, the composer and the changed
     * flags, and returns Unit whether the row was drawn or skipped.
     */
    @Override
    public final Object invoke(Object $this$items, Object index, Object $composer, Object it) {
        LazyItemScope scope = (LazyItemScope) $this$items;
        final int position = ((Number) index).intValue();
        Composer composer = (Composer) $composer;
        int changed = ((Number) it).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$items");
        // If the caller left the 0x30 bits at 0, they are filled from composer.changed(position):
        // 0x10 when the index is the same and 0x20 when it is new. The row is skipped only when
        // masking with 0x91 leaves 0x90 and the composer allows skipping. Example: caller flags
        // 0x80 with an unchanged index give 0x90, so the row is skipped; a changed index gives
        // 0xA0, which masks to 0x80, so the row is drawn.
        if ((((changed & 0x30) == 0 ? changed | (composer.changed(position) ? 32 : 16) : changed) & 0x91) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // List.get throws IndexOutOfBoundsException past the end, so the item count given to
            // the lazy list must not exceed items.size().
            final LockableCategory lockableCategory = (LockableCategory) items.get(position);
            boolean isFavorite = favoriteIds.contains(lockableCategory.categoryId);
            int selected;
            if (position == selectedIndex) {
                selected = 1;
            } else {
                selected = 0;
            }
            TvPalette colors = this.colors;
            // The color animates over 120 ms with no delay and fast-out-slow-in easing. It moves
            // toward cellFocused when selected and toward the fully transparent Color(0L) when
            // not. Reading the state value below recomposes the row on each animation frame.
            State backgroundColor = Interop.animateColorAsState(selected != 0 ? colors.cellFocused : ColorKt.Color(0L), AnimationSpecKt.tween(120, 0, EasingKt.getFastOutSlowInEasing()), "categoryLockRow", composer, 0);
            Modifier base = Modifier.Companion;
            // The row fills the full width and is 36 dp high. The clip to a 6 dp rounded shape
            // comes before the animated background, so the fill is drawn inside the rounded
            // corners.
            Modifier rowModifier = Interop.height(Interop.background(ClipKt.clip(Interop.padding(SizeKt.fillMaxWidth(base,
                    1.0F), 0.0F, 1), Interop.RoundedCornerShape(6)), Interop.getValue(backgroundColor)), 36);
            // The same 10 dp is used for the row's horizontal padding and for the gap between the
            // lock icon and the name.
            float padding = 10;
            Modifier paddedModifier = Interop.padding(rowModifier, padding, 0.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // SpaceBetween keeps the icon-and-name group at the start of the row and the source
            // label at the end.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically, composer, 54);
            // This outer row and the inner row opened below are closed by the two composer.p(true)
            // calls near the end (now endNode()), inner first. Keep opens and closes balanced.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // On first composition a new layout node is created. On recomposition the existing
            // node is reused, and only the properties set below are written again.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Interop.set(composer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Interop.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered value,
            // so an unchanged hash causes no update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Interop.set(composer, materialized, setModifier);
            // Inner row: lock icon and category name, taking the remaining width.
            Modifier weighted = new LayoutWeightElement(1.0F, true);
            MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int innerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
            // The modifier has weight 1 with fill. The inner row is therefore measured after the
            // unweighted spacer and source label, and it takes the width they leave.
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, weighted);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Interop.set(composer, innerPolicy, setMeasurePolicy);
            Interop.set(composer, innerLocalMap, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKeyHash)) {
                StringFormat.setCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            Interop.set(composer, innerMaterialized, setModifier);
            ImageVector icon;
            // The closed lock is used for ids in favoriteIds and the open lock for all other ids.
            if (isFavorite) {
                icon = (ImageVector) IconLibrary.lockIcon.getValue();
            } else {
                icon = (ImageVector) IconLibrary.lockOpenIcon.getValue();
            }
            // Selection takes priority over membership. Example: a listed id at a non-selected
            // position gets accent, and an unlisted one gets textTertiary. The name color below
            // follows the same rule but falls back to textPrimary.
            long iconTint = selected != 0 ? colors.onCellFocused : isFavorite ? colors.accent : colors.textTertiary;
            Interop.Icon(icon, null, Interop.size(base, 16), iconTint, composer, 432);
            SpacerKt.Spacer(Interop.width(base, padding), composer, 0);
            String categoryName = lockableCategory.categoryName;
            ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle nameStyle = ((Typography) composer.consume(localTypography)).getLabelLarge();
            long nameColor = selected != 0 ? colors.onCellFocused : isFavorite ? colors.accent : colors.textPrimary;
            // The name has its own weight, so it fills what remains of the inner row after the 16
            // dp icon and the 10 dp spacer.
            Interop.Text(categoryName, new LayoutWeightElement(1.0F, true), nameColor, null, 0, 2, true, 1, 1, nameStyle, composer, 0);
            // This closes the inner row, so the 8 dp spacer and source label that follow are
            // children of the outer row.
            composer.endNode();
            SpacerKt.Spacer(Interop.width(base, 8), composer, 0);
            String source = lockableCategory.source;
            TextStyle sourceStyle = ((Typography) composer.consume(localTypography)).getLabelMedium();
            // When selected, the source uses onCellFocused passed through Interop.copy with 0.7.
            // Otherwise it uses textTertiary.
            Interop.Text(source, null, selected != 0 ? Interop.copy(colors.onCellFocused, 0.7F) : colors.textTertiary, null, 0, 1, true, Integer.MAX_VALUE, 1, sourceStyle, composer,
                    0);
            // This closes the outer row, which was opened before the inner one.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    public CategoryItemContent(List items2, Set favoriteIds2, int selectedIndex2, TvPalette colors2) {
        super();
        this.items = items2;
        this.favoriteIds = favoriteIds2;
        this.selectedIndex = selectedIndex2;
        this.colors = colors2;
    }
}
