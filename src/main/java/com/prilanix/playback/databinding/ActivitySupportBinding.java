/*
 * Wraps the activity_support layout's views in typed fields for SupportActivity. inflate builds
 * the tree from R.layout.activity_support and hands its root to bind, which looks up each child by
 * id through Bindings.find and passes them to the constructor in field order; the binding keeps
 * only these references and no state of its own.
 */
package com.prilanix.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilanix.playback.R;

import layout.Bindings;

/** View binding of layout activity_support (SupportActivity): a card for each plan and the buy button. */
public final class ActivitySupportBinding implements ViewBinding {
    /**
     * The root of the layout, cast from the inflated view; getRoot returns it as a LinearLayout.
     */
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final TextView tvDiscount;
    public final MaterialCardView cardOneTime;
    public final TextView tvPriceOneTime;
    public final TextView tvPriceInApp;
    public final MaterialCardView cardYearly;
    public final TextView tvPriceYearly;
    public final TextView tvPriceThreeMonths;
    public final MaterialCardView cardMonthly;
    public final TextView tvPriceMonthly;
    /**
     * The button and the ProgressBar below it are separate views; the binding does not link their
     * visibility, which is left to the screen.
     */
    public final MaterialButton btnSupport;
    public final ProgressBar btnProgress;

    /**
     * Parameter order must match the argument order in bind: several neighbours share a type
     * (TextView, MaterialCardView), so a swap compiles yet binds the wrong view.
     */
    public ActivitySupportBinding(LinearLayout root, MaterialToolbar toolbar, TextView tvDiscount,
            MaterialCardView cardOneTime, TextView tvPriceOneTime, TextView tvPriceInApp,
            MaterialCardView cardYearly, TextView tvPriceYearly, TextView tvPriceThreeMonths,
            MaterialCardView cardMonthly, TextView tvPriceMonthly, MaterialButton btnSupport,
            ProgressBar btnProgress) {
        this.root = root;
        this.toolbar = toolbar;
        this.tvDiscount = tvDiscount;
        this.cardOneTime = cardOneTime;
        this.tvPriceOneTime = tvPriceOneTime;
        this.tvPriceInApp = tvPriceInApp;
        this.cardYearly = cardYearly;
        this.tvPriceYearly = tvPriceYearly;
        this.tvPriceThreeMonths = tvPriceThreeMonths;
        this.cardMonthly = cardMonthly;
        this.tvPriceMonthly = tvPriceMonthly;
        this.btnSupport = btnSupport;
        this.btnProgress = btnProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes are dropped; use the
     * three-argument form to get layout params from a container.
     */
    public static ActivitySupportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySupportBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is false here on purpose: the parent only supplies layout params, and
        // adding the view afterwards lets the method still return the layout root. A null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySupportBinding bind(View rootView) {
        return new ActivitySupportBinding((LinearLayout) rootView,
                Bindings.find(rootView, R.id.toolbar),
                Bindings.find(rootView, R.id.tvDiscount),
                Bindings.find(rootView, R.id.cardOneTime),
                Bindings.find(rootView, R.id.tvPriceOneTime),
                Bindings.find(rootView, R.id.tvPriceInApp),
                Bindings.find(rootView, R.id.cardYearly),
                Bindings.find(rootView, R.id.tvPriceYearly),
                Bindings.find(rootView, R.id.tvPriceThreeMonths),
                Bindings.find(rootView, R.id.cardMonthly),
                Bindings.find(rootView, R.id.tvPriceMonthly),
                Bindings.find(rootView, R.id.btnSupport),
                Bindings.find(rootView, R.id.btnProgress));
    }
}
