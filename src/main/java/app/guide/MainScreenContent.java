package app.guide;

import app.support.CommonUtils;
import app.database.ReferenceAdapter;
import app.database.StringFormat;
import androidx.compose.foundation.layout.FillElement;
import app.media.ShowKey;
import app.list.CatalogueKind;
import app.elrelor.GuideLambdas;
import app.epg.ui.GuideComposablesKt;
import lb.ParentalLockKt;
import app.catalogue.CatalogueStatus;
import app.catalogue.FetchState;
import app.catalogue.MyListCategory;
import p7.MathUtils;
import app.support3.TvPalette;
import fenlebex.ProgrammeIndex;
import app.media3.ChannelGroup;
import app.media3.ChannelGroupKind;

import java.util.List;
import java.util.Set;

/**
 * Builds the main browse screen inside one container: an optional sidebar, a second pane chosen by
 * section, then the content area for the current NavSection. GuideState is read from uiState at
 * the point where each part is built.
 */
public final class MainScreenContent implements v8.f {
    public final GuideViewModel groupSelector;
    public final TvPalette theme;
    public final h0.o2_2 sidebarWidth;
    public final h0.y0_2 uiState;
    public final h0.o2_2 contentWidth;
    public final h0.y0_2 query;
    public final boolean compact;
    public final float indicatorWidth;

    public MainScreenContent(GuideViewModel groupSelector, TvPalette theme, h0.o2_2 sidebarWidth, h0.y0_2 uiState, h0.o2_2 contentWidth, h0.y0_2 query, boolean compact, float indicatorWidth) {
        this.groupSelector = groupSelector;
        this.theme = theme;
        this.sidebarWidth = sidebarWidth;
        this.uiState = uiState;
        this.contentWidth = contentWidth;
        this.query = query;
        this.compact = compact;
        this.indicatorWidth = indicatorWidth;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        m.v_2 AnimatedVisibility = (m.v_2) obj;
        h0.p_2 composer3 = (h0.p_2) obj2;
        ((Number) obj3).intValue();
        t0.e_2 endContent = t0.b_2.h;
        w8.i_2.e(AnimatedVisibility, "$this$AnimatedVisibility");
        long surfaceGrid = theme.surfaceGrid;
        t.g0_2 rowPolicy = t.f0_2.a(t.h_2.a, t0.b_2.q, composer3, 0);
        int keyHash = composer3.P;
        h0.k1_2 localMap = composer3.m();
        FillElement fillElement = androidx.compose.foundation.layout.a_2.c;
        t0.l_2 modifier = t0.m_2.a(composer3, fillElement);
        s1.f.g.getClass();
        s1.v_2 nodeFactory = s1.e_2.b;
        // This create-or-j0 step is followed by the four setters in a fixed order: measure policy,
        // local map, key hash, modifier. The same sequence repeats for every nested container
        // below.
        composer3.Z();
        if (composer3.O) {
            composer3.l(nodeFactory);
        } else {
            composer3.j0();
        }
        s1.d_2 setMeasurePolicy = s1.e_2.e;
        h0.b_2.u(composer3, rowPolicy, setMeasurePolicy);
        s1.d_2 setLocalMap = s1.e_2.d;
        h0.b_2.u(composer3, localMap, setLocalMap);
        s1.d_2 setKeyHash = s1.e_2.f;
        // keyHash is written only when composer3.O is set or composer3.L() no longer equals it, so
        // an unchanged hash causes no update.
        if (composer3.O || !w8.i_2.a(composer3.L(), Integer.valueOf(keyHash))) {
            StringFormat.updateKeyHash(keyHash, composer3, keyHash, setKeyHash);
        }
        s1.d_2 setModifier = s1.e_2.c;
        h0.b_2.u(composer3, modifier, setModifier);
        composer3.W(546483481);
        composer3.W(-1367858024);
        float sidebar = ((n2.f) sidebarWidth.getValue()).h;
        // Also serves as the channel name column width of the guide below
        float labelWidth = 0;
        BrowseLayout sidebarPane = BrowseLayout.Sidebar;
        t0.i_2 modifierCompanion = t0.i_2.b;
        // labelWidth is still 0 at this point, so this is a plain "wider than zero" test. A
        // sidebar width of 0 or less skips NavColumn entirely instead of laying it out empty.
        if (Float.compare(sidebar, labelWidth) > 0) {
            Set set = GuideScreenKt.NavigationKeys;
            boolean focused = ((GuideState) uiState.getValue()).pane == sidebarPane;
            boolean selected = ((GuideState) uiState.getValue()).pane == sidebarPane;
            int navIndex = ((GuideState) uiState.getValue()).navIndex;
            float width = ((n2.f) sidebarWidth.getValue()).h;
            NavGroupsKt.NavColumn(focused, selected, navIndex, androidx.compose.foundation.layout.a_2.o(modifierCompanion, width), composer3, 0);
        }
        composer3.p(false);
        composer3.W(-1367844169);
        h0.u0_2 empty = h0.k_2.a;
        GuideViewModel guideViewModel = groupSelector;
        // The second pane follows the same rule: nothing is emitted while contentWidth is 0 or
        // less, whatever the section.
        if (Float.compare(((n2.f) contentWidth.getValue()).h, labelWidth) > 0) {
            Set set2 = GuideScreenKt.NavigationKeys;
            BrowseLayout groupsPane = BrowseLayout.Groups;
            // Section ordinal picks the second pane: 0 gives channel groups, 4 the search
            // keyboard, 5 catch-up days, 6 an empty group, and every other ordinal a category
            // list.
            switch (((GuideState) uiState.getValue()).section.ordinal()) {
                case 0: {
                    composer3.W(-1367843693);
                    List visibleGroups = ((GuideState) uiState.getValue()).getVisibleGroups();
                    int groupIndex = ((GuideState) uiState.getValue()).groupIndex;
                    boolean groupsFocused = ((GuideState) uiState.getValue()).pane == groupsPane;
                    GuideState currentState = (GuideState) uiState.getValue();
                    composer3.W(5004770);
                    // The channelCountFor reference is rebuilt only when currentState is reported
                    // changed or nothing is stored yet. Otherwise SideNavigation gets the stored
                    // object again.
                    boolean stateChanged = composer3.g(currentState);
                    Object countFor = composer3.L();
                    if (stateChanged || countFor == empty) {
                        countFor = new ReferenceAdapter(1, currentState, GuideState.class, "channelCountFor", "channelCountFor(Ltech/jalnerex/tv/data/model/ChannelGroup;)I", 0, 0, 2);
                        composer3.g0(countFor);
                    }
                    w8.g_2 countReference = (w8.g_2) countFor;
                    composer3.p(false);
                    v8.c_2 channelCountFor = (v8.c_2) countReference;
                    composer3.W(5004770);
                    // selectGroup is bound to this guideViewModel instance, so a different
                    // instance produces a new reference.
                    boolean viewModelChanged = composer3.i(guideViewModel);
                    Object selectGroup = composer3.L();
                    if (viewModelChanged || selectGroup == empty) {
                        selectGroup = new ReferenceAdapter(1, guideViewModel, GuideViewModel.class, "selectGroup", "selectGroup(I)V", 0, 0, 3);
                        composer3.g0(selectGroup);
                    }
                    w8.g_2 selectReference = (w8.g_2) selectGroup;
                    composer3.p(false);
                    float width = ((n2.f) contentWidth.getValue()).h;
                    NavGroupsKt.SideNavigation(visibleGroups, groupIndex, groupsFocused, channelCountFor, (v8.c_2) selectReference, androidx.compose.foundation.layout.a_2.o(modifierCompanion, width), composer3, 0);
                    composer3.p(false);
                    break;
                }
                case 4: {
                    composer3.W(-1367785953);
                    String searchQuery = ((GuideState) uiState.getValue()).searchQuery;
                    int keyRow = ((GuideState) uiState.getValue()).searchKeyRow;
                    int keyColumn = ((GuideState) uiState.getValue()).searchKeyColumn;
                    boolean groupsFocused = ((GuideState) uiState.getValue()).pane == groupsPane;
                    ShowKey.SearchKeyboard(searchQuery, keyRow, keyColumn, groupsFocused, androidx.compose.foundation.layout.a_2.o(modifierCompanion, ((n2.f) contentWidth.getValue()).h), composer3, 0);
                    composer3.p(false);
                    break;
                }
                case 5: {
                    composer3.W(-1367824150);
                    MathUtils.CatchupDays(((GuideState) uiState.getValue()).catchupDays, ((GuideState) uiState.getValue()).catchupDayIndex, ((GuideState) uiState.getValue()).pane == groupsPane, androidx.compose.foundation.layout.a_2.o(modifierCompanion, ((n2.f) contentWidth.getValue()).h), composer3, 0);
                    composer3.p(false);
                    break;
                }
                case 6: {
                    composer3.W(-1367793963);
                    composer3.p(false);
                    break;
                }
                default: {
                    composer3.W(-1367773676);
                    GuideState currentState = (GuideState) uiState.getValue();
                    int sectionOrdinal = currentState.section.ordinal();
                    // Ordinal 1 gives movie categories, 2 series categories and 3 the fixed
                    // MyListCategory list. Any other ordinal reaching this branch gets h8.t_2.h.
                    List list = sectionOrdinal != 1 ? sectionOrdinal != 2 ? sectionOrdinal != 3 ? h8.t_2.h : MyListCategory.categories : currentState.getSeriesCategories() : currentState.getMovieCategories();
                    int categoryIndex = ((GuideState) uiState.getValue()).getCategoryIndex();
                    boolean groupsFocused = ((GuideState) uiState.getValue()).pane == groupsPane;
                    GuideState countState = (GuideState) uiState.getValue();
                    composer3.W(5004770);
                    boolean stateChanged = composer3.g(countState);
                    Object countFor = composer3.L();
                    if (stateChanged || countFor == empty) {
                        countFor = new ReferenceAdapter(1, countState, GuideState.class, "catalogueCountFor", "catalogueCountFor(Ltech/jalnerex/tv/data/model/CatalogueCategory;)I", 0, 0, 4);
                        composer3.g0(countFor);
                    }
                    w8.g_2 countReference = (w8.g_2) countFor;
                    composer3.p(false);
                    v8.c_2 catalogueCountFor = (v8.c_2) countReference;
                    String key = ((GuideState) uiState.getValue()).getCategoryType().key;
                    // selectedName carries the category type key only while a category key is
                    // selected, and null otherwise.
                    String selectedName = ((GuideState) uiState.getValue()).getSelectedCategoryKey() == null ? null : key;
                    String selectedName2 = ((GuideState) uiState.getValue()).getSelectedName();
                    boolean sortFocused = ((GuideState) uiState.getValue()).catalogueSortFocused;
                    float width = ((n2.f) contentWidth.getValue()).h;
                    CommonUtils.CategoryRow(list, categoryIndex, groupsFocused, catalogueCountFor, selectedName, selectedName2, sortFocused, androidx.compose.foundation.layout.a_2.o(modifierCompanion, width), composer3, 0);
                    composer3.p(false);
                    break;
                }
            }
        }
        composer3.p(false);
        composer3.W(-1367731615);
        Set set3 = GuideScreenKt.NavigationKeys;
        // Content sections are tested in a fixed order: NowNext, CatchUp, Search, then any section
        // other than Guide as a catalogue, with Guide last. Each else starts with
        // composer3.p(false), matching the W call made before the failed test.
        if (((GuideState) uiState.getValue()).section == NavSection.NowNext) {
            // The NowNext, CatchUp and catalogue panes share this modifier: surfaceGrid at 0.92
            // plus a_2.l with 14. The Search pane uses the same background but skips the a_2.l
            // step.
            t0.l_2 paddedModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(fillElement, a1.u_2.b(surfaceGrid, 0.92F)), 0.0F, 14, 0.0F, 0.0F, 13);
            q1.z_2 boxPolicy = t.n_2.d(endContent);
            int boxKeyHash = composer3.P;
            h0.k1_2 boxLocalMap = composer3.m();
            t0.l_2 boxModifier = t0.m_2.a(composer3, paddedModifier);
            composer3.Z();
            if (composer3.O) {
                composer3.l(nodeFactory);
            } else {
                composer3.j0();
            }
            h0.b_2.u(composer3, boxPolicy, setMeasurePolicy);
            h0.b_2.u(composer3, boxLocalMap, setLocalMap);
            if (composer3.O || !w8.i_2.a(composer3.L(), Integer.valueOf(boxKeyHash))) {
                StringFormat.updateKeyHash(boxKeyHash, composer3, boxKeyHash, setKeyHash);
            }
            h0.b_2.u(composer3, boxModifier, setModifier);
            // An empty nowNextRows shows nowNextEmpty in place of the list.
            if (((GuideState) uiState.getValue()).nowNextRows.isEmpty()) {
                composer3.W(-638073372);
                GuideComposablesKt.EmptyState(((GuideState) uiState.getValue()).nowNextEmpty, null, composer3, 0);
                composer3.p(false);
            } else {
                composer3.W(-637966670);
                // The now/next list counts as focused whenever the sidebar is not focused, while
                // CatchUp and Search require the Grid pane.
                GuideComposablesKt.ChannelList(((GuideState) uiState.getValue()).nowNextRows, ((GuideState) uiState.getValue()).nowNextIndex, ((GuideState) uiState.getValue()).pane != sidebarPane, ((GuideState) uiState.getValue()).nowNextFromFavorites, ((GuideState) uiState.getValue()).nowUtc, (String) query.getValue(), null, composer3, 0);
                composer3.p(false);
            }
            composer3.p(true);
            composer3.p(false);
            composer3.p(false);
        } else {
            composer3.p(false);
            composer3.W(-1367689322);
            BrowseLayout gridPane = BrowseLayout.Grid;
            if (((GuideState) uiState.getValue()).section == NavSection.CatchUp) {
                t0.l_2 paddedModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(fillElement, a1.u_2.b(surfaceGrid, 0.92F)), 0.0F, 14, 0.0F, 0.0F, 13);
                q1.z_2 boxPolicy = t.n_2.d(endContent);
                int boxKeyHash = composer3.P;
                h0.k1_2 boxLocalMap = composer3.m();
                t0.l_2 boxModifier = t0.m_2.a(composer3, paddedModifier);
                composer3.Z();
                if (composer3.O) {
                    composer3.l(nodeFactory);
                } else {
                    composer3.j0();
                }
                h0.b_2.u(composer3, boxPolicy, setMeasurePolicy);
                h0.b_2.u(composer3, boxLocalMap, setLocalMap);
                if (composer3.O || !w8.i_2.a(composer3.L(), Integer.valueOf(boxKeyHash))) {
                    StringFormat.updateKeyHash(boxKeyHash, composer3, boxKeyHash, setKeyHash);
                }
                h0.b_2.u(composer3, boxModifier, setModifier);
                if (((GuideState) uiState.getValue()).catchupItems.isEmpty()) {
                    composer3.W(-504485469);
                    MathUtils.CatchupEmptyState(((GuideState) uiState.getValue()).catchupEmpty, null, composer3, 0);
                    composer3.p(false);
                } else {
                    composer3.W(-504388067);
                    MathUtils.CatchupList(((GuideState) uiState.getValue()).catchupItems, ((GuideState) uiState.getValue()).catchupIndex, ((GuideState) uiState.getValue()).pane == gridPane, ((GuideState) uiState.getValue()).catchupFromFavorites, null, composer3, 0);
                    composer3.p(false);
                }
                composer3.p(true);
                composer3.p(false);
                composer3.p(false);
            } else {
                composer3.p(false);
                composer3.W(-1367662280);
                if (((GuideState) uiState.getValue()).section == NavSection.Search) {
                    t0.l_2 searchModifier = androidx.compose.foundation.a_2.b(fillElement, a1.u_2.b(surfaceGrid, 0.92F));
                    q1.z_2 boxPolicy = t.n_2.d(endContent);
                    int boxKeyHash = composer3.P;
                    h0.k1_2 boxLocalMap = composer3.m();
                    t0.l_2 boxModifier = t0.m_2.a(composer3, searchModifier);
                    composer3.Z();
                    if (composer3.O) {
                        composer3.l(nodeFactory);
                    } else {
                        composer3.j0();
                    }
                    h0.b_2.u(composer3, boxPolicy, setMeasurePolicy);
                    h0.b_2.u(composer3, boxLocalMap, setLocalMap);
                    if (composer3.O || !w8.i_2.a(composer3.L(), Integer.valueOf(boxKeyHash))) {
                        StringFormat.updateKeyHash(boxKeyHash, composer3, boxKeyHash, setKeyHash);
                    }
                    h0.b_2.u(composer3, boxModifier, setModifier);
                    // Search has no empty branch: an empty searchResults goes straight to
                    // SearchResults, along with the query passed through e9.j_2.D0.
                    ShowKey.SearchResults(((GuideState) uiState.getValue()).searchResults, e9.j_2.D0(((GuideState) uiState.getValue()).searchQuery).toString(), ((GuideState) uiState.getValue()).searchResultIndex, ((GuideState) uiState.getValue()).pane == gridPane, ((GuideState) uiState.getValue()).voice, null, composer3, 0);
                    composer3.p(true);
                    composer3.p(false);
                    composer3.p(false);
                } else {
                    composer3.p(false);
                    composer3.W(-1367640301);
                    if (((GuideState) uiState.getValue()).section != NavSection.Guide) {
                        t0.l_2 paddedModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(fillElement, a1.u_2.b(surfaceGrid, 0.92F)), 0.0F, 14, 0.0F, 0.0F, 13);
                        q1.z_2 boxPolicy = t.n_2.d(endContent);
                        int boxKeyHash = composer3.P;
                        h0.k1_2 boxLocalMap = composer3.m();
                        t0.l_2 boxModifier = t0.m_2.a(composer3, paddedModifier);
                        composer3.Z();
                        if (composer3.O) {
                            composer3.l(nodeFactory);
                        } else {
                            composer3.j0();
                        }
                        h0.b_2.u(composer3, boxPolicy, setMeasurePolicy);
                        h0.b_2.u(composer3, boxLocalMap, setLocalMap);
                        if (composer3.O || !w8.i_2.a(composer3.L(), Integer.valueOf(boxKeyHash))) {
                            StringFormat.updateKeyHash(boxKeyHash, composer3, boxKeyHash, setKeyHash);
                        }
                        h0.b_2.u(composer3, boxModifier, setModifier);
                        List list = ((GuideState) uiState.getValue()).getCatalogueItems();
                        // The lock is checked before emptiness, so a locked selection shows
                        // LockedMessage even when no items are loaded.
                        if (((GuideState) uiState.getValue()).isSelectedParentallyLocked()) {
                            composer3.W(-237266914);
                            ParentalLockKt.LockedMessage(((GuideState) uiState.getValue()).getSelectedName(), null, composer3, 0);
                            composer3.p(false);
                        } else if (list.isEmpty()) {
                            composer3.W(-237140899);
                            CatalogueStatus status = ((GuideState) uiState.getValue()).getCatalogueStatus();
                            GuideState currentState = (GuideState) uiState.getValue();
                            int sectionOrdinal = currentState.section.ordinal();
                            // Only ordinal 1 (movies) and ordinal 2 (series) carry a catalogue
                            // message. MyList and any other ordinal pass null.
                            String message = sectionOrdinal != 1 ? sectionOrdinal != 2 ? null : currentState.seriesCatalogue.message : currentState.moviesCatalogue.message;
                            int kindOrdinal = ((GuideState) uiState.getValue()).section.ordinal();
                            // Ordinal 2 maps to Series and 3 to MyList; every other ordinal,
                            // including 1, maps to Movies.
                            CommonUtils.CatalogueEmptyState(status, message, kindOrdinal != 2 ? kindOrdinal != 3 ? CatalogueKind.Movies : CatalogueKind.MyList : CatalogueKind.Series, null, composer3, 0);
                            composer3.p(false);
                        } else {
                            composer3.W(-236638017);
                            int catalogueIndex = ((GuideState) uiState.getValue()).getCatalogueIndex();
                            boolean gridFocused = ((GuideState) uiState.getValue()).pane == gridPane;
                            GuideState currentState = (GuideState) uiState.getValue();
                            composer3.W(5004770);
                            boolean stateChanged = composer3.g(currentState);
                            Object progressFor = composer3.L();
                            if (stateChanged || progressFor == empty) {
                                progressFor = new ReferenceAdapter(1, currentState, GuideState.class, "catalogueProgressFor", "catalogueProgressFor(Ltech/jalnerex/tv/data/model/PosterItem;)F", 0, 0, 5);
                                composer3.g0(progressFor);
                            }
                            w8.g_2 progressReference = (w8.g_2) progressFor;
                            composer3.p(false);
                            CommonUtils.PosterGrid(list, catalogueIndex, gridFocused, (v8.c_2) progressReference, null, composer3, 3072);
                            composer3.p(false);
                        }
                        composer3.p(true);
                        composer3.p(false);
                        composer3.p(false);
                    } else {
                        composer3.p(false);
                        // Vertical backdrop gradient behind the guide
                        g8.k_2[] colorStops = new g8.k_2[3];
                        // Stop positions must rise from 0 through 0.42 to 1. The surfaceGrid
                        // factor rises with them: 0.3 at the top, 0.84 in the middle and 0.94 at
                        // the bottom, against 0.92 for the other panes.
                        Float topStop = 0.0F;
                        long topColor = a1.u_2.b(surfaceGrid, 0.3F);
                        a1.u_2 topColorValue = new a1.u_2(topColor);
                        colorStops[0] = new g8.k_2(topStop, topColorValue);
                        Float middleStop = 0.42F;
                        long middleColor = a1.u_2.b(surfaceGrid, 0.84F);
                        a1.u_2 middleColorValue = new a1.u_2(middleColor);
                        colorStops[1] = new g8.k_2(middleStop, middleColorValue);
                        Float bottomStop = 1.0F;
                        long bottomColor = a1.u_2.b(surfaceGrid, 0.94F);
                        a1.u_2 bottomColorValue = new a1.u_2(bottomColor);
                        colorStops[2] = new g8.k_2(bottomStop, bottomColorValue);
                        a1.d0_2 gradient = a1.p_2.k(colorStops);
                        t0.l_2 modifier4 = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.b, gradient);
                        t.u_2 measurePolicy = t.s_2.a(t.h_2.b, t0.b_2.s, composer3, 0);
                        int columnKeyHash = composer3.P;
                        h0.k1_2 slotTable = composer3.m();
                        t0.l_2 modifier5 = t0.m_2.a(composer3, modifier4);
                        composer3.Z();
                        if (composer3.O) {
                            composer3.l(nodeFactory);
                        } else {
                            composer3.j0();
                        }
                        h0.b_2.u(composer3, measurePolicy, setMeasurePolicy);
                        h0.b_2.u(composer3, slotTable, setLocalMap);
                        if (composer3.O || !w8.i_2.a(composer3.L(), Integer.valueOf(columnKeyHash))) {
                            StringFormat.updateKeyHash(columnKeyHash, composer3, columnKeyHash, setKeyHash);
                        }
                        h0.b_2.u(composer3, modifier5, setModifier);
                        GuideState guideState = (GuideState) uiState.getValue();
                        // Compact mode overwrites labelWidth with scale × (240 + 20 + 16); at a
                        // scale of 1.0 that is 276. Outside compact mode ChannelRow receives 0,
                        // the same value used as the pane threshold above.
                        if (compact) {
                            h0.c1_2 scale = LayoutScale.factor;
                            float nameWidth = scale.h() * 240;
                            float gapWidth = scale.h() * 20 + nameWidth;
                            labelWidth = scale.h() * 16 + gapWidth;
                        }
                        GuideScreenKt.ChannelRow(guideState, guideViewModel, labelWidth, composer3, 64);
                        long timelineStartUtc = ((GuideState) uiState.getValue()).timelineStartUtc;
                        long nowUtc = ((GuideState) uiState.getValue()).nowUtc;
                        // f7 is the single indicatorWidth given to TimeHeader, ChannelList and
                        // NowIndicator, so the header, the rows and the indicator all receive the
                        // same width.
                        float f7 = indicatorWidth;
                        ProgrammeListKt.TimeHeader(timelineStartUtc, nowUtc, f7, null, composer3, 0);
                        q1.z_2 boxPolicy = t.n_2.d(endContent);
                        int boxKeyHash = composer3.P;
                        h0.k1_2 slotTable2 = composer3.m();
                        t0.l_2 modifier6 = t0.m_2.a(composer3, fillElement);
                        composer3.Z();
                        if (composer3.O) {
                            composer3.l(nodeFactory);
                        } else {
                            composer3.j0();
                        }
                        h0.b_2.u(composer3, boxPolicy, setMeasurePolicy);
                        h0.b_2.u(composer3, slotTable2, setLocalMap);
                        if (composer3.O || !w8.i_2.a(composer3.L(), Integer.valueOf(boxKeyHash))) {
                            StringFormat.updateKeyHash(boxKeyHash, composer3, boxKeyHash, setKeyHash);
                        }
                        h0.b_2.u(composer3, modifier6, setModifier);
                        // Order matters here: a parental lock wins over everything, then Loading
                        // with no channels, then Failed with no channels. Loading or Failed with
                        // channels already present still reaches the channel list, so existing
                        // rows stay visible.
                        if (((GuideState) uiState.getValue()).isSelectedParentallyLocked()) {
                            composer3.W(-1705627500);
                            ParentalLockKt.LockedMessage(((GuideState) uiState.getValue()).getSelectedName(), null, composer3, 0);
                            composer3.p(false);
                        } else if (((GuideState) uiState.getValue()).data.status == FetchState.Loading && ((GuideState) uiState.getValue()).getSelectedGroupChannels().isEmpty()) {
                            composer3.W(-1705622136);
                            GuideScreenKt.RetryMessage("Loading channels…", composer3, 6);
                            composer3.p(false);
                        } else if (((GuideState) uiState.getValue()).data.status != FetchState.Failed || !((GuideState) uiState.getValue()).getSelectedGroupChannels().isEmpty()) {
                            boolean favoritesEmpty = false;
                            // favoritesEmpty is true only when the selected group is empty and its
                            // kind is Favorites. A null group, or an empty group of any other
                            // kind, falls through to ChannelList with an empty list.
                            if (((GuideState) uiState.getValue()).getSelectedGroupChannels().isEmpty()) {
                                ChannelGroup selectedGroup = ((GuideState) uiState.getValue()).getSelectedGroup();
                                favoritesEmpty = (selectedGroup != null ? selectedGroup.kind : null) == ChannelGroupKind.Favorites;
                            }
                            if (favoritesEmpty) {
                                composer3.W(-1705598295);
                                GuideScreenKt.RetryMessage("No favorites yet — hold OK on a channel to add one", composer3, 6);
                                composer3.p(false);
                            } else {
                                composer3.W(-1333771230);
                                long j = ((GuideState) uiState.getValue()).timelineStartUtc;
                                ProgrammeIndex programmeIndex = ((GuideState) uiState.getValue()).data.programmeIndex;
                                composer3.W(-1746271574);
                                boolean viewModelChanged = composer3.g(guideViewModel);
                                // The non-short-circuit | makes every composer3 check run on each
                                // pass, whatever the earlier results. scrubHandler is rebuilt when
                                // timelineStartUtc, guideViewModel or programmeIndex is reported
                                // changed, or when nothing was stored yet.
                                boolean g4 = composer3.f(j) | viewModelChanged | composer3.g(programmeIndex);
                                Object scrubKeys = composer3.L();
                                if (g4 || scrubKeys == empty) {
                                    scrubKeys = new GuideLambdas(3, guideViewModel, uiState);
                                    composer3.g0(scrubKeys);
                                }
                                v8.c_2 scrubHandler = (v8.c_2) scrubKeys;
                                composer3.s();
                                ProgrammeIndex index = GuideScreenKt.currentStateOf(uiState).getData().programmeIndex;
                                composer3.W(-1633490746);
                                boolean selectorChanged = composer3.g(guideViewModel);
                                // commitHandler depends only on guideViewModel and the
                                // programmeIndex read through currentStateOf. A change to
                                // timelineStartUtc alone keeps the stored StateSetter.
                                boolean g5 = composer3.g(index) | selectorChanged;
                                Object commitKeys = composer3.L();
                                if (g5 || commitKeys == empty) {
                                    commitKeys = new StateSetter(guideViewModel, uiState);
                                    composer3.g0(commitKeys);
                                }
                                v8.c_2 commitHandler = (v8.c_2) commitKeys;
                                composer3.s();
                                ProgrammeListKt.ChannelList(GuideScreenKt.currentStateOf(uiState).getSelectedGroupChannels(), GuideScreenKt.currentStateOf(uiState).channelIndex, GuideScreenKt.currentStateOf(uiState).getPane() == gridPane, GuideScreenKt.currentStateOf(uiState).cursorUtc, GuideScreenKt.currentStateOf(uiState).timelineStartUtc, GuideScreenKt.currentStateOf(uiState).getNowUtc(), f7, (String) query.getValue(), GuideScreenKt.currentStateOf(uiState).getData().channelMeta, scrubHandler, commitHandler, null, composer3, 0);
                                composer3.s();
                            }
                        } else {
                            composer3.W(-1705611767);
                            GuideScreenKt.ErrorState(((GuideState) uiState.getValue()).data.error, composer3, 0);
                            composer3.p(false);
                        }
                        // NowIndicator is emitted after every branch above, including the lock,
                        // loading, favorites and error messages.
                        ProgrammeListKt.NowIndicator(GuideScreenKt.currentStateOf(uiState).timelineStartUtc, GuideScreenKt.currentStateOf(uiState).getNowUtc(), f7, null, composer3, 0);
                        composer3.r();
                        composer3.r();
                        composer3.s();
                    }
                }
            }
        }
        composer3.r();
        return g8.a0_2.a;
    }
}
