package app.guide

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The job KeyEventHandler2 starts in viewModelScope when a navigation key is pressed while the
 * device is activated: with the activation through, the key leaves the website-pairing screen.
 * [completion] is the null continuation the launch site passes.
 */
class NavKeyCoroutine(
    private val vm: GuideViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.disconnectedNotice()
    }
}
