@file:JvmName("LinkNavigationKt")

package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import app.catalogue.FetchState
import app.database.CoroutineTask
import app.guide.GuideUiState
import app.guide.GuideViewModel
import app.guide.NavSection
import app.guide.loadMoviesForLink
import app.guide.loadShowsForLink
import app.guide.openDetail
import app.media3.Movie
import app.media3.Series
import app.tvhome.ChannelKey
import app.tvhome.ContentKey
import app.tvhome.MovieKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import link.BoundFunction
import link.ItemMatcher
import link.LinkRequest

/** Opens each new [request] (a new nonce is a new request, even for the same link). */
@Composable
fun LinkRequestEffect(viewModel: GuideViewModel, request: LinkRequest?) {
    LaunchedEffect(request) { CoroutineTask(request, viewModel, 20).invoke(this) }
}

/**
 * Waits until [link]'s item is visible in the guide state (a movie or show link loads its catalogue),
 * then shows it: a channel is selected in the guide and played full screen, a movie or a show
 * opens its detail in its section, the side column on that section.
 */
@Suppress("UNCHECKED_CAST")
suspend fun openLink(viewModel: GuideViewModel, link: ContentKey) {
    val kind = when (link) {
        is ChannelKey -> 0
        is MovieKey -> 1
        else -> 2
    }
    val visible = BoundFunction(
        2, ItemMatcher(link, kind), Function1::class.java, "invoke", "invoke(Ljava/lang/Object;)Ljava/lang/Object;", 0, 0, 0,
    ) as suspend (GuideUiState) -> Boolean
    // A movie or show is listed once its catalogue has loaded: the link loads it, as opening its section does,
    // after the start load has given the catalogues the playlist's portal.
    if (kind != 0) {
        viewModel.stateHolder.first { it.data.phase != FetchState.Loading }
        viewModel.viewModelScope.launch { if (kind == 1) viewModel.loadMoviesForLink() else viewModel.loadShowsForLink() }
    }
    viewModel.stateHolder.first(visible)
    while (true) {
        val current = viewModel.uiState.value
        val next = when (kind) {
            0 -> {
                val selected = GuideViewModel.selectChannel(current, link.id, null)
                GuideUiState.copy(
                    selected,
                    null, NavSection.Guide, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, true,
                    false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                    0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false,
                    null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false,
                    null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, link.id, null, null,
                    null, null,
                    0x20002.inv(), -1, 0x0F7FFFFF,
                )
            }
            1 -> {
                val movie = (current.visibleAllMovies as List<Movie>).first { it.id == link.id }
                GuideUiState.copy(
                    current,
                    null, NavSection.Movies, null, NavSection.Movies.ordinal, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                    false, null, 0, 0, false, false, movie, null, false, 0, null, null, null, 0, 0, null, null, false,
                    0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false,
                    null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false,
                    null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null,
                    null, null,
                    0xB00000A.inv(), -1, 0x0FFFFFFF,
                )
            }
            else -> {
                val show = (current.visibleAllSeries as List<Series>).first { it.id == link.id }
                GuideUiState.copy(
                    current,
                    null, NavSection.Shows, null, NavSection.Shows.ordinal, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                    false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, show, null, false,
                    0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false,
                    null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false,
                    null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null,
                    null, null,
                    0x800000A.inv(), 0x6.inv(), 0x0FFFFFFF,
                )
            }
        }
        if (viewModel.uiState.compareAndSet(current, next)) {
            // A movie's or a show's page loads its detail as a poster's does.
            if (kind != 0) openDetail(viewModel, next.movieDetailFor ?: next.seriesDetailFor)
            return
        }
    }
}
