/*
 * Draws the list of settings sections inside a column: a "Settings" headline, a gap, then one row
 * for each entry of SettingsSection.ALL. Each row is built by hand as a Row layout node. It has a
 * clipped, rounded background whose color animates toward theme.cellFocused when the row's
 * position equals selectedIndex, an optional icon looked up in SettingsScreenKt.sectionItems, and
 * the section title stretched by weight. Only the position counter ties a row to selectedIndex, so
 * the order of ALL decides which row is highlighted.
 */
package app.guide;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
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
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.compose.foundation.layout.LayoutWeightElement;
import app.support3.TvPalette;

import java.util.Iterator;
import java.util.Map;

public final class SettingsListContent implements Function3 {
    public final TvPalette theme;
    /**
     * Zero-based position in SettingsSection.ALL of the highlighted row; a value outside the list
     * highlights nothing.
     */
    public final int selectedIndex;

    public SettingsListContent(TvPalette theme, int selectedIndex) {
        this.theme = theme;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ColumnScope columnScope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$SettingsPanel");
        // Skips only when bit 16 of the flags is set, bit 1 is clear and the composer allows
        // skipping. Otherwise the headline and every row are emitted again.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineSmall();
            String message = "Settings";
            TvPalette theme = this.theme;
            FontWeight overflow = FontWeight.Companion.getSemiBold();
            // j is the normal title color and j2 the selected color. j2 is used for both the
            // selected title and its icon tint.
            long j = theme.textPrimary;
            long j2 = theme.textSecondary;
            Interop.Text(message, null, j, overflow, 0, 1, true, Integer.MAX_VALUE, 1, textStyle, composer, 0);
            Modifier base = Modifier.Companion;
            SpacerKt.Spacer(Interop.height(base, 14), composer, 0);
            int i = 0;
            Iterator it = SettingsSection.ALL.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // i counts from 0 in step with the iterator; i2 is the next position.
                int i2 = i + 1;
                // i goes negative only if the count wraps past Integer.MAX_VALUE.
                // throwIndexOverflow then throws, so the throw null is never reached.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SettingsSection settingsSection = (SettingsSection) next;
                boolean selected = i == this.selectedIndex;
                // Example: when the selection moves from row 2 to row 3, row 2 fades from
                // cellFocused to Color(0L) and row 3 the other way. Each fade is a 140 ms
                // fast-out-slow-in tween.
                State rowColor = Interop.animateColorAsState(selected ? theme.cellFocused : ColorKt.Color(0L), AnimationSpecKt.tween(140, 0, EasingKt.getFastOutSlowInEasing()), "settingsRowBackground", composer, 0);
                // Order matters. Clip comes before background in the chain, so the animated color
                // is painted inside the rounded shape of radius 6. The fixed height of 34 and the
                // inner padding come after it.
                Modifier then = Interop.padding(Interop.height(Interop.background(ClipKt.clip(Interop.padding(SizeKt.fillMaxWidth(base, 1.0F), 0, 1), Interop.RoundedCornerShape(6)), Interop.getValue(rowColor)), 34), 12, 0);
                Alignment.Vertical alignmentVertical = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignmentVertical, composer, 48);
                int compoundKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, then);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                // Inline Row expansion: a layout node is created on first composition and reused
                // afterwards. Its measure policy, composition locals, key hash and modifier are
                // then set in this order.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Interop.set(composer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Interop.set(composer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only on insertion or when the remembered hash differs,
                // so an unchanged hash is not rewritten on every pass.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                    StringFormat.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setter);
                }
                Interop.set(composer, materializeModifier, ComposeUiNode.Companion.getSetModifier());
                // Sections with no entry in sectionItems get neither an icon nor the 12-wide gap,
                // so their titles start right at the padding.
                ImageVector icon = (ImageVector) ((Map) SettingsScreenKt.sectionItems).get(settingsSection);
                // The replace group keeps the slot layout the same whether or not the icon is
                // emitted.
                composer.startReplaceGroup(994591748);
                if (icon != null) {
                    long tint = selected ? j2 : theme.textTertiary;
                    Interop.Icon(icon, null, Interop.size(base, 18), tint, composer, 0);
                    SpacerKt.Spacer(Interop.width(base, 12), composer, 0);
                }
                composer.endReplaceGroup();
                String sectionTitle = settingsSection.title;
                float weight = 1.0f;
                // weight is the constant 1.0, so this check always passes; a layout weight must be
                // greater than zero.
                if (!(weight > 0.0d)) {
                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }
                // fill true lets the title take all the width left after the icon and the gap.
                LayoutWeightElement layoutWeight = new LayoutWeightElement(weight, true);
                Interop.Text(sectionTitle, layoutWeight, selected ? j2 : j, null, 0, 2, true, 1, 1, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleSmall(), composer, 0);
                // Closes the node opened by startReusableNode; every loop pass must open and close
                // exactly one node.
                composer.endNode();
                i = i2;
            }
        }
        return Unit.INSTANCE;
    }
}
