/*
 * Hosts a full-screen WebView browser that plays page media and ties that playback to a media
 * session, a foreground service, the notification state, picture-in-picture and an options sheet.
 * An incoming intent goes through viewModel.handleIntent, and the WebView loads
 * viewModel.currentUrl. Page scripts call back into the app through the bridge registered as
 * "androidApp". The WebView is also published in NotificationHelper.webView, and reload, PIP
 * scaling, sharing, looping and shortcuts all reach the page through that shared reference. The
 * binding, media session and controller are built in onCreate and used by later lifecycle
 * callbacks, so onCreate must finish before they do anything.
 */
package com.prilanix.playback.presentation.web_view_activity

import android.Manifest
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Rational
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.prilanix.playback.R
import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import com.prilanix.playback.presentation.main_activity_2.MainActivity2
import com.google.android.material.textfield.TextInputEditText
import databinding.ActivityWebViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.notification.NotificationHelper
import app.webview.WebChromeHandler
import app.webview.WebViewHandler
import app.webview2.BaseInjectActivity
import app.webview2.DelegatingListener
import webui.MediaControllerCallback
import app.webview2.MediaSessionCallback
import app.webview2.OptionListener
import app.webview2.OptionType
import app.webview2.PermissionResultListener
import app.webview2.PlaybackOptionsSheet
import app.webview2.SheetClickListener
import app.webview2.UrlEditorActionListener
import app.webview2.WebJsBridge
import app.webview2.addFavourite

/**
 * Serves as the OptionListener for the playback options sheet, which sends each choice to
 * onOptionSelected by ordinal. It is also the ContextProvider that WebChromeHandler uses to reach
 * this activity.
 */
class WebViewActivity : BaseInjectActivity(), OptionListener, WebChromeHandler.ContextProvider {

    /**
     * Shared with WebViewHandler, the bridge and the helper listeners; it holds the URL to load,
     * the loading flag, the view state, the custom-view flag and canBind.
     */
    internal val viewModel: WebViewViewModel by viewModels()
    /**
     * Stays null until onCreate has inflated the layout, and every use is null-safe, so calls that
     * arrive earlier do nothing.
     */
    internal var binding: ActivityWebViewBinding? = null
    /**
     * Compared with the request code in onRequestPermissionsResult.
     */
    private val permissionRequestCode = 200

    companion object IntentFactory {
        const val initialFlag = 0

        /**
         * The URI becomes the intent data, and the boolean extra is always false here; onCreate
         * and onNewIntent copy that extra into customViewVisible.
         */
        fun createIntent(context: Context, webLink: Uri? = null): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                data = webLink
                putExtra("sdf_gfd_sas_dsa", false)
            }
        }

        /** The form MainFragment2 calls: mask is a decompiled default-argument mask, so the defaults apply. */
        fun createIntent(context: Context, webLink: Uri?, mask: Int): Intent = createIntent(context, webLink)
    }

    /* Screen Observers, Event Handlers, & Receivers */

    /* Media Playback & Sessions */

    private var audioManager: AudioManager? = null
    /**
     * Created and activated in onCreate, then deactivated and released in onDestroy.
     */
    private var mediaSession: MediaSessionCompat? = null
    /**
     * Kept so that onDestroy can unregister mediaCallback from the same controller it was
     * registered on.
     */
    private var mediaController: MediaControllerCompat? = null

    /**
     * Maps the flag to a session state: true gives STATE_PLAYING and false gives STATE_PAUSED,
     * with position 0 and speed 1.0. The same flag is also pushed to the bound service's isActive
     * and to the notification visibility LiveData.
     */
    fun updatePlaybackState(isPlaying: Boolean) {
        val state = if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED

        // When no service is bound, webService or service is null and this step is skipped.
        viewModel.webService?.service?.let {
            it.lifecycleScope.launch(Dispatchers.Main) {
                it.isActive = isPlaying
            }
        }

        // The page's script bridge calls this off the main thread, so the value is posted.
        NotificationHelper.isVisibleLiveData.postValue(isPlaying)
        // Uses the same action mask as the initial state set in onCreate, so play, pause and skip
        // controls stay offered after every state change.
        mediaSession?.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setState(state, 0L, 1.0f)
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE)
                .build()
        )
    }

    /* App Lifecycle, Orientation, Keyboard, & PIP */

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is a field initializer, so it is registered before the activity starts,
        // which is what lets it be launched from onCreate.
        requestNotificationPermission()
        // A null intent yields a null value rather than false.
        viewModel.customViewVisible.value = intent?.getBooleanExtra("sdf_gfd_sas_dsa", false)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Initialize View Binding
        val binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Setup Listeners via Binding
        binding.apply {

            // Swipe to Refresh
            refreshLayout.setOnRefreshListener { NotificationHelper.webView?.reload() }

            // Url Editor
            val searchEditText = toolbar.findViewById<TextInputEditText>(R.id.etSearchEditText)
            // The listener receives both the binding and the edit text, so it can act on the rest
            // of the screen when an editor action fires.
            searchEditText?.setOnEditorActionListener( UrlEditorActionListener(binding, searchEditText, this@WebViewActivity))


            // Navigation Bar
            bottomNav.setOnNavigationItemSelectedListener(DelegatingListener( this@WebViewActivity, binding))

            // Overlay buttons
            toolbar.findViewById<LinearLayout>(R.id.micLayout)?.setOnClickListener(SheetClickListener(1, this@WebViewActivity))
        }


        // Webview
        NotificationHelper.webView = binding.webView

        // The field is assigned only here, and hideFabs and the WebView block below read the
        // field. Moving them above this line would turn them into no-ops.
        this.binding = binding

        hideFabs()

        // The WebView block below loads viewModel.currentUrl, so the intent is handled first.
        viewModel.handleIntent(intent)
        // collectEvent runs only while the activity is at least started, and it is suspended while
        // the activity is stopped.
        lifecycleScope.launchWhenStarted {
            collectEvent()
        }

        // WebView
        this.binding?.webView?.apply {
             // WebViewHandler receives the view model, and the loading observer below depends on
             // it to drive the refresh spinner.
             webViewClient = WebViewHandler(viewModel)
             // Reading value creates the lazy WebChromeHandler here on first use.
             webChromeClient = webChromeHandler.value
             setLayerType(View.LAYER_TYPE_HARDWARE, null)
             settings.apply {
                 cacheMode = WebSettings.LOAD_DEFAULT
                 // Allows page media to start without a tap, which the play() call at the end of
                 // onCreate and the PIP flow rely on.
                 mediaPlaybackRequiresUserGesture = false
                 loadsImagesAutomatically = true
                 javaScriptEnabled = true
                 domStorageEnabled = true
             }
             scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
             // The page reaches WebJsBridge as window.androidApp, the same name the script
             // injected on entering PIP calls.
             addJavascriptInterface(WebJsBridge(this@WebViewActivity), "androidApp") // Javascript
             viewModel.currentUrl?.let { loadUrl(it) }
         }

        // Only a true value switches to a wide viewport with overview mode; false or null leaves
        // the settings unchanged.
        viewModel.viewState.observe(this) {
            if (it == true) {
                this.binding?.webView?.settings?.apply {
                    useWideViewPort = true
                    loadWithOverviewMode = true
                }
            }
        }

        // The pull-to-refresh spinner shows while a page loads (WebViewHandler sets loading).
        viewModel.loading.observe(this) { this.binding?.refreshLayout?.isRefreshing = it }

        // Media Session
        val mediaSession = MediaSessionCompat(this, "MediaSessionTag")

        mediaSession.apply {
            // Lets the session receive hardware media buttons and transport controls and pass them
            // to MediaSessionCallback.
            setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS) // Handle media buttons
            // The session starts out as playing, before the page has reported any state through
            // updatePlaybackState.
            setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(PlaybackStateCompat.STATE_PLAYING, 0L, 1f)
                    .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE) // Control actions
                    .build()
            )
            // Handler() takes the looper of the current thread, which is the main thread in
            // onCreate, so session callbacks arrive on the main thread.
            setCallback(MediaSessionCallback(this@WebViewActivity), Handler())
            isActive = true
        }

        this.mediaSession = mediaSession

        // The controller is bound to this session's token, so the play() below is delivered to
        // MediaSessionCallback.
        val mediaController = MediaControllerCompat(this, mediaSession)
        val mediaCallback = MediaControllerCallback()
        this.mediaCallback = mediaCallback
        mediaController.registerCallback(mediaCallback)
        mediaController.transportControls.play()

        this.mediaController = mediaController

        // Links the WebView to the swipe layout only after both exist in the assigned binding.
        this.binding?.let { it.webView.setRefreshLayout(it.refreshLayout) }

    }


    /**
     * Re-reads the boolean extra and handles the new intent. A non-null URL returned by
     * handleIntent is loaded at once, and a null result loads nothing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.customViewVisible.value = intent?.getBooleanExtra("sdf_gfd_sas_dsa", false)
        if (intent != null) {
            viewModel.handleIntent(intent)?.let { url -> binding?.webView?.loadUrl(url) }
        }
    }


    override fun onResume() {
        super.onResume()
        // canBind is raised before handleMusicPlayback so that the call sees the activity as
        // bindable.
        viewModel.canBind = true
        viewModel.handleMusicPlayback(this@WebViewActivity)

        // Make sure the bottom nav and tool bar are visible when the activity resumes from PIP mode
        val isInPip = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode
        // Devices below API 24 have no PIP, so isInPip is false and the bars are always restored
        // there.
        if (!isInPip) {
            binding?.bottomNav?.visibility = View.VISIBLE
            binding?.toolbar?.visibility = View.VISIBLE
        }
        hideFabs()
    }


    /**
     * This runs in the reverse order of onResume: playback is handled while canBind is still true,
     * and binding is blocked only afterwards.
     */
    override fun onPause() {
        super.onPause()
        viewModel.handleMusicPlayback(this@WebViewActivity)
        viewModel.canBind = false
    }


    override fun onDestroy() {
        super.onDestroy()
        // The session is deactivated before release so media buttons stop reaching it.
        mediaSession?.apply {
            isActive = false
            release()
        }
        // The callback is unregistered only if onCreate got far enough to create it.
        mediaCallback?.let { callback ->
            mediaController?.unregisterCallback(callback)
        }
    }




    /**
     * The toolbar, the bottom nav and the system bars are shown together when isLandscape is true
     * and hidden together otherwise. API 30+ uses the insets controller, and older versions toggle
     * FLAG_FULLSCREEN.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE
        binding?.toolbar?.visibility = if (isLandscape) View.VISIBLE else View.GONE
        binding?.bottomNav?.visibility = if (isLandscape) View.VISIBLE else View.GONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (isLandscape) {
                window.insetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            } else {
                window.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            }
        } else {
            @Suppress("DEPRECATION")
            if (isLandscape) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }


    override fun onBackPressed() {
        // The order is: web history first, then PIP if audio is playing, and otherwise the default
        // back behaviour that finishes the activity.
        if (binding?.webView?.canGoBack() == true) binding?.webView?.goBack() else if (audioManager?.isMusicActive == true) confirmAndEnterPip() else super.onBackPressed()
    }


    fun confirmAndEnterPip() {
        // A null audioManager does not block the call and falls through to the PIP attempt; only a
        // known idle audio state shows the toast.
        if (audioManager != null && audioManager?.isMusicActive == false) {
            Toast.makeText(this, getString(R.string.no_media_playing), Toast.LENGTH_SHORT).show()
        } else enterPictureInPicture()
    }


    fun enterPictureInPicture() {
        // The options sheet is dismissed first so it does not cover the PIP window.
        bottomSheet?.dismiss()
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            (getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.let {
                viewModel.handleMusicPlayback(this@WebViewActivity)
                // PIP is requested only while audio is active. The bars below are hidden whenever
                // the device has the PIP feature, even if PIP was not entered.
                if (it.isMusicActive) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Keeps the PIP window at a 16:9 video shape.
                            val aspectRatio = Rational(16, 9)
                            val pipParams = PictureInPictureParams.Builder().setAspectRatio(aspectRatio).build()
                            try {
                                enterPictureInPictureMode(pipParams)
                            } catch (e: Exception) {
                                // The error toast is posted through the view model's coroutine
                                // scope rather than shown directly in the catch block.
                                viewModel.viewModelScope.launch {
                                    Toast.makeText(
                                        this@WebViewActivity,
                                        getString(R.string.error_entering_pip),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        } else {
                            // Between API 24 and 25 there are no PIP params, so the parameterless
                            // call is used.
                            try {
                                @Suppress("DEPRECATION")
                                enterPictureInPictureMode()
                            } catch (e: Exception) {
                                viewModel.viewModelScope.launch {
                                    Toast.makeText(
                                        this@WebViewActivity,
                                        getString(R.string.error_entering_pip),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
            hideFabs()
            binding?.bottomNav?.visibility = View.GONE
            binding?.toolbar?.visibility = View.GONE
        } else Toast.makeText(
            this,
            getString(R.string.device_does_not_support_pip),
            Toast.LENGTH_SHORT
        ).show()
    }


    /**
     * Leaving PIP restores the wide viewport when the custom view is flagged and resets the
     * initial scale. Entering PIP sets a 100% scale, scrolls to the top and injects a script that
     * reports play and pause events from the page's first video through window.androidApp.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        }
        if (!isInPictureInPictureMode) {
            if (viewModel.customViewVisible.value == true) {
                binding?.let { it ->
                    it.webView.settings?.apply {
                        useWideViewPort = true
                        loadWithOverviewMode = true
                    }
                }
            }
            // A scale of 0 hands the zoom back to the WebView's default.
            NotificationHelper.webView?.setInitialScale(0)
        } else {
            NotificationHelper.webView?.setInitialScale(100)
            NotificationHelper.webView?.scrollTo(0, 0)
            NotificationHelper.webView?.evaluateJavascript("""
                        (function() {
                            var video = document.querySelector('video');
                            if (video) {
                                video.addEventListener('play', function() {
                                    window.androidApp.setMediaPlaybackState(true);
                                });
                                video.addEventListener('pause', function() {
                                    window.androidApp.setMediaPlaybackState(false);
                                });
                            }
                        })();
                    """, null)
        }
    }


    // Keyboard
    fun hideKeyboard(view: View?) {
        // Focus is cleared before hiding so the field does not reopen the keyboard. A null view
        // passes a null token.
        view?.clearFocus()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
    }


    /* Options sheet & Overlay Configurations */

    // Overlay button hide
    fun hideFabs() {
        // All five overlay buttons are hidden together. This is called on create, on resume, when
        // entering PIP and after adding a favourite.
        binding?.let {
            it.fabButton4.hide()
            it.fabButton1.hide()
            it.fabButton2.hide()
            it.fabButton.hide()
            it.fabButton3.hide()
        }
    }

    // Bottom sheet dialog
    var bottomSheet: PlaybackOptionsSheet? = null


    /**
     * Choices arrive by position in OptionType. For example, ordinal 3 goes to confirmAndEnterPip
     * and ordinal 6 pins a shortcut; any other ordinal is ignored.
     */
    override fun onOptionSelected(option: OptionType) {
        when (option.ordinal) {
            0 -> {
                // With no audio playing, the other screen opens at once. Otherwise PIP is entered
                // first and the screen starts one second later, so the video keeps playing in the
                // small window.
                if (audioManager != null && audioManager?.isMusicActive == false) {
                    startActivity(Intent(this, MainActivity2::class.java))
                } else {
                    enterPictureInPicture()
                    lifecycleScope.launch {
                        delay(1000L)
                        startActivity(Intent(this@WebViewActivity, MainActivity2::class.java))
                    }
                }
            }
            1 -> {
                Toast.makeText(this, getString(R.string.added_to_favourites), Toast.LENGTH_SHORT).show()
                val model = viewModel
                binding?.webView?.let { webView ->
                    val data = FavouriteData(webView.title ?: "", webView.url ?: "")
                    // The insert runs in the view model's scope, so it is not tied to this
                    // activity's lifecycle.
                    model.viewModelScope.launch {
                        model.addFavourite(data)
                    }
                }
                hideFabs()
            }
            2 -> {
                if (audioManager != null && audioManager?.isMusicActive == false) {
                    Toast.makeText(this, getString(R.string.no_media_playing), Toast.LENGTH_SHORT).show()
                } else {
                    // Playback is handed over before the home screen is launched, so audio can
                    // continue in the background.
                    viewModel.handleMusicPlayback(this@WebViewActivity)
                    val homeIntent = Intent(Intent.ACTION_MAIN)
                    homeIntent.addCategory(Intent.CATEGORY_HOME)
                    homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(homeIntent)
                }
            }
            3 -> confirmAndEnterPip()
            4 -> {
                NotificationHelper.webView?.url
                val shareMessage = getString(R.string.share_message)
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                // The shared text is the current URL, a blank line, then the share message.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "${NotificationHelper.webView?.url}\n\n$shareMessage")
                startActivity(Intent.createChooser(shareIntent, "Share URL"))
            }
            5 -> {
                // The script flips the first video's loop flag; its result is passed to a null
                // callback and dropped.
                NotificationHelper.webView?.evaluateJavascript(
                    "var video = document.querySelector('video');if (video) {   video.loop = !video.loop;   video.loop;} else {   'no video';}",
                    null
                )
            }
            // Below API 26 this choice does nothing.
            6 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val webView = NotificationHelper.webView
                if (webView != null) {
                    // With no loaded URL, the return exits onOptionSelected without any feedback.
                    val url = webView.url ?: return
                    val title = NotificationHelper.webView?.title
                    // A null or blank page title falls back to a fixed label.
                    val label = if (title != null && !title.isBlank()) NotificationHelper.webView?.title else "Playback Shortcut"
                    val shortcutManager = getSystemService(ShortcutManager::class.java)
                    if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported) {
                        val shortcutIntent = Intent(this, WebViewActivity::class.java)
                        shortcutIntent.action = Intent.ACTION_VIEW
                        shortcutIntent.data = Uri.parse(url)
                        val icon = Icon.createWithResource(this, R.drawable.ic_shortcut)
                        // The ID is derived from the URL, so pinning the same page twice produces
                        // the same shortcut ID.
                        val info = ShortcutInfo.Builder(this, "id_$url")
                            .setShortLabel(label.toString())
                            .setLongLabel(label.toString())
                            .setIcon(icon)
                            .setIntent(shortcutIntent)
                            .build()
                        shortcutManager.requestPinShortcut(info, null)
                        Toast.makeText(this, "Shortcut added to Home screen", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, "Shortcut not supported", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {}
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results carrying this request code with at least one entry are examined.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
            val granted = grantResults[0] == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Created on first access, which happens in onCreate when the chrome client is assigned; it
     * gets this activity as its ContextProvider.
     */
    @JvmField val webChromeHandler = lazy { WebChromeHandler(this) }

    /** A page's microphone request: the result grants the page's pending request or says it was denied. */
    @JvmField val pipLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), PermissionResultListener(this)::onActivityResult
    )

    /**
     * Set in onCreate and used by onDestroy to unregister it from mediaController.
     */
    private var mediaCallback: MediaControllerCallback? = null

    /**
     * Only a denial gives feedback; a grant needs no further action here.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                Toast.makeText(this, getString(R.string.notification_permission_denied), Toast.LENGTH_SHORT).show()
            }
        }

    fun requestNotificationPermission() {
        // The request is launched only on API 33+ when the permission is not yet granted; earlier
        // versions launch nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }


    /**
     * Satisfies WebChromeHandler.ContextProvider by handing out this activity itself.
     */
    override fun getContext(): Context {
        return this
    }


}
