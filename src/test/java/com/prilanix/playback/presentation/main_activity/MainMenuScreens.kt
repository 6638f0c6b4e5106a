package com.prilanix.playback.presentation.main_activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.prilanix.playback.R
import com.prilanix.playback.presentation.main_activity_2.MainActivity2
import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Starts MainActivity2 as the app does, picks its menu item [title] and returns the screen shown. */
fun <T : Fragment> openFromMainMenu(title: Int): Pair<MainActivity2, T> {
    val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
    ShadowLooper.idleMainLooper()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    (host.childFragmentManager.primaryNavigationFragment as MainFragment2).onMenuItemSelected(activity.getString(title))
    ShadowLooper.idleMainLooper()
    @Suppress("UNCHECKED_CAST")
    return activity to host.childFragmentManager.primaryNavigationFragment as T
}

/** Idles the main looper until [check] holds, 3 s at most; the failure names what [shown] gives. */
fun waitFor(shown: () -> Any, check: () -> Boolean) {
    repeat(300) {
        ShadowLooper.idleMainLooper()
        if (check()) return
        Thread.sleep(10)
    }
    throw AssertionError("never happened; shown: ${shown()}")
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
