@file:JvmName("GuideScreenKt")
@file:JvmMultifileClass

package app.guide

import androidx.compose.ui.input.key.Key

/** The remote's D-pad keys, which the guide screen handles itself. */
val NavigationKeys: Set<Key> = setOf(Key.DirectionUp, Key.DirectionDown, Key.DirectionLeft, Key.DirectionRight, Key.DirectionCenter)
