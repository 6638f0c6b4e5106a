/*
 * Wraps the upgrade_bottom_sheet layout's views in typed fields: three plan cards, their text
 * views, the upgrade button and a progress bar. inflate creates the view tree and hands its root
 * to bind, which finds each child by id and passes it to the constructor; the binding holds no
 * other state.
 */
package com.prilanix.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilanix.playback.R;

import layout.Bindings;

/** View binding of layout upgrade_bottom_sheet: the upgrade offer, a card for each plan. */
public final class UpgradeBottomSheetBinding implements ViewBinding {
    /**
     * The layout root, a LinearLayout as bind casts it.
     */
    public final LinearLayout root;
    public final TextView discountWarningTextView;
    public final MaterialCardView lifetimeCard;
    public final TextView lifetimeAccessTextView;
    public final TextView lifetimeAccessMultiDevicesTextView;
    public final MaterialCardView yearlyCard;
    public final TextView yearlySubscriptionTextView;
    public final MaterialCardView monthlyCard;
    public final TextView monthlySubscriptionTextView;
    /**
     * Bound independently of monthlyCard; the binding does not record which card holds which text,
     * which comes from the layout.
     */
    public final TextView standardMonthlySubTextView;
    public final MaterialButton upgradeButton;
    public final ProgressBar progressBar;

    /**
     * The twelve parameters line up with bind's root cast and eleven lookups, in order. Six are
     * TextViews and three are MaterialCardViews, so a swap compiles but wires the wrong view.
     */
    public UpgradeBottomSheetBinding(LinearLayout root, TextView discountWarningTextView,
            MaterialCardView lifetimeCard, TextView lifetimeAccessTextView,
            TextView lifetimeAccessMultiDevicesTextView, MaterialCardView yearlyCard,
            TextView yearlySubscriptionTextView, MaterialCardView monthlyCard,
            TextView monthlySubscriptionTextView, TextView standardMonthlySubTextView,
            MaterialButton upgradeButton, ProgressBar progressBar) {
        this.root = root;
        this.discountWarningTextView = discountWarningTextView;
        this.lifetimeCard = lifetimeCard;
        this.lifetimeAccessTextView = lifetimeAccessTextView;
        this.lifetimeAccessMultiDevicesTextView = lifetimeAccessMultiDevicesTextView;
        this.yearlyCard = yearlyCard;
        this.yearlySubscriptionTextView = yearlySubscriptionTextView;
        this.monthlyCard = monthlyCard;
        this.monthlySubscriptionTextView = monthlySubscriptionTextView;
        this.standardMonthlySubTextView = standardMonthlySubTextView;
        this.upgradeButton = upgradeButton;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are ignored; callers with a
     * container should pass it to get those params.
     */
    public static UpgradeBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UpgradeBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded to the inflater: the root is inflated detached, added
        // afterwards if asked, and so always returned itself; parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.upgrade_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UpgradeBottomSheetBinding bind(View rootView) {
        // Lookups go in constructor order, so adding a view means adding a field, a constructor
        // parameter and a lookup, each at the same position.
        return new UpgradeBottomSheetBinding((LinearLayout) rootView,
                Bindings.find(rootView, R.id.discountWarningTextView),
                Bindings.find(rootView, R.id.lifetimeCard),
                Bindings.find(rootView, R.id.lifetimeAccessTextView),
                Bindings.find(rootView, R.id.lifetimeAccessMultiDevicesTextView),
                Bindings.find(rootView, R.id.yearlyCard),
                Bindings.find(rootView, R.id.yearlySubscriptionTextView),
                Bindings.find(rootView, R.id.monthlyCard),
                Bindings.find(rootView, R.id.monthlySubscriptionTextView),
                Bindings.find(rootView, R.id.standardMonthlySubTextView),
                Bindings.find(rootView, R.id.upgradeButton),
                Bindings.find(rootView, R.id.progressBar));
    }
}
