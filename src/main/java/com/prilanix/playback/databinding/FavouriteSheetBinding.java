/*
 * Binds the views inside the favourite layout's bottom sheet. It has no inflate, because the sheet
 * is part of layout favourite and is bound only from an existing view, by FavouriteBinding.bind.
 */
package com.prilanix.playback.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilanix.playback.R;

import layout.Bindings;

/**
 * The selection sheet of layout favourite (FavouriteBinding.bottomSheet), shown while favourites
 * are selected; sheet is its root, the view its BottomSheetBehavior moves.
 */
public final class FavouriteSheetBinding implements ViewBinding {
    public final ConstraintLayout sheet;
    public final ImageButton closeButton;
    public final TextView countText;
    public final ImageButton menuButton;
    public final ImageButton optionsButton;

    /**
     * Parameter order matches bind's lookups: closeButton, countText, menuButton and
     * optionsButton. Three of them are ImageButtons, so a swap would still compile.
     */
    public FavouriteSheetBinding(ConstraintLayout sheet, ImageButton closeButton, TextView countText,
            ImageButton menuButton, ImageButton optionsButton) {
        this.sheet = sheet;
        this.closeButton = closeButton;
        this.countText = countText;
        this.menuButton = menuButton;
        this.optionsButton = optionsButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return sheet;
    }

    public static FavouriteSheetBinding bind(View sheetView) {
        // sheetView must be a ConstraintLayout; the four children are found inside it, not in the
        // outer layout.
        return new FavouriteSheetBinding((ConstraintLayout) sheetView, Bindings.find(sheetView, R.id.closeButton),
                Bindings.find(sheetView, R.id.countText), Bindings.find(sheetView, R.id.menuButton),
                Bindings.find(sheetView, R.id.optionsButton));
    }
}
