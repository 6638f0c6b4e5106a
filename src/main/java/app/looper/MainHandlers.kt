/*
 * Creates asynchronous Handlers, whose messages skip synchronization barriers. It also wraps one
 * such Handler for the main looper as a coroutine dispatcher.
 */
package app.looper

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {
    // Main-thread dispatcher; null when the handler cannot be created.
    val choreographerScheduler = runCatching {
        createMainHandler(Looper.getMainLooper())
            .asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    fun createMainHandler(looper: Looper): Handler {
        // From API 28 the public Handler.createAsync is called by reflection. Reflection failures
        // here are not caught in this method and reach the caller.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync", Looper::class.java
            )
            method.invoke(null, looper) as Handler
        } else {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
                // Below API 28 the hidden (Looper, Callback, async) constructor is used with no
                // callback and async set to true. If that constructor is absent, a plain
                // synchronous Handler is returned instead.
                constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
