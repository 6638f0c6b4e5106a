/*
 * Binds the main activity's layout: the root LinearLayout, the nav host and the banner container,
 * plus the included rating card's views through RatingCardBinding. Each view is looked up once
 * through Bindings.find, which throws if an id is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.prilanix.playback.R;

import layout.Bindings;

/**
 * View binding of layout activity_main (MainActivity2): the nav host of MainFragment2, the rating
 * card it includes (whose views it has, as a RatingCardBinding) and the banner ad's container.
 */
public final class ActivityMainBinding extends RatingCardBinding {
    public final LinearLayout root;
    public final FragmentContainerView navHostFragment;
    public final FrameLayout collapsibleContainer;

    private ActivityMainBinding(View rootView) {
        // The superclass binds the card's views from the R.id.card view under the root, not from
        // the root itself.
        super(Bindings.find(rootView, R.id.card));
        this.root = (LinearLayout) rootView;
        this.navHostFragment = Bindings.find(rootView, R.id.nav_host_fragment);
        this.collapsibleContainer = Bindings.find(rootView, R.id.collapsibleContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view by hand; parent must be non-null when
     * attachToParent is true.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding(rootView);
    }
}
