/*
 * Exercises WebViewActivity under Robolectric through the entry points the system and the user
 * use. start builds the activity from an intent and idles the main looper. The tests then drive
 * the WebView published in NotificationHelper.webView through its shadow's webViewClient and
 * webChromeClient, and they also use the bottom navigation, the options sheet rows and the view
 * model's event channel. reset runs before every test and clears that static WebView and the
 * visibility LiveData and re-points PlaybackPrefs.mPref, because these statics outlive a single
 * activity. The file-level rows helper reads database effects straight from the view model's
 * store, and musicPlays makes the audio manager report music and routes binding of WebService to a
 * service that Robolectric built.
 */
package com.prilanix.playback.presentation.web_view_activity

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.media.AudioManager
import android.net.Uri
import android.preference.PreferenceManager
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.notification.NotificationHelper
import app.notification.PlaybackPrefs
import app.webview2.WebJsBridge
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.prilanix.playback.R
import com.prilanix.playback.domain.WebService
import com.prilanix.playback.presentation.main_activity.PremiumKeys
import com.prilanix.playback.presentation.main_activity_2.MainActivity2
import com.prilanix.playback.presentation.web_view_activity.WebViewViewModel.UiEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The browser screen, started as the app starts it: an intent with a url, a shared text, or none. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private lateinit var app: Application
    private lateinit var controller: ActivityController<WebViewActivity>
    /**
     * These are getters, not stored values, so each read follows the activity that the latest
     * start built.
     */
    private val activity get() = controller.get()
    /**
     * The WebView is reached through NotificationHelper's static rather than the layout, and the
     * !! fails the test at once if the activity has not published one.
     */
    private val webView get() = NotificationHelper.webView!!
    /**
     * A ViewModelProvider scoped to the activity returns the instance the activity already uses,
     * not a fresh view model.
     */
    private val viewModel get() = ViewModelProvider(activity)[WebViewViewModel::class.java]

    @Before
    fun reset() {
        app = RuntimeEnvironment.getApplication()
        PlaybackPrefs.mPref = PreferenceManager.getDefaultSharedPreferences(app)
        // These statics survive between tests in one process, so they are cleared before a new
        // activity can set them.
        NotificationHelper.webView = null
        NotificationHelper.isVisibleLiveData.value = false
        // Picture-in-picture is reported as supported so that the pip row can enter that mode.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
    }

    /**
     * setup() moves the activity through create, start and resume, and the idle then runs what
     * they posted to the main thread.
     */
    private fun start(intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(PAGE))) {
        controller = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
    }

    private fun <T : View> find(id: Int): T = activity.findViewById<T>(id)!!

    /**
     * Robolectric's WebView shadow records each loadUrl, so this shows the url the activity asked
     * for, not a rendered page.
     */
    private fun lastLoaded() = shadowOf(webView as android.webkit.WebView).lastLoadedUrl

    /** Opens the options sheet from the bottom navigation and clicks one of its rows. */
    private fun clickSheetRow(id: Int) {
        // The tests rely on selecting the options item and idling to leave bottomSheet set and its
        // view created before requireView.
        find<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.action_options
        ShadowLooper.idleMainLooper()
        activity.bottomSheet!!.requireView().findViewById<View>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Polls up to 50 times, idling the main looper and sleeping 50 ms between checks, which gives
     * background writes about 2.5 seconds. On timeout it returns silently and leaves the following
     * assertion to fail.
     */
    private fun waitForIo(done: () -> Boolean) {
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Binds the file-level rows helper to this activity's view model.
     */
    private fun rows(table: String) = rows(viewModel, table)

    @Test
    fun thePageComesFromTheIntentTheUrlBarBackAndRefresh() {
        // An intent with no data or text falls back to the default page. The second start replaces
        // controller, so the lines after it work on the activity opened with PAGE.
        start(Intent())
        assertEquals("https://www.google.com", lastLoaded())
        start()
        assertEquals(PAGE, lastLoaded())
        // newIntent delivers a text share to the running activity, and the shared text is loaded
        // as the url.
        controller.newIntent(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://b.example/"))
        assertEquals("https://b.example/", lastLoaded())

        val bar = find<TextInputEditText>(R.id.etSearchEditText)
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is shown first so that the later assertion proves the search action hides
        // it.
        imm.showSoftInput(bar, 0)
        bar.setText("  news.example ")
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("https://news.example", lastLoaded())
        assertFalse(shadowOf(imm).isSoftInputVisible)

        // With history available, back must step the WebView back once instead of finishing the
        // activity.
        shadowOf(webView as android.webkit.WebView).setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadowOf(webView as android.webkit.WebView).goBackInvocations)
        assertFalse(activity.isFinishing)

        val refresh = find<SwipeRefreshLayout>(R.id.refreshLayout)
        // SwipeRefreshLayout keeps its listener in the private field mListener. Setting
        // isRefreshing alone does not notify it, so reflection calls onRefresh as a user pull
        // would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        refresh.isRefreshing = true
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(1, shadowOf(webView as android.webkit.WebView).reloadInvocations)
        // Finishing the page is what clears the spinner after a reload.
        shadowOf(webView as android.webkit.WebView).webViewClient.onPageFinished(webView, PAGE)
        ShadowLooper.idleMainLooper()
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun pageStartedAndFinishedUpdateUrlBarLoadingAndNavigation() {
        start()
        val client = shadowOf(webView as android.webkit.WebView).webViewClient
        val menu = find<BottomNavigationView>(R.id.bottomNav).menu
        // canGoBack is set before the page starts so the back item can reflect it, while forward
        // was never set.
        shadowOf(webView as android.webkit.WebView).setCanGoBack(true)
        // Page start must copy the url into the bar, set loading, show the spinner and refresh the
        // back and forward items.
        client.onPageStarted(webView, "https://c.example/", null)
        ShadowLooper.idleMainLooper()
        assertEquals("https://c.example/", find<TextView>(R.id.etSearchEditText).text.toString())
        assertEquals(true, viewModel.loading.value)
        assertTrue(find<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing)
        assertTrue(menu.findItem(R.id.action_back).isEnabled)
        assertFalse(menu.findItem(R.id.action_forward).isEnabled)

        client.onPageFinished(webView, "https://c.example/")
        ShadowLooper.idleMainLooper()
        assertEquals(false, viewModel.loading.value)
        assertFalse(find<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing)

        // A link that another app opens loads no page here, so loading ends at once.
        val mail = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("mailto:a@b.example")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Returning true keeps the WebView from loading the mailto url itself. The activity
        // instead starts an intent that carries the url as data, and the spinner is not left
        // running.
        assertTrue(client.shouldOverrideUrlLoading(webView, mail))
        ShadowLooper.idleMainLooper()
        assertEquals("mailto:a@b.example", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(find<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing)
    }

    @Test
    fun musicThatStopsUnbindsTheServiceAndMusicThatPlaysAgainStartsItAgain() {
        // Music is active when the activity starts. The flag is turned off before pause, and the
        // pause must then unbind exactly one connection.
        val audio = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        musicPlays(app)
        start()
        audio.setIsMusicActive(false)
        controller.pause()
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
        // Clearing the recorded starts means the next assertion sees only the start made on
        // resume, after music is reported again.
        shadowOf(app).clearStartedServices()
        audio.setIsMusicActive(true)
        controller.resume()
        ShadowLooper.idleMainLooper()
        assertEquals(WebService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun aPageShownTenSecondsIsWrittenToHistory() {
        start()
        val client = shadowOf(webView as android.webkit.WebView).webViewClient
        // The first url is replaced after 5 seconds, short of the 10 seconds a page must stay
        // shown, so it must not reach history_table. Only PAGE, held for 10 seconds, is written.
        client.doUpdateVisitedHistory(webView, "https://left-early.example/", false)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        client.doUpdateVisitedHistory(webView, PAGE, false)
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        // The row appears later than the looper idle, so the table is polled.
        waitForIo { rows("history_table").isNotEmpty() }
        // The written row pairs the WebView's title with its url.
        assertEquals(listOf(webView.title to webView.url), rows("history_table"))

        // Nothing is written while a custom (full-screen) view is shown.
        viewModel.customViewVisible.value = true
        client.doUpdateVisitedHistory(webView, PAGE, false)
        // Eleven seconds passes the 10-second mark, so only the custom view can keep the row out.
        // waitForIo with a check that never passes simply waits its full 2.5 seconds.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        waitForIo { false }
        assertEquals(1, rows("history_table").size)
    }

    @Test
    fun sheetHomeReturnsToMainActivity() {
        start()
        clickSheetRow(R.id.lyHome)
        // Home starts an explicit intent for MainActivity2.
        assertEquals(MainActivity2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun sheetFavouriteIsStoredWithAToast() {
        start()
        clickSheetRow(R.id.lyFavourite)
        assertEquals(app.getString(R.string.added_to_favourites), ShadowToast.getTextOfLatestToast())
        // The toast shows at once, but the row is written later, so the table is polled.
        waitForIo { rows("favourite_table").isNotEmpty() }
        assertEquals(listOf(webView.title to PAGE), rows("favourite_table"))
    }

    @Test
    fun sheetBackgroundPlayGoesHomeWithTheServiceRunning() {
        start()
        clickSheetRow(R.id.lyBackground)
        // Without active music the row only shows a toast and starts no service.
        assertEquals(app.getString(R.string.no_media_playing), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedService)

        musicPlays(app)
        clickSheetRow(R.id.lyBackground)
        // With music, the row sends the user to the home screen through a MAIN intent with the
        // HOME category and starts WebService.
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertEquals(WebService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun sheetPictureInPictureOrItsToast() {
        start()
        clickSheetRow(R.id.lyPip)
        assertEquals(app.getString(R.string.no_media_playing), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isInPictureInPictureMode)

        musicPlays(app)
        clickSheetRow(R.id.lyPip)
        // With music active the pip row enters picture-in-picture, which the feature flag from
        // reset allows, and it hides the bottom navigation.
        assertTrue(activity.isInPictureInPictureMode)
        assertEquals(View.GONE, find<View>(R.id.bottomNav).visibility)
    }

    @Test
    fun aPagesMicrophoneRequestAsksForThePermissionThenGrantsThePageOrSaysDenied() {
        // Granted notifications: the browser asks for nothing else at start (one request at a time).
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Runs the same flow twice on fresh activities, first denying and then granting
        // RECORD_AUDIO.
        for (granted in listOf(false, true)) {
            start()
            val given = mutableListOf<String>()
            // A stub request for audio capture. grant records the resources handed back so the
            // granted case can compare them.
            val request = object : PermissionRequest() {
                override fun getOrigin() = Uri.parse(PAGE)
                override fun getResources() = arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
                override fun grant(resources: Array<String>) { given += resources }
                override fun deny() {}
            }
            shadowOf(webView as android.webkit.WebView).webChromeClient.onPermissionRequest(request)
            // The page's audio request must turn into a runtime request for RECORD_AUDIO alone.
            val asked = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
            val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // The result is fed to the activity with the recorded request code, as the system
            // would deliver it.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(result))
            ShadowLooper.idleMainLooper()
            if (granted) assertEquals(listOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE), given)
            else assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast())
            // Neither answer may leave the activity in picture-in-picture.
            assertFalse(activity.isInPictureInPictureMode)
        }
    }

    @Test
    fun sheetSharesTheUrl() {
        start()
        clickSheetRow(R.id.lyShare)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated on newer API levels, hence the suppression. The
        // chooser wraps the share intent under EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the url, a blank line, then the share_message string.
        assertEquals("$PAGE\n\n${app.getString(R.string.share_message)}", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun sheetLoopsTheVideoAndReadsItsStateBack() {
        // With the ONE_TIME flag committed, opening the options sheet evaluates a script that
        // reads the first video's loop property.
        PlaybackPrefs.mPref.edit().putBoolean(PremiumKeys.ONE_TIME, true).commit()
        start()
        find<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.action_options
        ShadowLooper.idleMainLooper()
        val shadowWebView = shadowOf(webView as android.webkit.WebView)
        assertEquals("document.querySelector('video').loop;", shadowWebView.lastEvaluatedJavascript)
        // evaluateJavascript hands back a JSON-encoded result, so the callback is answered with
        // the string true, and the sheet must then offer stop_loop.
        shadowWebView.lastEvaluatedJavascriptCallback.onReceiveValue("true")
        val title = activity.bottomSheet!!.requireView().findViewById<TextView>(R.id.loopTitle)!!
        assertEquals(app.getString(R.string.stop_loop), title.text.toString())

        // Clicking the loop row runs a script that flips the loop property.
        title.rootView.findViewById<View>(R.id.lyLoop)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(shadowWebView.lastEvaluatedJavascript.contains("video.loop = !video.loop"))
    }

    @Test
    fun sheetShortcutForPremiumUsersAndTheUpgradeOfferForFreeUsers() {
        start()
        // Without a premium flag the shortcut row opens the upgrade sheet instead of pinning.
        clickSheetRow(R.id.lyShortcut)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("UpgradeBottomSheetDialog") != null)

        // With SUB set, the same row pins one shortcut whose intent carries PAGE as data, and the
        // toast text is compared as a literal.
        PlaybackPrefs.mPref.edit().putBoolean(PremiumKeys.SUB, true).commit()
        clickSheetRow(R.id.lyShortcut)
        val pinned = app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts
        assertEquals(listOf(Uri.parse(PAGE)), pinned.map { it.intent!!.data })
        assertEquals("Shortcut added to Home screen", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theScriptBridgeUpdatesSessionNowPlayingAndService() {
        // get() is the created service whose binder musicPlays registered, so its isActive shows
        // what the bridge did to it.
        val service = musicPlays(app).get()
        start()
        // androidApp is the name under which the activity added WebJsBridge to the WebView.
        val bridge = shadowOf(webView as android.webkit.WebView).getJavascriptInterface("androidApp") as WebJsBridge
        // The WebView calls its script bridge on a thread of its own.
        var failure: Throwable? = null
        // The call runs on another thread and is joined, and any exception is carried out in
        // failure. The idle that follows runs what the bridge posted to the main thread.
        Thread { try { bridge.setMediaPlaybackState(false) } catch (t: Throwable) { failure = t } }.apply { start(); join() }
        ShadowLooper.idleMainLooper()
        assertNull(failure)
        assertEquals(false, NotificationHelper.isVisibleLiveData.value)
        assertFalse(service.isActive)
        // mediaSession is private, so reflection reads it to check the playback state the bridge
        // set.
        val session = WebViewActivity::class.java.getDeclaredField("mediaSession").apply { isAccessible = true }
            .get(activity) as MediaSessionCompat
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.controller.playbackState.state)

        bridge.setMediaPlaybackState(true)
        ShadowLooper.idleMainLooper()
        assertEquals(true, NotificationHelper.isVisibleLiveData.value)
        assertTrue(service.isActive)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.controller.playbackState.state)
    }

    @Test
    fun resolveUrlCases() {
        // A view model built directly, with null for two constructor arguments, lets resolveUrl be
        // tested without an activity.
        val vm = WebViewViewModel(SavedStateHandle(), null, null, app)
        // Nothing usable the first time: the default page.
        assertEquals("https://www.google.com", vm.resolveUrl(Intent(Intent.ACTION_SEND)))
        // Nothing usable later: the current page stays.
        assertNull(vm.resolveUrl(Intent()))
        // Data of an "open_app" intent (the notification) is ignored.
        assertNull(vm.resolveUrl(Intent("open_app", Uri.parse("https://n.example/"))))
        // A SEND without text falls back to its data; with text, the text wins.
        assertEquals("https://d.example/", vm.resolveUrl(Intent(Intent.ACTION_SEND, Uri.parse("https://d.example/"))))
        assertEquals("shared", vm.resolveUrl(Intent(Intent.ACTION_SEND, Uri.parse("https://d.example/")).putExtra(Intent.EXTRA_TEXT, "shared")))
        // The resolved url is kept as currentUrl, which is why an unusable intent after the first
        // call yields null.
        assertEquals("shared", vm.currentUrl)
    }

    @Test
    fun customViewEventsSwapTheContentAndTheCustomView() {
        start()
        val custom = View(activity)
        val container = find<FrameLayout>(R.id.customViewContainer)
        val content = find<View>(R.id.contentLayout)
        // A first custom view is shown and then replaced. The container must end up holding only
        // the second one, so the old view is removed.
        viewModel.channel.trySend(UiEvent.OnShowCustomView(View(activity)))
        ShadowLooper.idleMainLooper()
        viewModel.channel.trySend(UiEvent.OnShowCustomView(custom))
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(View.GONE, content.visibility)
        assertEquals(listOf(custom), (0 until container.childCount).map { container.getChildAt(it) })

        // Hiding swaps the visibilities back.
        viewModel.channel.trySend(UiEvent.OnHideCustomView.instance)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, container.visibility)
        assertEquals(View.VISIBLE, content.visibility)
    }

    private companion object {
        const val PAGE = "http://127.0.0.1:9/page"
    }
}

/** Music plays; the service the browser then starts and binds is one Robolectric built (created). */
fun musicPlays(app: Application): ServiceController<WebService> {
    shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setIsMusicActive(true)
    // create() runs onCreate so that onBind can be called. Binding to WebService's component then
    // hands back this binder instead of starting a real bind.
    val controller = Robolectric.buildService(WebService::class.java).create()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, WebService::class.java), controller.get().onBind(Intent(app, WebService::class.java)))
    return controller
}

/** The (name, url) rows of a table of the database behind the browser's view model. */
fun rows(viewModel: WebViewViewModel, table: String): List<Pair<String, String>> {
    // The store is cast to FavouriteDaoImpl to reach its database, and any other store type fails
    // the cast.
    val db = (viewModel.prefsStore as playback.data.dao.FavouriteDaoImpl).database
    val cursor = db.openHelper.readableDatabase.query("SELECT * FROM $table")
    return cursor.use {
        // generateSequence ends at the first null, so each step yields the cursor while moveToNext
        // finds a row. use closes the cursor even when getColumnIndexOrThrow throws for a missing
        // column.
        generateSequence { if (it.moveToNext()) it else null }
            .map { c -> c.getString(c.getColumnIndexOrThrow("name")) to c.getString(c.getColumnIndexOrThrow("url")) }
            .toList()
    }
}
