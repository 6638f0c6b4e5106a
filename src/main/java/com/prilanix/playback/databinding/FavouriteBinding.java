/*
 * Wraps the favourite layout's views for FavouriteFragment, with the selection sheet as its own
 * nested binding. bind looks up the direct views by id and builds FavouriteSheetBinding from the
 * bottomSheet view, so the sheet's buttons are reached through bottomSheet rather than as fields
 * here.
 */
package com.prilanix.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilanix.playback.R;

import layout.Bindings;

/** View binding of layout favourite (FavouriteFragment). */
public final class FavouriteBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    public final SearchView searchView;
    public final RecyclerView recycler;
    public final TextView emptyText;
    public final FloatingActionButton fab;
    /**
     * A nested binding whose root is the R.id.bottomSheet view; that view must be a
     * ConstraintLayout, since FavouriteSheetBinding.bind casts it.
     */
    public final FavouriteSheetBinding bottomSheet;

    public FavouriteBinding(CoordinatorLayout root, MaterialToolbar toolbar, SearchView searchView,
            RecyclerView recycler, TextView emptyText, FloatingActionButton fab,
            FavouriteSheetBinding bottomSheet) {
        this.root = root;
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.recycler = recycler;
        this.emptyText = emptyText;
        this.fab = fab;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static FavouriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and added by hand, so the method always returns the layout
     * root; parent must be non-null when attachToParent is true.
     */
    public static FavouriteBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.favourite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FavouriteBinding bind(View rootView) {
        // A root that is not a CoordinatorLayout throws ClassCastException here.
        return new FavouriteBinding((CoordinatorLayout) rootView,
                Bindings.find(rootView, R.id.toolbar),
                Bindings.find(rootView, R.id.searchView),
                Bindings.find(rootView, R.id.recycler),
                Bindings.find(rootView, R.id.emptyText),
                Bindings.find(rootView, R.id.fab),
                FavouriteSheetBinding.bind(Bindings.find(rootView, R.id.bottomSheet)));
    }
}
