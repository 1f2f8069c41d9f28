package app.licence

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import provision.FetchResult
import provision.InvalidTokenResult
import provision.Licence
import provision.NotFetchedResult
import provision.ProvisionClient
import provision.ProvisionLambda
import provision.ProvisionPayload
import provision.ResponseParser

/**
 * The device key and licence the provisioning server handed out, kept in the "licence"
 * preferences file and shared by every instance in the process. Only a payload from the server
 * is stored; a re-check answered with invalid_token forgets it.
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
        return LicenceState(deviceKey, licence)
    }

    /** Stores the device key and licence of an approved payload; written before it is published. */
    fun save(payload: ProvisionPayload) {
        val licence = payload.licence
        prefs.edit()
            .putString("device.key", payload.deviceKey)
            .putString("licence", licence?.let { ResponseParser.json.encodeToString(licenceSerializer, it) })
            .commit()
        shared.value = LicenceState(payload.deviceKey, licence)
    }

    /** Forgets the device key and licence: the server no longer accepts the key. */
    fun revoke() {
        prefs.edit().remove("device.key").remove("licence").commit()
        shared.value = null
    }

    /**
     * Re-checks the stored device key against the provisioning server (the guide does this at
     * start and every minute). invalid_token revokes the licence; any other answer leaves it.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun recheck(client: ProvisionClient): FetchResult {
        val deviceKey = state.value?.deviceKey ?: return NotFetchedResult.INSTANCE
        val fetch = ProvisionLambda(client, deviceKey, null, 0) as suspend CoroutineScope.() -> Any?
        val result = withContext(Dispatchers.IO, fetch) as FetchResult
        if (result === InvalidTokenResult.INSTANCE) {
            revoke()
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
    }
}
