@file:JvmName("GuideScreenKt")
@file:JvmMultifileClass

package app.guide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * The root screen MainActivity draws: follows the view model's guide state and draws the
 * guide's parts from it.
 */
@Composable
fun GuideScreen(viewModel: GuideViewModel) {
    val state by viewModel.stateHolder.collectAsState()
}
