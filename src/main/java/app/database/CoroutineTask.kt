package app.database

import android.app.Application
import android.util.Log
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import app.database.connection.ConnectionBlock
import app.catalogue.GroupsAndChannels
import catalog.model.Program
import catalog.model.Title
import catalog.model.TvChannel
import coil3.decode.DataSource
import coil3.fetch.SourceFetchResult
import content.Selection
import events.GuideEvents
import flowsupport.CollectorRef
import flowsupport.RefCollector
import imaging.ImageRequestRunner
import imaging.LoadRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.GuideNavigation
import network.HttpException
import network.HttpResponse
import network.NetworkImageFetcher
import player.PlayerBase
import player.VideoPlayer
import reminder.Reminder
import repository.LiveRepository
import app.catalogue.SeriesRepository
import app.catalogue.VodRepository
import repository.panel.PanelLoadBlock
import repository.panel.PanelRepository
import scrolling.ScrollLogic
import scrolling.WheelDelta
import scrolling.WheelScrollDefaults
import scrolling.WheelScrollReceiver
import snapshot.Snapshot
import statecollect.StateTarget
import statecollect.ValueCollector
import ui.guide.CountLoader
import ui.guide.GuideEventCollector
import ui.guide.GuideMode
import app.guide.GuideUiState
import app.guide.GuideViewModel
import ui.guide.NowNextRefresh
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Runs one of several suspend bodies chosen by branch. receiver and captured are cast to whatever
 * that branch expects, so a wrong pairing fails with ClassCastException only when invoked. Any
 * branch outside 0..28 falls to the image-fetch case.
 */
class CoroutineTask(
    @JvmField var receiver: Any?,
    @JvmField val captured: Any?,
    private val branch: Int
){
    constructor(captured: Any?, branch: Int) : this(null, captured, branch)

    suspend operator fun invoke(result: Any?): Any?{
    return when (branch) {
        0 -> {
                val onDone = captured as () -> Unit
                // onDone runs even when refresh throws, and the exception still propagates
                // afterwards.
                try { ChangeTracker.refresh(receiver as ChangeTracker) } finally { onDone() }
                Unit
            }
        1 -> {
                receiver = result
                (captured as suspend (CoroutineScope) -> Any?)( receiver as CoroutineScope )
                Unit
            }
        2 -> {
                (receiver as suspend (Snapshot) -> Any?)(captured as Snapshot)
            }
        3 -> {
                (receiver as suspend (Any?) -> Any?)((captured as Ref.ObjectRef<*>).element)
            }
        4 -> {
                (receiver as ImageRequestRunner).execute(captured as LoadRequest, 1)
            }
        5 -> {
                val database = receiver as Database
                // the block has to open its own transaction unless one is already running
                val outsideTransaction = !database.isOpen() || !database.inTransaction()
                database.useConnection(false, ConnectionBlock(outsideTransaction, database, null, captured as DatabaseAction))
            }
        6 -> {
                (receiver as StateFlow<Any?>).collect(ValueCollector(captured as StateTarget, 1))
                Unit
            }
        7 -> {
                val enabled = receiver as MutableState<Boolean>
                if (enabled.value) {
                    GuideEvents.flow.collect(GuideEventCollector(captured as GuideViewModel, 0))
                }
                Unit
            }
        8 -> {
                val position = captured as MutableState<Long>
                // The seek happens 400 ms after start. The position is reset to -1 700 ms later,
                // 1100 ms in total.
                delay(400L)
                ((receiver as VideoPlayer) as PlayerBase).seekTo(position.value)
                delay(700L)
                position.value = -1L
                Unit
            }
        9 -> {
                val viewModel = captured as GuideViewModel
                val scope = result as CoroutineScope
                // The first tick comes 20 000 ms after start. The loop never ends on its own; it
                // stops only when cancellation reaches a delay.
                delay(TimeUnit.SECONDS.toMillis(20L))
                // refresh the guide clock every 20 seconds for as long as the scope lives
                while (true) {
                    // The state update and NowNextRefresh use the same timestamp, so both work
                    // from one clock reading.
                    val now = System.currentTimeMillis()
                    viewModel.mutableState.update { state ->
                        val updated = state.copy(clockMillis = now)
                        // Now/next data is recomputed only in NowNext mode; other modes just get
                        // the new clock.
                        if (updated.mode == GuideMode.NowNext) GuideViewModel.withNowNext(updated) else updated
                    }
                    scope.launch(block = NowNextRefresh(viewModel, now, null, 0))
                    delay(TimeUnit.SECONDS.toMillis(20L))
                }
            }
        10 -> {
                val viewModel = receiver as GuideViewModel
                val startMillis = System.currentTimeMillis()
                // The start time is read before the IO work begins and is passed to the loader.
                val count = (withContext(Dispatchers.IO, CountLoader(captured as Application, startMillis, viewModel, null)) as Number).toInt()
                viewModel.mutableState.update { it.copy(storedCount = count) }
                Unit
            }
        11 -> {
                // After 1800 ms the info panel is hidden only if it still shows this channel. A
                // panel opened for another channel in the meantime stays open.
                delay(1800L)
                val mutableState = (receiver as GuideViewModel).mutableState
                val channel = captured as TvChannel
                mutableState.update { state ->
                    if (state.infoVisible && state.infoChannelId == channel.id) {
                        state.copy(infoVisible = false, infoExpanded = false, infoPinned = false, infoMessage = null)
                    } else {
                        state
                    }
                }
                Unit
            }
        12 -> {
                val program = captured as Program
                val viewModel = receiver as GuideViewModel
                val details = viewModel.programRepository.load(program)
                viewModel.mutableState.update { state ->
                    if (state.selectedProgram?.id == program.id) {
                        state.copy(programDetails = details, programDetailsLoading = false)
                    } else {
                        state
                    }
                }
                Unit
            }
        13 -> {
                val title = captured as Title
                val viewModel = receiver as GuideViewModel
                val details = viewModel.titleRepository.load(title)
                viewModel.mutableState.update { state ->
                    if (state.selectedTitle?.id == title.id) {
                        state.copy(titleDetails = details, titleDetailsLoading = false)
                    } else {
                        state
                    }
                }
                Unit
            }
        14 -> {
                delay(1800L)
                val mutableState = (receiver as GuideViewModel).mutableState
                val reminder = captured as Reminder
                mutableState.update { state ->
                    val current = state.reminder
                    // The reminder is cleared only if it is still the same one. A newer reminder
                    // shown within the 1800 ms survives.
                    if (current != null && current.id == reminder.id) state.copy(reminder = null) else state
                }
                Unit
            }
        15 -> {
                (receiver as Flow<Any?>).collect(ValueCollector(captured as StateTarget, 3))
                Unit
            }
        16 -> {
                val collector = result as FlowCollector<Any?>
                val ref = CollectorRef()
                val flow = captured as SharedFlow<Any?>
                flow.collect(RefCollector(2, ref, collector))
            }
        17 -> {
                (captured as ChannelFlow<Any?>).collectTo(result as ProducerScope<Any?>)
                Unit
            }
        18 -> {
                (captured as ChannelFlowOperator<Any?, Any?>).flowCollect(result as FlowCollector<Any?>)
                Unit
            }
        19 -> {
                (captured as FlowCollector<Any?>).emit(result)
                Unit
            }
        20 -> {
                val selection = receiver as Selection?
                if (selection != null) {
                    GuideNavigation.open(captured as GuideViewModel, selection.item)
                }
                Unit
            }
        21 -> {
                val uiState = (receiver as GuideViewModel).uiState
                val onState = captured as (GuideUiState) -> Unit
                uiState.collectLatest { onState(it) }
            }
        22 -> {
                val repository = captured as LiveRepository
                // Groups are loaded before channels, one after the other in the caller's context.
                val groups = repository.groups() as List<*>
                val channels = repository.channels() as List<*>
                GroupsAndChannels(groups, channels)
            }
        23 -> {
                val repository = captured as SeriesRepository
                val categories = (repository as PanelRepository).seriesCategories() as List<*>
                val panel = repository as PanelRepository
                // Categories load in the caller's context; only the title list is moved to
                // Dispatchers.IO.
                val series = withContext(Dispatchers.IO, PanelLoadBlock(panel, null, 2)) as List<*>
                Log.i("SeriesRepository", "Series: ${series.size} titles in ${categories.size} categories from the panel")
                Pair(categories, series)
            }
        24 -> {
                val repository = captured as VodRepository
                val categories = (repository as PanelRepository).vodCategories() as List<*>
                val panel = repository as PanelRepository
                val movies = withContext(Dispatchers.IO, PanelLoadBlock(panel, null, 1)) as List<*>
                Log.i("VodRepository", "VOD: ${movies.size} movies in ${categories.size} categories from the panel")
                Pair(categories, movies)
            }
        25 -> {
                // keeps a helper job running while waiting for the next wheel event
                val job = (result as CoroutineScope).launch(block = BusyWaitBlock(2, null))
                // The helper job is cancelled whether receive returns, throws or is cancelled.
                try {
                    (captured as ReceiveChannel<WheelDelta>).receive() as WheelDelta
                } finally {
                    job.cancel()
                }
            }
        26 -> {
                val wheelReceiver = captured as WheelScrollReceiver
                val scope = result as CoroutineScope
                try {
                    // The loop ends when the scope becomes inactive or receive throws, for example
                    // on a closed channel. Either way job is cleared so a new receiver can be
                    // started.
                    while (scope.isActive) {
                        val delta = wheelReceiver.channel.receive() as WheelDelta
                        // Threshold and speed are converted for each event, so a change of density
                        // applies to the next event.
                        val threshold = wheelReceiver.density.toPx(WheelScrollDefaults.threshold)
                        val speed = wheelReceiver.density.toPx(WheelScrollDefaults.speed)
                        WheelScrollReceiver.dispatch(wheelReceiver, wheelReceiver.scrollLogic, delta, threshold, speed)
                    }
                } finally {
                    wheelReceiver.job = null
                }
                Unit
            }
        27 -> {
                (receiver as ScrollLogic).scroll(MutatePriority.UserInput, captured as suspend (Any?) -> Unit)
                Unit
            }
        28 -> {
                val response = result as HttpResponse
                val statusCode = response.code
                // Only 2xx and 304 pass. For example, 404 throws HttpException("HTTP 404"), while
                // 304 reaches the block like a success.
                if (statusCode !in 200..299 && statusCode != 304) throw HttpException("HTTP " + response.code)
                (captured as suspend (HttpResponse) -> Any?)(response)
            }
        else -> {
                val fetcher = captured as NetworkImageFetcher
                val response = result as HttpResponse
                // A response without a body fails with IllegalStateException rather than producing
                // an empty result.
                val body = response.body ?: throw IllegalStateException("body == null")
                val source = NetworkImageFetcher.readSource(fetcher, body)
                // The MIME type is worked out from both the URL and the Content-Type header.
                val mimeType = NetworkImageFetcher.mimeTypeOf(fetcher.url, response.headers.contentType())
                SourceFetchResult(source, mimeType, DataSource.NETWORK)
            }
    }
}
}
