package favourite

import android.view.View
import com.prilanix.playback.R
import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2

/** The main screen's favourites entry: opens the favourites list, as its menu item does. */
class FavouriteClickListener(private val kind: Int, private val fragment: MainFragment2) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onMenuItemSelected(fragment.getString(R.string.favourites))
    }
}
