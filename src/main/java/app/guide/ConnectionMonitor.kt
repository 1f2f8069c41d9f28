/*
 * Runs a device-code pairing loop on behalf of the owner view model. Each round checks the owner's
 * websitePairing flag, publishes a pairing state into the shared uiState, requests a code on the
 * IO dispatcher, then polls on a timer until it gets approval, a Stopped result or the deadline.
 * The catalog supplies the URL, authRepo makes the network calls, and every state change goes
 * through GuideUiState.copy inside uiState.update. On approval, the provision goes to
 * owner.connectPlaylist before the completion state and notices.
 */
package app.guide

import android.os.SystemClock
import app.support3.IconLibrary
import provision.Approved
import provision.Pending
import provision.Stopped
import provision.TokenSlowDown
import provision.poll
import provision.requestCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// Website pairing: requests a code, shows it and polls until the manager approves.
// An expired code or a Stopped poll result starts over with a new code.
class ConnectionMonitor(
    val owner: GuideViewModel,
) {
    /**
     * Returns when pairing completes, when the code request yields null, or when websitePairing is
     * false at the start of a round; otherwise it keeps looping.
     */
    suspend fun run() {
        val catalog = owner.catalog
        val authRepo = owner.authRepo
        val uiState = owner.uiState
        request@ while (true) {
            // The flag is read only here, so clearing it during polling does not stop the inner
            // loop until the deadline passes or a Stopped result arrives.
            if (!owner.stateHolder.value.websitePairing) return

            uiState.update {
                // PairingStarted is published before the network request, so the view has a state
                // while the code is fetched.
                GuideUiState.copy(
                    it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, db.PairingStarted.INSTANCE, false, false,
                    false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                    0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                    null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                    0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                    null,
                    0x8000.inv(), -1, -1,
                )
            }
            // The URL is read again each round and before each poll, so a change in the catalog's
            // current URL is picked up on the next request.
            val url = catalog.currentUrl()
            val code = withContext(Dispatchers.IO) { authRepo.requestCode(url) }
            // A null code ends pairing with an error state and no retry; the outer loop is not
            // resumed.
            if (code == null) {
                uiState.update {
                    GuideUiState.copy(
                        it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, db.PairingError("Could not reach the playlist manager. Try again."), false, false,
                        false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                        0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                        null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                        0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                        null,
                        0x8000.inv(), -1, -1,
                    )
                }
                return
            }

            uiState.update {
                // Shows the user code and verification URI that the person enters on the website.
                GuideUiState.copy(
                    it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, db.PairingCode(code.userCode, code.verificationUri), false, false,
                    false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                    0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                    null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                    0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                    null,
                    0x8000.inv(), -1, -1,
                )
            }
            // Poll interval in seconds.
            var interval = code.intervalSeconds.coerceIn(1L, 60L)
            // The deadline uses elapsedRealtime, a monotonic clock, so wall-clock changes do not
            // move it; the expiry is clamped to 1..900 s, so an expiry of 1800 becomes 900 s, or
            // 900000 ms.
            val deadline = SystemClock.elapsedRealtime() + code.expiresInSeconds.coerceIn(1L, 900L) * 1000L

            while (SystemClock.elapsedRealtime() < deadline) {
                // The delay comes before each poll, so with an interval of 5 the first poll
                // happens about 5 s after the code is shown.
                delay(interval * 1000L)
                val pollUrl = catalog.currentUrl()
                val poll = withContext(Dispatchers.IO) { authRepo.poll(pollUrl, code.deviceCode) }
                // Pending changes nothing and the next poll waits the same interval.
                when (poll) {
                    is Approved -> {
                        val provision = poll.payload
                        // The playlist is connected before PairingComplete is published, so the
                        // completion state follows the connection call.
                        owner.connectPlaylist(provision)
                        uiState.update {
                            GuideUiState.copy(
                                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, db.PairingComplete.INSTANCE, false, false,
                                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                                null,
                                0x8000.inv(), -1, -1,
                            )
                        }
                        // PairingComplete stays in uiState for 700 ms before the notices run.
                        delay(700L)
                        owner.disconnectedNotice()
                        owner.announce("Website connected", IconLibrary.getColumnsIcon(), clearModal = false)
                        return
                    }
                    Pending.INSTANCE -> {}
                    TokenSlowDown.INSTANCE -> {
                        // Each slow-down adds 5 s, capped at 60; for example, 58 becomes 63 and is
                        // then cut back to 60.
                        interval += 5L
                        if (interval > 60L) {
                            interval = 60L
                        }
                    }
                    is Stopped -> continue@request
                }
            }
        }
    }
}
