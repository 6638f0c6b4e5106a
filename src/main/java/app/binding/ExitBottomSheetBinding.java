/*
 * Gives callers the exit sheet's root row, the frame that hosts the ad view and the exit button
 * without their own lookups. inflate always inflates unattached and adds the root to the parent
 * only when asked, then hands it to bind, which finds the two children by id through
 * Bindings.find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.prilanix.playback.R;

import layout.Bindings;

/** View binding of layout exit_bottom_sheet: the ad view's container (layout) and the exit button. */
public final class ExitBottomSheetBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout layout;
    public final MaterialButton button;

    public ExitBottomSheetBinding(LinearLayout root, FrameLayout layout, MaterialButton button) {
        this.root = root;
        this.layout = layout;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ExitBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout's own root rather than the parent, so bind
        // gets the LinearLayout it casts; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.exit_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExitBottomSheetBinding bind(View rootView) {
        // rootView must be the layout's LinearLayout root, or the cast fails.
        return new ExitBottomSheetBinding((LinearLayout) rootView, Bindings.find(rootView, R.id.layout),
                Bindings.find(rootView, R.id.button));
    }
}
