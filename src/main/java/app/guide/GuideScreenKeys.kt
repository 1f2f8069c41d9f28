@file:JvmName("GuideScreenKt")
@file:JvmMultifileClass

package app.guide

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key

/**
 * The D-pad keys (the four directions and OK, also as Enter) the guide screen treats as navigation.
 * A multifile facade cannot hold a @JvmField, so Java reads it through getNavigationKeys().
 */
val NavigationKeys: Set<Key> = setOf(
    Key.DirectionUp, Key.DirectionDown, Key.DirectionLeft, Key.DirectionRight, Key.DirectionCenter, Key.Enter,
)

/** The value of a GuideScreen-local Boolean state. */
fun readBoolean(state: MutableState<*>): Boolean = state.value as Boolean
