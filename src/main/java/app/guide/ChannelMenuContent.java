/*
 * Draws the body of a channel context menu inside an AnimatedVisibility: a 320-wide rounded panel
 * on the drawer surface holding the title, an optional subtitle, one row per ChannelMenuAction and
 * a closing hint. Each row's label and icon come from the action's ordinal, and the favourite
 * entry switches between add and remove according to isFavorite. The row at selectedIndex gets the
 * focused cell colour, animated over 120 ms, and focused tints for its icon and text; the other
 * rows stay transparent. The column and every row are emitted as layout nodes directly through the
 * composer, so each node start needs its matching endNode.
 */
package app.guide;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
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
import app.support3.IconLibrary;
import app.support3.TvPalette;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ChannelMenuContent implements Function3 {
    public final TvPalette palette;
    public final String title;
    public final String subtitle;
    public final List menuItems;
    /**
     * Index into menuItems of the highlighted row; a value outside 0 to size minus 1 leaves every
     * row unhighlighted.
     */
    public final int selectedIndex;
    /**
     * Chooses both the wording and the icon of the favourite action (ordinal 0).
     */
    public final boolean isFavorite;

    public ChannelMenuContent(TvPalette palette, String title, String subtitle, List menuItems, int selectedIndex, boolean isFavorite) {
        this.palette = palette;
        this.title = title;
        this.subtitle = subtitle;
        this.menuItems = menuItems;
        this.selectedIndex = selectedIndex;
        this.isFavorite = isFavorite;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        Modifier companion = Modifier.Companion;
        // Order matters here: the width is set, then the panel is clipped to 10-radius corners
        // before the background is drawn, so the fill is rounded. The padding comes after the
        // background, so the 16 inset stays inside the coloured panel.
        Modifier widthModifier = Interop.width(companion, 320);
        float outerRadius = 10;
        Modifier clippedModifier = ClipKt.clip(widthModifier, Interop.RoundedCornerShape(outerRadius));
        TvPalette palette = this.palette;
        Modifier backgroundModifier = Interop.background(clippedModifier, palette.surfaceDrawer);
        float padding = 16;
        Modifier paddedModifier = Interop.padding(backgroundModifier, padding, padding);
        // Top-arranged, start-aligned column policy. The following steps up to the modifier set
        // build the column node by hand, in the same way as a Column layout.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        // Opens the column node. It is closed only by the endNode at the end of invoke, so the
        // title, rows and hint all become its children.
        composer.startReusableNode();
        // On first composition a new node is created; on recomposition the existing node is reused
        // and only its properties are updated below.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Interop.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Interop.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The composite key hash is written only when inserting or when the remembered value
        // differs from the current hash, so unchanged recompositions skip the update.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        Interop.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
        ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
        TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getBodyLarge();
        FontWeight titleWeight = FontWeight.Companion.getNormal();
        long textPrimary = palette.textPrimary;
        long onCellFocused = palette.onCellFocused;
        Interop.Text(this.title, null, textPrimary, titleWeight, 0, 2, true, 1, 1, titleStyle, composer, 0);
        // The replace group keeps the optional subtitle's children in their own group, so adding
        // or removing the subtitle does not shift the slots of the content after it.
        composer.startReplaceGroup(1760133901);
        String str = this.subtitle;
        // A null subtitle skips both the 2-high spacer and the secondary-coloured text.
        if (str != null) {
            SpacerKt.Spacer(Interop.height(companion, 2), composer, 0);
            TextStyle subtitleStyle = ((Typography) composer.consume(typographyLocal)).getLabelMedium();
            Interop.Text(str, null, palette.textSecondary, null, 0, 2, true, 1, 1, subtitleStyle, composer, 0);
        }
        composer.endReplaceGroup();
        float gap = 12;
        SpacerKt.Spacer(Interop.height(companion, gap), composer, 0);
        composer.startReplaceGroup(1760148544);
        Iterator iterator = this.menuItems.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // The index can only go negative by wrapping past Int.MAX_VALUE items.
            // throwIndexOverflow never returns, and the throw null after it only ends that path.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ChannelMenuAction action = (ChannelMenuAction) item;
            boolean selected = index == this.selectedIndex;
            long rowColor;
            if (selected) {
                rowColor = palette.cellFocused;
            } else {
                // Color(0L) has zero alpha, so unselected rows show the panel background
                // underneath.
                rowColor = ColorKt.Color(0L);
            }
            // When the selection moves, the row colour tweens to its new target over 120 ms with
            // fast-out-slow-in easing. The string is the animation's label.
            State animatedColor = Interop.animateColorAsState(rowColor, AnimationSpecKt.tween(120, 0, EasingKt.getFastOutSlowInEasing()), "channelMenuRow", composer, 0);
            boolean isFavorite = this.isFavorite;
            String label;
            // Ordinals 0 to 3 map to the favourite toggle, programme details, hide channel and
            // hide group; any other ordinal throws. For example, ordinal 0 with isFavorite true
            // gives "Remove from favorites".
            switch (action.ordinal()) {
                case 0:
                    label = isFavorite ? "Remove from favorites" : "Add to favorites";
                    break;
                case 1:
                    label = "Programme details";
                    break;
                case 2:
                    label = "Hide this channel";
                    break;
                case 3:
                    label = "Hide this group";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int iconOrdinal = action.ordinal();
            ImageVector icon;
            // The two hide actions (ordinals 2 and 3) share the same icon; the favourite icon
            // follows isFavorite in the same way as its label.
            if (iconOrdinal == 0) {
                icon = isFavorite ? IconLibrary.getLabelIcon() : (ImageVector) IconLibrary.icon27.getValue();
            } else if (iconOrdinal == 1) {
                icon = (ImageVector) IconLibrary.icon16.getValue();
            } else if (iconOrdinal == 2 || iconOrdinal == 3) {
                icon = (ImageVector) IconLibrary.icon3.getValue();
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // The background is applied after the clip, so the animated highlight has rounded
            // 6-radius corners. The last padding, using gap, insets the icon and label inside the
            // 34-high highlighted row.
            Modifier rowModifier = Interop.padding(Interop.height(Interop.background(ClipKt.clip(Interop.padding(SizeKt.fillMaxWidth(companion,
                    1.0F), 0.0F, 1), Interop.RoundedCornerShape(6)), Interop.getValue(animatedColor)), 34), gap, 0.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Start-arranged row with its children centred vertically. It follows the same node
            // protocol as the column and is closed by the endNode after the label.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 rowNodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowNodeConstructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, rowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                StringFormat.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
            }
            Interop.set(composer, rowMaterializedModifier, ComposeUiNode.Companion.getSetModifier());
            // The icon and label of the selected row both switch to onCellFocused, so they stay
            // readable on the focused cell colour.
            long iconTint = selected ? onCellFocused : palette.textSecondary;
            Interop.Icon(icon, null, Interop.size(companion, 18), iconTint, composer, 432);
            SpacerKt.Spacer(Interop.width(companion, gap), composer, 0);
            TextStyle labelStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleSmall();
            Interop.Text(label, null, selected ? onCellFocused : palette.textPrimary, null, 0, 2, true, 1, 1, labelStyle, composer, 0);
            // Closes the row node opened in this iteration; without it, later rows would nest
            // inside this one.
            composer.endNode();
            index = nextIndex;
        }
        // Ends the group that wraps every menu row, so a change in the number of rows stays inside
        // it.
        composer.endReplaceGroup();
        // The spacer before the hint reuses outerRadius (10) as its height.
        SpacerKt.Spacer(Interop.height(companion, outerRadius), composer, 0);
        TextStyle hintStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
        Interop.Text("Hidden items come back from Settings \u2192 Hidden items", null, palette.textSecondary, null, 0, 1, true, Integer.MAX_VALUE, 1, hintStyle, composer, 0);
        // Closes the column node opened before the title.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
