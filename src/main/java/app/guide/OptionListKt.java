package app.guide;

import app.database.StringFormat;
import app.function.KeyEventListener;
import app.graphics.Colors;
import app.lang.Checks;
import app.layout.Arrangements;
import app.layout.BoxPolicies;
import app.layout.ColumnPolicies;
import app.layout.ColumnPolicy;
import app.lazy.Grid;
import app.lazy.GridStates;
import app.math.MathUtils;
import app.measure.LayoutPolicy;
import app.node.NodeFactory;
import app.node.NodeSetters;
import app.runtime.LocalMap;
import app.runtime.NodeUpdater;
import app.runtime.RememberedSlot;
import app.runtime.ScopeUpdate;
import app.runtime.UiComposer;
import app.shape.CornerShapes;
import app.style.TextAppearance;
import app.support.CommonUtils;
import app.support3.TvPalette;
import app.support3.TvThemeKt;
import app.textlayout.Overflow;
import app.typography.TextViews;
import app.typography.TypeScale;
import app.typography.TypographyLocals;
import app.ui.Alignments;
import app.ui.EmptyModifier;
import app.ui.ModifierMaterializer;
import app.ui.ViewModifier;

import java.util.List;

public abstract class OptionListKt {
    /**
     * Also used below as the list's height, 260.
     */
    public static final float ItemWidth = 260;

    // A titled panel listing the options, or a placeholder text when there are none.
    public static final void OptionList(String title, List options, int backFocus,
                                        ViewModifier modifier, UiComposer $composer, int $changed) { 

        // The group key must stay the same on every call so recomposition matches this call site.
        $composer.startRestartGroup(1959010601);

        int $dirty = $changed;

        $dirty |= $composer.changed(title) ? 4 : 2;

        $dirty |= $composer.changed(options) ? 32 : 16;

        $dirty |= $composer.changedInt(backFocus) ? 256 : 128;

        if ((($dirty & 1171) == 1170 && $composer.getSkipping())) {

            $composer.skipToGroupEnd();
        }
        else {
            $composer.startReplaceableGroup(1901721395);

            TvPalette palette = (TvPalette) $composer.consume(TvThemeKt.ProvidedStyle);

            $composer.endGroup(false);

            // The same remembered Grid goes to NavItemsRow and to verticalList, so both refer to
            // one list state.
            Grid focusRequester = GridStates.remember($composer);

            NavItems.NavItemsRow(focusRequester, backFocus, options.size(), 0, $composer, $dirty >> 3 & 112, 8);

            ViewModifier rowModifier = modifier.then(androidx.compose.foundation.layout.a_2.c);
            LayoutPolicy measurePolicy = BoxPolicies.forAlignment(Alignments.BOX_ALIGNMENT);
            int compositeKeyHash = $composer.compoundKeyHash;
            LocalMap slotTable = $composer.currentLocalMap();

            ViewModifier composed = ModifierMaterializer.materialize($composer, rowModifier);
                LayoutPolicy measurePolicy3 = measurePolicy;

                NodeFactory factory = NodeSetters.CONSTRUCTOR;

                $composer.startReusableNode();

                // The node is created on first composition and reused afterwards. The key hash is
                // written only when inserting or when it differs from the remembered value.
                if ($composer.inserting) {
                    $composer.createNode(factory);
                }
                else {
                    $composer.useNode();
                }

                NodeUpdater.set($composer, measurePolicy3, NodeSetters.SET_MEASURE_POLICY);
                NodeUpdater.set($composer, slotTable, NodeSetters.SET_LOCAL_MAP);
                int i = compositeKeyHash;

                if ($composer.inserting || !Checks.areEqual($composer.rememberedValue(), i)) {
                    StringFormat.applyKeyHash(i, $composer, i, NodeSetters.SET_KEY_HASH);
                }

                NodeUpdater.set($composer, composed, NodeSetters.SET_MODIFIER);

                ViewModifier modifier2 = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.b_2.a.a(EmptyModifier.INSTANCE, Alignments.PANEL_ALIGNMENT),
                        0.0f, 0.0f, 44, 0.0f, 11), 300);

                int i2 = 10;

                // Rounded panel with corner radius 10, filled with the palette's panel background
                // at 96% alpha.
                ViewModifier modifier3 = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(
                        androidx.compose.ui.graphics.a_2.b(modifier2, CornerShapes.rounded((float) i2), 124927),
                        Colors.withAlpha(palette.panelBackground, 0.96f)), 0.0f, 14, 1);

                ColumnPolicy measurePolicy2 = ColumnPolicies.create(Arrangements.TOP, Alignments.COLUMN_ALIGNMENT, $composer, 0);
                int compositeKeyHash2 = $composer.compoundKeyHash;
                LocalMap slotTable2 = $composer.currentLocalMap();

                ViewModifier composed2 = ModifierMaterializer.materialize($composer, modifier3);
                    ColumnPolicy measurePolicy4 = measurePolicy2;

                    $composer.startReusableNode();

                    if ($composer.inserting) {
                        $composer.createNode(factory);
                    }
                    else {
                        $composer.useNode();
                    }

                    NodeUpdater.set($composer, measurePolicy4, NodeSetters.SET_MEASURE_POLICY);
                    NodeUpdater.set($composer, slotTable2, NodeSetters.SET_LOCAL_MAP);
                    int i3 = compositeKeyHash2;

                    if ($composer.inserting || !Checks.areEqual($composer.rememberedValue(), i3)) {
                        StringFormat.applyKeyHash(i3, $composer, i3, NodeSetters.SET_KEY_HASH);
                    }

                    NodeUpdater.set($composer, composed2, NodeSetters.SET_MODIFIER);

                    $composer.startReplaceableGroup(1887745634);

                    TextAppearance textStyle = ((TypeScale) $composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).titleStyle;
                    String text = title;
                    Overflow overFlow = Overflow.ELLIPSIS;
                    int i4 = 0;
                    long color = palette.titleColor;
                    EmptyModifier modifier4 = EmptyModifier.INSTANCE;

                    int i6 = $dirty;

                    // The title is cut with an ellipsis when it overflows.
                    TextViews.text(text, androidx.compose.foundation.layout.a_2.j(modifier4, 20.0f, 0.0f, 2), color, 0L, overFlow,
                            0L, null, 0L, 0, false, 0, i4, textStyle, $composer, i6 & 14 | 196656, 0, 65496);

                    CommonUtils.BoxLayout($composer, androidx.compose.foundation.layout.a_2.d(modifier4, (float) i2));

                    $composer.startReplaceableGroup(753639346);

                    // No options shows a placeholder instead of the list and skips creating the
                    // key handler. Both branches close the group opened at 617 and the one opened
                    // before the title. Keep starts and ends balanced when editing either branch.
                    if (options.isEmpty()) {
                        TextAppearance textStyle2 = ((TypeScale) $composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyStyle;
                        String text2 = "Nothing in this stream";
                        EmptyModifier modifier5 = EmptyModifier.INSTANCE;
                        long color2 = palette.mutedColor;

                        TextViews.text(text2, androidx.compose.foundation.layout.a_2.j(modifier5, 20.0f, 0.0f, 2), color2, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, textStyle2, $composer, 54, 0, 65528);

                        $composer.endGroup(false);
                        $composer.endGroup(false);
                    }
                    else {
                        $composer.endGroup(false);

                        ViewModifier modifier6 = androidx.compose.foundation.layout.a_2.c(EmptyModifier.INSTANCE, 1.0f);
                        float maxHeight = ItemWidth;
                        ViewModifier modifier7 = androidx.compose.foundation.layout.a_2.d(modifier6, maxHeight);

                        $composer.startReplaceableGroup(-1746271574);

                        // The handler is rebuilt only when backFocus, options or the palette
                        // changed. RememberedSlot.EMPTY covers the first composition.
                        boolean changed = ($dirty & 896) == 256 | ($dirty & 112) == 32 | $composer.changed(palette);
                        Object value = $composer.rememberedValue();

                        if (changed || value == RememberedSlot.EMPTY) {
                            value = new ChannelListBuilder(options, backFocus, palette, 1);
                            $composer.updateRememberedValue(value);
                        }

                        KeyEventListener onKey = (KeyEventListener) value;

                        $composer.endGroup(false);

                        MathUtils.verticalList(modifier7, focusRequester, null, null, null, null, false,
                                null, onKey, $composer, 6);

                        $composer.endGroup(false);
                    }

                    $composer.endGroup(true);
                $composer.endGroup(true);
        }

        ScopeUpdate scopeUpdate = $composer.endRestartGroup();

        // When a restart scope exists, it re-runs the list with the same arguments through
        // PlaylistAction.
        if (scopeUpdate != null) {
            ScopeUpdate scope = scopeUpdate;
            scope.updateBlock = new PlaylistAction(title, options, backFocus, modifier, $changed, 1);
        }
    }
}
