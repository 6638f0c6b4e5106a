/*
 * One stored object serves two roles. As an activity-result callback, it is cast to
 * WebViewActivity to answer the web page's pending permission request. As an f4.d_2, getActivity
 * returns it unchanged, whatever host is passed.
 */
package app.webview2;

import android.webkit.PermissionRequest;

import com.prilanix.playback.presentation.web_view_activity.WebViewActivity;

import util.ToastHelper;
import app.webview.WebChromeHandler;

import com.prilanix.playback.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Grants the WebChromeClient's pending PermissionRequest when the permission was granted,
 * otherwise shows a toast.
 */
public final class PermissionResultListener implements androidx.activity.result.ActivityResultCallback<Object>, f4.d_2 {

    public final Object activity;

    public PermissionResultListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public Object getActivity(f4.w_2 host) {
        return activity;
    }

    @Override
    public void onActivityResult(Object value) {
        Boolean isAuthorized = (Boolean) value;
        int i = WebViewActivity.initialFlag;
        WebViewActivity activity = (WebViewActivity) this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null result throws here rather than at the unboxing in the if below.
        Intrinsics.checkNotNull(isAuthorized);
        if (isAuthorized) {
            PermissionRequest pendingRequest = ((WebChromeHandler) activity.webChromeHandler.getValue()).pendingRequest;
            // When no request is pending, a granted result is dropped and no toast is shown.
            if (pendingRequest != null) {
                // Grants exactly the resources that the page asked for, read back from the request
                // itself.
                pendingRequest.grant(pendingRequest.getResources());
                return;
            }
            return;
        }
        String string = activity.getString(R.string.permission_denied);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ToastHelper.show(activity, string);
    }
}
