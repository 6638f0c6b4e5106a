/*
 * Drives WebService the way the browser starts it while music plays. It checks the service's
 * foreground notification, the control broadcasts it answers, its wake lock and job, binding, and
 * shutdown. startWhilePlaying builds the browser on PAGE, takes the service intent the browser
 * sent and delivers it to the service controller. Notifications are read back under id 123 through
 * the notification manager's shadow. Each action is identified by the intent action it fires.
 */
package com.prilanix.playback.domain

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.preference.PreferenceManager
import androidx.lifecycle.ViewModelProvider
import app.notification.NotificationHelper
import app.notification.PlaybackPrefs
import app.webview2.WebJsBridge
import com.prilanix.playback.R
import com.prilanix.playback.presentation.main_activity.idleFor
import com.prilanix.playback.presentation.main_activity.waitFor
import com.prilanix.playback.presentation.web_view_activity.WebViewActivity
import com.prilanix.playback.presentation.web_view_activity.musicPlays
import com.prilanix.playback.presentation.web_view_activity.rows
import com.prilanix.playback.presentation.web_view_activity.WebViewViewModel
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * WebService started as WebViewViewModel.handleMusicPlayback starts it: the browser shows a page
 * while music plays, and the service gets the intent the browser sent.
 */
@RunWith(RobolectricTestRunner::class)
class WebServiceTest {
    private lateinit var app: Application
    private lateinit var browser: ActivityController<WebViewActivity>
    private lateinit var controller: ServiceController<WebService>
    private val service get() = controller.get()
    /**
     * The browser's WebView as held in NotificationHelper. Its shadow records the last script
     * evaluated, which is how the tests see what each control did.
     */
    private val shadowWebView get() = shadowOf(NotificationHelper.webView as android.webkit.WebView)
    private val notificationManager get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun reset() {
        app = RuntimeEnvironment.getApplication()
        // These statics keep the values of an earlier test, so mPref is pointed at this
        // application's default preferences and the web view and visibility are cleared.
        PlaybackPrefs.mPref = PreferenceManager.getDefaultSharedPreferences(app)
        NotificationHelper.webView = null
        NotificationHelper.isVisibleLiveData.value = false
    }

    private fun startWhilePlaying() {
        controller = musicPlays(app)
        browser = Robolectric.buildActivity(WebViewActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(PAGE))).setup()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(app).nextStartedService
        assertEquals(WebService::class.java.name, started.component!!.className)
        // The intent the browser sent is handed to the controller with flags 0 and start id 1, so
        // the service sees exactly what it was started with.
        controller.withIntent(started).startCommand(0, 1)
        settle()
    }

    /** Lets the notification's icon load (off the main thread) finish and re-post. */
    private fun settle() = idleFor(20)

    /**
     * Each action is named by the action of the intent its PendingIntent carries. For example, the
     * play/pause slot reads "stop music" while playing.
     */
    private fun actions(notification: Notification) =
        notification.actions.map { shadowOf(it.actionIntent).savedIntent.action }

    /**
     * 123 is the id of the foreground notification, as the first test checks; the result is null
     * once that notification has been cancelled.
     */
    private fun posted() = notificationManager.getNotification(123)

    private fun send(action: String) {
        // Controls arrive as plain broadcasts named by their action, the same intents the
        // notification's buttons fire.
        app.sendBroadcast(Intent(action))
        settle()
    }

    @Test
    fun startingPostsTheForegroundNotificationOnce() {
        startWhilePlaying()
        assertEquals(123, shadowOf(service).lastForegroundNotificationId)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("webservice_123", notification.channelId)
        assertTrue(notificationManager.notificationChannels.any { it.id == "webservice_123" })
        // The notification title is the title of the browser's web view.
        assertEquals(NotificationHelper.webView!!.title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(app.getString(R.string.running_in_background), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(listOf("Previous music", "stop music", "Next music", "open_app", "close_app"), actions(notification))

        // The service's job field is read by reflection so the test can see the job being replaced
        // when the service gets another start command.
        val loop = WebService::class.java.getDeclaredField("job").apply { isAccessible = true }
        val first = loop.get(service) as Job
        val firstLock = ShadowPowerManager.getLatestWakeLock()
        // A second start command must cancel the first job and leave a new, active one in its
        // place.
        controller.startCommand(0, 2)
        assertTrue(first.isCancelled)
        assertTrue((loop.get(service) as Job).isActive)
        // One wake lock is held at a time, and none once the service is gone.
        assertFalse(firstLock.isHeld)
        controller.destroy()
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun controlBroadcastsPlayPauseAndSkip() {
        startWhilePlaying()
        // Pausing runs the pause script, sets isVisibleLiveData to false and swaps the second
        // action to "play music". Sending "play music" reverses all three.
        send("stop music")
        assertEquals("document.querySelector('video').pause();", shadowWebView.lastEvaluatedJavascript)
        assertEquals(false, NotificationHelper.isVisibleLiveData.value)
        assertEquals("play music", actions(posted())[1])

        send("play music")
        assertEquals("document.querySelector('video').play();", shadowWebView.lastEvaluatedJavascript)
        assertEquals(true, NotificationHelper.isVisibleLiveData.value)
        assertEquals("stop music", actions(posted())[1])

        // Next and previous are carried out by querySelectorAll on the page's next and previous
        // button classes.
        send("Next music")
        assertTrue(shadowWebView.lastEvaluatedJavascript.contains("querySelectorAll('.next-button')"))
        send("Previous music")
        assertTrue(shadowWebView.lastEvaluatedJavascript.contains("querySelectorAll('.previous-button')"))

        // Audio becoming noisy, as when headphones are unplugged, must pause the video just as
        // "stop music" does.
        send(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        assertEquals("document.querySelector('video').pause();", shadowWebView.lastEvaluatedJavascript)
    }

    @Test
    fun markFavouriteStoresThePageAndToasts() {
        startWhilePlaying()
        // The favourite is written through the browser's view model. The test waits, with a limit
        // of 2000, until favourite_table has a row, and that row's second value must be the page
        // address.
        send("mark_favourite")
        val vm = ViewModelProvider(browser.get())[WebViewViewModel::class.java]
        waitFor({ rows(vm, "favourite_table") }, { rows(vm, "favourite_table").isNotEmpty() }, 2000)
        assertEquals(listOf(PAGE), rows(vm, "favourite_table").map { it.second })
        settle()
        assertEquals(app.getString(R.string.Success_mes), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun closeAppEndsEverything() {
        startWhilePlaying()
        // The lock is fetched before close_app so that this same object can be checked after the
        // broadcast.
        val wakeLock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(wakeLock.isHeld)
        send("close_app")
        assertFalse(wakeLock.isHeld)
        assertTrue(browser.get().isFinishing)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertNull(posted())
    }

    @Test
    fun bindingReturnsTheServiceAndThePlaybackStateReachesIt() {
        startWhilePlaying()
        val vm = ViewModelProvider(browser.get())[WebViewViewModel::class.java]
        // The binder the view model got must hand back the very service instance the controller
        // created.
        assertSame(service, vm.webService!!.service)

        (shadowWebView.getJavascriptInterface("androidApp") as WebJsBridge).setMediaPlaybackState(false)
        // Idling delivers the pause that the page reported through its androidApp JavaScript
        // interface, and isActive must then be false.
        ShadowLooper.idleMainLooper()
        assertFalse(service.isActive)
        // The next refresh tick shows the paused notification.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // settle lets the notification rebuilt on that tick post, so its second action now offers
        // "play music".
        settle()
        assertEquals("play music", actions(posted())[1])
    }

    @Test
    fun notificationWithoutAPageAndItsPlayingAndPausedActions() {
        // The helper is built with no browser web view, since reset cleared it, so the title falls
        // back to webservice_name.
        val helper = NotificationHelper(app)
        val playing = helper.buildNotification(true)!!
        assertEquals(app.getString(R.string.webservice_name), playing.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(listOf("Previous music", "stop music", "Next music", "open_app", "close_app"), actions(playing))
        // The playing and paused notifications differ only in the second action, which offers the
        // opposite of the current state.
        assertEquals(listOf("Previous music", "play music", "Next music", "open_app", "close_app"), actions(helper.buildNotification(false)!!))
        settle()
    }

    private companion object {
        const val PAGE = "http://127.0.0.1:9/page"
    }
}
