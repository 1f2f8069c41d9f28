package app.guide

import android.os.SystemClock
import app.support3.IconLibrary
import provision.PollResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// Website pairing: requests a code, shows it and polls until the manager approves.
// An expired code or a Stopped poll result starts over with a new code.
class ConnectionMonitor(
    val owner: GuideViewModel,
) {
    suspend fun run() {
        val catalog = owner.catalog
        val authRepo = owner.authRepo
        val uiState = owner.uiState
        request@ while (true) {
            // Checked only before each new code is requested; an ongoing poll loop keeps running
            // until approval, stop or expiry.
            if (!owner.stateHolder.value.websitePairing) return

            uiState.update { it.copy(toast = db.PairingStarted) }
            val url = catalog.currentUrl()
            val code = withContext(Dispatchers.IO) { authRepo.requestCode(url) }
            if (code == null) {
                uiState.update { it.copy(toast = db.PairingError("Could not reach the playlist manager. Try again.")) }
                return
            }

            uiState.update { it.copy(toast = db.PairingCode(code.userCode, code.verificationUri)) }
            // Poll interval in seconds.
            var interval = code.intervalSeconds.coerceIn(1L, 60L)
            // expiresIn 300 gives a deadline 300,000 ms ahead on the elapsed-realtime clock, which
            // wall-clock changes do not move.
            val deadline = SystemClock.elapsedRealtime() + code.expiresInSeconds.coerceIn(1L, 900L) * 1000L

            // If the deadline passes without approval, the outer loop requests a fresh code.
            while (SystemClock.elapsedRealtime() < deadline) {
                // The wait comes first, so the first poll happens one interval after the code is
                // shown.
                delay(interval * 1000L)
                val pollUrl = catalog.currentUrl()
                val poll = withContext(Dispatchers.IO) { authRepo.poll(pollUrl, code.deviceCode) }
                when (poll) {
                    is PollResult.Approved -> {
                        val provision = poll.provision
                        if (provision.url.isBlank()) {
                            uiState.update { it.copy(toast = db.PairingError("The manager returned an incomplete response. Try again.")) }
                            return
                        }
                        owner.connectPlaylist(provision, provision.url)
                        uiState.update { it.copy(toast = db.PairingComplete) }
                        // Leaves the PairingComplete toast up for 700 ms before the notices that
                        // follow.
                        delay(700L)
                        owner.disconnectedNotice()
                        owner.announce("Website connected", IconLibrary.connected(), clearModal = false)
                        return
                    }
                    PollResult.Pending -> {}
                    PollResult.TokenSlowDown -> {
                        // Each slow-down adds 5 s, capped at 60: for example 10, 15, 20 … 60.
                        interval += 5L
                        if (interval > 60L) {
                            interval = 60L
                        }
                    }
                    is PollResult.Stopped -> continue@request
                }
            }
        }
    }
}
