@file:JvmName("DevicePoll")

package provision

import app.guide.SyncTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
 * One device-token poll on the IO dispatcher (SyncTask label 4): Approved, Pending, TokenSlowDown
 * or Stopped; transport and parse errors give Pending.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ProvisionClient.poll(deviceId: String, deviceCode: String): PollResult {
    val request = SyncTask(this, deviceId, deviceCode, null) as suspend CoroutineScope.() -> Any?
    return withContext(Dispatchers.IO, request) as PollResult
}
