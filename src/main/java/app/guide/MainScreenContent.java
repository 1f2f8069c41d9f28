/*
 * Composes a whole browse screen as the body of an AnimatedVisibility block by driving the
 * Composer directly. It emits one Row that fills the space and fills it left to right from a
 * GuideUiState held in uiState. Every layout node is opened by hand: start a reusable node, create
 * or reuse it, then set the measure policy, the composition locals, the key hash and the modifier,
 * and end the node. Each startReplaceGroup and startReusableNode has to be closed on every branch,
 * or the slot table falls out of step. Handlers and count lookups are cached in remembered slots
 * and rebuilt only when their inputs report a change.
 */
package app.guide;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;
import app.compose.Interop;
import app.support.CommonUtils;
import app.database.ReferenceAdapter;
import app.database.StringFormat;
import app.media.ShowKey;
import app.list.CatalogueKind;
import app.elrelor.ActionBlock;
import app.epg.ui.GuideComposablesKt;
import lb.ParentalLockKt;
import app.catalogue.FetchState;
import app.catalogue.LoadState3;
import app.catalogue.MyListCategory;
import util.MathUtils;
import app.support3.TvPalette;
import fenlebex.ProgrammeIndex;
import app.media3.ChannelGroup;
import app.media3.ChannelGroupKind;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Builds the main browse screen inside one container: an optional sidebar, a second pane chosen by
 * section, then the content area for the current NavSection. GuideUiState is read from uiState at
 * the point where each part is built.
 */
public final class MainScreenContent implements Function3 {
    /**
     * Bound into the selectGroup reference and passed to ChannelRow, ActionBlock and StateSetter,
     * so a change to it decides when those are rebuilt.
     */
    public final GuideViewModel viewModel;
    /**
     * Only surfaceGrid is read from the theme, as the base colour that every content background
     * copies with its own alpha.
     */
    public final TvPalette theme;
    /**
     * A Dp state; any value above 0 shows NavColumn at that width, and 0 leaves the sidebar out.
     */
    public final State sidebarWidth;
    /**
     * Holds the GuideUiState. It is read again at each use instead of once, and it is also handed
     * to ActionBlock, StateSetter and currentStateOf.
     */
    public final MutableState uiState;
    /**
     * A Dp state for the second pane; above 0 shows the pane picked by section at that width.
     */
    public final State contentWidth;
    /**
     * The id of the playing channel, passed as a String to the now/next list and to the guide's
     * ChannelList.
     */
    public final MutableState playingId;
    /**
     * When true, the guide's channel label width is computed from TimeScale.zoom; when false it
     * stays 0.
     */
    public final boolean compact;
    /**
     * Passed on unchanged as f7 to TimeHeader, the guide ChannelList and NowIndicator.
     */
    public final float indicatorWidth;

    /**
     * Stores every argument as given, with no checks or copies.
     */
    public MainScreenContent(GuideViewModel viewModel, TvPalette theme, State sidebarWidth, MutableState uiState, State contentWidth, MutableState playingId, boolean compact, float indicatorWidth) {
        this.viewModel = viewModel;
        this.theme = theme;
        this.sidebarWidth = sidebarWidth;
        this.uiState = uiState;
        this.contentWidth = contentWidth;
        this.playingId = playingId;
        this.compact = compact;
        this.indicatorWidth = indicatorWidth;
    }

    /**
     * obj is the AnimatedVisibility receiver, obj2 the Composer and obj3 the changed flags, which
     * are read and dropped; the call returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
        Composer composer3 = (Composer) obj2;
        ((Number) obj3).intValue();
        // Top-start alignment shared by every Box built in the content area.
        Alignment endContent = Alignment.Companion.getTopStart();
        // A null receiver throws here, before any node or group is opened.
        Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
        long surfaceGrid = theme.surfaceGrid;
        // Start arrangement with top alignment, so the sidebar, the second pane and the content
        // area sit side by side from the left, each pinned to the top.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer3, 0);
        int keyHash = composer3.getCompoundKeyHash();
        CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
        // fillMaxSize at fraction 1. It is reused as the base modifier for the content backgrounds
        // and as the modifier of the guide's inner Box.
        Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
        Modifier modifier = ComposedModifierKt.materializeModifier(composer3, fillElement);
        // This one factory creates every node emitted below, whether Row, Box or Column.
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // The Row node opened here is closed only by the last endNode before the return.
        composer3.startReusableNode();
        // On first composition the node is created; on later passes useNode reuses the existing
        // one in place.
        if (composer3.getInserting()) {
            composer3.createNode(nodeFactory);
        } else {
            composer3.useNode();
        }
        // The measure policy, the locals, the key hash and the modifier are written in this order
        // for every node in this method.
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Interop.set(composer3, rowPolicy, setMeasurePolicy);
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Interop.set(composer3, localMap, setLocalMap);
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // keyHash is written only when composer3.getInserting() is set or composer3.rememberedValue() no longer equals it, so
        // an unchanged hash causes no update.
        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(keyHash))) {
            StringFormat.setCompositeKeyHash(keyHash, composer3, keyHash, setKeyHash);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Interop.set(composer3, modifier, setModifier);
        // Group 546483481 stays open past the second pane and is closed by the last
        // endReplaceGroup of whichever content branch runs.
        composer3.startReplaceGroup(546483481);
        composer3.startReplaceGroup(-1367858024);
        // The sidebar width is read as a raw float so it can be compared against labelWidth, which
        // is still 0 at this point.
        float sidebar = ((Dp) sidebarWidth.getValue()).getValue();
        // Also serves as the channel name column width of the guide below
        float labelWidth = 0;
        BrowseLayout sidebarPane = BrowseLayout.Sidebar;
        Modifier modifierCompanion = Modifier.Companion;
        // A width of 0 or less skips NavColumn but still closes the group below, so the group
        // layout is the same either way; a width of 200 composes NavColumn 200 dp wide.
        if (Float.compare(sidebar, labelWidth) > 0) {
            Set set = GuideScreenKt.getNavigationKeys();
            // NavColumn gets the same test for both flags, true only while pane is Sidebar.
            boolean focused = ((GuideUiState) uiState.getValue()).pane == sidebarPane;
            boolean selected = ((GuideUiState) uiState.getValue()).pane == sidebarPane;
            int navIndex = ((GuideUiState) uiState.getValue()).navIndex;
            float width = ((Dp) sidebarWidth.getValue()).getValue();
            NavGroupsKt.NavColumn(focused, selected, navIndex, Interop.width(modifierCompanion, width), composer3, 0);
        }
        composer3.endReplaceGroup();
        composer3.startReplaceGroup(-1367844169);
        // The composer's empty sentinel marks a remembered slot that has never been written, so
        // each cached reference is created on the first pass.
        Object empty = Composer.Companion.getEmpty();
        // The second pane appears only when contentWidth is above 0; its contents are picked from
        // the section ordinal.
        if (Float.compare(((Dp) contentWidth.getValue()).getValue(), labelWidth) > 0) {
            Set set2 = GuideScreenKt.getNavigationKeys();
            BrowseLayout groupsPane = BrowseLayout.Groups;
            switch (((GuideUiState) uiState.getValue()).section.ordinal()) {
                // Ordinal 0 lists the visible channel groups, with the selected groupIndex and a
                // per-group channel count.
                case 0: {
                    composer3.startReplaceGroup(-1367843693);
                    List visibleGroups = ((GuideUiState) uiState.getValue()).getVisibleGroups();
                    int groupIndex = ((GuideUiState) uiState.getValue()).groupIndex;
                    boolean groupsFocused = ((GuideUiState) uiState.getValue()).pane == groupsPane;
                    GuideUiState currentState = (GuideUiState) uiState.getValue();
                    // Key 5004770 is reused for several remember groups; the composer tells them
                    // apart by their position in the parent group.
                    composer3.startReplaceGroup(5004770);
                    // The channelCountFor reference is rebuilt only when currentState is reported
                    // changed or nothing is stored yet. Otherwise NavGroupsColumn gets the stored
                    // object again.
                    boolean stateChanged = composer3.changed(currentState);
                    Object countFor = composer3.rememberedValue();
                    if (stateChanged || countFor == empty) {
                        countFor = new ReferenceAdapter(1, currentState, GuideUiState.class, "channelCountFor", "channelCountFor(Ltech/jalnerex/tv/data/model/ChannelGroup;)I", 0, 0, 2);
                        composer3.updateRememberedValue(countFor);
                    }
                    FunctionReferenceImpl countReference = (FunctionReferenceImpl) countFor;
                    composer3.endReplaceGroup();
                    // The cached FunctionReferenceImpl is passed on as the Function1 that
                    // NavGroupsColumn calls for each group's count.
                    Function1 channelCountFor = (Function1) countReference;
                    composer3.startReplaceGroup(5004770);
                    // selectGroup is bound to this viewModel instance, so a different
                    // instance produces a new reference.
                    boolean viewModelChanged = composer3.changedInstance(viewModel);
                    Object selectGroup = composer3.rememberedValue();
                    if (viewModelChanged || selectGroup == empty) {
                        selectGroup = new ReferenceAdapter(1, viewModel, GuideViewModel.class, "selectGroup", "selectGroup(I)V", 0, 0, 3);
                        composer3.updateRememberedValue(selectGroup);
                    }
                    FunctionReferenceImpl selectReference = (FunctionReferenceImpl) selectGroup;
                    composer3.endReplaceGroup();
                    // The pane width is read once more from contentWidth here, so it always
                    // matches the check above.
                    float width = ((Dp) contentWidth.getValue()).getValue();
                    NavGroupsKt.NavGroupsColumn(visibleGroups, groupIndex, groupsFocused, channelCountFor, (Function1) selectReference, Interop.width(modifierCompanion, width), composer3, 0);
                    composer3.endReplaceGroup();
                    break;
                }
                // Ordinal 4 shows the search keyboard with the current query and the key cursor at
                // searchKeyRow and searchKeyColumn.
                case 4: {
                    composer3.startReplaceGroup(-1367785953);
                    String searchQuery = ((GuideUiState) uiState.getValue()).searchQuery;
                    int keyRow = ((GuideUiState) uiState.getValue()).searchKeyRow;
                    int keyColumn = ((GuideUiState) uiState.getValue()).searchKeyColumn;
                    boolean groupsFocused = ((GuideUiState) uiState.getValue()).pane == groupsPane;
                    ShowKey.SearchKeyboard(searchQuery, keyRow, keyColumn, groupsFocused, Interop.width(modifierCompanion, ((Dp) contentWidth.getValue()).getValue()), composer3, 0);
                    composer3.endReplaceGroup();
                    break;
                }
                // Ordinal 5 lists catchupDays with catchupDayIndex selected, focused while pane is
                // Groups.
                case 5: {
                    composer3.startReplaceGroup(-1367824150);
                    MathUtils.CatchupDays(((GuideUiState) uiState.getValue()).catchupDays, ((GuideUiState) uiState.getValue()).catchupDayIndex, ((GuideUiState) uiState.getValue()).pane == groupsPane, Interop.width(modifierCompanion, ((Dp) contentWidth.getValue()).getValue()), composer3, 0);
                    composer3.endReplaceGroup();
                    break;
                }
                // Ordinal 6 opens and closes an empty group, so nothing is placed and no width is
                // taken by a second pane.
                case 6: {
                    composer3.startReplaceGroup(-1367793963);
                    composer3.endReplaceGroup();
                    break;
                }
                default: {
                    // Every ordinal not handled above lands here, and the category list is picked
                    // by the ordinal test below.
                    composer3.startReplaceGroup(-1367773676);
                    GuideUiState currentState = (GuideUiState) uiState.getValue();
                    int sectionOrdinal = currentState.section.ordinal();
                    // Ordinal 1 gives movie categories, 2 series categories and 3 the fixed
                    // MyListCategory list. Any other ordinal reaching this branch gets CollectionsKt.emptyList().
                    List list = sectionOrdinal != 1 ? sectionOrdinal != 2 ? sectionOrdinal != 3 ? CollectionsKt.emptyList() : MyListCategory.categories : currentState.getSeriesCategories() : currentState.getMovieCategories();
                    int categoryIndex = ((GuideUiState) uiState.getValue()).getCategoryIndex();
                    boolean groupsFocused = ((GuideUiState) uiState.getValue()).pane == groupsPane;
                    GuideUiState countState = (GuideUiState) uiState.getValue();
                    // catalogueCountFor is cached like channelCountFor above and is rebuilt when
                    // the GuideUiState instance reports a change.
                    composer3.startReplaceGroup(5004770);
                    boolean stateChanged = composer3.changed(countState);
                    Object countFor = composer3.rememberedValue();
                    if (stateChanged || countFor == empty) {
                        countFor = new ReferenceAdapter(1, countState, GuideUiState.class, "catalogueCountFor", "catalogueCountFor(Ltech/jalnerex/tv/data/model/CatalogueCategory;)I", 0, 0, 4);
                        composer3.updateRememberedValue(countFor);
                    }
                    FunctionReferenceImpl countReference = (FunctionReferenceImpl) countFor;
                    composer3.endReplaceGroup();
                    Function1 catalogueCountFor = (Function1) countReference;
                    // selectedName receives the category type key only when
                    // getSelectedCategoryKey() is non-null, otherwise null; selectedName2 carries
                    // getSelectedName().
                    String key = ((GuideUiState) uiState.getValue()).getCategoryType().key;
                    String selectedName = ((GuideUiState) uiState.getValue()).getSelectedCategoryKey() == null ? null : key;
                    String selectedName2 = ((GuideUiState) uiState.getValue()).getSelectedName();
                    boolean sortFocused = ((GuideUiState) uiState.getValue()).catalogueSortFocused;
                    float width = ((Dp) contentWidth.getValue()).getValue();
                    // CategoryRow also receives catalogueSortFocused, so the sort control can be
                    // highlighted apart from the list focus.
                    CommonUtils.CategoryRow(list, categoryIndex, groupsFocused, catalogueCountFor, selectedName, selectedName2, sortFocused, Interop.width(modifierCompanion, width), composer3, 0);
                    composer3.endReplaceGroup();
                    break;
                }
            }
        }
        // Closes the second-pane group whether or not any pane was composed.
        composer3.endReplaceGroup();
        composer3.startReplaceGroup(-1367731615);
        Set set3 = GuideScreenKt.getNavigationKeys();
        // Content sections are tested in a fixed order: NowNext, CatchUp, Search, then any section
        // other than Guide as a catalogue, with Guide last. Each else starts with
        // composer3.endReplaceGroup(), matching the startReplaceGroup call made before the failed test.
        if (((GuideUiState) uiState.getValue()).section == NavSection.NowNext) {
            // The NowNext, CatchUp and catalogue panes share this modifier: surfaceGrid at 0.92
            // plus a top padding of 14. The Search pane uses the same background but skips the padding
            // step.
            Modifier paddedModifier = Interop.padding(Interop.background(fillElement, Interop.copy(surfaceGrid, 0.92F)), 0.0F, 14, 0.0F, 0.0F);
            // Box policy with top-start alignment and propagateMinConstraints off, so children
            // keep their own minimum sizes.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(endContent, false);
            int boxKeyHash = composer3.getCompoundKeyHash();
            CompositionLocalMap boxLocalMap = composer3.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer3, paddedModifier);
            // The Box node is opened and filled the same way as the outer Row and is closed by the
            // endNode after its content.
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(nodeFactory);
            } else {
                composer3.useNode();
            }
            Interop.set(composer3, boxPolicy, setMeasurePolicy);
            Interop.set(composer3, boxLocalMap, setLocalMap);
            if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                StringFormat.setCompositeKeyHash(boxKeyHash, composer3, boxKeyHash, setKeyHash);
            }
            Interop.set(composer3, boxModifier, setModifier);
            // With no now/next rows, EmptyState shows the nowNextEmpty value instead of an empty
            // list.
            if (((GuideUiState) uiState.getValue()).nowNextRows.isEmpty()) {
                composer3.startReplaceGroup(-638073372);
                GuideComposablesKt.EmptyState(((GuideUiState) uiState.getValue()).nowNextEmpty, null, composer3, 0);
                composer3.endReplaceGroup();
            } else {
                composer3.startReplaceGroup(-637966670);
                // The list counts as focused whenever pane is not Sidebar, so it is focused in
                // both the Groups and the Grid panes, unlike the other lists, which test for Grid
                // only.
                GuideComposablesKt.ChannelList(((GuideUiState) uiState.getValue()).nowNextRows, ((GuideUiState) uiState.getValue()).nowNextIndex, ((GuideUiState) uiState.getValue()).pane != sidebarPane, ((GuideUiState) uiState.getValue()).nowNextFromFavorites, ((GuideUiState) uiState.getValue()).nowUtc, (String) playingId.getValue(), null, composer3, 0);
                composer3.endReplaceGroup();
            }
            // endNode closes the Box, then the next two calls close group -1367731615 and the
            // outer group 546483481.
            composer3.endNode();
            composer3.endReplaceGroup();
            composer3.endReplaceGroup();
        } else {
            composer3.endReplaceGroup();
            composer3.startReplaceGroup(-1367689322);
            // From here on, lists count as focused only while pane is Grid.
            BrowseLayout gridPane = BrowseLayout.Grid;
            if (((GuideUiState) uiState.getValue()).section == NavSection.CatchUp) {
                Modifier paddedModifier = Interop.padding(Interop.background(fillElement, Interop.copy(surfaceGrid, 0.92F)), 0.0F, 14, 0.0F, 0.0F);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(endContent, false);
                int boxKeyHash = composer3.getCompoundKeyHash();
                CompositionLocalMap boxLocalMap = composer3.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier(composer3, paddedModifier);
                composer3.startReusableNode();
                if (composer3.getInserting()) {
                    composer3.createNode(nodeFactory);
                } else {
                    composer3.useNode();
                }
                Interop.set(composer3, boxPolicy, setMeasurePolicy);
                Interop.set(composer3, boxLocalMap, setLocalMap);
                if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                    StringFormat.setCompositeKeyHash(boxKeyHash, composer3, boxKeyHash, setKeyHash);
                }
                Interop.set(composer3, boxModifier, setModifier);
                // No catch-up items shows CatchupEmptyState with catchupEmpty; otherwise
                // CatchupList gets the items, the index and the favourites flag.
                if (((GuideUiState) uiState.getValue()).catchupItems.isEmpty()) {
                    composer3.startReplaceGroup(-504485469);
                    MathUtils.CatchupEmptyState(((GuideUiState) uiState.getValue()).catchupEmpty, null, composer3, 0);
                    composer3.endReplaceGroup();
                } else {
                    composer3.startReplaceGroup(-504388067);
                    MathUtils.CatchupList(((GuideUiState) uiState.getValue()).catchupItems, ((GuideUiState) uiState.getValue()).catchupIndex, ((GuideUiState) uiState.getValue()).pane == gridPane, ((GuideUiState) uiState.getValue()).catchupFromFavorites, null, composer3, 0);
                    composer3.endReplaceGroup();
                }
                // Closes the Box, this branch's group and the outer group 546483481, as in the
                // NowNext branch.
                composer3.endNode();
                composer3.endReplaceGroup();
                composer3.endReplaceGroup();
            } else {
                composer3.endReplaceGroup();
                composer3.startReplaceGroup(-1367662280);
                if (((GuideUiState) uiState.getValue()).section == NavSection.Search) {
                    // The background alone is applied here, without the top padding used by the
                    // other panes.
                    Modifier searchModifier = Interop.background(fillElement, Interop.copy(surfaceGrid, 0.92F));
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(endContent, false);
                    int boxKeyHash = composer3.getCompoundKeyHash();
                    CompositionLocalMap boxLocalMap = composer3.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(composer3, searchModifier);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    Interop.set(composer3, boxPolicy, setMeasurePolicy);
                    Interop.set(composer3, boxLocalMap, setLocalMap);
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                        StringFormat.setCompositeKeyHash(boxKeyHash, composer3, boxKeyHash, setKeyHash);
                    }
                    Interop.set(composer3, boxModifier, setModifier);
                    // Search has no empty branch: an empty searchResults goes straight to
                    // SearchResults, along with the trimmed query.
                    ShowKey.SearchResults(((GuideUiState) uiState.getValue()).searchResults, StringsKt.trim((CharSequence) ((GuideUiState) uiState.getValue()).searchQuery).toString(), ((GuideUiState) uiState.getValue()).searchResultIndex, ((GuideUiState) uiState.getValue()).pane == gridPane, ((GuideUiState) uiState.getValue()).voice, null, composer3, 0);
                    // Closes the search Box, its group and the outer group 546483481.
                    composer3.endNode();
                    composer3.endReplaceGroup();
                    composer3.endReplaceGroup();
                } else {
                    composer3.endReplaceGroup();
                    composer3.startReplaceGroup(-1367640301);
                    // Any section other than NowNext, CatchUp, Search and Guide is drawn as a
                    // poster catalogue.
                    if (((GuideUiState) uiState.getValue()).section != NavSection.Guide) {
                        Modifier paddedModifier = Interop.padding(Interop.background(fillElement, Interop.copy(surfaceGrid, 0.92F)), 0.0F, 14, 0.0F, 0.0F);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(endContent, false);
                        int boxKeyHash = composer3.getCompoundKeyHash();
                        CompositionLocalMap boxLocalMap = composer3.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer3, paddedModifier);
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(nodeFactory);
                        } else {
                            composer3.useNode();
                        }
                        Interop.set(composer3, boxPolicy, setMeasurePolicy);
                        Interop.set(composer3, boxLocalMap, setLocalMap);
                        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                            StringFormat.setCompositeKeyHash(boxKeyHash, composer3, boxKeyHash, setKeyHash);
                        }
                        Interop.set(composer3, boxModifier, setModifier);
                        // The item list is read once and used both for the empty test and for
                        // PosterGrid.
                        List list = ((GuideUiState) uiState.getValue()).getItems();
                        // The parental lock is checked first, so a locked selection shows
                        // LockedMessage even when items exist.
                        if (((GuideUiState) uiState.getValue()).isSelectedParentallyLocked()) {
                            composer3.startReplaceGroup(-237266914);
                            ParentalLockKt.LockedMessage(((GuideUiState) uiState.getValue()).getSelectedName(), null, composer3, 0);
                            composer3.endReplaceGroup();
                        } else if (list.isEmpty()) {
                            composer3.startReplaceGroup(-237140899);
                            LoadState3 status = ((GuideUiState) uiState.getValue()).getCategoryLoadState();
                            GuideUiState currentState = (GuideUiState) uiState.getValue();
                            int sectionOrdinal = currentState.section.ordinal();
                            // The error text comes from vod for ordinal 1, from series for ordinal
                            // 2, and is null otherwise; ordinal 3, for example, gets no message.
                            String message = sectionOrdinal != 1 ? sectionOrdinal != 2 ? null : currentState.series.error : currentState.vod.error;
                            int kindOrdinal = ((GuideUiState) uiState.getValue()).section.ordinal();
                            // The empty-state kind is Series for ordinal 2, MyList for ordinal 3
                            // and Movies for any other ordinal, which includes ordinal 1.
                            CommonUtils.CatalogueEmptyState(status, message, kindOrdinal != 2 ? kindOrdinal != 3 ? CatalogueKind.Movies : CatalogueKind.MyList : CatalogueKind.Series, null, composer3, 0);
                            composer3.endReplaceGroup();
                        } else {
                            composer3.startReplaceGroup(-236638017);
                            int catalogueIndex = ((GuideUiState) uiState.getValue()).getItemIndex();
                            boolean gridFocused = ((GuideUiState) uiState.getValue()).pane == gridPane;
                            GuideUiState currentState = (GuideUiState) uiState.getValue();
                            // The progress lookup is cached on the GuideUiState instance, like the
                            // count lookups, and PosterGrid calls it for each poster.
                            composer3.startReplaceGroup(5004770);
                            boolean stateChanged = composer3.changed(currentState);
                            Object progressFor = composer3.rememberedValue();
                            if (stateChanged || progressFor == empty) {
                                progressFor = new ReferenceAdapter(1, currentState, GuideUiState.class, "catalogueProgressFor", "catalogueProgressFor(Ltech/jalnerex/tv/data/model/PosterItem;)F", 0, 0, 5);
                                composer3.updateRememberedValue(progressFor);
                            }
                            FunctionReferenceImpl progressReference = (FunctionReferenceImpl) progressFor;
                            composer3.endReplaceGroup();
                            CommonUtils.PosterGrid(list, catalogueIndex, gridFocused, (Function1) progressReference, null, composer3, 3072);
                            composer3.endReplaceGroup();
                        }
                        // Closes the catalogue Box, this group and the outer group 546483481.
                        composer3.endNode();
                        composer3.endReplaceGroup();
                        composer3.endReplaceGroup();
                    } else {
                        // Only the Guide section reaches this branch; it closes the group opened
                        // before the catalogue test and opens no new one.
                        composer3.endReplaceGroup();
                        // Vertical backdrop gradient behind the guide
                        Pair[] colorStops = new Pair[3];
                        // Opacity of surfaceGrid rises from 0.3 at the top to 0.84 at 42% of the
                        // height and 0.94 at the bottom.
                        Float topStop = 0.0F;
                        long topColor = Interop.copy(surfaceGrid, 0.3F);
                        Object topColorValue = Interop.boxColor(topColor);
                        colorStops[0] = new Pair(topStop, topColorValue);
                        Float middleStop = 0.42F;
                        long middleColor = Interop.copy(surfaceGrid, 0.84F);
                        Object middleColorValue = Interop.boxColor(middleColor);
                        colorStops[1] = new Pair(middleStop, middleColorValue);
                        Float bottomStop = 1.0F;
                        long bottomColor = Interop.copy(surfaceGrid, 0.94F);
                        Object bottomColorValue = Interop.boxColor(bottomColor);
                        colorStops[2] = new Pair(bottomStop, bottomColorValue);
                        Brush gradient = Interop.verticalGradient(colorStops);
                        // Only fillMaxHeight is applied, so the Column takes its width from the
                        // space left in the Row; the brush is drawn at full alpha on a rectangle.
                        Modifier modifier4 = BackgroundKt.background(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F), gradient, RectangleShapeKt.getRectangleShape(), 1.0F);
                        // The Column stacks ChannelRow, TimeHeader and the channel Box from the
                        // top, aligned to the start.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer3, 0);
                        int columnKeyHash = composer3.getCompoundKeyHash();
                        CompositionLocalMap slotTable = composer3.getCurrentCompositionLocalMap();
                        Modifier modifier5 = ComposedModifierKt.materializeModifier(composer3, modifier4);
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(nodeFactory);
                        } else {
                            composer3.useNode();
                        }
                        Interop.set(composer3, measurePolicy, setMeasurePolicy);
                        Interop.set(composer3, slotTable, setLocalMap);
                        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                            StringFormat.setCompositeKeyHash(columnKeyHash, composer3, columnKeyHash, setKeyHash);
                        }
                        Interop.set(composer3, modifier5, setModifier);
                        GuideUiState guideState = (GuideUiState) uiState.getValue();
                        // In compact mode labelWidth becomes zoom × (240 + 20 + 16) = zoom × 276,
                        // for example 276 at zoom 1 or 138 at zoom 0.5; otherwise it stays 0.
                        if (compact) {
                            MutableFloatState scale = TimeScale.zoom;
                            float nameWidth = scale.getFloatValue() * 240;
                            float gapWidth = scale.getFloatValue() * 20 + nameWidth;
                            labelWidth = scale.getFloatValue() * 16 + gapWidth;
                        }
                        GuideScreenKt.ChannelRow(guideState, viewModel, labelWidth, composer3, 64);
                        long timelineStartUtc = ((GuideUiState) uiState.getValue()).timelineStartUtc;
                        long nowUtc = ((GuideUiState) uiState.getValue()).nowUtc;
                        float f7 = indicatorWidth;
                        ProgrammeListKt.TimeHeader(timelineStartUtc, nowUtc, f7, null, composer3, 0);
                        // This inner Box fills the rest of the Column and has no background, so
                        // the gradient shows through behind the channel rows.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(endContent, false);
                        int boxKeyHash = composer3.getCompoundKeyHash();
                        CompositionLocalMap slotTable2 = composer3.getCurrentCompositionLocalMap();
                        Modifier modifier6 = ComposedModifierKt.materializeModifier(composer3, fillElement);
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(nodeFactory);
                        } else {
                            composer3.useNode();
                        }
                        Interop.set(composer3, boxPolicy, setMeasurePolicy);
                        Interop.set(composer3, slotTable2, setLocalMap);
                        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                            StringFormat.setCompositeKeyHash(boxKeyHash, composer3, boxKeyHash, setKeyHash);
                        }
                        Interop.set(composer3, modifier6, setModifier);
                        // The cases are tested in order: locked, loading with no channels, then
                        // the list or favourites message, and only what is left reaches
                        // ErrorState.
                        if (((GuideUiState) uiState.getValue()).isSelectedParentallyLocked()) {
                            composer3.startReplaceGroup(-1705627500);
                            ParentalLockKt.LockedMessage(((GuideUiState) uiState.getValue()).getSelectedName(), null, composer3, 0);
                            composer3.endReplaceGroup();
                        } else if (((GuideUiState) uiState.getValue()).data.phase == FetchState.Loading && ((GuideUiState) uiState.getValue()).getSelectedGroupChannels().isEmpty()) {
                            composer3.startReplaceGroup(-1705622136);
                            GuideScreenKt.RetryMessage("Loading channels…", composer3, 6);
                            composer3.endReplaceGroup();
                        } else if (((GuideUiState) uiState.getValue()).data.phase != FetchState.Failed || !((GuideUiState) uiState.getValue()).getSelectedGroupChannels().isEmpty()) {
                            // favoritesEmpty is true only when the group has no channels and its
                            // kind is Favorites; a null group gives false.
                            boolean favoritesEmpty = false;
                            if (((GuideUiState) uiState.getValue()).getSelectedGroupChannels().isEmpty()) {
                                ChannelGroup selectedGroup = ((GuideUiState) uiState.getValue()).getSelectedGroup();
                                favoritesEmpty = (selectedGroup != null ? selectedGroup.kind : null) == ChannelGroupKind.Favorites;
                            }
                            if (favoritesEmpty) {
                                composer3.startReplaceGroup(-1705598295);
                                GuideScreenKt.RetryMessage("No favorites yet — hold OK on a channel to add one", composer3, 6);
                                composer3.endReplaceGroup();
                            } else {
                                composer3.startReplaceGroup(-1333771230);
                                long j = ((GuideUiState) uiState.getValue()).timelineStartUtc;
                                ProgrammeIndex programmeIndex = ((GuideUiState) uiState.getValue()).data.epg;
                                composer3.startReplaceGroup(-1746271574);
                                boolean viewModelChanged = composer3.changed(viewModel);
                                // The non-short-circuit | makes every composer3 check run on each
                                // pass, whatever the earlier results. scrubHandler is rebuilt when
                                // timelineStartUtc, viewModel or programmeIndex is reported
                                // changed, or when nothing was stored yet.
                                boolean g4 = composer3.changed(j) | viewModelChanged | composer3.changed(programmeIndex);
                                Object scrubKeys = composer3.rememberedValue();
                                if (g4 || scrubKeys == empty) {
                                    // The scrub handler captures viewModel and uiState itself, so
                                    // it reads the current state when called instead of a copy
                                    // taken now.
                                    scrubKeys = new ActionBlock(3, viewModel, uiState);
                                    composer3.updateRememberedValue(scrubKeys);
                                }
                                Function1 scrubHandler = (Function1) scrubKeys;
                                composer3.endReplaceGroup();
                                // The ProgrammeIndex that keys commitHandler is read through
                                // currentStateOf rather than uiState.getValue().
                                ProgrammeIndex index = GuideScreenKt.currentStateOf(uiState).getData().epg;
                                composer3.startReplaceGroup(-1633490746);
                                boolean selectorChanged = composer3.changed(viewModel);
                                // commitHandler depends only on viewModel and the
                                // programmeIndex read through currentStateOf. A change to
                                // timelineStartUtc alone keeps the stored StateSetter.
                                boolean g5 = composer3.changed(index) | selectorChanged;
                                Object commitKeys = composer3.rememberedValue();
                                if (g5 || commitKeys == empty) {
                                    commitKeys = new StateSetter(viewModel, uiState);
                                    composer3.updateRememberedValue(commitKeys);
                                }
                                Function1 commitHandler = (Function1) commitKeys;
                                composer3.endReplaceGroup();
                                // Every list argument is read through currentStateOf, and the list
                                // counts as focused only while pane is Grid.
                                ProgrammeListKt.ChannelList(GuideScreenKt.currentStateOf(uiState).getSelectedGroupChannels(), GuideScreenKt.currentStateOf(uiState).channelIndex, GuideScreenKt.currentStateOf(uiState).getPane() == gridPane, GuideScreenKt.currentStateOf(uiState).cursorUtc, GuideScreenKt.currentStateOf(uiState).timelineStartUtc, GuideScreenKt.currentStateOf(uiState).getNowUtc(), f7, (String) playingId.getValue(), GuideScreenKt.currentStateOf(uiState).getData().favorites, scrubHandler, commitHandler, null, composer3, 0);
                                composer3.endReplaceGroup();
                            }
                        } else {
                            composer3.startReplaceGroup(-1705611767);
                            GuideScreenKt.ErrorState(((GuideUiState) uiState.getValue()).data.error, composer3, 0);
                            composer3.endReplaceGroup();
                        }
                        // NowIndicator is composed after whichever branch ran, so it sits on top
                        // of the list, the messages or the error, because later Box children draw
                        // above earlier ones.
                        ProgrammeListKt.NowIndicator(GuideScreenKt.currentStateOf(uiState).timelineStartUtc, GuideScreenKt.currentStateOf(uiState).getNowUtc(), f7, null, composer3, 0);
                        // The first endNode closes the inner Box, the second closes the Column,
                        // and the group call closes the outer group 546483481.
                        composer3.endNode();
                        composer3.endNode();
                        composer3.endReplaceGroup();
                    }
                }
            }
        }
        // Closes the Row opened at the start, after every branch has closed its own nodes and
        // groups.
        composer3.endNode();
        return Unit.INSTANCE;
    }
}
