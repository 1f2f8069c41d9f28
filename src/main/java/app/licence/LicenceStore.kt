package app.licence

import android.content.Context
import app.sources.StreamResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import provision.FetchResult
import provision.Fresh
import provision.InvalidTokenResult
import provision.Licence
import provision.NotFetchedResult
import provision.ProvisionClient
import provision.ProvisionLambda
import provision.ProvisionPayload
import provision.ProvisionedPlaylist
import provision.ResponseParser

/**
 * The device key, licence and playlists the provisioning server handed out, kept in the "licence"
 * preferences file and shared by every instance in the process. Only a payload from the server
 * is stored; its playlists are the ones StreamResolver checks after the viewer's own (defaultSources). A re-check
 * answered with invalid_token forgets all of it.
 */
class LicenceStore(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences("licence", Context.MODE_PRIVATE)

    val state: StateFlow<LicenceState?>

    init {
        // Only the first instance in the process loads from prefs; later ones share the value.
        synchronized(lock) {
            if (!loaded) {
                shared.value = load()
                loaded = true
            }
        }
        state = shared.asStateFlow()
    }

    private fun load(): LicenceState? {
        val deviceKey = prefs.getString("device.key", null)
        if (deviceKey.isNullOrBlank()) return null
        val licence = prefs.getString("licence", null)?.let {
            runCatching { ResponseParser.json.decodeFromString(licenceSerializer, it) }.getOrNull()
        }
        // The stored playlists come back only together with the device key they came with.
        StreamResolver.defaultSources = prefs.getString("playlists", null)?.let {
            runCatching { ResponseParser.json.decodeFromString(playlistsSerializer, it) }.getOrNull()
        } ?: emptyList()
        return LicenceState(deviceKey, licence)
    }

    /**
     * Stores the device key, licence and playlists of an approved payload; written before they are
     * published.
     */
    @Suppress("UNCHECKED_CAST")
    fun save(payload: ProvisionPayload) {
        val licence = payload.licence
        val playlists = payload.playlists as List<ProvisionedPlaylist>
        prefs.edit()
            .putString("device.key", payload.deviceKey)
            .putString("licence", licence?.let { ResponseParser.json.encodeToString(licenceSerializer, it) })
            .putString("playlists", ResponseParser.json.encodeToString(playlistsSerializer, playlists))
            .commit()
        shared.value = LicenceState(payload.deviceKey, licence)
        StreamResolver.defaultSources = playlists
    }

    /** Replaces the stored playlists with a fresh list from the server, keeping the device key. */
    private fun savePlaylists(playlists: List<ProvisionedPlaylist>) {
        prefs.edit().putString("playlists", ResponseParser.json.encodeToString(playlistsSerializer, playlists)).commit()
        StreamResolver.defaultSources = playlists
    }

    /** Forgets the device key, licence and playlists: the server no longer accepts the key. */
    fun revoke() {
        prefs.edit().remove("device.key").remove("licence").remove("playlists").commit()
        shared.value = null
        StreamResolver.defaultSources = emptyList()
    }

    /**
     * Re-checks the stored device key against the provisioning server (the guide does this at
     * start and every minute). invalid_token revokes the licence; fresh playlists replace the
     * stored ones; any other answer leaves them.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun recheck(client: ProvisionClient): FetchResult {
        val deviceKey = state.value?.deviceKey ?: return NotFetchedResult.INSTANCE
        val fetch = ProvisionLambda(client, deviceKey, null, 0) as suspend CoroutineScope.() -> Any?
        val result = withContext(Dispatchers.IO, fetch) as FetchResult
        if (result === InvalidTokenResult.INSTANCE) {
            revoke()
        } else if (result is Fresh) {
            savePlaylists(result.payload.playlists as List<ProvisionedPlaylist>)
        }
        return result
    }

    private companion object {
        val lock = Any()

        @Volatile
        var loaded = false

        val shared = MutableStateFlow<LicenceState?>(null)

        @Suppress("UNCHECKED_CAST")
        val licenceSerializer = Licence.Companion.serializer() as KSerializer<Licence>

        @Suppress("UNCHECKED_CAST")
        val playlistsSerializer = ListSerializer(ProvisionedPlaylist.Companion.serializer() as KSerializer<ProvisionedPlaylist>)
    }
}
