/*
 * Handles one home-screen broadcast. For a disabled watch-next program or a disabled preview
 * program, it reads the program id from the intent and passes it to the receiver's matching
 * handler. For any action it then refreshes the home screen, and it always finishes the
 * broadcast's pending result.
 */
package app.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.tvhome.HomeScreenSync
import kotlinx.coroutines.CoroutineScope
import tech.jalnerex.tv.data.homescreen.HomeScreenReceiver

/**
 * Coroutine body shared by several launch sites; [kind] selects the one that runs. (The library
 * kinds 0-3 — coil request, Recomposer, repeatOnLifecycle, a foundation node — are cut; only
 * the home-screen receiver's body is the app's.)
 */
internal class ReceiverCoroutine(
    val subject: Any?,
    val owner: Any?,
    val source: Any?,
    val payload: Any?,
    val handle: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    constructor(owner: Any?, source: Any?, payload: Any?, handle: Any?, kind: Int) :
        this(null, owner, source, payload, handle, kind)

    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            else -> {

                // The payload, owner and source are cast as nullable, but the subject and the
                // handle must be non-null, or the cast throws before the try block starts.
                val intent = payload as Intent?
                val homeScreenReceiver = owner as HomeScreenReceiver?
                val str = subject as String
                val pending = handle as BroadcastReceiver.PendingResult
                val context = source as Context?

                try {

                    if (str == "android.media.tv.action.WATCH_NEXT_PROGRAM_BROWSABLE_DISABLED") {

                        // When the intent carries no id, -1 is used and passed on unchanged.
                        val programId = intent!!.getLongExtra(
                            "android.media.tv.extra.WATCH_NEXT_PROGRAM_ID",
                            -1L
                        )

                        homeScreenReceiver!!.onWatchNextProgramDisabled(context!!, programId)

                    } else if (str == "android.media.tv.action.PREVIEW_PROGRAM_BROWSABLE_DISABLED") {

                        val programId = intent!!.getLongExtra(
                            "android.media.tv.extra.PREVIEW_PROGRAM_ID",
                            -1L
                        )

                        homeScreenReceiver!!.onPreviewProgramDisabled(context!!, programId)
                    }

                    // This refresh runs for every action string, including one that matches
                    // neither branch.
                    HomeScreenSync.refresh(context!!, false)

                } catch (e: Throwable) {

                    // Any throwable from the branches or the refresh is logged and swallowed here.
                    // That includes a failed null assertion on the intent, the receiver or the
                    // context.
                    Log.w("HomeScreen", "Could not handle ${str}", e)
                } finally {

                    // Running finish in finally releases the pending result even when handling
                    // fails.
                    pending.finish()
                }

                // The receiver argument is never read, and the result is always Unit.
                return Unit
            }
        }
    }
}
