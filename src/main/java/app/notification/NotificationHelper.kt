/*
 * Builds the media-style notification for the web playback service and later re-posts it with a
 * large icon. buildNotification picks the middle button (stop while playing, play otherwise) and
 * adds the media session token when one is set. It returns a notification without a large icon at
 * once, then starts a coroutine that loads the icon for the page URL on the IO dispatcher and
 * re-posts under id 123. Titles and links come from the shared webView in the companion.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData

import com.prilanix.playback.R
import com.prilanix.playback.presentation.ui_element.MyWebView
import com.prilanix.playback.presentation.web_view_activity.WebViewActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationHelper(val context: Context) {
    /**
     * Holds the builder from the latest buildNotification call; the icon coroutine reads this
     * field after loading, not a copy captured at launch.
     */
    var builder: NotificationCompat.Builder? = null
    /**
     * At most one icon load is pending, because each buildNotification call cancels this job, so
     * an icon loaded for an earlier URL cannot overwrite the newer notification.
     */
    var updateJob: Job? = null
    /**
     * When null, MediaStyle is still applied, but without a session token.
     */
    var mediaSession: MediaSessionCompat? = null

    /**
     * Held as a Lazy object rather than a delegate, so callers go through .value.
     */
    internal val notificationManager = lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Built only once, on first use, so the link comes from webView's URL at that moment and later
     * navigation does not change it; with no webView or no URL the link argument is null.
     */
    private val contentIntent by lazy {
        PendingIntent.getActivity(
            context, 0,
            WebViewActivity.IntentFactory.createIntent(
                context = context, webLink = webView?.let { it.url?.let { u -> Uri.parse(u) } }
            ).apply {
                action = "open_app"
            },
            PendingIntent.FLAG_IMMUTABLE
        )
    }


    /**
     * Each action intent uses request code 0 and carries only an action string, so these
     * PendingIntents stay distinct only because the strings differ; a receiver must match each
     * string exactly, spaces and case included.
     */
    private val stopIntent by lazy {
        PendingIntent.getBroadcast(
            context,
            0,
            Intent("stop music"),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private val nextIntent by lazy {
        PendingIntent.getBroadcast(
            context,
            0,
            Intent("Next music"),
            PendingIntent.FLAG_IMMUTABLE
        )
    }
    private val markFavouriteIntent by lazy {
        PendingIntent.getBroadcast(
            context,
            0,
            Intent("mark_favourite"),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private val previousIntent by lazy {
        PendingIntent.getBroadcast(
            context,
            0,
            Intent("Previous music"),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private val closeIntent by lazy {
        PendingIntent.getBroadcast(
            context,
            0,
            Intent("close_app"),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private val playIntent by lazy {
        PendingIntent.getBroadcast(
            context,
            0,
            Intent("play music"),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun buildNotification(isPlaying:Boolean): Notification? {

        // The two branches differ only in the second action button: stop while playing, play while
        // paused.
        if (isPlaying) {
            builder = NotificationCompat.Builder(context, "webservice_123").apply {
                setSmallIcon(R.drawable.bgrhythm)
                setContentTitle(webView?.title ?: context.getString(R.string.webservice_name))
                setContentText(context.getString(R.string.running_in_background))
                setContentIntent(contentIntent)

                addAction(
                    R.drawable.skip_previous,
                    context.getString(R.string.skip_previous_content_descr),
                    previousIntent
                )
                addAction(
                    R.drawable.stop,
                    context.getString(R.string.stop_music_content_descr),
                    stopIntent
                )
                addAction(
                    R.drawable.skip_next,
                    context.getString(R.string.skip_next_content_descr),
                    nextIntent
                )
                addAction( R.drawable.open_music, context.getString(R.string.open_app),contentIntent)
                addAction(R.drawable.close_app,context.getString(R.string.close),closeIntent)
                setStyle(
                    androidx.media.app.NotificationCompat.MediaStyle().also { style ->
                        mediaSession?.let { style.setMediaSession(it.sessionToken) }
                    }
                )

            }
        } else {
            builder = NotificationCompat.Builder(context, "webservice_123").apply {
                setSmallIcon(R.drawable.bgrhythm)
                setContentTitle(webView?.title ?: context.getString(R.string.webservice_name))
                setContentText(context.getString(R.string.running_in_background))
                setContentIntent(contentIntent)

                addAction(
                    R.drawable.skip_previous,
                    context.getString(R.string.skip_previous_content_descr),
                    previousIntent
                )
                addAction(
                    R.drawable.play,
                    context.getString(R.string.play_music_content_descr),
                    playIntent
                )
                addAction(
                    R.drawable.skip_next,
                    context.getString(R.string.skip_next_content_descr),
                    nextIntent
                )
                addAction( R.drawable.open_music, context.getString(R.string.open_app),contentIntent)
                addAction(R.drawable.close_app,context.getString(R.string.close),closeIntent)

                setStyle(
                    androidx.media.app.NotificationCompat.MediaStyle().also { style ->
                        mediaSession?.let { style.setMediaSession(it.sessionToken) }
                    }
                )

            }

        }

        // The URL is read once here, so the coroutine loads the icon for the page shown at build
        // time even if the web view navigates in the meantime.
        val currentUrl = webView?.url
        // A cancelled load throws when withContext resumes, so it never reaches notify.
        updateJob?.cancel(null)

        val url = currentUrl
        // Loads the large icon off the main thread, then re-posts the notification.
        updateJob = CoroutineScope(Dispatchers.Main).launch {

            // A null icon is passed straight through, leaving the notification without a large
            // icon; the re-post uses id 123, so it replaces the returned notification only if the
            // caller posted that under the same id.
            withContext(Dispatchers.IO) { loadNotificationIcon(url = url) }.let { icon ->
                builder?.setLargeIcon(icon)
                notificationManager.value.notify(123, builder?.build())
                }
        }


        // Returned at once without the large icon, which arrives only through the later notify.
        return builder?.build()

    }


    /** The low-importance channel "webservice_123" that the service's notification is posted to. */
    fun createNotificationChannel() {
        // Below O there are no channels, so nothing is created and the channel id given to the
        // builder goes unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.value.createNotificationChannel(
                NotificationChannel("webservice_123", context.getString(R.string.webservice_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    companion object{
        @JvmField
        val isVisibleLiveData = MutableLiveData(false)

        /**
         * Shared by every instance; when null, the title falls back to the webservice_name string.
         */
        @JvmField
        var webView: MyWebView? = null

        @JvmField
        var isForeground = false

    }

}
