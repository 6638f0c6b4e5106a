/*
 * Collects the fragment view model's event flow and turns each event into UI work: opening the web
 * view screen, showing a toast, or filling and showing or hiding the now-playing panel. The class
 * is itself a suspend function of CoroutineScope, so it can be handed straight to a launch-style
 * builder; the scope argument is never used. Both fragment.viewModel and fragment.binding are read
 * again for every event, so a binding that has gone null simply turns the panel branch into a
 * no-op.
 */
package app.main.listeners

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.prilanix.playback.presentation.main_activity_2.MainViewModel2
import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2
import com.prilanix.playback.presentation.web_view_activity.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.notification.NotificationHelper
import util.ToastHelper

/**
 * The separate context builds the intent and the toast, while the fragment supplies lifecycle,
 * view model, binding and startActivity.
 */
class SetCollectorsCoroutine(private val fragment: MainFragment2, private val context: Context) :
    suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // Collection runs only while the fragment is at least STARTED; it is cancelled on stop and
        // restarted on start, and this call suspends until the view's scope that runs it ends.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.eventFlow.collect(object : FlowCollector<MainViewModel2.Event>
            {
                override suspend fun emit(value: MainViewModel2.Event)
                {
                    when (value)
                    {
                        is MainViewModel2.Event.NavigateToBrowser ->
                        {
                            // The target is named explicitly, and the URL travels as the intent's
                            // data rather than as an extra.
                            val intent = Intent(context, WebViewActivity::class.java)
                            intent.data = Uri.parse(value.task?.url)
                            fragment.startActivity(intent)
                        }
                        is MainViewModel2.Event.ShowToast ->
                        {
                            ToastHelper.show(context, null)
                        }
                        is MainViewModel2.Event.UpdateNowPlaying ->
                        {
                            fragment.binding?.nowPlayingLayout?.apply {
                                // Both bitmap and url must be non-null; packing them into a pair
                                // lets the let block below receive them as non-null values.
                                val infoPair = if (value.bitmap != null && value.url != null)
                                {
                                    value.bitmap to value.url
                                } else null
                                val isVisible = infoPair?.let { (bitmap, url) ->
                                    fragment.binding?.nowPlayingIconImageView?.setImageBitmap(bitmap)
                                    fragment.binding?.nowPlayingArtistTextView?.text = value.title
                                    fragment.binding?.nowPlayingUrlTextView?.text = url?.substringAfter("//")
                                    // The views are filled even when this returns false, so the
                                    // panel stays hidden while NotificationHelper.isForeground is
                                    // true and holds the latest data.
                                    !NotificationHelper.isForeground
                                } ?: false

                                // GONE rather than INVISIBLE, so the hidden panel takes no layout
                                // space.
                                visibility = if (isVisible) View.VISIBLE else View.GONE
                            }
                        }
                    }
                }
            })
        }
    }
}
