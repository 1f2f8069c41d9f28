/*
 * Draws a 320-wide rounded panel on palette.surfaceDrawer. It holds the label text and, after a 12
 * gap, a highlighted action row whose bookmark icon and caption depend on isFavourite. The layout
 * nodes are emitted by hand, first for the column and then for the nested row. For each one it
 * builds a measure policy, captures the compound key hash and composition locals, and materializes
 * the modifier. It then opens a reusable node, creates or reuses it, and sets the policy, locals,
 * key hash and modifier. Everything emitted before the matching endNode becomes that node's
 * children, which is how the row ends up inside the column.
 */
package app.guide;

import androidx.compose.foundation.layout.Arrangement;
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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.Interop;
import app.database.StringFormat;
import app.support3.IconLibrary;
import app.support3.TvPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function3 whose first argument and changed flags are not used; there is no skip check, so the
 * content is rebuilt on every call.
 */
public final class FavouriteToggleBanner implements Function3 {
    /**
     * Source of every colour used here: surfaceDrawer, textPrimary, cellFocused and onCellFocused.
     */
    public final TvPalette item;
    public final String label;
    public final boolean isFavourite;

    public FavouriteToggleBanner(TvPalette item, String label, boolean isFavourite) {
        this.item = item;
        this.label = label;
        this.isFavourite = isFavourite;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Modifier companion = Modifier.Companion;
        // The width is fixed at 320 and the clip is applied before the background, so the
        // background follows the rounded corners of radius 10.
        Modifier clipped = ClipKt.clip(Interop.width(companion, 320), Interop.RoundedCornerShape(10));
        TvPalette palette = this.item;
        Modifier withBackground = Interop.background(clipped, palette.surfaceDrawer);
        float padding = 16;
        // Padding comes after the background, so the 16 inset lies inside the coloured area.
        Modifier padded = Interop.padding(withBackground, padding, padding);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        // keyHash is read from composer.getCompoundKeyHash() before the node is opened, then reused for the hash
        // check below.
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        // materializeModifier resolves composed modifiers against this composer before the
        // modifier is set on the node.
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        // On first composition a new node is built from nodeFactory; on later passes the node
        // already at this position is reused.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        // These setters are fetched once and reused for the row node below, which is the same node
        // type.
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Interop.set(composer, columnPolicy, setMeasurePolicy);
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Interop.set(composer, locals, setLocalMap);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when composer.getInserting() is true or the stored value differs from
        // keyHash.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Interop.set(composer, materialized, setModifier);
        ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
        TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getBodyLarge();
        FontWeight weight = FontWeight.Companion.getNormal();
        long textColor = palette.textPrimary;
        // The label uses bodyLarge at normal weight in textPrimary, while the action text below
        // uses titleSmall.
        Interop.Text(label, null, textColor, weight, 0, 2, true, 2, 1, titleStyle, composer, 0);
        float gap = 12;
        SpacerKt.Spacer(Interop.height(companion, gap), composer, 0);
        // Builds a full-width strip with corners of radius 6, coloured cellFocused and 34 high,
        // passing the 12 gap and 0 to padding.
        Modifier rowModifier = Interop.padding(Interop.height(Interop.background(ClipKt.clip(SizeKt.fillMaxWidth(companion,
                1.0F), Interop.RoundedCornerShape(6)), palette.cellFocused), 34), gap, 0.0F);
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
        int rowKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Interop.set(composer, rowPolicy, setMeasurePolicy);
        Interop.set(composer, rowLocals, setLocalMap);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
            StringFormat.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
        }
        Interop.set(composer, rowMaterialized, setModifier);
        boolean isFavourite = this.isFavourite;
        ImageVector icon;
        // A favourite shows the filled Bookmark; otherwise the BookmarkOutline is shown.
        if (isFavourite) {
            icon = (ImageVector) IconLibrary.icon28.getValue();
        } else {
            icon = (ImageVector) IconLibrary.icon29.getValue();
        }
        // The icon and the action text both use onCellFocused, which matches the row's cellFocused
        // background.
        long iconColor = palette.onCellFocused;
        Interop.Icon(icon, null, Interop.size(companion, 18), iconColor, composer, 432);
        SpacerKt.Spacer(Interop.width(companion, gap), composer, 0);
        // The wording follows the icon choice: a favourite offers removal, and any other item
        // offers adding.
        String actionText = isFavourite ? "Remove from My list" : "Add to My list";
        TextStyle actionStyle = ((Typography) composer.consume(typographyLocal)).getTitleSmall();
        Interop.Text(actionText, null, palette.onCellFocused, null, 0, 2, true, 1, 1, actionStyle, composer, 0);
        // One call for the row, then one for the column, matching the two startReusableNode() calls
        // above. Keep the counts equal when adding nodes.
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
