package favourite

import android.view.View
import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2

/** A shortcut tile: hands its title to MainFragment2.onShortcutClicked, which picks the action. */
class ShortcutClickListener(
    private val fragment: MainFragment2,
    private val title: String,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onShortcutClicked(title)
    }
}
