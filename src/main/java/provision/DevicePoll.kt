@file:JvmName("DevicePoll")

package provision

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer

/**
 * Requests a device code (ProvisionLambda mode 1) on the IO dispatcher: the code, or null when the
 * server could not be reached or refused the request.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ProvisionClient.requestCode(deviceId: String): DeviceCode? {
    val request = ProvisionLambda(this, deviceId, null, 1) as suspend CoroutineScope.() -> Any?
    return withContext(Dispatchers.IO, request) as DeviceCode?
}

/**
 * One device-token poll. This is the body of SyncTask's label 4 (a lambda merged there with
 * screen code), with the same request and the same result mapping; any failure gives Pending.
 */
@Suppress("UNCHECKED_CAST")
fun ProvisionClient.poll(deviceId: String, deviceCode: String): PollResult {
    // The server base is a setting: the System property provision.token.base, by default the
    // constant.
    val base = System.getProperty("provision.token.base", "https://tv.provider.example")
    val body = json.encodeToString(TokenRequest.Companion.serializer() as KSerializer<TokenRequest>, TokenRequest(deviceId, deviceCode))
    return try {
        ProvisionClient.post(this, "$base/api/v1/device/token", body).use { response ->
            val text = response.body?.string() ?: ""
            if (response.isSuccessful) {
                Approved(json.decodeFromString(ProvisionPayload.Companion.serializer() as KSerializer<ProvisionPayload>, text))
            } else {
                // An error body that cannot be decoded gives an empty reason and stays Pending.
                val reason = runCatching { json.decodeFromString(DeviceError.Companion.serializer() as KSerializer<DeviceError>, text).error }.getOrDefault("")
                when (reason) {
                    "authorization_pending" -> Pending.INSTANCE
                    "access_denied" -> Stopped("The request was declined.")
                    "slow_down" -> TokenSlowDown.INSTANCE
                    "expired_token" -> Stopped("That code expired. Here is a new one.")
                    else -> {
                        Log.w("Provisioning", "poll: HTTP " + response.code + " " + reason)
                        Pending.INSTANCE
                    }
                }
            }
        }
    } catch (e: Throwable) {
        // Transport and parse errors are logged, and Pending keeps the poll loop going.
        Log.w("Provisioning", "poll failed: " + e.message)
        Pending.INSTANCE
    }
}
