/*
 * Wraps the about_activity layout's views in typed fields: inflate builds the view tree, bind
 * looks up each child by its id, and the constructor stores them all. Callers use either inflate,
 * or bind on an already inflated about_activity root; both paths end in the same kind of object.
 */
package com.prilanix.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.prilanix.playback.R;

import layout.Bindings;

/** View binding of layout about_activity (AboutFragment). */
public final class AboutActivityBinding implements ViewBinding {
    /**
     * The layout's top view; bind requires it to be a LinearLayout, since it casts the root to
     * that type.
     */
    public final LinearLayout root;
    public final MaterialToolbar ab;
    public final MaterialCardView versionCard;
    public final TextView versionTextView;
    public final MaterialCardView githubCard;
    public final TextView releaseNotes;
    public final TextView history;
    public final TextView viewFeature;
    public final TextView reportIssue;
    public final TextView terms;
    public final TextView viewInFilemanager;

    /**
     * The parameters follow the order in which bind passes its lookups; most are TextViews, so
     * swapping two of them still compiles but wires the wrong views.
     */
    public AboutActivityBinding(LinearLayout root, MaterialToolbar ab, MaterialCardView versionCard,
            TextView versionTextView, MaterialCardView githubCard, TextView releaseNotes,
            TextView history, TextView viewFeature, TextView reportIssue, TextView terms,
            TextView viewInFilemanager) {
        this.root = root;
        this.ab = ab;
        this.versionCard = versionCard;
        this.versionTextView = versionTextView;
        this.githubCard = githubCard;
        this.releaseNotes = releaseNotes;
        this.history = history;
        this.viewFeature = viewFeature;
        this.reportIssue = reportIssue;
        this.terms = terms;
        this.viewInFilemanager = viewInFilemanager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, LayoutInflater ignores the root's layout_ attributes, since there is no
     * parent to create its layout params.
     */
    public static AboutActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps the returned
        // view the layout root rather than the parent; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.about_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutActivityBinding bind(View rootView) {
        return new AboutActivityBinding((LinearLayout) rootView,
                Bindings.find(rootView, R.id.ab),
                Bindings.find(rootView, R.id.versionCard),
                Bindings.find(rootView, R.id.versionTextView),
                Bindings.find(rootView, R.id.githubCard),
                Bindings.find(rootView, R.id.releaseNotes),
                Bindings.find(rootView, R.id.history),
                Bindings.find(rootView, R.id.viewFeature),
                Bindings.find(rootView, R.id.reportIssue),
                Bindings.find(rootView, R.id.terms),
                Bindings.find(rootView, R.id.viewInFilemanager));
    }
}
