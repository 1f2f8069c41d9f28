package app.media

import android.content.Context
import app.catalogue.AppSettingsState
import app.catalogue.CatalogueScope
import app.catalogue.CatalogueSort
import app.catalogue.SettingsStore

/**
 * The sort order chosen per category of the movie and show catalogues, per portal: one preference
 * per category, keyed by [CatalogueScope.toKey] followed by the category id.
 */
class SelectionStore(context: Context, private val settings: SettingsStore) {
    private val prefs = context.applicationContext.getSharedPreferences("catalogue.selections", Context.MODE_PRIVATE)

    /** A category with no stored order sorts by the settings' catalogue order. */
    val defaultSelection: CatalogueSort
        get() = (settings.state.value as AppSettingsState).catalogueSort

    fun load(scope: CatalogueScope): Map<String, CatalogueSort> {
        val prefix = scope.toKey()
        val out = LinkedHashMap<String, CatalogueSort>()
        for ((key, value) in prefs.all) {
            if (!key.startsWith(prefix) || value !is String) continue
            // A stored name no longer among the options is skipped.
            val sort = CatalogueSort.options.firstOrNull { it.name == value } ?: continue
            out[key.substring(prefix.length)] = sort
        }
        return out
    }

    fun save(scope: CatalogueScope, categoryId: String, sort: CatalogueSort) {
        prefs.edit().putString(scope.toKey() + categoryId, sort.name).apply()
    }
}
