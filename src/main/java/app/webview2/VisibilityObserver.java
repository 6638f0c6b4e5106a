package app.webview2;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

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
        A5.k.b(bool);
        if (bool.booleanValue()) {
            topLayout.setVisibility(8);
            bottomLayout.setVisibility(8);
            return;
        }
        topLayout.setVisibility(0);
        bottomLayout.setVisibility(0);
    }
}
