/*
 * Renders the locked-categories detail of the settings screen in one of two ways, chosen by
 * variant. Variant 0 draws inside a column: a title, a summary of how many categories are locked,
 * and then either a hint for an empty category list or a weighted LazyColumn whose item builder is
 * a remembered ChannelListContent. Any other variant runs inside an AnimatedVisibility scope. It
 * wraps a fresh variant-0 instance, built from the same theme, locked set, categories, list state
 * and lockIndex, in SettingsRowContainer at detailWidth. The caller picks the variant through the
 * last constructor argument.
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

import app.support3.TvPalette;

import java.util.List;
import java.util.Set;

public final class LockedCategoriesPanel implements Function3 {
    /**
     * Selects the branch of invoke. 0 draws the panel body; any other value draws the animated
     * container that nests a variant-0 copy.
     */
    private final int variant;
    public final TvPalette theme;
    public final Set lockedCategories;
    public final List categories;
    public final LazyListState listState;
    /**
     * Passed unchanged to ChannelListContent and to the nested copy. It is one of the keys that
     * forces the remembered list builder to be rebuilt.
     */
    public final int lockIndex;

    public LockedCategoriesPanel(TvPalette theme, Set lockedCategories, List list, LazyListState listState, int lockIndex, int i) {
        this.variant = i;
        this.theme = theme;
        this.lockedCategories = lockedCategories;
        this.categories = list;
        this.listState = listState;
        this.lockIndex = lockIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
            {
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                // Changed flags from the caller; combined below with composer.changed to decide
                // whether the whole body may be skipped.
                int intValue = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$SettingsPanel");
                // If bit 6 of intValue is clear, 4 or 2 is added depending on
                // composer.changed(columnScope). The result masked with 19 is then compared with 18.
                if ((((intValue & 6) == 0 ? intValue | (composer.changed(columnScope) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
                    // Skipping leaves the title, summary and list from the previous pass in place.
                    composer.skipToGroupEnd();
                } else {
                    FontWeight overflow = FontWeight.Companion.getSemiBold();
                    TvPalette theme = this.theme;
                    TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    Interop.Text("Locked categories", null, theme.textPrimary, overflow, 0, 1, true, Integer.MAX_VALUE, 1, textStyle, composer, 0);
                    Modifier base = Modifier.Companion;
                    CommonUtilsBridge.spacer(composer, Interop.height(base, 2));
                    Set locked = this.lockedCategories;
                    // Example: an empty set gives "Nothing is locked"; a set of 3 gives "3 locked
                    // · OK to change · Back when done".
                    String summary = locked.isEmpty() ? "Nothing is locked" : locked.size() + " locked · OK to change · Back when done";
                    TextStyle body = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                    Interop.Text(summary, null, theme.textTertiary, null, 0, 1, true, Integer.MAX_VALUE, 1, body, composer, 0);
                    CommonUtilsBridge.spacer(composer, Interop.height(base, 10));
                    // This replace group wraps only the empty-list message. Both branches below
                    // must close it, and the list branch closes it before opening its own group.
                    composer.startReplaceGroup(522414950);
                    List categoryList = this.categories;
                    if (categoryList.isEmpty()) {
                        TextStyle body1 = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                        String message = "No categories yet. Open Movies or Shows once and they will appear here too.";
                        Interop.Text(message, null, theme.textTertiary, null, 0, 1, true, Integer.MAX_VALUE, 1, body1, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.endReplaceGroup();
                        // Weight 1 with fill true gives the list the height left in the column
                        // after the header texts, so the list is bounded to that space.
                        Modifier modifier = columnScope.weight(SizeKt.fillMaxWidth(base, 1.0F), 1.0F, true);
                        composer.startReplaceGroup(-1224400529);
                        // The non-short-circuit | makes every composer.changed call run on each
                        // pass. Each call reads and records its own slot, so skipping one with ||
                        // would shift the slots on the next recomposition.
                        boolean changed = composer.changed(categoryList) | composer.changed(locked);
                        int lockIdx = this.lockIndex;
                        boolean anyChanged = changed | composer.changed(lockIdx) | composer.changed(theme);
                        Object rememberedValue = composer.rememberedValue();
                        // ChannelListContent is rebuilt when the categories, the locked set,
                        // lockIdx or theme change, or when the stored value is Composer.Companion.getEmpty().
                        if (anyChanged || rememberedValue == Composer.Companion.getEmpty()) {
                            // Remembering keeps the same builder object across passes, so
                            // LazyColumn is not handed a new content lambda each time.
                            rememberedValue = new ChannelListContent(categoryList, locked, lockIdx, theme);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function1 onKey = (Function1) rememberedValue;
                        composer.endReplaceGroup();
                        // listState comes from the caller, so the scroll position lives in the
                        // caller's state object and not in this panel.
                        LazyDslKt.LazyColumn(modifier, this.listState, null, false, null, null, null, false, null, onKey, composer, 0, 380);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
            {
                // Reached by any variant other than 0. p1 must then be an AnimatedVisibilityScope,
                // or the cast fails.
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                float f = SettingsScreenKt.detailWidth;
                int i = this.lockIndex;
                // Builds a variant-0 panel from the same fields and remembers it as a composable
                // lambda under a fixed key, so SettingsRowContainer gets a stable content block.
                // The column scope and flags reach that panel through the lambda's own invoke.
                SettingsScreenKt.SettingsRowContainer(f, false, null, ComposableLambdaKt.rememberComposableLambda(-1956996129, true, new LockedCategoriesPanel(this.theme, this.lockedCategories, this.categories, this.listState, i, 0), composer, 54), composer, 3078, 6);
                return Unit.INSTANCE;
            }
        }
    }

    /** Places a spacer with the given modifier. */
    private static final class CommonUtilsBridge {
        /**
         * Delegates to Spacer with the given modifier.
         */
        static void spacer(Composer composer, Modifier modifier) {
            // Used for the 2 and 10 height gaps in variant 0.
            SpacerKt.Spacer(modifier, composer, 0);
        }
    }
}
