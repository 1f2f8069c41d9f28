package app.cache

import app.media.CatalogueCache
import app.tvhome.SubjectMetadata

/**
 * One home-screen refresh's view of the cached catalogue: each kind's map of id → metadata is
 * built at most once, on first use.
 */
class CachedMetadata {
    var catalogueKey: String? = null
    lateinit var catalogue: CatalogueCache
    var movies: Map<String, SubjectMetadata>? = null
    var shows: Map<String, SubjectMetadata>? = null
    var channels: Map<String, SubjectMetadata>? = null
}
