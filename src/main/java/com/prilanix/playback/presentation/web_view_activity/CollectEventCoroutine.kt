/*
 * Collects the view model's event flow for the activity and turns each UiEvent into a change on
 * screen. These changes are snackbars for messages, a notification permission request, URL bar and
 * menu updates, and a swap between the page content and a full-screen custom view. collectEvent
 * keeps suspending for as long as the flow runs, so its caller's coroutine stays busy with it.
 * Every binding access is null-safe, so events that arrive while there is no binding change
 * nothing.
 */
package com.prilanix.playback.presentation.web_view_activity

import android.view.View
import com.prilanix.playback.presentation.web_view_activity.WebViewViewModel.UiEvent
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import app.notification.NotificationHelper

/**
 * Written as an extension on WebViewActivity so it can reach viewModel, binding and
 * requestNotificationPermission.
 */
internal suspend fun WebViewActivity.collectEvent() {
    viewModel.apply {
        eventFlow.collect {
            when (it) {
                is UiEvent.ShowInvalidInputMessage -> {
                    // it1 is the root view the snackbar attaches to. it is still the event, and
                    // its msg is shown for LENGTH_SHORT.
                    binding?.root?.let { it1 ->
                        Snackbar.make(
                            it1,
                            it.msg,
                            BaseTransientBottomBar.LENGTH_SHORT
                        ).show()
                    }
                }
                // Matched by equality with the shared instance rather than by type check.
                UiEvent.PostNotificationPermission.instance -> {
                    this@collectEvent.requestNotificationPermission()
                }
                is UiEvent.OnUrlUpdated -> {
                    // If etSearchEditText is not found inside urlBar, the URL text is not updated.
                    binding?.urlBar?.findViewById<TextInputEditText>(com.prilanix.playback.R.id.etSearchEditText)
                        ?.setText(it.url)
                    // enable forward and back buttons only when the web view can navigate that way
                    (binding?.menuToolbar?.menu)?.apply {
                        // Both checks read the web view held by NotificationHelper. A null web
                        // view compares as not true, so both items become disabled.
                        findItem(com.prilanix.playback.R.id.action_forward).isEnabled =
                            NotificationHelper.webView?.canGoForward() == true
                        findItem(com.prilanix.playback.R.id.action_back).isEnabled =
                            NotificationHelper.webView?.canGoBack() == true
                    }
                }
                is UiEvent.UpdateUrl -> {
                }
                // Restores the page layout that OnShowCustomView hid.
                UiEvent.OnHideCustomView.instance -> {
                    binding?.contentLayout?.visibility = View.VISIBLE
                    binding?.customViewContainer?.visibility = View.GONE
                }
                is UiEvent.OnShowCustomView -> {
                    // Clears any earlier custom view first, so the container holds only it.view.
                    binding?.customViewContainer?.removeAllViews()
                    binding?.contentLayout?.visibility = View.GONE
                    binding?.customViewContainer?.visibility = View.VISIBLE
                    binding?.customViewContainer?.addView(it.view)
                    // Runs the container's click listener, if one is set, after the view is added.
                    binding?.customViewContainer?.callOnClick()
                }
            }
        }
    }
}
