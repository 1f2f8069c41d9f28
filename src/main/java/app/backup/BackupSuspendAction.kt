package app.backup

import android.app.Application
import androidx.compose.runtime.State
import app.catalogue.ScheduleSettings
import app.guide.GuideUiState
import app.guide.GuideViewModel
import app.nightly.NightlyRefreshScheduler
import kotlin.coroutines.Continuation

// The kinds act on the receiver given at construction. (Kinds 0 to 3, Room's connection lambdas and
// blocking-call bridge, and 7 to 10, kotlinc's own lambdas of the repositories' members, are cut;
// so is kind 4, which no caller constructs and whose state fields are not in GuideUiState.)
internal class BackupSuspendAction(
    private val receiver: Any?,
    private val captured: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? {
        return when (kind) {
            5 -> {
                val vm = receiver as GuideViewModel
                val guideUi = captured as State<GuideUiState>
                // Takes the backup links in again only while the guide lists channels.
                if (guideUi.value.visibleAllChannels.isNotEmpty()) vm.startLoading()
                Unit
            }
            else -> {
                val vm = receiver as GuideViewModel
                val choice = captured as ScheduleSettings
                NightlyRefreshScheduler.applyChoice(NightlyRefreshScheduler.INSTANCE, vm.getApplication<Application>(), choice)
                Unit
            }
        }
    }
}

