package app.sources

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import provision.ProvisionedPlaylist
import provision.ProvisionedPlaylistSerializer
import provision.ResponseParser

/**
 * The stored playlists, as a JSON array of playlists: [kind] 1 reads the provisioned ones, kept
 * with the licence ("playlists" in the "licence" prefs, StreamResolver's defaultSources), any other
 * kind the viewer's own ("user.playlists" in "twomax.playlists", the activeSources, which the
 * settings screen's playlist editor changes). Unreadable or missing lists are empty.
 */
class SourceListStore(context: Context, kind: Int) {

    val lists: StateFlow<List<ProvisionedPlaylist>>

    private val mutableLists: MutableStateFlow<List<ProvisionedPlaylist>>

    private val prefs = context.applicationContext.getSharedPreferences(if (kind == 1) "licence" else "twomax.playlists", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    private val serializer = ListSerializer(ProvisionedPlaylistSerializer.INSTANCE as KSerializer<ProvisionedPlaylist>)

    init {
        val text = prefs.getString(if (kind == 1) "playlists" else "user.playlists", null)
        val stored = text?.let { runCatching { ResponseParser.json.decodeFromString(serializer, it) }.getOrNull() }
        mutableLists = MutableStateFlow(stored ?: emptyList())
        lists = mutableLists.asStateFlow()
    }

    /** Stores [playlists] as the viewer's own list, in the provisioned playlists' shape (the playlist editor's Save and Delete). */
    fun save(playlists: List<ProvisionedPlaylist>) {
        prefs.edit().putString("user.playlists", ResponseParser.json.encodeToString(serializer, playlists)).commit()
        mutableLists.value = playlists
    }
}
