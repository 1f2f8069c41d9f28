/*
 * Draws an option panel: a full-size Box whose right-aligned, rounded panel, 300 wide, holds a
 * Column with the title, a spacer, and then either a placeholder line or a LazyColumn of options.
 * One remembered LazyListState is shared by NavGroupsKt.NavItemsRow and the LazyColumn, so both
 * work on the same list position. Colours come from the TvPalette provided through
 * TvThemeKt.ProvidedStyle. Groups and layout nodes are opened and closed explicitly on the
 * Composer, so every start call must be matched by its end call on each branch.
 */
package app.guide;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.Interop;
import app.database.StringFormat;
import app.support3.TvPalette;
import app.support3.TvThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public abstract class OptionListKt {
    /**
     * Used below as the fixed height of the LazyColumn, not as a width.
     */
    public static final float ItemWidth = 260;

    // A titled panel listing the options, or a placeholder text when there are none.
    public static final void OptionList(String title, List options, int backFocus,
                                        Modifier modifier, Composer $composer, int $changed) { 

        // This restart group is closed by endRestartGroup below on both the skip path and the draw
        // path.
        $composer.startRestartGroup(1959010601);

        int $dirty = $changed;

        // Each tracked argument adds 4, 32 or 256 when the composer reports it changed, and 2, 16
        // or 128 when it did not. modifier is never compared, so its bits come only from $changed.
        $dirty |= $composer.changed(title) ? 4 : 2;

        $dirty |= $composer.changed(options) ? 32 : 16;

        $dirty |= $composer.changed(backFocus) ? 256 : 128;

        // 1171 is 1024+128+16+2+1. Skipping needs bit 1 clear and bits 2, 16, 128 and 1024 all
        // set, for example with all three arguments unchanged and $changed carrying 1024, and the
        // composer must also be skipping.
        if ((($dirty & 1171) == 1170 && $composer.getSkipping())) {

            $composer.skipToGroupEnd();
        }
        else {
            $composer.startReplaceGroup(1901721395);

            // The palette is read inside its own replace group, and a new TvPalette is detected
            // later through $composer.changed(palette).
            TvPalette palette = (TvPalette) $composer.consume(TvThemeKt.ProvidedStyle);

            $composer.endReplaceGroup();

            // Starts at index 0 with offset 0. Because it is remembered, the scroll position
            // survives recomposition.
            LazyListState focusRequester = LazyListStateKt.rememberLazyListState(0, 0, $composer, 0, 3);

            // $dirty >> 3 & 112 moves backFocus's change bits into the second-argument slot; for
            // example, 256 becomes 32. options.size() passes the item count.
            NavGroupsKt.NavItemsRow(focusRequester, backFocus, options.size(), 0, $composer, $dirty >> 3 & 112, 8);

            Modifier rowModifier = modifier.then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap slotTable = $composer.getCurrentCompositionLocalMap();

            Modifier composed = ComposedModifierKt.materializeModifier($composer, rowModifier);
                MeasurePolicy measurePolicy3 = measurePolicy;

                Function0 factory = ComposeUiNode.Companion.getConstructor();

                // Outer Box node, created on first insertion and reused afterwards. It is closed
                // by the second of the two endNode calls at the bottom.
                $composer.startReusableNode();

                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                }
                else {
                    $composer.useNode();
                }

                // Properties are applied in this order: measure policy, composition locals,
                // compound key hash (only when inserting or when it differs from the remembered
                // one), and finally the modifier.
                Interop.set($composer, measurePolicy3, ComposeUiNode.Companion.getSetMeasurePolicy());
                Interop.set($composer, slotTable, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                int i = compositeKeyHash;

                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), i)) {
                    StringFormat.setCompositeKeyHash(i, $composer, i, ComposeUiNode.Companion.getSetCompositeKeyHash());
                }

                Interop.set($composer, composed, ComposeUiNode.Companion.getSetModifier());

                // The panel is aligned to the Box's centre-end, padded with (0, 0, 44, 0) and made
                // 300 wide.
                Modifier modifier2 = Interop.width(Interop.padding(
                        BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getCenterEnd()),
                        0.0f, 0.0f, 44, 0.0f), 300);

                // 10 serves as both the corner radius and the spacer height under the title, so
                // changing it changes both.
                int i2 = 10;

                // The clip is applied before the background, so the fill follows the rounded
                // corners.
                Modifier modifier3 = Interop.padding(Interop.background(
                        ClipKt.clip(modifier2, Interop.RoundedCornerShape((float) i2)),
                        Interop.copy(palette.surfaceDrawer, 0.96f)), 0.0f, 14);

                MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
                int compositeKeyHash2 = $composer.getCompoundKeyHash();
                CompositionLocalMap slotTable2 = $composer.getCurrentCompositionLocalMap();

                Modifier composed2 = ComposedModifierKt.materializeModifier($composer, modifier3);
                    MeasurePolicy measurePolicy4 = measurePolicy2;

                    // Inner Column node, reusing the same node factory. It is closed by the first
                    // of the two endNode calls.
                    $composer.startReusableNode();

                    if ($composer.getInserting()) {
                        $composer.createNode(factory);
                    }
                    else {
                        $composer.useNode();
                    }

                    Interop.set($composer, measurePolicy4, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Interop.set($composer, slotTable2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    int i3 = compositeKeyHash2;

                    if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), i3)) {
                        StringFormat.setCompositeKeyHash(i3, $composer, i3, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }

                    Interop.set($composer, composed2, ComposeUiNode.Companion.getSetModifier());

                    // The group opened here is closed separately in each branch of the empty check
                    // below.
                    $composer.startReplaceGroup(1887745634);

                    TextStyle textStyle = ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    String text = title;
                    FontWeight overFlow = FontWeight.Companion.getSemiBold();
                    int i4 = 0;
                    long color = palette.textPrimary;
                    Modifier.Companion modifier4 = Modifier.Companion;

                    int i6 = $dirty;

                    // i6 & 14 forwards title's change bits to Text, whose first argument is title.
                    Interop.Text(text, Interop.padding(modifier4, 20.0f, 0.0f), color, overFlow,
                            0, 1, true, Integer.MAX_VALUE, 1, textStyle, $composer, i6 & 14);

                    SpacerKt.Spacer(Interop.height(modifier4, (float) i2), $composer, 0);

                    // This inner group is ended at the start of both branches, which keeps the
                    // group stack balanced. The empty branch also ends the enclosing 1887745634
                    // group itself.
                    $composer.startReplaceGroup(753639346);

                    // An empty options list shows the fixed placeholder in the tertiary text
                    // colour instead of a list.
                    if (options.isEmpty()) {
                        TextStyle textStyle2 = ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                        String text2 = "Nothing in this stream";
                        Modifier.Companion modifier5 = Modifier.Companion;
                        long color2 = palette.textTertiary;

                        Interop.Text(text2, Interop.padding(modifier5, 20.0f, 0.0f), color2, null,
                                0, 1, true, Integer.MAX_VALUE, 1, textStyle2, $composer, 0);

                        $composer.endReplaceGroup();
                        $composer.endReplaceGroup();
                    }
                    else {
                        $composer.endReplaceGroup();

                        Modifier modifier6 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                        // The list fills the panel's width and has a fixed height of 260, however
                        // many options there are.
                        float maxHeight = ItemWidth;
                        Modifier modifier7 = Interop.height(modifier6, maxHeight);

                        $composer.startReplaceGroup(-1746271574);

                        // The handler is rebuilt only when backFocus, options or the palette
                        // changed. Composer.Companion.getEmpty() covers the first composition.
                        boolean changed = ($dirty & 896) == 256 | ($dirty & 112) == 32 | $composer.changed(palette);
                        Object value = $composer.rememberedValue();

                        if (changed || value == Composer.Companion.getEmpty()) {
                            // The remembered ChannelListBuilder, built from options, backFocus,
                            // palette and 1, is passed to LazyColumn as the list content.
                            value = new ChannelListBuilder(options, backFocus, palette, 1);
                            $composer.updateRememberedValue(value);
                        }

                        Function1 onKey = (Function1) value;

                        $composer.endReplaceGroup();

                        LazyDslKt.LazyColumn(modifier7, focusRequester, null, false, null, null, null, false,
                                null, onKey, $composer, 6, 380);

                        // Closes the 1887745634 group opened before the title, matching the second
                        // endReplaceGroup in the empty branch.
                        $composer.endReplaceGroup();
                    }

                    // The Column node is closed before the Box node.
                    $composer.endNode();
                $composer.endNode();
        }

        // Non-null when the group can be restarted on its own. The lambda then reruns OptionList
        // with the same arguments and the original $changed.
        ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();

        if (scopeUpdate != null) {
            ScopeUpdateScope scope = scopeUpdate;
            scope.updateScope(new PlaylistAction(title, options, backFocus, modifier, $changed, 1));
        }
    }
}
