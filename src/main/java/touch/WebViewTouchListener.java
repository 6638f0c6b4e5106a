package touch;

import android.view.MotionEvent;
import android.view.View;

import com.prilanix.playback.presentation.ui_element.MyWebView;

/**
 * MyWebView's touch handling: records where a drag starts and lets the pull-to-refresh layout act
 * only while the page is scrolled to its top. The touch is never consumed.
 */
public final class WebViewTouchListener implements View.OnTouchListener {
    public final MyWebView webView;

    public WebViewTouchListener(MyWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                webView.startY = event.getY();
                webView.isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                webView.isDragging = true;
                break;
            default:
                webView.isDragging = false;
                break;
        }
        if (webView.refreshLayout != null) {
            webView.refreshLayout.setEnabled(webView.getScrollY() == 0);
        }
        return false;
    }
}
