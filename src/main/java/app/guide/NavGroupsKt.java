/*
 * Draws a navigation rail and a side list of groups with Compose, written out as explicit Composer
 * calls. NavColumn lays out the Logo and then one NavRowItem per NavSection constant, in
 * declaration order, looking each icon up in the static navIcons map. NavGroupsColumn draws a lazy
 * column whose rows come from a remembered ListContentBuilder, and it calls NavItemsRow to launch
 * an effect keyed on the selection; ScrollToGroup launches a similar effect for a grid. Each
 * composable follows one pattern: it folds the caller's $changed bits into its own comparisons,
 * skips when nothing changed, and re-registers a restart lambda holding the same arguments.
 */
package app.guide;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.compose.Interop;
import app.database.StringFormat;
import app.list.ListContentBuilder;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import tech.jalnerex.tv.R;
import app.support3.IconLibrary;
import app.support3.TvPalette;
import app.support3.TvThemeKt;

public abstract class NavGroupsKt {
    /**
     * Maps eight NavSection constants to their icon vectors. It is built once in the static block
     * and read through a Map cast in NavRowItem. A section with no entry gets a null lookup and is
     * drawn without an icon.
     */
    public static final Object navIcons;

    static {
        // Each IconLibrary entry is a kotlin.Lazy, so getValue() forces the vector here at class
        // initialisation. MapsKt.mapOf keeps insertion order, so iteration follows the order of
        // this array.
        Lazy iconLibrary = IconLibrary.icon26;
        Pair[] pairs = new Pair[8];
        pairs[0] = new Pair(NavSection.Search, (ImageVector) iconLibrary.getValue());
        pairs[1] = new Pair(NavSection.Guide, (ImageVector) IconLibrary.icon16.getValue());
        pairs[2] = new Pair(NavSection.NowNext, (ImageVector) IconLibrary.icon23.getValue());
        pairs[3] = new Pair(NavSection.Movies, (ImageVector) IconLibrary.icon19.getValue());
        pairs[4] = new Pair(NavSection.Shows, (ImageVector) IconLibrary.icon20.getValue());
        pairs[5] = new Pair(NavSection.CatchUp, (ImageVector) IconLibrary.icon22.getValue());
        pairs[6] = new Pair(NavSection.MyList, (ImageVector) IconLibrary.icon28.getValue());
        pairs[7] = new Pair(NavSection.Settings, (ImageVector) IconLibrary.icon5.getValue());
        navIcons = MapsKt.mapOf(pairs);
    }

    /**
     * Composes a full-height box whose background is derived from palette.surfaceGroups. The box
     * holds a LazyColumn whose item content ListContentBuilder builds from the groups, focus,
     * selection, palette and countFor.
     */
    public static final void NavGroupsColumn(List groups, int selectedGroup, boolean focused, Function1 countFor,
            Function1 onSelect, Modifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(-1008601881);
        // Each parameter owns a three-bit slot in the change mask: groups 0xe, selectedGroup 0x70,
        // focused 0x380, countFor 0x1c00 and modifier 0x70000. A slot gets 4 when the composer saw
        // a new value and 2 when it saw the same one, and the result is ORed onto the caller's
        // $changed.
        int dirty = $changed | (composer.changed(groups) ? 4 : 2) | (composer.changed(selectedGroup) ? 32 : 16)
                | (composer.changed(focused) ? 256 : 128) | (composer.changedInstance(countFor) ? 2048 : 1024)
                | (composer.changed(modifier) ? 131072 : 65536);
        // Skipping needs bit 0 clear and the same-value bit set in the groups, selectedGroup,
        // focused, countFor and modifier slots (0x10492 under mask 0x10493), and the composer must
        // allow skipping. Any one changed input recomposes the whole body.
        if ((0x10493 & dirty) == 66706 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1901721395);
            // The palette comes from the TvThemeKt.ProvidedStyle composition local, inside its own
            // replace group. It is reused both for the background and for the list content.
            TvPalette palette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            // The list state is remembered, so scroll position survives recomposition. The same
            // instance goes to NavItemsRow and to the LazyColumn, so the effect launched there
            // receives the state that drives this list.
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            int size = groups.size();
            int selectedDirty = dirty & 0x70;
            // Only the selectedGroup slot (0x70) is forwarded, because NavItemsRow keeps
            // selectedGroup in the same slot; the state and count slots arrive as 0, so
            // NavItemsRow compares them itself. $default 8 marks collapsedCount as omitted, so the
            // 0 passed here becomes 2.
            NavItemsRow(listState, selectedGroup, size, 0, composer, selectedDirty, 8);
            Modifier boxModifier = Interop.background(modifier.then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F)),
                    Interop.copy(palette.surfaceGroups, 0.82F));
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // This is inline layout-node emission. On first composition (inserting) a node is
            // created from the ComposeUiNode constructor; otherwise the node at this position is
            // reused. Measure policy, composition locals, key hash and modifier are then written
            // onto it. NavRowItem, NavColumn and Logo repeat the same sequence, each closed by
            // endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Interop.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key-hash setter runs only for a new node or when the remembered value differs
            // from the current compound key hash. Unchanged recompositions therefore skip it.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            Modifier listModifier = Interop.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 0.0F, 12);
            composer.startReplaceGroup(-1224400529);
            // The content lambda is rebuilt when focused, groups, selectedGroup or countFor
            // reports a new value, or when the palette differs. For example, moving focus into the
            // list sets slot 0x380 to 256, and a new ListContentBuilder then captures
            // focused=true.
            boolean invalid = (dirty & 0x380) == 256 | (dirty & 0xe) == 4 | selectedDirty == 32 | composer.changed(palette)
                    | (dirty & 0x1c00) == 2048;
            Object remembered = composer.rememberedValue();
            // Composer.Companion.getEmpty() marks a slot that was never written, so the first
            // composition also builds the lambda.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                ListContentBuilder builder = new ListContentBuilder(groups, focused, selectedGroup, palette, countFor, 1);
                composer.updateRememberedValue(builder);
                remembered = builder;
            }
            Function1 listContent = (Function1) remembered;
            composer.endReplaceGroup();
            LazyDslKt.LazyColumn(listModifier, listState, null, false, null, null, null, false, null, listContent, composer, 6, 508);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter (DialogContentLambda kind 0) keeps every argument, so a rerun of this
            // scope starts from the same inputs.
            scope.updateScope(new DialogContentLambda(groups, selectedGroup, focused, countFor, onSelect, modifier, $changed));
        }
    }

    /**
     * Launches an effect built from the grid state, total and the row of groupIndex. The effect is
     * keyed on that row, total and the column count 5, so it restarts only when the row or total
     * changes.
     */
    public static final void ScrollToGroup(LazyGridState state, int groupIndex, int total, Composer composer, int $changed) {
        composer.startRestartGroup(404378140);
        int dirty;
        // Each slot is compared only when the caller left it 0 (unknown). A caller that already
        // knows whether the value changed passes those bits and saves the comparison.
        if (($changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(groupIndex) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changed(total) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            // The column count has no parameter of its own; its slot compares the constant 5,
            // which after the first composition keeps reporting no change.
            dirty |= composer.changed(5) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Items are laid out five to a row.
            int row = groupIndex / 5;
            // With groupIndex 12 the row is 2. Moving to 14 keeps row 2, so the LaunchedEffect
            // keys match and the running effect continues; moving to 15 gives row 3 and restarts
            // it.
            Integer rowKey = row;
            Integer totalKey = total;
            Integer columnsKey = 5;
            composer.startReplaceGroup(-1224400529);
            // Invalidation checks row through composer.changed instead of the groupIndex slot, so
            // index changes within one row reuse the remembered lambda. A change in total, the
            // column constant or the state still rebuilds it.
            boolean invalid = (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048 | composer.changed(row) | (dirty & 0xe) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ScrollToIndexCoroutine(total, row, state);
                composer.updateRememberedValue(remembered);
            }
            Function2 effect = (Function2) remembered;
            composer.endReplaceGroup();
            // A rebuilt lambda alone does not restart a running effect; only a change in one of
            // these three keys does.
            EffectsKt.LaunchedEffect(rowKey, totalKey, columnsKey, effect, composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChannelRowAction(state, groupIndex, total, $changed));
        }
    }

    /**
     * Launches an effect built from the list state, selection, group count and collapsedCount,
     * keyed on selectedGroup and groupCount only. A new state or collapsedCount rebuilds the
     * remembered lambda but does not by itself restart a running effect.
     */
    public static final void NavItemsRow(LazyListState state, int selectedGroup, int groupCount, int collapsedCount,
            Composer composer, int $changed, int $default) {
        composer.startRestartGroup(-733540936);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(selectedGroup) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changed(groupCount) ? 256 : 128;
        }
        // Bit 8 of $default means collapsedCount was omitted. Its slot is then set to 0xc00, the
        // static marker, so it is never compared.
        int collapsedDefault = $default & 8;
        if (collapsedDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(collapsedCount) ? 2048 : 1024;
        }
        int collapsed;
        // On a skip, collapsed keeps the raw argument (possibly the omitted 0) instead of 2. The
        // restarter also receives $default, so a rerun still applies the default.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            collapsed = collapsedCount;
        } else {
            if (collapsedDefault != 0) {
                collapsedCount = 2;
            }
            Integer selectedKey = selectedGroup;
            Integer countKey = groupCount;
            composer.startReplaceGroup(-1224400529);
            // The lambda is rebuilt when groupCount, selectedGroup, state or an explicitly passed
            // collapsedCount reports a new value. With the default, the slot holds 0xc00, and
            // 0xc00 & 0x1c00 is 3072, not 2048, so that slot never triggers a rebuild.
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0)
                    | ((dirty & 0x1c00) != 2048 ? 0 : 1);
            Object remembered = composer.rememberedValue();
            if (invalid == 0 && remembered != Composer.Companion.getEmpty()) {
                collapsed = collapsedCount;
            } else {
                // The assignment inside the call records the count actually used, 2 when
                // defaulted, for the restart lambda.
                ScrollOffsetCoroutine scrollEffect = new ScrollOffsetCoroutine(groupCount, selectedGroup, state, collapsed = collapsedCount);
                composer.updateRememberedValue(scrollEffect);
                remembered = scrollEffect;
            }
            Function2 effect = (Function2) remembered;
            composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(selectedKey, countKey, effect, composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListScrollAction(state, selectedGroup, groupCount, collapsed, $changed, $default));
        }
    }

    /**
     * Draws one rail entry as a rounded, fixed-height row: an icon from navIcons and, when
     * expanded, a spacer followed by the section's hintDescription as text. Background and content
     * colour follow focus first, then selection.
     */
    public static final void NavRowItem(NavSection section, boolean expanded, boolean selected, boolean focused,
            TvPalette palette, Composer composer, int $changed) {
        composer.startRestartGroup(1329197869);
        int dirty;
        if (($changed & 6) == 0) {
            // The section is compared by its ordinal, an int, rather than as an object.
            dirty = (composer.changed(section.ordinal()) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(expanded) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changed(selected) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(focused) ? 2048 : 1024;
        }
        // The palette is compared inline when the caller left its bits unset. Skipping then needs
        // all five parameter slots marked unchanged, which is 0x2492 under mask 0x2493.
        if (((($changed & 0x6000) == 0 ? dirty | (composer.changed(palette) ? 16384 : 8192) : dirty) & 0x2493) == 9362
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The background animates over a 140 ms fast-out-slow-in tween. Focused rows move to
            // cellFocused, selected but unfocused rows to cellSelectedRow, and all others to
            // Color(0L). For selected=true, focused=false the target is cellSelectedRow, while the
            // content colour below stays textPrimary.
            State background = Interop.animateColorAsState(focused ? palette.cellFocused : selected ? palette.cellSelectedRow : ColorKt.Color(0L),
                    AnimationSpecKt.tween(140, 0, EasingKt.getFastOutSlowInEasing()), "navRowBackground", composer, 0);
            long contentColor;
            if (focused) {
                contentColor = palette.onCellFocused;
            } else {
                contentColor = palette.textPrimary;
            }
            Modifier base = Modifier.Companion;
            // The modifier is built inside out from fillMaxWidth. It applies Interop.padding with
            // 12 when expanded or 10 when collapsed, plus 3, then an 8-unit RoundedCornerShape
            // clip, the animated background, Interop.height 38, and a final Interop.padding of 12
            // only when expanded.
            Modifier rowModifier = Interop.padding(Interop.height(Interop.background(ClipKt.clip(Interop.padding(SizeKt.fillMaxWidth(base,
                    1.0F), expanded ? (float) 12 : 10, 3), Interop.RoundedCornerShape(8)), Interop.getValue(background)), 38),
                    expanded ? (float) 12 : 0, 0.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Expanded rows start-align the icon and label; collapsed rows centre the lone icon.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(expanded ? Arrangement.INSTANCE.getStart() : Arrangement.INSTANCE.getCenter(), centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Interop.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            ImageVector icon = (ImageVector) ((Map) navIcons).get(section);
            // The icon and the label each sit in their own replace group. The slot table therefore
            // keeps the same shape whether or not a branch emits anything.
            composer.startReplaceGroup(-1602409523);
            if (icon != null) {
                Interop.Icon(icon, section.hintDescription, Interop.size(base, 20), contentColor,
                        composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1602404842);
            if (expanded) {
                SpacerKt.Spacer(Interop.width(base, 14), composer, 0);
                Interop.Text(section.hintDescription, null, contentColor, null, 0, 2, true, 1, 1,
                        ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleSmall(), composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenWrapper(section, expanded, selected, focused, palette, $changed));
        }
    }

    /**
     * Composes the navigation column: the Logo, a 22-unit spacer, then a NavRowItem for each
     * NavSection constant in entries order, with a weighted spacer placed before Settings.
     * selectedIndex is compared with each entry's position in entries, which equals its ordinal.
     */
    public static final void NavColumn(boolean expanded, boolean focused, int selectedIndex, Modifier modifier,
            Composer composer, int $changed) {
        composer.startRestartGroup(261070983);
        // All four slots are compared unconditionally and ORed onto $changed: expanded 0xe,
        // focused 0x70, selectedIndex 0x380 and modifier 0x1c00.
        int dirty = $changed | (composer.changed(expanded) ? 4 : 2) | (composer.changed(focused) ? 32 : 16)
                | (composer.changed(selectedIndex) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette palette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            Modifier columnModifier = Interop.padding(Interop.background(modifier.then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F)),
                    Interop.copy(palette.surfaceNav, 0.86F)), 0.0F, 18);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Interop.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // expanded occupies slot 0 in both this method and Logo, so dirty & 0xe passes its
            // comparison straight through. The palette slot is left 0, so Logo compares it itself.
            Logo(expanded, palette, composer, dirty & 0xe);
            SpacerKt.Spacer(Interop.height(Modifier.Companion, 22), composer, 0);
            composer.startReplaceGroup(-2059376655);
            EnumEntries sections = NavSection.entries;
            Iterator iterator = sections.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // The guard only fires if the counter wraps past Integer.MAX_VALUE and turns
                // negative.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                NavSection section = (NavSection) next;
                composer.startReplaceGroup(-2059375734);
                // Settings is pushed to the bottom of the column.
                if (section == NavSection.Settings) {
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composer, 0);
                }
                composer.endReplaceGroup();
                // Shifting dirty left by 3 moves the expanded bits from slot 0 (0xe) into slot 1
                // (0x70), where NavRowItem keeps expanded; NavRowItem compares its other slots
                // itself. With selectedIndex 2 and focused true, entry 2 is both selected and
                // focused; with focused false it is only selected.
                NavRowItem(section, expanded, index == selectedIndex, focused && index == selectedIndex, palette, composer,
                        dirty << 3 & 0x70);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new VisibilityAction(expanded, focused, selectedIndex, modifier, $changed));
        }
    }

    /**
     * Draws the logo in a row. Expanded, it shows a tinted left word image, the untinted mark and
     * a tinted right word. Collapsed, it shows only the mark at 26 units, centred.
     */
    public static final void Logo(boolean expanded, TvPalette palette, Composer composer, int $changed) {
        // The palette's primary text colour doubles as the tint for both word images.
        long tint = palette.textPrimary;
        composer.startRestartGroup(-2087177845);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(expanded) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // Skips only when expanded and palette both report no change, which is 0x12 under mask
        // 0x13.
        if (((($changed & 0x30) == 0 ? dirty | (composer.changed(palette) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier base = Modifier.Companion;
            Modifier rowModifier = Interop.padding(SizeKt.fillMaxWidth(base, 1.0F),
                    expanded ? (float) 20 : 0, 0.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(expanded ? Arrangement.INSTANCE.getStart() : Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Interop.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // The two branches use distinct replace-group keys. Toggling expanded therefore
            // discards one branch's images and composes the other's, rather than reusing them.
            if (expanded) {
                composer.startReplaceGroup(2017720120);
                // Both word images share a height of 26, with widths 75 and 39. Only the left one
                // carries a content description, so the row is described once.
                Painter wordLeft = PainterResources_androidKt.painterResource(R.drawable.logo_word_left, composer, 0);
                ColorFilter leftFilter = Interop.tint(tint);
                float wordHeight = 26;
                ImageKt.Image(wordLeft, "Example Player", Interop.size(base, 75, wordHeight), null, null,
                        0.0F, leftFilter, composer, 432, 56);
                ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.logo_x_duo, composer, 0), null, Interop.size(base, 30),
                        null, null, 0.0F, null, composer, 432, 120);
                SpacerKt.Spacer(Interop.width(base, 4), composer, 0);
                Painter wordRight = PainterResources_androidKt.painterResource(R.drawable.logo_word_right, composer, 0);
                ColorFilter rightFilter = Interop.tint(tint);
                ImageKt.Image(wordRight, null, Interop.size(base, 39, wordHeight), null, null, 0.0F,
                        rightFilter, composer, 432, 56);
                composer.endReplaceGroup();
            } else {
                // Collapsed, the mark carries the content description that the left word image
                // holds when expanded.
                composer.startReplaceGroup(2018504234);
                ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.logo_x_duo, composer, 0), "Example Player",
                        Interop.size(base, 26), null, null, 0.0F, null, composer, 432, 120);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentLambda(expanded, palette, $changed));
        }
    }
}
