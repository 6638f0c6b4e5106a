@file:JvmName("MainMenuScreens")

package com.prilanix.playback.presentation.main_activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.prilanix.playback.R
import com.prilanix.playback.presentation.main_activity_2.MainActivity2
import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The preference keys of the purchase flags and the time a purchase was last seen. */
object PremiumKeys {
    const val ONE_TIME = "jl345j34lk5j34lk5j43lk5j34lk5j43"
    const val SUB = "lk32j4l23kj423lk4jlk2j4l23"
    const val SEEN = "lkjsf78dghlsfd76jhsj6dlgkh"
    const val CARD_USED = "l34k5j43lk5j34l5kj34l5kj34l5j"
}

/** Starts MainActivity2 as the app does, picks its menu item [title] and returns the screen shown. */
fun <T : Fragment> openFromMainMenu(title: Int): Pair<MainActivity2, T> {
    val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
    ShadowLooper.idleMainLooper()
    @Suppress("UNCHECKED_CAST")
    return activity to pickMenu(activity, title) as T
}

/** Picks the main screen's menu item [title], as its menu does, and returns the screen shown. */
fun pickMenu(activity: MainActivity2, title: Int): Fragment {
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    (host.childFragmentManager.primaryNavigationFragment as MainFragment2).onMenuItemSelected(activity.getString(title))
    ShadowLooper.idleMainLooper()
    return host.childFragmentManager.primaryNavigationFragment!!
}

fun nav(activity: MainActivity2): NavController =
    (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/** Opens the main screen's overflow menu and returns its shown list (the items that are visible). */
fun openMenu(activity: MainActivity2): ListView {
    activity.findViewById<View>(R.id.menu)!!.performClick()
    ShadowLooper.idleMainLooper()
    return firstOf(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, ListView::class.java)!!
}

/** Picks the overflow item of this title on the main screen. */
fun overflow(activity: MainActivity2, title: Int) {
    val list = openMenu(activity)
    for (i in 0 until list.adapter.count) {
        if (list.adapter.getItem(i).toString() == activity.getString(title)) list.performItemClick(null, i, i.toLong())
    }
    ShadowLooper.idleMainLooper()
}

/** The first view of [type] in the tree under [view], the view itself included. */
fun <T : View> firstOf(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstOf(g.getChildAt(it), type) } }

/** Clicks the toolbar's up button. */
fun clickUp(toolbar: ViewGroup) {
    for (i in 0 until toolbar.childCount) {
        if (toolbar.getChildAt(i) is ImageButton) toolbar.getChildAt(i).performClick()
    }
    ShadowLooper.idleMainLooper()
}

/** Idles the main looper until [check] holds, [tries] × 10 ms at most; the failure names what [shown] gives. */
@JvmOverloads
fun waitFor(shown: () -> Any?, check: () -> Boolean, tries: Int = 300) {
    repeat(tries) {
        ShadowLooper.idleMainLooper()
        if (check()) return
        Thread.sleep(10)
    }
    throw AssertionError("never happened; shown: ${shown()}")
}

/** Idles the main looper [times] × 25 ms, for work that runs off it (IO, billing) and posts back. */
fun idleFor(times: Int) {
    repeat(times) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(25)
    }
    ShadowLooper.idleMainLooper()
}

/**
 * Idles until [state] has stayed the same object for 150 ms: a late re-query of the database has
 * landed, so the rows a test selects are the ones the view model counts.
 */
fun settle(state: () -> Any?) {
    var last = state()
    var still = 0
    while (still < 5) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(30)
        state().let { if (it === last) still++ else { last = it; still = 0 } }
    }
}

/** The view of row [i] of the screen's list, laid out. */
fun RecyclerView.row(i: Int): View {
    ShadowLooper.idleMainLooper()
    measure(0, 0); layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(i)!!.itemView
}
