/*
 * Packs many short coroutine jobs for the guide and the player into one suspendable function
 * object, and picks the body by the integer branch given at construction. Each body reads its
 * inputs from receiver and captured. It then updates GuideViewModel.uiState through
 * MutableStateFlow.update with a GuideUiState.copy, drives a Player, collects a flow, or loads
 * catalogue data and returns it. Several state-writing bodies check the current state again inside
 * the update lambda, so a result that arrives late does not overwrite newer state. The loading
 * branches return what they fetched, and the rest return Unit.
 */
package app.database

import android.app.Application
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import app.catalogue.GroupsAndChannels
import app.elrelor.ToastMessage
import app.guide.GuideStateUpdater
import app.guide.GuideUiState
import app.guide.GuideViewModel
import app.guide.ItemCountTask
import app.guide.NavSection
import app.guide.TimeScale
import app.media3.Movie
import app.media3.Series
import app.reminder.ReminderScheduler
import app.sources.ProgramSource
import app.xtream.XtreamProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import link.LinkRequest
import navigation.openLink

/**
 * Runs one of several suspend bodies chosen by branch. receiver and captured are cast to whatever
 * that branch expects, so a wrong pairing fails with ClassCastException only when invoked. Any
 * other branch does nothing.
 */
class CoroutineTask(
    @JvmField var receiver: Any?,
    @JvmField val captured: Any?,
    private val branch: Int
) : suspend (Any?) -> Any? {
    /**
     * Leaves receiver null. Because receiver is a var, it must be assigned before invoke for any
     * branch that casts it to a non-null type, or that cast throws.
     */
    constructor(captured: Any?, branch: Int) : this(null, captured, branch)

    override suspend operator fun invoke(result: Any?): Any?{
    return when (branch) {
        7 -> {
                // The flag is read once, at the start. Turning it off while collection runs does
                // not stop this collect.
                val enabled = receiver as MutableState<Boolean>
                // The reminder events (ReminderScheduler) show the due reminders while the flag is on.
                if (enabled.value) {
                    // This invocation stays suspended inside collect for as long as the reminder
                    // flow keeps emitting.
                    ReminderScheduler.reminderEvents.collect(GuideStateUpdater(captured as GuideViewModel, 0))
                }
                Unit
            }
        8 -> {
                val position = captured as MutableState<Long>
                // position.value is read only after the 400 ms wait, so a newer position written
                // during the wait is the one sought to.
                delay(400L)
                (receiver as Player).seekTo(position.value)
                delay(700L)
                // Writes -1 back 1100 ms after the call began: 400 ms before the seek plus 700 ms
                // after it.
                position.value = -1L
                Unit
            }
        9 -> {
                val viewModel = captured as GuideViewModel
                // The first refresh also waits 20 s, so the clock fields are first updated 20 s
                // after launch and every 20 s after that.
                delay(TimeUnit.SECONDS.toMillis(20L))
                // refresh the guide clock every 20 seconds for as long as the scope lives
                while (true) {
                    val now = System.currentTimeMillis()
                    // update may run this lambda more than once under contention, so now is taken
                    // outside it and stays the same across retries.
                    viewModel.uiState.update { state ->
                        // The guide window starts at the clock's half hour, where the cursor cannot go before.
                        val updated = GuideUiState.copy(
                            state, null, null, null, 0, 0, 0, now / TimeScale.SLOT_MILLIS * TimeScale.SLOT_MILLIS, 0L, now,
                            false, null, false, null, 0, null, null, false, false,
                            false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                            0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                            null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                            0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                            (0x40 or 0x100).inv(), -1, -1,
                        )
                        // Only the NowNext section rebuilds its channel and EPG data on each tick.
                        // Other sections keep just the copied clock fields.
                        if (updated.section == NavSection.NowNext) GuideViewModel.withChannelsAndEpg(updated) else updated
                    }
                    // A NowNextRefresh(viewModel, now) job was launched here too: no class in the
                    // tree matches it and its body is nowhere, so that launch is cut.
                    delay(TimeUnit.SECONDS.toMillis(20L))
                }
            }
        10 -> {
                val viewModel = receiver as GuideViewModel
                val startMillis = System.currentTimeMillis()
                // ItemCountTask runs on the IO dispatcher. Its result must be a Number, or the
                // cast throws before any state changes.
                val count = (withContext(Dispatchers.IO, ItemCountTask(captured as Application, startMillis, viewModel, null) as suspend CoroutineScope.() -> Any?) as Number).toInt()
                // Unlike the detail branches, the count is written without checking what the state
                // shows now.
                viewModel.uiState.update {
                    GuideUiState.copy(
                        it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, count, null, null, false, false,
                        false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                        0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                        null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                        0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                        0x2000.inv(), -1, -1,
                    )
                }
                Unit
            }
        12 -> {
                val series = captured as Series
                val viewModel = receiver as GuideViewModel
                // The fetch runs outside update, so it happens once even if the update lambda is
                // retried.
                val detail = viewModel.seriesRepository.fetchDetail(series)
                viewModel.uiState.update { state ->
                    if (state.seriesDetailFor?.id == series.id) {
                        GuideUiState.copy(
                            state, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                            false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, detail, false,
                            0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                            null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                            0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                            -1, (0x4 or 0x8).inv(), -1,
                        )
                    } else {
                        state
                    }
                }
                Unit
            }
        13 -> {
                val movie = captured as Movie
                val viewModel = receiver as GuideViewModel
                // Same pattern as the series branch: fetch once, then store the result only if the
                // movie panel still shows this id.
                val detail = viewModel.vodRepository.fetchDetail(movie)
                viewModel.uiState.update { state ->
                    if (state.movieDetailFor?.id == movie.id) {
                        GuideUiState.copy(
                            state, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                            false, null, 0, 0, false, false, null, detail, false, 0, null, null, null, 0, 0, null, null, false,
                            0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                            null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                            0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                            (0x2000000 or 0x4000000).inv(), -1, -1,
                        )
                    } else {
                        state
                    }
                }
                Unit
            }
        14 -> {
                // The delay comes first, so the toast stays visible at least 1800 ms before this
                // body can clear it.
                delay(1800L)
                val uiState = (receiver as GuideViewModel).uiState
                val toast = captured as ToastMessage
                uiState.update { state ->
                    val current = state.toast
                    // The toast is cleared only if it is still the same one. A newer toast
                    // shown within the 1800 ms survives.
                    if (current != null && current.id == toast.id) {
                        GuideUiState.copy(
                            state, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                            false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                            0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                            null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                            0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                            0x8000.inv(), -1, -1,
                        )
                    } else {
                        state
                    }
                }
                Unit
            }
        20 -> {
                // A null request ends the branch without opening anything.
                val request = receiver as LinkRequest?
                if (request != null) {
                    openLink(captured as GuideViewModel, request.link)
                }
                Unit
            }
        21 -> {
                val uiState = (receiver as GuideViewModel).uiState
                // captured must be a function taking GuideUiState. A different function type only
                // fails when it is called.
                val onState = captured as (GuideUiState) -> Unit
                // collectLatest cancels an unfinished onState call when a newer state arrives.
                // uiState is a MutableStateFlow, which never completes, so this only ends by
                // cancellation.
                uiState.collectLatest { onState(it) }
            }
        22 -> {
                val source = captured as ProgramSource
                // Categories and channels are fetched one after the other on the caller's
                // dispatcher. A non-List result fails the cast.
                val groups = source.getCategories() as List<*>
                val channels = source.getChannels() as List<*>
                GroupsAndChannels(groups, channels)
            }
        23 -> {
                val panel = captured as XtreamProvider
                // Categories load on the caller's dispatcher, and only the series list is moved to
                // IO.
                val categories = panel.getSeriesCategories()
                val series = withContext(Dispatchers.IO) { panel.getSeries() }
                Log.i("SeriesRepository", "Series: ${series.size} titles in ${categories.size} categories from the panel")
                // Returns the categories first and the titles second. Callers must take the Pair
                // in that order.
                Pair(categories, series)
            }
        24 -> {
                val panel = captured as XtreamProvider
                val categories = panel.getMovieCategories()
                // The movie list loads on IO, the same way the series list does in branch 23.
                val movies = withContext(Dispatchers.IO) { panel.getMovies() }
                Log.i("VodRepository", "VOD: ${movies.size} movies in ${categories.size} categories from the panel")
                // The Pair holds categories first and movies second, matching the series branch.
                Pair(categories, movies)
            }
        // Branches 0-6, 15-19, 25-28 and the image-fetch default copied library code (Room, coil,
        // flow internals, mouse-wheel scrolling, the OkHttp status check); 11 hid a channel info
        // panel through state fields (infoVisible, infoChannelId, infoExpanded, infoPinned,
        // infoMessage) that GuideUiState has no counterpart for. They are cut.
        else -> Unit
    }
}
}
