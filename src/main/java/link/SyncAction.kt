package link

import android.content.Context
import app.tvhome.HomeScreenSync
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What MainActivity launches on start ([isForeground] true) and stop: brings the home screen's
 * Watch Next row and favourites channel up to date. [completion] and [kind] are the frame
 * arguments MainActivity passes (null, 0).
 */
class SyncAction(
    private val context: Context,
    private val isForeground: Boolean,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        HomeScreenSync.refresh(context, isForeground)
    }
}
