/*
 * Turns the document picker's result into navigation: the content uri it returns goes to
 * WebViewActivity, started from the fragment.
 */
package picker

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2
import com.prilanix.playback.presentation.web_view_activity.WebViewActivity

/** The document picker's result: a picked video opens in WebViewActivity; a cancel does nothing. */
class VideoPickedCallback(private val fragment: MainFragment2) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        // Both checks are needed, because a cancelled pick returns a code other than OK and an OK
        // result can still carry no data uri.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            fragment.startActivity(WebViewActivity.createIntent(fragment.requireContext(), uri))
        }
    }
}
