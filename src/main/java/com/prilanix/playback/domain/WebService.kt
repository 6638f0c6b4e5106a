/*
 * Keeps a browser-driven player running as a foreground service and routes notification control
 * broadcasts to the page held in NotificationHelper.webView. onCreate sets up the notification
 * channel, a media session shared with NotificationHelper, and the control receiver.
 * onStartCommand then posts the foreground notification, starts a once-a-second ticker that
 * launches ServiceStateUpdater, and takes a partial wake lock. ControlReceiver turns each action
 * into play, pause, a script click in the page, a favourite insert or a shutdown. onDestroy
 * releases what onCreate and onStartCommand set up.
 */
package com.prilanix.playback.domain

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.notification.NotificationHelper
import app.notification.AppActionsKt.pauseVideo
import app.notification.AppActionsKt.playVideo
import com.prilanix.playback.R
import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import app.webview2.addFavourite
import com.prilanix.playback.presentation.web_view_activity.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import service.ReceiverCompat
import service.ServiceStateUpdater
import util.ToastHelper

class WebService : LifecycleService() {
    /**
     * Lazy because applicationContext is not available while a Service's fields are initialised,
     * only once the service is attached.
     */
    private val controllerLazy = lazy { NotificationHelper(applicationContext) }
    private val controller: NotificationHelper
        get() = controllerLazy.value

    /**
     * Bound clients get this binder and reach the service object through its service property.
     */
    private val binder by lazy { ServiceBinder() }
    private var mediaSession: MediaSessionCompat? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var job: Job? = null
    private val receiver = ControlReceiver()

    /** The browser's playback state, set by WebViewActivity.updatePlaybackState. */
    var isActive = true

    /** The playback state the posted notification shows; onStartCommand posts the playing one. */
    private var notifiedActive = true

    /** A refresh tick (ServiceStateUpdater): rebuilds the notification when isActive changed. */
    internal fun refreshState() {
        // Rebuilds only on a change: if isActive turns false while notifiedActive is true, the
        // first tick posts the paused notification and later ticks do nothing until isActive flips
        // again.
        if (notifiedActive != isActive) {
            notifiedActive = isActive
            controller.buildNotification(isActive)
        }
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    inner class ServiceBinder : Binder() {
        val service: WebService = this@WebService
    }

    override fun onCreate() {
        super.onCreate()
        controller.createNotificationChannel()
        // Releases any earlier session first, so at most one session is held.
        mediaSession?.release()
        mediaSession = MediaSessionCompat(this, "tag")
        // NotificationHelper reads this session when it builds the notification, so it is set
        // before any notification is posted.
        controller.mediaSession = mediaSession

        val filter = IntentFilter().apply {
            addAction("Next music")
            addAction("play music")
            addAction("stop music")
            addAction("Previous music")
            addAction("close_app")
            addAction("listen")
            addAction("mark_favourite")
            addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        }
        // From API 33 registration goes through ReceiverCompat; earlier versions use the plain
        // registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(this, receiver, filter)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the refresh ticker and the helper's own update job before the session they may use
        // is released.
        job?.cancel()
        controller.updateJob?.cancel()
        mediaSession?.release()
        mediaSession = null
        controller.mediaSession = null
        // Released only when held, since releasing a lock that is not held throws.
        wakeLock?.takeIf { it.isHeld }?.release()
        unregisterReceiver(receiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Notification id 123 is the same id that the close action cancels later.
        controller.buildNotification(isPlaying = true).also { startForeground(123, it) }
        // A repeated start replaces the ticker rather than adding a second loop.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            // Refresh the service state once a second until the job is cancelled
            while (isActive) {
                delay(1000)
                // Each tick launches one ServiceStateUpdater run on the main thread within the
                // service's lifecycle scope.
                lifecycleScope.launch(Dispatchers.Main, block = ServiceStateUpdater(this@WebService, null))
            }
        }
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // Any lock from an earlier start is released before a new one is acquired, so repeated
        // starts do not pile up held locks.
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WebService::lock").apply {
            acquire()
        }
        // Not restarted by the system after being killed on API 34 and up; sticky on older
        // versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) START_NOT_STICKY else START_STICKY
    }

    private inner class ControlReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "close_app" -> {
                    // Closing order: drop the wake lock, finish the activity that owns the
                    // WebView, stop the service, stop the ticker, then remove the notification.
                    val lock = wakeLock
                    if (lock != null && lock.isHeld) {
                        lock.release()
                    }
                    (NotificationHelper.webView?.context as? Activity)?.finish()
                    stopSelf()
                    job?.cancel()
                    NotificationHelper.isForeground = true
                    controller.notificationManager.value.cancel(123)
                }

                "play music" -> {
                    playVideo()
                    // The notification shows playing right away; refreshState can rebuild it on a
                    // later tick if isActive differs from notifiedActive.
                    controller.buildNotification(true)
                }

                "stop music" -> {
                    pauseVideo()
                    controller.buildNotification(false)
                }

                "Previous music" -> {
                    // Two scripts run in turn, one for each selector; each clicks only the first
                    // match and does nothing when no button matches or webView is null.
                    controller.buildNotification(true)
                    val script = """
    var buttons = document.querySelectorAll('button[aria-label="Previous video"]');
    if (buttons.length > 0) {
        buttons[0].click(); // Click the first button with the specified aria-label
    }
""".trimIndent()
                    NotificationHelper.webView?.evaluateJavascript(script, null)
                    NotificationHelper.webView?.evaluateJavascript(
                        "var buttons = document.querySelectorAll('.previous-button');\nif (buttons.length > 0) {\n    buttons[0].click();\n}",
                        null
                    )
                }

                "Next music" -> {
                    // Same two-script approach as the previous action, with the next-button
                    // selectors.
                    controller.buildNotification(true)
                    val script = """
    var buttons = document.querySelectorAll('button[aria-label="Next video"]');
    if (buttons.length > 0) {
        buttons[0].click(); // Click the first button with the specified aria-label
    }
""".trimIndent()
                    NotificationHelper.webView?.evaluateJavascript(script, null)
                    NotificationHelper.webView?.evaluateJavascript(
                        "var buttons = document.querySelectorAll('.next-button');\nif (buttons.length > 0) {\n    buttons[0].click();\n}",
                        null
                    )
                }

                "listen" -> {
                        NotificationHelper.webView?.context is WebViewActivity
                }

                "mark_favourite" -> {
                    // The WebView is read on the main thread (it throws on any other); Room runs
                    // the insert on its own executor.
                    CoroutineScope(Dispatchers.Main).launch {
                        val webView = NotificationHelper.webView
                        if (webView != null) {
                            // Both title and url must be non-null; if either is missing, a failure
                            // toast is shown and nothing is saved.
                            if (webView.title != null && webView.url != null) {
                                (webView.context as? WebViewActivity)?.viewModel?.addFavourite(FavouriteData(
                                    webView.title!!,
                                    webView.url!!
                                ))

                                // Toasts are shown from the main thread.
                                CoroutineScope(Dispatchers.Main).launch {
                                    ToastHelper.show(applicationContext, getString(R.string.Success_mes))
                                }

                            } else {
                                CoroutineScope(Dispatchers.Main).launch {
                                    ToastHelper.show(applicationContext, "Failed to add to favorite")
                                }
                            }
                        }
                    }
                }

                AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                    // Pauses playback when audio output is about to switch, for example when
                    // headphones are unplugged.
                    pauseVideo()
                }
            }

        }
    }


    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Only the ticker stops here; the service, wake lock and notification stay until close_app
        // or onDestroy.
        job?.cancel()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
