@file:JvmName("GuideScreenKt")
@file:JvmMultifileClass

package app.guide

import androidx.compose.ui.input.key.Key
import androidx.lifecycle.viewModelScope
import app.catalogue.CatalogueSort
import app.catalogue.FetchState
import app.catalogue.LoadState3
import app.catalogue.MediaKind
import app.catalogue.MyListEntry
import app.database.CoroutineTask
import app.media3.Movie
import app.media3.Series
import app.search.ChannelRow
import app.search.ClearKey
import app.search.Keyboard
import app.search.MovieRow
import app.search.SearchResults
import app.search.SectionHeaderRow
import app.search.ShowRow
import app.search.SpaceKey
import app.search.SpeakKey
import app.search.TypeKey
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The browse screen's keys beyond the section walk of handleMainKey: retry, Search, the catalogue's
// sort control and poster grid, and opening a poster's detail.

private fun isOkKey(key: Key) = key == Key.DirectionCenter || key == Key.Enter

/**
 * OK while the channels failed to load and the selected group has none (ErrorState; the hint says
 * "Try again"): the guide loads again from the source.
 */
internal fun retryGuideKey(pressed: Key, state: GuideUiState, vm: GuideViewModel): Boolean {
    if (!isOkKey(pressed) || state.data.phase != FetchState.Failed || state.selectedGroupChannels.isNotEmpty()) return false
    vm.viewModelScope.launch { vm.channelRepository.refreshAll() }
    return true
}

/**
 * Search: on the keyboard (Groups) the D-pad walks the keys (Left from the first column goes to the
 * side column, Right from the last one to the results), OK types the key, deletes the last
 * character, clears or starts the voice search; in the results (Grid) Up and Down walk the rows
 * past the section headers, Left goes back to the keyboard and OK opens the row.
 */
internal fun searchKey(pressed: Key, state: GuideUiState, vm: GuideViewModel): Boolean {
    val rows = state.searchResults.rows
    if (state.pane == BrowseLayout.Grid) {
        when {
            pressed == Key.DirectionUp || pressed == Key.DirectionDown -> {
                val index = nextResult(rows, state.searchResultIndex, if (pressed == Key.DirectionUp) -1 else 1) ?: return true
                vm.uiState.update { withChanges(it, searchResultIndex = index) }
            }
            pressed == Key.DirectionLeft -> vm.setFilter(BrowseLayout.Groups)
            isOkKey(pressed) -> return when (val row = rows.getOrNull(state.searchResultIndex)) {
                is ChannelRow -> { vm.commitChannel(row.channel.id, null, true); true }
                is MovieRow -> openDetail(vm, row.movie)
                is ShowRow -> openDetail(vm, row.series)
                else -> false
            }
            else -> return false
        }
        return true
    }
    val keys = Keyboard.rows
    val row = state.searchKeyRow.coerceIn(0, keys.lastIndex)
    val column = state.searchKeyColumn.coerceIn(0, keys[row].lastIndex)
    when {
        pressed == Key.DirectionUp || pressed == Key.DirectionDown -> {
            val next = (row + if (pressed == Key.DirectionUp) -1 else 1).coerceIn(0, keys.lastIndex)
            vm.uiState.update { withChanges(it, searchKeyRow = next, searchKeyColumn = column.coerceAtMost(keys[next].lastIndex)) }
        }
        pressed == Key.DirectionLeft && column == 0 -> vm.setFilter(BrowseLayout.Sidebar)
        pressed == Key.DirectionLeft -> vm.uiState.update { withChanges(it, searchKeyRow = row, searchKeyColumn = column - 1) }
        pressed == Key.DirectionRight && column < keys[row].lastIndex ->
            vm.uiState.update { withChanges(it, searchKeyRow = row, searchKeyColumn = column + 1) }
        pressed == Key.DirectionRight -> {
            val first = nextResult(rows, -1, 1) ?: return false
            vm.uiState.update { withChanges(it, pane = BrowseLayout.Grid, searchResultIndex = first) }
        }
        isOkKey(pressed) -> when (val key = keys[row][column]) {
            SpeakKey.INSTANCE -> vm.startListening()
            ClearKey.INSTANCE -> search(vm, "")
            TypeKey.INSTANCE -> search(vm, state.searchQuery.dropLast(1))
            SpaceKey.INSTANCE -> search(vm, state.searchQuery + " ")
            else -> search(vm, state.searchQuery + key)
        }
        else -> return false
    }
    return true
}

/** The first result row after [index] in direction [by] that is not a section header; null if none. */
private fun nextResult(rows: List<*>, index: Int, by: Int): Int? {
    var next = index + by
    while (next in rows.indices) {
        if (rows[next] !is SectionHeaderRow) return next
        next += by
    }
    return null
}

/** [query] becomes the search query: the search runs for it (as for a spoken one); a blank one has no results. */
private fun search(vm: GuideViewModel, query: String) {
    if (query.isNotBlank()) return vm.onVoiceQuery(query)
    vm.uiState.update { withChanges(it, searchQuery = query, searchResultIndex = 0, searchResults = SearchResults(query, emptyList<Any>(), emptyList<Any>(), false)) }
}

/**
 * Movies, Shows and My list, before catalogueKey: the sort control of the selected category (Up from
 * the first category or from the first poster row reaches it; OK changes the order, Right goes to
 * the posters, Down to the categories, Left to the side column), OK on a failed catalogue loads it
 * again, and in the five-column poster grid Up and Down move a row, Left from the first column goes
 * back to the categories and OK opens the poster's detail. False leaves the key to catalogueKey.
 */
@Suppress("UNCHECKED_CAST")
internal fun catalogueBrowseKey(pressed: Key, state: GuideUiState, vm: GuideViewModel): Boolean {
    val categoryId = state.selectedCategoryKey
    if (state.pane == BrowseLayout.Groups && state.catalogueSortFocused) {
        when {
            isOkKey(pressed) && categoryId != null -> {
                val options = CatalogueSort.options
                val next = options[(state.categoryType.ordinal + 1) % options.size]
                vm.viewModelScope.launch {
                    if (state.section == NavSection.Shows) vm.seriesRepository.saveSelection(categoryId, next)
                    else vm.vodRepository.setSelection(categoryId, next)
                }
            }
            pressed == Key.DirectionRight && state.items.isNotEmpty() ->
                vm.uiState.update { withChanges(it, pane = BrowseLayout.Grid, sortFocused = false, sortFromWall = false) }
            pressed == Key.DirectionDown -> vm.uiState.update { withChanges(it, sortFocused = false, sortFromWall = false) }
            pressed == Key.DirectionLeft ->
                vm.uiState.update { withChanges(it, pane = BrowseLayout.Sidebar, sortFocused = false, sortFromWall = false) }
            pressed != Key.DirectionUp -> return false
        }
        return true
    }
    if (isOkKey(pressed) && state.categoryLoadState == LoadState3.Failed) {
        vm.viewModelScope.launch { if (state.section == NavSection.Shows) vm.seriesRepository.refresh() else vm.vodRepository.refresh() }
        return true
    }
    if (state.pane == BrowseLayout.Groups) {
        if (pressed != Key.DirectionUp || state.categoryIndex != 0 || categoryId == null) return false
        vm.uiState.update { withChanges(it, sortFocused = true, sortFromWall = false) }
        return true
    }
    val items = state.items
    val index = state.itemIndex
    when {
        pressed == Key.DirectionUp && index < 5 -> {
            if (categoryId == null) return false
            vm.uiState.update { withChanges(it, pane = BrowseLayout.Groups, sortFocused = true, sortFromWall = true) }
        }
        pressed == Key.DirectionUp || pressed == Key.DirectionDown -> {
            val next = index + if (pressed == Key.DirectionUp) -5 else 5
            // Down from the row above a shorter last row lands on its last poster.
            if (next / 5 > (items.size - 1) / 5) return false
            val item = next.coerceAtMost(items.size - 1)
            vm.uiState.update {
                when (state.section) {
                    NavSection.Movies -> withChanges(it, movieIndex = item)
                    NavSection.Shows -> withChanges(it, seriesIndex = item)
                    else -> withChanges(it, myListIndex = item)
                }
            }
        }
        pressed == Key.DirectionLeft && index % 5 == 0 -> vm.setFilter(BrowseLayout.Groups)
        isOkKey(pressed) && !state.isSelectedParentallyLocked -> return openDetail(vm, items.getOrNull(index))
        else -> return false
    }
    return true
}

/**
 * Opens the detail page of a movie or a show ([item]: a Movie, a Series or a My list entry of
 * either, looked up among the visible ones) and loads its detail from the catalogue's portal
 * (VodRepository / SeriesRepository fetchDetail); false for anything else.
 */
@Suppress("UNCHECKED_CAST")
internal fun openDetail(vm: GuideViewModel, item: Any?): Boolean {
    val state = vm.uiState.value
    val entry = item as? MyListEntry
    val movie = item as? Movie ?: entry?.takeIf { it.kind == MediaKind.Movie }
        ?.let { e -> (state.visibleAllMovies as List<Movie>).firstOrNull { it.id == e.id } }
    val series = item as? Series ?: entry?.takeIf { it.kind == MediaKind.Show }
        ?.let { e -> (state.visibleAllSeries as List<Series>).firstOrNull { it.id == e.id } }
    if (movie != null) {
        vm.uiState.update { withChanges(it, movieDetailFor = movie, movieDetail = null, movieDetailLoading = true, detailButtonIndex = 0) }
        vm.viewModelScope.launch { CoroutineTask(vm, movie, 13).invoke(this) }
        return true
    }
    if (series == null) return false
    vm.uiState.update {
        withChanges(it, seriesDetailFor = series, seriesDetail = null, seriesDetailLoading = true, seasonIndex = 0, episodeIndex = 0)
    }
    vm.viewModelScope.launch { CoroutineTask(vm, series, 12).invoke(this) }
    return true
}
