package app.util

import kotlin.coroutines.cancellation.CancellationException

/** Rethrows a cancellation caught by runCatching, so a cancelled load is not reported as failed. */
fun Result<*>.rethrowCancellation() {
    val cancellation = exceptionOrNull() as? CancellationException
    if (cancellation != null) throw cancellation
}
