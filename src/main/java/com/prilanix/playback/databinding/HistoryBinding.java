/*
 * Wraps the history layout's views for HistoryFragment. Unlike FavouriteBinding, the selection
 * sheet's views are flat fields here, and bind looks each of them up by its id from the layout
 * root rather than from inside the sheet.
 */
package com.prilanix.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.prilanix.playback.R;

import layout.Bindings;

/**
 * View binding of layout history (HistoryFragment): the list, its search, and the sheet shown
 * while entries are selected.
 */
public final class HistoryBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    public final SearchView searchView;
    public final RecyclerView recycler;
    public final TextView emptyText;
    /**
     * The container of the selection sheet's views; closeButton, countText, shareButton and
     * deleteButton are bound beside it rather than through it.
     */
    public final ConstraintLayout bottomSheet;
    public final ImageButton closeButton;
    public final TextView countText;
    public final ImageButton shareButton;
    public final ImageButton deleteButton;

    /**
     * Argument order follows bind; closeButton, shareButton and deleteButton are all ImageButtons,
     * so a swap compiles and binds the wrong button.
     */
    public HistoryBinding(CoordinatorLayout root, MaterialToolbar toolbar, SearchView searchView,
            RecyclerView recycler, TextView emptyText, ConstraintLayout bottomSheet,
            ImageButton closeButton, TextView countText, ImageButton shareButton,
            ImageButton deleteButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.recycler = recycler;
        this.emptyText = emptyText;
        this.bottomSheet = bottomSheet;
        this.closeButton = closeButton;
        this.countText = countText;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * There is no parent, so the root's layout_ attributes are not applied.
     */
    public static HistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the layout root; when attachToParent is
        // true it is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HistoryBinding bind(View rootView) {
        // Casts the root to CoordinatorLayout, so bind only accepts a view inflated from the
        // history layout or one with the same root type.
        return new HistoryBinding((CoordinatorLayout) rootView,
                Bindings.find(rootView, R.id.toolbar),
                Bindings.find(rootView, R.id.searchView),
                Bindings.find(rootView, R.id.recycler),
                Bindings.find(rootView, R.id.emptyText),
                Bindings.find(rootView, R.id.bottomSheet),
                Bindings.find(rootView, R.id.closeButton),
                Bindings.find(rootView, R.id.countText),
                Bindings.find(rootView, R.id.shareButton),
                Bindings.find(rootView, R.id.deleteButton));
    }
}
