package viewbinding;

import android.view.View;

/**
 * The invented name under which EditFavouriteDialog and T.B0_2 call androidx.viewbinding.ViewBindings
 * (itself a stand-in here); hands on to it.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
