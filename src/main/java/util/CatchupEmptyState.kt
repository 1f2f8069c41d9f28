@file:JvmName("MathUtils")
@file:JvmMultifileClass

package util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.support.MessageState
import ui.catchup.CatchupStatus

/** Catch-up with nothing to replay: still loading, no channel keeps an archive, or no listings for the past days. */
@Composable
fun CatchupEmptyState(status: CatchupStatus, modifier: Modifier?) {
    when (status) {
        CatchupStatus.Loading -> MessageState("Looking for programmes to replay", "Catch-up lists them once the channel guide has loaded.", modifier)
        CatchupStatus.NoArchiveChannels -> MessageState("No catch-up channels", "None of this playlist's channels keeps past programmes.", modifier)
        CatchupStatus.NoListings -> MessageState("Nothing to replay yet", "The catch-up channels have no guide listings for the past days.", modifier)
    }
}
