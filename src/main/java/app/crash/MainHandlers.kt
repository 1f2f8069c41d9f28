package app.crash

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Main-thread handler: on API 28+ created with the static Handler.createAsync factory,
 * before that with the async Handler constructor, falling back to a plain Handler
 * when that constructor is missing.
 */
object MainHandlers {

    @JvmField
    val flags: Int = 0

    /**
     * Any exception while building the main handler is caught, leaving this null instead of
     * failing object initialization.
     */
    private val handler: HandlerDispatcher? = run {
        runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // createAsync is static, so invoke gets a null receiver; the result is cast straight
            // to Handler.
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                // Null callback and async flag true; only NoSuchMethodException falls back to a
                // plain synchronous Handler.
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
                    .newInstance(looper, null, true)
            } catch (_: NoSuchMethodException) {
                Handler(looper)
            }
        }
}
