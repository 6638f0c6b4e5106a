/*
 * Observer that hides both given layouts while the Boolean value is true and shows them again when
 * it is false. The options sheet uses it for the favourite and share rows.
 */
package app.webview2;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityObserver implements Observer<Object> {
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;

    public VisibilityObserver(LinearLayout topLayout, LinearLayout bottomLayout) {
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value throws here rather than being treated as false.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            topLayout.setVisibility(8);
            bottomLayout.setVisibility(8);
            return;
        }
        topLayout.setVisibility(0);
        bottomLayout.setVisibility(0);
    }
}
