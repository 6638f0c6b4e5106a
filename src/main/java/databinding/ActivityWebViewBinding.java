/*
 * Inflates layout activity_web_view and passes the root to the superclass binding, which holds the
 * views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilanix.playback.R;

/**
 * View binding of layout activity_web_view, as WebViewActivity inflates it; its views are those of
 * app.databinding.ActivityWebViewBinding, which UrlEditorActionListener takes.
 */
public final class ActivityWebViewBinding extends app.databinding.ActivityWebViewBinding {
    private ActivityWebViewBinding(View rootView) {
        super(rootView);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view by hand; parent must be non-null when
     * attachToParent is true.
     */
    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebViewBinding bind(View rootView) {
        return new ActivityWebViewBinding(rootView);
    }
}
