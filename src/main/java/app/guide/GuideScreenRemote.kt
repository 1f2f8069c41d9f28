@file:JvmName("GuideScreenKt")
@file:JvmMultifileClass

package app.guide

import app.elrelor.ToastMessage
import app.media3.Movie
import app.media3.MovieDetail
import app.media3.Series
import app.media3.SeriesDetail
import app.pin.PinEntryState
import app.playlist.PlaylistDraft
import app.search.SearchResults
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import app.catalogue.MyListCategory
import app.media3.Channel
import app.media3.ChannelGroupKind
import app.epg.ui.NowNextEntry
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.catchup.CatchupItem

/** The value of a GuideScreen-local Int state. */
fun readInt(state: MutableState<*>): Int = state.value as Int

/** The time the guide grid's focus stands at: the cursor once it has been moved, else now. */
fun computeScreen(state: GuideUiState): Long = if (state.cursorUtc != 0L) state.cursorUtc else state.nowUtc

/**
 * The remote-key map of the guide screen: [key] (a Compose key code) acts on [state] through [vm]; returns
 * whether the key was used. The D-pad moves the focus within the focused pane of the section (sections in the
 * side column, groups or categories, then channels or items) and between panes; OK opens the section or group,
 * plays a channel or a catch-up programme; Menu (also a long OK press) opens the channel menu on a channel or a
 * category group and the poster menu on a movie or show; digits type a channel number ([entry], stored through
 * [setEntry]) which the view model tunes after a pause; Channel up and down zap in full screen. Back is the
 * BackHandler's (ScreenStateEffect). The settings panel and its layers (PIN pad, playlist editor, website
 * pairing) take their keys in [settingsPanelKey]. While a menu or a dialog is open, or a movie, episode or
 * catch-up programme plays, the key is left to them; a movie or series page takes it in [detailKey]. [focusTime] is
 * [computeScreen] of [state].
 * The layers over the screen (programme details, track picker, OSD, channel menu) take their keys first
 * ([overlayKey]): [menuIndex] is the channel menu's row, [togglePlay] plays or pauses, [seekBy] seeks by its
 * milliseconds, [selectTrack] plays a track picker choice of [tracks]. The other GuideScreen-local states
 * and callbacks are passed through for those layers and not used here.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun handleMainKey(
    key: Long,
    state: GuideUiState,
    vm: GuideViewModel,
    index: Int,
    setIndex: (Int) -> Unit,
    toggle: Boolean,
    setToggle: (Boolean) -> Unit,
    filter: ChannelFilter?,
    setFilter: (ChannelFilter?) -> Unit,
    position: Int,
    setPosition: (Int) -> Unit,
    menuIndex: Int,
    setMenuIndex: (Int) -> Unit,
    togglePlay: () -> Any?,
    seekBy: (Any?) -> Any?,
    onRelease: () -> Any?,
    onCancel: (Any?) -> Any?,
    entry: ChannelEntry,
    setEntry: (ChannelEntry) -> Unit,
    focusTime: Long,
    tracks: TrackLists,
    selectTrack: (Any?, Any?) -> Any?,
): Boolean {
    settingsPanelKey(Key(key), state, vm, index, setIndex, toggle, setToggle, filter, setFilter, position, setPosition)?.let { return it }
    if (state.posterMenuOpen ||
        state.moviePlaying != null || state.episodePlaying != null || state.catchupPlaying != null
    ) return false
    val pressed = Key(key)
    overlayKey(pressed, state, vm, menuIndex, setMenuIndex, togglePlay, seekBy, tracks, selectTrack)?.let { return it }
    if (state.movieDetailFor != null || state.seriesDetailFor != null) return detailKey(pressed, state, vm)
    val digit = digitOf(pressed)
    if (digit != null) {
        // Numbers are channel numbers: they are typed over the live guide and over the full-screen channel.
        if (!state.fullscreen && state.section != NavSection.Guide) return false
        val typed = ChannelEntry(entry.digits + digit, SystemClock.uptimeMillis())
        setEntry(typed)
        vm.typeChannelNumber(Typing(typed), setEntry)
        return true
    }
    if (state.fullscreen) {
        return when (pressed) {
            Key.ChannelUp -> zap(state, vm, 1)
            Key.ChannelDown -> zap(state, vm, -1)
            else -> false
        }
    }
    if (retryGuideKey(pressed, state, vm)) return true
    if (state.pane == BrowseLayout.Sidebar) return sidebarKey(pressed, state, vm)
    return when (state.section) {
        NavSection.Guide -> guideKey(pressed, state, vm, focusTime)
        NavSection.Movies, NavSection.Shows, NavSection.MyList -> catalogueBrowseKey(pressed, state, vm) || catalogueKey(pressed, state, vm)
        NavSection.Search -> searchKey(pressed, state, vm)
        NavSection.CatchUp -> catchupKey(pressed, state, vm)
        NavSection.NowNext -> nowNextKey(pressed, state, vm)
        else -> false
    }
}

/** The digit of a number key (top row or number pad), else null. */
private fun digitOf(key: Key): Int? = when (key) {
    Key.Zero, Key.NumPad0 -> 0
    Key.One, Key.NumPad1 -> 1
    Key.Two, Key.NumPad2 -> 2
    Key.Three, Key.NumPad3 -> 3
    Key.Four, Key.NumPad4 -> 4
    Key.Five, Key.NumPad5 -> 5
    Key.Six, Key.NumPad6 -> 6
    Key.Seven, Key.NumPad7 -> 7
    Key.Eight, Key.NumPad8 -> 8
    Key.Nine, Key.NumPad9 -> 9
    else -> null
}

private fun isOk(key: Key) = key == Key.DirectionCenter || key == Key.Enter

/** [index] moved one step up or down by [key], kept within [size] entries. */
private fun step(index: Int, key: Key, size: Int): Int =
    (index + if (key == Key.DirectionUp) -1 else 1).coerceIn(0, maxOf(0, size - 1))

/** The channel before ([by] -1) or after (+1) the one playing in the selected group plays; the ends stay put. */
private fun zap(state: GuideUiState, vm: GuideViewModel, by: Int): Boolean {
    val channels = state.selectedGroupChannels as List<Channel>
    if (channels.isEmpty()) return false
    val playing = channels.indexOfFirst { it.id == state.committedChannelId }.takeIf { it >= 0 } ?: state.channelIndex
    val next = channels[(playing + by).coerceIn(0, channels.lastIndex)]
    vm.commitChannel(next.id, state.selectedGroup?.id, true)
    return true
}

/** The side column: Up/Down walk the sections (Settings last); OK or Right opens the focused one. */
private fun sidebarKey(pressed: Key, state: GuideUiState, vm: GuideViewModel): Boolean {
    val sections = NavSection.entries
    when {
        pressed == Key.DirectionUp || pressed == Key.DirectionDown -> {
            val navIndex = step(state.navIndex, pressed, sections.size)
            vm.uiState.update { withChanges(it, navIndex = navIndex) }
        }
        pressed == Key.DirectionRight || isOk(pressed) -> {
            val target = sections[state.navIndex.coerceIn(0, sections.lastIndex)]
            vm.uiState.update {
                when (target) {
                    NavSection.Settings -> withChanges(it, settingsOpen = true)
                    // Now & next is one list; the other sections open on their groups, categories or days.
                    NavSection.NowNext -> GuideViewModel.withChannelsAndEpg(withChanges(it, section = target, pane = BrowseLayout.Grid))
                    NavSection.CatchUp -> GuideViewModel.buildGuide(withChanges(it, section = target, pane = BrowseLayout.Groups))
                    else -> withChanges(it, section = target, pane = BrowseLayout.Groups)
                }
            }
            // Movies, Shows, Search and My list load the catalogues they list.
            when (target) {
                NavSection.Movies -> vm.viewModelScope.launch { vm.loadMovies() }
                NavSection.Shows -> vm.viewModelScope.launch { vm.loadShows() }
                NavSection.Search, NavSection.MyList -> vm.viewModelScope.launch { vm.loadMoviesForSearch(); vm.loadShowsForSearch() }
                else -> {}
            }
        }
        else -> return false
    }
    return true
}

/**
 * Live TV: groups, then the channel grid. In the grid Left and Right move the focus time along the selected
 * channel's programmes (never before the one on now; Left from there goes back to the groups).
 */
private fun guideKey(pressed: Key, state: GuideUiState, vm: GuideViewModel, focusTime: Long): Boolean {
    val channels = state.selectedGroupChannels as List<Channel>
    if (state.pane == BrowseLayout.Groups) {
        when {
            pressed == Key.DirectionUp || pressed == Key.DirectionDown -> {
                val groupIndex = step(state.groupIndex, pressed, state.visibleGroups.size)
                vm.uiState.update { withChanges(it, groupIndex = groupIndex, channelIndex = 0) }
            }
            pressed == Key.DirectionLeft -> vm.setFilter(BrowseLayout.Sidebar)
            pressed == Key.DirectionRight || isOk(pressed) -> {
                if (channels.isEmpty()) return false
                vm.setFilter(BrowseLayout.Grid)
            }
            pressed == Key.Menu -> {
                if (state.selectedGroup?.kind != ChannelGroupKind.Category) return false
                vm.uiState.update { withChanges(it, channelMenuOpen = true) }
            }
            else -> return false
        }
        return true
    }
    val channel = state.selectedChannel
    val airing = channel?.let { state.data.epg.findAiring(it.epgChannelId, focusTime) }
    when {
        pressed == Key.DirectionUp || pressed == Key.DirectionDown -> {
            val channelIndex = step(state.channelIndex, pressed, channels.size)
            vm.uiState.update { withChanges(it, channelIndex = channelIndex) }
        }
        pressed == Key.DirectionLeft -> {
            if (airing != null && airing.startUtcMillis > state.nowUtc) {
                vm.uiState.update { withChanges(it, cursorUtc = airing.startUtcMillis - 1) }
            } else {
                vm.setFilter(BrowseLayout.Groups)
            }
        }
        pressed == Key.DirectionRight -> {
            if (airing == null) return false
            vm.uiState.update { withChanges(it, cursorUtc = airing.endUtcMillis) }
        }
        isOk(pressed) -> {
            if (channel == null) return false
            vm.commitChannel(channel.id, state.selectedGroup?.id, true)
        }
        pressed == Key.Menu -> {
            if (channel == null) return false
            vm.uiState.update { withChanges(it, channelMenuOpen = true) }
        }
        else -> return false
    }
    return true
}

/** Movies, Shows and My list: categories, then the items (Left and Right walk them); Menu on an item opens the poster menu. */
private fun catalogueKey(pressed: Key, state: GuideUiState, vm: GuideViewModel): Boolean {
    val section = state.section
    if (state.pane == BrowseLayout.Groups) {
        val categories = when (section) {
            NavSection.Movies -> state.movieCategories
            NavSection.Shows -> state.seriesCategories
            else -> MyListCategory.categories
        }
        when {
            pressed == Key.DirectionUp || pressed == Key.DirectionDown -> {
                val category = step(state.categoryIndex, pressed, categories.size)
                vm.uiState.update {
                    when (section) {
                        NavSection.Movies -> withChanges(it, movieCategoryIndex = category, movieIndex = 0)
                        NavSection.Shows -> withChanges(it, seriesCategoryIndex = category, seriesIndex = 0)
                        else -> withChanges(it, myListCategoryIndex = category, myListIndex = 0)
                    }
                }
            }
            pressed == Key.DirectionLeft -> vm.setFilter(BrowseLayout.Sidebar)
            pressed == Key.DirectionRight || isOk(pressed) -> {
                if (state.items.isEmpty()) return false
                vm.setFilter(BrowseLayout.Grid)
            }
            else -> return false
        }
        return true
    }
    val items = state.items
    when {
        pressed == Key.DirectionLeft && state.itemIndex == 0 -> vm.setFilter(BrowseLayout.Groups)
        pressed == Key.DirectionLeft || pressed == Key.DirectionRight -> {
            val item = (state.itemIndex + if (pressed == Key.DirectionLeft) -1 else 1).coerceIn(0, maxOf(0, items.size - 1))
            vm.uiState.update {
                when (section) {
                    NavSection.Movies -> withChanges(it, movieIndex = item)
                    NavSection.Shows -> withChanges(it, seriesIndex = item)
                    else -> withChanges(it, myListIndex = item)
                }
            }
        }
        pressed == Key.Menu -> {
            if (items.isEmpty()) return false
            vm.uiState.update { withChanges(it, posterMenuOpen = true) }
        }
        else -> return false
    }
    return true
}

/** Catch-up: the days, then the day's programmes; OK plays the focused programme. */
private fun catchupKey(pressed: Key, state: GuideUiState, vm: GuideViewModel): Boolean {
    if (state.pane == BrowseLayout.Groups) {
        when {
            pressed == Key.DirectionUp || pressed == Key.DirectionDown -> {
                val day = step(state.catchupDayIndex, pressed, state.catchupDays.size)
                vm.uiState.update { GuideViewModel.buildGuide(withChanges(it, catchupDayIndex = day, catchupIndex = 0)) }
            }
            pressed == Key.DirectionLeft -> vm.setFilter(BrowseLayout.Sidebar)
            pressed == Key.DirectionRight || isOk(pressed) -> {
                if (state.catchupItems.isEmpty()) return false
                vm.setFilter(BrowseLayout.Grid)
            }
            else -> return false
        }
        return true
    }
    when {
        pressed == Key.DirectionUp || pressed == Key.DirectionDown -> {
            val item = step(state.catchupIndex, pressed, state.catchupItems.size)
            vm.uiState.update { withChanges(it, catchupIndex = item) }
        }
        pressed == Key.DirectionLeft -> vm.setFilter(BrowseLayout.Groups)
        isOk(pressed) -> {
            val item = state.catchupItems.getOrNull(state.catchupIndex) as CatchupItem? ?: return false
            vm.uiState.update { withChanges(it, catchupPlaying = PlayingCatchup(item.channel, item.programme)) }
        }
        else -> return false
    }
    return true
}

/** Now & next: one list of channels; OK plays the focused one full screen. */
private fun nowNextKey(pressed: Key, state: GuideUiState, vm: GuideViewModel): Boolean {
    when {
        pressed == Key.DirectionUp || pressed == Key.DirectionDown -> {
            val row = step(state.nowNextIndex, pressed, state.nowNextRows.size)
            vm.uiState.update { withChanges(it, nowNextIndex = row) }
        }
        pressed == Key.DirectionLeft -> vm.setFilter(BrowseLayout.Sidebar)
        isOk(pressed) -> {
            val row = state.nowNextRows.getOrNull(state.nowNextIndex) as NowNextEntry? ?: return false
            vm.commitChannel(row.channel.id, state.selectedGroup?.id, true)
        }
        else -> return false
    }
    return true
}

/** [state] with the fields the remote's keys and the view model's panel actions change; every other field kept. */
internal fun withChanges(
    state: GuideUiState,
    section: NavSection = state.section,
    pane: BrowseLayout = state.pane,
    navIndex: Int = state.navIndex,
    groupIndex: Int = state.groupIndex,
    channelIndex: Int = state.channelIndex,
    cursorUtc: Long = state.cursorUtc,
    settingsOpen: Boolean = state.settingsOpen,
    channelMenuOpen: Boolean = state.channelMenuOpen,
    reminderCount: Int = state.reminderCount,
    toast: ToastMessage? = state.toast,
    fullscreen: Boolean = state.fullscreen,
    guideOverVideo: Boolean = state.guideOverVideo,
    movieCategoryIndex: Int = state.movieCategoryIndex,
    movieIndex: Int = state.movieIndex,
    sortFocused: Boolean = state.catalogueSortFocused,
    sortFromWall: Boolean = state.catalogueSortFromWall,
    movieDetailFor: Movie? = state.movieDetailFor,
    movieDetail: MovieDetail? = state.movieDetail,
    movieDetailLoading: Boolean = state.movieDetailLoading,
    detailButtonIndex: Int = state.detailButtonIndex,
    seriesCategoryIndex: Int = state.seriesCategoryIndex,
    seriesIndex: Int = state.seriesIndex,
    seriesDetailFor: Series? = state.seriesDetailFor,
    seriesDetail: SeriesDetail? = state.seriesDetail,
    seriesDetailLoading: Boolean = state.seriesDetailLoading,
    seasonIndex: Int = state.seasonIndex,
    episodeIndex: Int = state.episodeIndex,
    myListCategoryIndex: Int = state.myListCategoryIndex,
    myListIndex: Int = state.myListIndex,
    posterMenuOpen: Boolean = state.posterMenuOpen,
    catchupDayIndex: Int = state.catchupDayIndex,
    catchupIndex: Int = state.catchupIndex,
    catchupPlaying: PlayingCatchup? = state.catchupPlaying,
    nowNextIndex: Int = state.nowNextIndex,
    settingsPicker: SettingsPicker? = state.settingsPicker,
    categoryLockOpen: Boolean = state.categoryLockOpen,
    categoryLockIndex: Int = state.categoryLockIndex,
    playlistEditor: PlaylistDraft? = state.playlistEditor,
    websitePairing: Boolean = state.websitePairing,
    searchQuery: String = state.searchQuery,
    searchKeyRow: Int = state.searchKeyRow,
    searchKeyColumn: Int = state.searchKeyColumn,
    searchResultIndex: Int = state.searchResultIndex,
    searchResults: SearchResults = state.searchResults,
    pinPrompt: PinEntryState? = state.pinPrompt,
    osdVisible: Boolean = state.osdVisible,
    osdRow: OsdRow = state.osdRow,
    osdControlIndex: Int = state.osdControlIndex,
    statsVisible: Boolean = state.statsVisible,
    trackPicker: TrackKind? = state.trackPicker,
    trackPickerIndex: Int = state.trackPickerIndex,
): GuideUiState =
    GuideUiState.copy(
        state, null, section, pane, navIndex, groupIndex, channelIndex, 0L, cursorUtc, 0L, settingsOpen, null,
        channelMenuOpen, null, reminderCount, null, toast, false, fullscreen, guideOverVideo, null, movieCategoryIndex,
        movieIndex, sortFocused, sortFromWall, movieDetailFor, movieDetail, movieDetailLoading, detailButtonIndex,
        null, null, null, seriesCategoryIndex, seriesIndex, seriesDetailFor, seriesDetail, seriesDetailLoading,
        seasonIndex, episodeIndex, false, null, null, myListCategoryIndex, myListIndex, posterMenuOpen, null, null,
        catchupDayIndex, catchupIndex, false, null, catchupPlaying, null, nowNextIndex, false, null, settingsPicker,
        categoryLockOpen, categoryLockIndex, playlistEditor, null, null, websitePairing, searchQuery, searchKeyRow,
        searchKeyColumn, searchResultIndex, searchResults, null, null, pinPrompt, null, osdVisible, osdRow,
        osdControlIndex, 0, null, statsVisible, 0, 0, trackPicker, trackPickerIndex, null, null, null, null, null,
        null, null, null, null, null, null,
        0x8FF6AABE.toInt().inv(), 0xE794CE3F.toInt().inv(), 0x193A7.inv(),
    )
