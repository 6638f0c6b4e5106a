/*
 * Clears the favourites selection in the view model whenever the bottom sheet it watches becomes
 * hidden; slide progress is ignored.
 */
package app.favourite;

import android.view.View;

import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavouriteFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // 5 is the hidden state
        if (newState == 5) {
            // Other states, such as collapsed or expanded, leave the selection as it is.
            this.fragment.getViewModel().clearSelection();
        }

    }

    public SheetStateListener(FavouriteFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final FavouriteFragment fragment;
}
