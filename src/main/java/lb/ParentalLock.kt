package lb

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.support.MessageState

/** What a locked channel group or category ([name]) shows in place of its items until the PIN is entered. */
@Composable
fun LockedMessage(name: String?, modifier: Modifier?) {
    MessageState(if (name != null) "$name is locked" else "Locked", "Press OK and enter the PIN to open it.", modifier)
}
