package app.catalogue

import android.content.Context
import app.media.CatalogueCache

/**
 * The channels and guide repository. For now it holds what the compiled guide-cache code reads:
 * the catalogue disk cache the guide window and channel snapshot are kept in.
 */
class GuideRepository(context: Context) {
    @JvmField val guideStore = CatalogueCache(context.applicationContext)
}
