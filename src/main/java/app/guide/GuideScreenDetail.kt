@file:JvmName("GuideScreenKt")
@file:JvmMultifileClass

package app.guide

import androidx.compose.ui.input.key.Key
import app.catalogue.MediaKind
import app.catalogue.MyListEntry
import app.catalogue.MyListEntryCompanion
import app.media3.Episode
import app.media3.Movie
import app.media3.Season
import app.media3.SeriesDetail
import kotlinx.coroutines.flow.update

/**
 * The keys of an open movie or series page (handleMainKey hands them on). A movie page: Left and Right move
 * between its two buttons, OK on the first plays the movie (from its saved position, PlaybackEffects), on the
 * second adds it to or removes it from My list. A series page: Up and Down walk the chosen season's episodes,
 * Up from the first one reaches the buttons (Down goes back); Left and Right choose the season, or on the
 * buttons the button; OK plays the focused episode, or on the buttons acts as on a movie's. A movie that plays
 * closes its page, so Back from it returns to where the page was opened.
 */
internal fun detailKey(pressed: Key, state: GuideUiState, vm: GuideViewModel): Boolean {
    val ok = pressed == Key.DirectionCenter || pressed == Key.Enter
    val sideways = pressed == Key.DirectionLeft || pressed == Key.DirectionRight
    val step = if (pressed == Key.DirectionLeft || pressed == Key.DirectionUp) -1 else 1
    val movie = state.movieDetailFor
    if (movie != null) {
        when {
            sideways -> vm.uiState.update { withDetail(it, detailButtonIndex = (it.detailButtonIndex + step).coerceIn(0, 1)) }
            ok && state.detailButtonIndex == 0 -> vm.uiState.update { withDetail(withChanges(it, movieDetailFor = null), moviePlaying = movie) }
            ok -> toggleDetailInMyList(state, vm)
            else -> return false
        }
        return true
    }
    val series = state.seriesDetailFor ?: return false
    val seasons = seasonsOf(state.seriesDetail)
    val episodes = episodesOf(state)
    val onButtons = state.seriesDetailOnButtons
    when {
        onButtons && sideways -> vm.uiState.update { withDetail(it, detailButtonIndex = (it.detailButtonIndex + step).coerceIn(0, 1)) }
        sideways -> {
            val season = (state.seasonIndex + step).coerceIn(0, maxOf(0, seasons.lastIndex))
            vm.uiState.update { withDetail(it, seasonIndex = season, episodeIndex = 0) }
        }
        pressed == Key.DirectionUp && !onButtons && state.episodeIndex == 0 ->
            vm.uiState.update { withDetail(it, seriesDetailOnButtons = true) }
        pressed == Key.DirectionDown && onButtons -> vm.uiState.update { withDetail(it, seriesDetailOnButtons = false) }
        pressed == Key.DirectionUp || pressed == Key.DirectionDown -> {
            if (onButtons) return true
            val episode = (state.episodeIndex + step).coerceIn(0, maxOf(0, episodes.lastIndex))
            vm.uiState.update { withDetail(it, episodeIndex = episode) }
        }
        ok && onButtons && state.detailButtonIndex == 1 -> toggleDetailInMyList(state, vm)
        ok -> {
            val episode = episodes.getOrNull(state.episodeIndex) ?: return false
            vm.uiState.update { withDetail(it, episodePlaying = PlayingEpisode(episode, series.name)) }
        }
        else -> return false
    }
    return true
}

/** The open movie or show goes into My list, or out of it when it is there (GuideUiState.isDetailInMyList). */
private fun toggleDetailInMyList(state: GuideUiState, vm: GuideViewModel) {
    val movie = state.movieDetailFor
    val series = state.seriesDetailFor
    when {
        state.isDetailInMyList -> vm.myListStore.remove(if (movie != null) "Movie:" + movie.id else "Show:" + series!!.id)
        movie != null -> vm.myListStore.add(MyListEntryCompanion.fromMovie(movie, System.currentTimeMillis()))
        series != null -> vm.myListStore.add(
            MyListEntry(MediaKind.Show, series.id, series.name, series.posterUrl, series.rating, System.currentTimeMillis(),
                series.categoryIds, false, "", null),
        )
    }
}

@Suppress("UNCHECKED_CAST")
private fun seasonsOf(detail: SeriesDetail?): List<Season> = (detail?.seasons ?: emptyList<Season>()) as List<Season>

/** The episodes of the chosen season of the open show (SeriesPanel's list). */
@Suppress("UNCHECKED_CAST")
fun episodesOf(state: GuideUiState): List<Episode> =
    (seasonsOf(state.seriesDetail).getOrNull(state.seasonIndex)?.episodes ?: emptyList<Episode>()) as List<Episode>

/** [state] with the detail pages' focus and the movie or episode playing replaced; every other field kept. */
private fun withDetail(
    state: GuideUiState,
    detailButtonIndex: Int = state.detailButtonIndex,
    moviePlaying: Movie? = state.moviePlaying,
    seasonIndex: Int = state.seasonIndex,
    episodeIndex: Int = state.episodeIndex,
    seriesDetailOnButtons: Boolean = state.seriesDetailOnButtons,
    episodePlaying: PlayingEpisode? = state.episodePlaying,
): GuideUiState =
    GuideUiState.copy(
        state, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
        false, null, 0, 0, false, false, null, null, false, detailButtonIndex, moviePlaying, null,
        null, 0, 0, null, null, false, seasonIndex, episodeIndex, seriesDetailOnButtons,
        episodePlaying, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null, null, false, 0,
        null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null, 0, 0, null, false, 0, 0,
        null, 0, null, null, null, null, null, null, null, null, null, null, null,
        0x18000000.inv(), 0xF0.inv(), -1,
    )
