/*
 * Holds the web view screen's views, each found once by id from the root given to the protected
 * constructor, so only this class or a subclass can build one; there is no inflate or bind here.
 * The fields cover the url toolbar with its text field and mic area, the refresh wrapper around
 * MyWebView, the bottom navigation, a custom view container and five floating action buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.prilanix.playback.R;
import com.prilanix.playback.presentation.ui_element.MyWebView;

import layout.Bindings;

/**
 * The views of layout activity_web_view (WebViewActivity). databinding.ActivityWebViewBinding,
 * which WebViewActivity inflates, is this binding. The bottom navigation carries the back and
 * forward items, so menuToolbar is the bottom navigation too.
 */
public class ActivityWebViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout contentLayout;
    public final LinearLayout toolbar;
    public final TextInputLayout urlBar;
    public final LinearLayout micLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final MyWebView webView;
    public final BottomNavigationView bottomNav;
    public final BottomNavigationView menuToolbar;
    public final FrameLayout customViewContainer;
    public final FloatingActionButton fabButton;
    public final FloatingActionButton fabButton1;
    public final FloatingActionButton fabButton2;
    public final FloatingActionButton fabButton3;
    public final FloatingActionButton fabButton4;

    protected ActivityWebViewBinding(View rootView) {
        // The root must be the layout's FrameLayout; any other view type fails at this cast.
        this.root = (FrameLayout) rootView;
        this.contentLayout = Bindings.find(rootView, R.id.contentLayout);
        this.toolbar = Bindings.find(rootView, R.id.toolbar);
        this.urlBar = Bindings.find(rootView, R.id.urlBar);
        this.micLayout = Bindings.find(rootView, R.id.micLayout);
        this.refreshLayout = Bindings.find(rootView, R.id.refreshLayout);
        this.webView = Bindings.find(rootView, R.id.webView);
        this.bottomNav = Bindings.find(rootView, R.id.bottomNav);
        // Reuses the view already found rather than doing a second lookup, and must stay after the
        // bottomNav assignment, since a final field cannot be read before it is assigned.
        this.menuToolbar = bottomNav;
        this.customViewContainer = Bindings.find(rootView, R.id.customViewContainer);
        // Each action button is found by its own id; the numbered ones share no lookup or
        // ordering, so adding or removing one touches only its own field and line.
        this.fabButton = Bindings.find(rootView, R.id.fabButton);
        this.fabButton1 = Bindings.find(rootView, R.id.fabButton1);
        this.fabButton2 = Bindings.find(rootView, R.id.fabButton2);
        this.fabButton3 = Bindings.find(rootView, R.id.fabButton3);
        this.fabButton4 = Bindings.find(rootView, R.id.fabButton4);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
