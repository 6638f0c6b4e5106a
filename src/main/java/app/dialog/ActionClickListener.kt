/*
 * Turns a numeric action code into a click response on the fragment it was given. Code 0 sends a
 * back press to the activity that hosts a SettingsFragment. Code 1 shows an EditFavouriteDialog
 * from a FavouriteFragment with no selected item. Any other code handles the background-play
 * button of a PlaybackOptionsSheet.
 */
package app.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.favourite.EditFavouriteDialog
import app.notification.Analytics
import app.webview2.OptionType
import app.webview2.PlaybackOptionsSheet
import com.prilanix.playback.presentation.SettingsFragment
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavouriteFragment
import android.os.Bundle

/**
 * The action code and the fragment type must match, because each branch casts target and a
 * mismatch throws ClassCastException on click.
 */
class ActionClickListener(private val action: Int, private val target: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                with(target as SettingsFragment) {
                    (activity as AppCompatActivity).onBackPressed()
                }
            }
            1 -> {
                with(target as FavouriteFragment) {
                    EditFavouriteDialog().apply {
                        arguments = Bundle().apply {
                            // The key is present but holds null, so the dialog gets no item to
                            // edit.
                            putSerializable("selected_item", null)
                        }
                    }.show(this.parentFragmentManager, "DialogFrag")
                }
            }
            else -> {
                with(target as PlaybackOptionsSheet) {
                    Analytics.logEvent("option_bottom_sheet_background_play_button_tapped")
                    // If the sheet has no listener, or get() returns null, only the analytics
                    // event and the dismiss happen.
                    listener?.get()?.onOptionSelected(OptionType.BACKGROUND)
                    dismiss()
                }
            }
        }
    }
}
