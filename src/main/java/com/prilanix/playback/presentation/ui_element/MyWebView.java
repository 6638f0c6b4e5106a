/*
 * A WebView that records whether its last overscroll hit the vertical edge and reports every
 * window visibility except gone as visible. Its touch handling goes to a WebViewTouchListener
 * built around this view. startY, isDragging and refreshLayout are public state that this class
 * holds but never reads.
 */
package com.prilanix.playback.presentation.ui_element;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import touch.WebViewTouchListener;

public final class MyWebView extends WebView {

    public static final int VISIBLE;

    public float startY;
    public boolean isDragging;
    public SwipeRefreshLayout refreshLayout;

    public boolean isOverScrolledY;

    static {
        VISIBLE = View.VISIBLE;
    }

    public MyWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Intrinsics.checkNotNullParameter(context, "context");

        setOnTouchListener(new WebViewTouchListener(this));
    }

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedY is true when the vertical scroll stopped at a content edge, so the flag
        // reflects only the latest overscroll.
        this.isOverScrolledY = clampedY;
    }

    // Any state other than gone is reported as visible
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // A GONE visibility is not passed on to WebView at all.
        if (visibility != View.GONE) {
            super.onWindowVisibilityChanged(VISIBLE);
        }
    }

    public final void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
