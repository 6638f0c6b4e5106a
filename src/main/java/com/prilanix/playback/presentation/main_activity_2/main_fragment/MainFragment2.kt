/*
 * Builds the home screen. onViewCreated looks up its required child views and wraps them in a
 * MainBinding. It then attaches observers, shortcut tiles, click listeners and the search hint,
 * and only at the end stores the binding in the field. The activity-scoped view model holds a
 * playback job, which onResume restarts when audio is active and onPause cancels. Two preference
 * flags are read twice: they hide the banner, and they let back presses skip the exit sheet.
 * Navigation runs only while the current destination is mainFragment2. onExitConfirmed turns the
 * back callback off around its own back dispatch so that the dispatch does not loop back into the
 * callback.
 */
package com.prilanix.playback.presentation.main_activity_2.main_fragment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.prilanix.playback.R
import com.prilanix.playback.data.databse.databasemodel.Task
import com.prilanix.playback.presentation.main_activity_2.MainViewModel2
import com.prilanix.playback.presentation.main_activity_2.ObserveNowPlayingCoroutine
import com.prilanix.playback.presentation.web_view_activity.WebViewActivity
import com.google.android.material.textfield.TextInputEditText
import app.dialog.AppExitBottomSheetDialog
import favourite.ShortcutClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layout.MainBinding
import layout.TaskItemBinding
import layout.TasksBinding
import app.main.listeners.ActionClickListener
import app.main.listeners.BindingClickListener
import app.main.listeners.CloseAppListener
import app.main.listeners.EditorActionListener
import app.main.listeners.HistoryListObserver
import app.main.listeners.MultiActionLambda
import app.main.listeners.OverflowMenuListener
import app.main.listeners.ProToggleListener
import app.main.listeners.SetCollectorsCoroutine
import app.main.listeners.TaskClickListener
import looper.TasksObserver
import ui.main.MainActionClickListener as BannerClickListener
import main.FragmentCallback
import ui.main.LoadSuggestionCoroutine
import ui.main.MainFragmentCallbacks
import app.notification.BitmapLoader
import app.notification.NotificationHelper
import app.notification.PlaybackPrefs
import app.notification.RoundOutlineProvider
import notification.hideKeyboard
import picker.VideoPickedCallback
import ui.dialogs.upgrade.UpgradeBottomSheetDialog
import util.normalizeUrl

/**
 * Also implements AppExitInteraction, so the exit sheet can report a confirmed exit through
 * onExitConfirmed.
 */
class MainFragment2 : Fragment(R.layout.main), AppExitBottomSheetDialog.AppExitInteraction {

    /** What the host activity keeps of this fragment (MainFragmentCallbacks.setListener). */
    interface Listener {
        val fragment: MainFragment2?
    }

    /**
     * Assigned at the end of onViewCreated and cleared in onDestroyView, so code outside that
     * window finds it null and has to check.
     */
    internal var binding: MainBinding? = null
    /**
     * The view model is scoped to the host activity, so playbackJob and the LiveData it holds
     * outlive this fragment's view.
     */
    val viewModel by activityViewModels<MainViewModel2>()
    /**
     * Resolved once, on first use. When it is null, onResume returns early and leaves nowPlaying
     * as it was.
     */
    private val audioManager by lazy { activity?.getSystemService("audio") as? AudioManager }
    /**
     * Stays null unless the host implements MainFragmentCallbacks. In that case the listener
     * registration and the exit-sheet controller are both skipped.
     */
    private var activityListener: MainFragmentCallbacks? = null
    /**
     * Kept so that onExitConfirmed can switch the callback off and on around its own back
     * dispatch.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires. The picker
     * launched from onShortcutClicked delivers its result to VideoPickedCallback.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VideoPickedCallback(this))

    // ────────────────────────────────────────────
    // Lifecycle
    // ────────────────────────────────────────────

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainFragmentCallbacks) {
            activityListener = context
        }
    }

    override fun onResume() {
        super.onResume()

        // Without an AudioManager there is no way to tell whether audio is playing, so both the
        // job restart and the visibility update are skipped.
        val audioManager = audioManager ?: return
        val playing = audioManager.isMusicActive

        if (playing) {
            // Any earlier job is cancelled before the new one is launched, so the old observer is
            // not left running beside the new one.
            viewModel.playbackJob?.cancel()
            // The job runs in its own IO scope, not in a lifecycle scope, so it only stops when
            // onPause cancels it.
            viewModel.playbackJob = CoroutineScope(Dispatchers.IO).launch(block = ObserveNowPlayingCoroutine(viewModel))
        }
        val nowPlaying = binding?.nowPlaying
        nowPlaying?.visibility = if (playing) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        // Cancelled explicitly because nothing tied to the lifecycle stops this scope.
        viewModel.playbackJob?.cancel()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding?.let { context?.hideKeyboard(it.urlInput) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed views. Later calls such as updateBannerVisibility
        // then become no-ops.
        binding = null
    }

    // ────────────────────────────────────────────
    // View Setup
    // ────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every listed child must exist; a missing one aborts with its resource name
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val closeBanner = find<AppCompatImageView>(R.id.closeBanner)
        val goPro = find<AppCompatImageView>(R.id.goPro)
        val banner = find<ImageView>(R.id.banner)
        val menu = find<ImageButton>(R.id.menu)
        val favouriteLayout = find<ConstraintLayout>(R.id.favouriteLayout)
        val urlInput = find<TextInputEditText>(R.id.urlInput)
        val bindingImageView = find<ImageView>(R.id.bindingImage)
        val bindingLottie = find<LottieAnimationView>(R.id.bindingLottie)
        find<LinearLayout>(R.id.tasksContainer)
        val historyTasks = TasksBinding.bind(find<View>(R.id.historyTasks))
        val shortcutsTasks = TasksBinding.bind(find<View>(R.id.shortcutsTasks))
        val defaultTasks = TasksBinding.bind(find<View>(R.id.defaultTasks))
        // The root must itself be a ConstraintLayout; any other root type makes this cast throw.
        val rootView = view as ConstraintLayout
        val exitTitle = find<TextView>(R.id.banner_title)
        val exitText = find<TextView>(R.id.banner_text)
        find<NestedScrollView>(R.id.scrollView)

        val binding = MainBinding(
            rootView,
            closeBanner,
            goPro,
            banner,
            menu,
            favouriteLayout,
            urlInput,
            bindingImageView,
            bindingLottie,
            historyTasks,
            shortcutsTasks,
            defaultTasks,
            exitTitle,
            exitText
        )

        // Each helper takes the new binding as its receiver, so they work even though this.binding
        // is assigned only afterwards.
        binding.observeHistory()
        binding.observeDefaultTasks()
        binding.observeNotification()
        binding.setupMenu()
        binding.setupClicks()
        binding.hideKeyboardInitially()
        binding.updateHintText()

        // This must happen before setupBackPressHandling, whose call to updateBannerVisibility
        // reads the field.
        this.binding = binding

        // Gives the host an object exposing this fragment.
        activityListener?.setListener(object : FragmentCallback { override val fragment = this@MainFragment2 })
        viewModel.loadSuggestion()
        context?.let { ctx ->
            viewLifecycleOwner.lifecycleScope.launch(block = SetCollectorsCoroutine(this, ctx))
        }
        setupBackPressHandling()
    }

    private fun MainBinding.observeHistory() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // observers never touch a stale binding.
        viewModel.historyLiveData.observe(viewLifecycleOwner, HistoryListObserver(this, this@MainFragment2))
    }

    private fun MainBinding.observeDefaultTasks() {
        viewModel.tasks.observe(viewLifecycleOwner, TasksObserver(this, 1, this@MainFragment2))
    }

    private fun MainBinding.observeNotification() {
        NotificationHelper.isVisibleLiveData.observe(viewLifecycleOwner, MultiActionLambda(0, this))
    }

    private fun MainBinding.setupMenu() {
        // Bind the four shortcut items
        val ctx = root.context
        shortcutsTasks.title.text = getString(R.string.search_video)
        // These labels are the same strings onShortcutClicked compares against, so a tile's title
        // decides where its click leads.
        bindMenuItem(ctx, this@MainFragment2, shortcutsTasks.first, getString(R.string.search), R.drawable.nav_search)
        bindMenuItem(ctx, this@MainFragment2, shortcutsTasks.second, getString(R.string.music), R.drawable.nav_music)
        bindMenuItem(ctx, this@MainFragment2, shortcutsTasks.third, getString(R.string.video_file), R.drawable.nav_video)
        bindMenuItem(ctx, this@MainFragment2, shortcutsTasks.fourth, getString(R.string.cast), R.drawable.nav_cast)

        // The overflow button's listener gets the fragment, which exposes onMenuItemSelected for
        // menu titles.
        menu.setOnClickListener(OverflowMenuListener(this@MainFragment2))
    }

    private fun MainBinding.setupClicks() {
        // When the banner is shown, updateBannerVisibility replaces this listener with a
        // BannerClickListener.
        banner.setOnClickListener(BindingClickListener(this, this@MainFragment2))
        urlInput.setOnEditorActionListener(EditorActionListener(this, this@MainFragment2))

        closeBanner.setOnClickListener(CloseAppListener(this, this@MainFragment2))
        goPro.setOnClickListener(ProToggleListener())

        // Uses the same ActionClickListener(0, ...) as the "see favourites" tile in bindItemView.
        favouriteLayout.setOnClickListener(ActionClickListener(0, this@MainFragment2))
    }

    private fun MainBinding.hideKeyboardInitially() {
        context?.hideKeyboard(urlInput)
    }

    private fun MainBinding.updateHintText() {

        // names and links are read as parallel arrays, matched by index.
        val names = resources.getStringArray(R.array.names)

        val urls = resources.getStringArray(R.array.links)

        // Index of the link the saved search platform starts with, or -1
        var markPref = -1
        for (i in urls.indices) {
            // Falls back to the Google search prefix when the preference is missing or null.
            val currentUrl = PlaybackPrefs.mPref.getString("search_platform_pref", "https://www.google.com/search?q=")
                ?: "https://www.google.com/search?q="
            // The loop keeps the first link that is a prefix of the saved value. For a value equal
            // to urls[2] plus a query, markPref becomes 2, unless urls[0] or urls[1] is also a
            // prefix of it.
            if (currentUrl.startsWith(urls[i])) {
                markPref = i
                break
            }
        }

        // The bound on names.size guards against a links array longer than names. Without a match,
        // the hint stays generic.
        urlInput.hint = if (markPref != -1 && markPref < names.size) {

            "Search on ${names[markPref]} or Enter a URL"

        } else "Search on Google or Enter a URL"

    }

    /**
     * The first three tiles show tasks 0 to 2. With isDefault and more than four tasks, the fourth
     * tile becomes a link to the favourites. For example, six default tasks show tasks 0, 1 and 2
     * plus that link, while four tasks show all four. Slots with no task become invisible.
     */
    fun bindItemView(tasks: List<Task>, layout: TasksBinding, isDefault: Boolean) {
        fun bindItem(fragment: MainFragment2, task: Task?, item: TaskItemBinding) {
            val itemLayout = item.layout
            if (task != null) {
                item.label.text = task.name
                CoroutineScope(Dispatchers.Main).launch {
                    val icon = item.icon
                    // Loaded inside a main-thread coroutine launched on its own scope, not tied to
                    // the view's lifecycle.
                    icon.setImageBitmap(BitmapLoader.loadBitmap(task.url))
                    // Reading resources needs an attached fragment. If the fragment has detached,
                    // the icon keeps its plain square shape.
                    if (fragment.context != null) {
                        val radius = fragment.resources.getDimension(R.dimen.task_icon_radius)
                        icon.outlineProvider = RoundOutlineProvider(radius)
                        icon.clipToOutline = true
                    }
                }
                itemLayout.setOnClickListener(TaskClickListener(fragment, task))
                itemLayout.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE, so an empty slot still takes up its space in the
                // row.
                itemLayout.visibility = View.INVISIBLE
            }
        }

        bindItem(this@MainFragment2, tasks.getOrNull(0), layout.first)
        bindItem(this@MainFragment2, tasks.getOrNull(1), layout.second)
        bindItem(this@MainFragment2, tasks.getOrNull(2), layout.third)
        val fourth = layout.fourth
        if (isDefault && tasks.size > 4) {
            // Overrides the icon and label. A later bindItem call on this tile with a task resets
            // both.
            fourth.icon.setImageResource(R.drawable.list)
            fourth.label.text = getString(R.string.see_favourites)
            fourth.layout.setOnClickListener(ActionClickListener(0, this@MainFragment2))
            fourth.layout.visibility = View.VISIBLE
        } else bindItem(this@MainFragment2, tasks.getOrNull(3), fourth)
    }

    fun onShortcutClicked(title: String) {
        if (title == getString(R.string.search)) {
            val destination = findNavController().currentDestination
            // Navigating from any other destination would fail to find the action, so fast
            // repeated taps are ignored once the fragment has left this screen.
            if (destination != null && destination.id == R.id.mainFragment2) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_mainFragment2_to_search))
            }
        } else if (title == getString(R.string.music)) {
            val destination = findNavController().currentDestination
            if (destination != null && destination.id == R.id.mainFragment2) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_mainFragment2_to_music))
            }
        } else if (title == getString(R.string.video_file)) {
            // Asks the document picker for openable video content only. The chosen item is
            // delivered to VideoPickedCallback.
            val intent = Intent("android.intent.action.OPEN_DOCUMENT")
            intent.addCategory("android.intent.category.OPENABLE")
            intent.type = "video/*"
            filePickerLauncher.launch(intent)
        } else if (title == getString(R.string.cast)) {
            val destination = findNavController().currentDestination
            if (destination != null && destination.id == R.id.mainFragment2) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_mainFragment2_to_cast))
            }
        }
    }

    /**
     * Opens the screen of the overflow menu item with this title (the "see favourites" tile passes
     * the favourites title). Like the shortcuts, it navigates only from this destination.
     */
    fun onMenuItemSelected(title: String) {
        val destination = findNavController().currentDestination
        if (destination == null || destination.id != R.id.mainFragment2) return
        val action = when (title) {
            getString(R.string.favourites) -> R.id.action_mainFragment2_to_favouriteFragment
            getString(R.string.history) -> R.id.action_mainFragment2_to_historyFragment
            getString(R.string.settings) -> R.id.action_mainFragment2_to_settingsFragment
            getString(R.string.about) -> R.id.action_mainFragment2_to_aboutFragment
            // Upgrade shows a sheet instead of navigating. Any title not listed falls through to
            // else and does nothing.
            getString(R.string.upgrade) -> {
                val dialog = UpgradeBottomSheetDialog()
                dialog.arguments = Bundle()
                dialog.show(parentFragmentManager, "UpgradeBottomSheetDialog")
                return
            }
            else -> return
        }
        findNavController().navigate(ActionOnlyNavDirections(action))
    }

    /** Called by the host when a premium flag changes: the banner follows the flags again. */
    fun refreshContent() {
        updateBannerVisibility()
    }

    // ────────────────────────────────────────────
    // Back Press
    // ────────────────────────────────────────────

    private fun setupBackPressHandling() {
        // The controller is read once, here. If it is null, each back press goes straight to
        // onExitConfirmed.
        val controller = activityListener?.controller
        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val isBannerHidden = PlaybackPrefs.mPref.getBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", false) ||
                PlaybackPrefs.mPref.getBoolean("lk32j4l23kj423lk4jlk2j4l23", false)
            // When either flag is set, the callback disables itself and passes the back press on.
            // It then stays off for this view unless onExitConfirmed runs.
            if (isBannerHidden) {
                isEnabled = false
                requireActivity().onBackPressed()
                return@addCallback
            }
            controller?.also {
                val dialog = AppExitBottomSheetDialog()
                dialog.show(childFragmentManager, "AppExitBottomSheetDialog")
                // The sheet receives the host's controller as its content view.
                dialog.contentView = it
            } ?: onExitConfirmed()
        }
        // Sets the banner's initial state from the same two flags.
        updateBannerVisibility()
    }

    override fun onExitConfirmed() {
        // Disabling the callback first lets the dispatcher hand the press to the next handler
        // instead of this callback. Enabling it again afterwards means the screen still asks
        // before exiting if it survives.
        backPressedCallback?.isEnabled = false
        requireActivity().onBackPressed()
        backPressedCallback?.isEnabled = true
    }

    // ────────────────────────────────────────────
    // Helper Functions
    // ────────────────────────────────────────────

    fun updateBannerVisibility() {
        // Does nothing while the view is gone.
        binding?.let { binding ->
            val hasBannerBeenDismissed = PlaybackPrefs.mPref.getBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", false) ||
                PlaybackPrefs.mPref.getBoolean("lk32j4l23kj423lk4jlk2j4l23", false)
            if (hasBannerBeenDismissed) {
                binding.banner.visibility = View.GONE
            } else {
                binding.banner.visibility = View.VISIBLE
                // Replaces the BindingClickListener that setupClicks installed.
                binding.banner.setOnClickListener(BannerClickListener(1, this@MainFragment2))
            }
        }
    }

    companion object {

        @JvmStatic
        fun submitUrl(binding: app.databinding.MainBinding, fragment: MainFragment2) {
            val et = binding.urlInput
            val rawInput = et.text.toString()
            val normalizedUrl = rawInput.normalizeUrl()
            val uri = Uri.parse(normalizedUrl)
            val intent = WebViewActivity.createIntent(fragment.requireContext(), uri, 4)
            fragment.startActivity(intent)
            et.setText(null)
        }

        /**
         * Shared by all four shortcut tiles. The ShortcutClickListener receives the same title
         * that is shown on the tile.
         */
        private fun bindMenuItem(
            context: Context,
            fragment: MainFragment2,
            item: TaskItemBinding,
            title: String,
            icon: Int
        ) {
            item.label.text = title
            val drawable: Drawable? = ContextCompat.getDrawable(context, icon)
            item.icon.setImageDrawable(drawable)
            item.layout.setOnClickListener(ShortcutClickListener(fragment, title, 1))
        }
    }

}
