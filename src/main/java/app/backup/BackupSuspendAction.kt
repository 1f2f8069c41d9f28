package app.backup

import android.app.Application
import android.util.Log
import androidx.compose.runtime.State
import androidx.room.coroutines.RawConnectionAccessor
import app.catalogue.GroupsAndChannels
import app.catalogue.GuideRepository
import app.catalogue.SeriesRepository
import app.catalogue.ScheduleSettings
import app.catalogue.VodRepository
import app.guide.GuideUiState
import app.guide.GuideViewModel
import app.guide.PlaybackProgress
import app.links.LinkList
import app.nightly.NightlyRefreshScheduler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.runInterruptible
import kotlin.coroutines.ContinuationInterceptor

// Kinds 0 to 3 act on the invocation argument, the others on the receiver given at construction.
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
internal class BackupSuspendAction(
    private val kind: Int,
    private val receiver: Any?,
    private val captured: Any?,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? {
        return when (kind) {
            2 -> {
                val connection = (argument as RawConnectionAccessor).rawConnection
                (captured as (Any?) -> Any?)(connection)
            }
            1 -> {
                val connection = (argument as RawConnectionAccessor).rawConnection
                (captured as a6.a_2).a(connection)
            }
            0 -> {
                val scope = argument as CoroutineScope
                val block = captured as suspend CoroutineScope.() -> Any?
                val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
                val deferred = CompletableDeferred<Any?>()
                // UNDISPATCHED runs the block on the calling thread up to its first suspension.
                // GlobalScope keeps a failure from cancelling the caller's scope, and any
                // throwable is carried in the deferred instead.
                GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) {
                    try {
                        deferred.complete(block())
                    } catch (t: Throwable) {
                        deferred.completeExceptionally(t)
                    }
                }
                // An interrupted blocking wait is retried until the result is there.
                while (!deferred.isCompleted) {
                    try {
                        // Waiting on the caller's own dispatcher lets the block resume there while
                        // this thread blocks.
                        return runBlocking(dispatcher) { deferred.await() }
                    } catch (e: InterruptedException) {
                        // wait again
                    }
                }
                // Reached when the block finished without suspending. It returns the value or
                // rethrows the stored throwable.
                deferred.getCompleted()
            }
            3 -> {
                val context = (argument as CoroutineScope).coroutineContext
                val callable = captured as a6.x_2
                // Cancelling this context interrupts the thread running the blocking call.
                runInterruptible(context) { callable.b() }
            }
            5 -> {
                val vm = receiver as GuideViewModel
                val guideUi = captured as State<GuideUiState>
                // Resets only while the series list is non-empty.
                if (guideUi.value.series.isNotEmpty()) vm.resetPlayback()
                Unit
            }
            4 -> {
                val vm = receiver as GuideViewModel
                val progress = captured as PlaybackProgress
                val position = progress.positionMillis
                val duration = progress.durationMillis
                vm.uiState.update { state ->
                    if (state.cursorUtc == position && state.subtitleTrackCount == duration) {
                        state
                    } else {
                        state.copy(cursorUtc = position, subtitleTrackCount = duration)
                    }
                }
                Unit
            }
            6 -> {
                val vm = receiver as GuideViewModel
                val choice = captured as ScheduleSettings
                NightlyRefreshScheduler.applyChoice(vm.getApplication<Application>(), choice)
                Unit
            }
            7 -> {
                val repo = receiver as GuideRepository
                val tree = captured as GroupsAndChannels
                repo.applyPanel(tree.groups, tree.channels)
            }
            8 -> {
                val urls = (captured as LinkList).links
                val (dir, file) = (receiver as GuideRepository).store
                // Failures are logged, not thrown, and kind 8 always returns Unit.
                kotlin.runCatching {
                    dir.mkdirs()
                    val tmp = java.io.File(dir, "links.tmp")
                    // Writes one link per line. An empty list leaves an empty file.
                    tmp.bufferedWriter(Charsets.UTF_8).use { w ->
                        urls.forEach { w.write(it); w.write("\n") }
                    }
                    // The temp file is written in full first, so a failed write leaves the
                    // existing index untouched. If renaming over the target fails, the target is
                    // deleted and the rename tried once more.
                    if (!tmp.renameTo(file)) {
                        file.delete()
                        if (!tmp.renameTo(file)) {
                            throw IllegalStateException("rename failed")
                        }
                    }
                }.onFailure { t ->
                    Log.w("BackupLinkStore", "Could not write the backup-link index", t)
                }
                Unit
            }
            9 -> (receiver as SeriesRepository).store.query(captured as String)
            else -> (receiver as VodRepository).store.read(captured as String)
        }
    }
}
