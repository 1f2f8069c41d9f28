package app.support3

import androidx.compose.material3.Typography

/** The theme's text styles: the tree names no fonts, so Material 3's default type scale. */
object TvTypography {
    @JvmField
    val defaults = Typography()
}
