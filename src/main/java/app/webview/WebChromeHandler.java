/*
 * WebChromeClient that answers page permission requests and discards custom views. Audio capture
 * is granted only when the app already holds RECORD_AUDIO. Otherwise the system permission prompt
 * is launched through the hosting activity. Video capture is never granted. The request stays in
 * pendingRequest until at least one resource is granted. Custom views are reported hidden as soon
 * as they are offered.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import com.prilanix.playback.presentation.web_view_activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public final class WebChromeHandler extends WebChromeClient {
    public interface ContextProvider { Context getContext(); }

    public final ContextProvider callback;
    /**
     * Holds the latest request and is cleared only after a grant. It stays set when nothing was
     * granted, for example while the RECORD_AUDIO prompt is pending.
     */
    public PermissionRequest pendingRequest;

    public WebChromeHandler(ContextProvider callback) {
        Intrinsics.checkNotNullParameter(callback, "clientCallBack");
        this.callback = callback;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        this.pendingRequest = request;
        String[] resources = request.getResources();

        List<String> permissionsToGrant = new ArrayList<>();
        Intrinsics.checkNotNull(resources);

        for (String resource : resources) {
            if (Intrinsics.areEqual(resource, "android.webkit.resource.AUDIO_CAPTURE")) {

                // 0 is PackageManager.PERMISSION_GRANTED. If permission is missing, the else
                // branch casts callback to WebViewActivity and launches its pipLauncher, so
                // callback must be that activity. Audio is then left out of this grant.
                if (androidx.core.content.ContextCompat.checkSelfPermission(
                        callback.getContext(),
                        "android.permission.RECORD_AUDIO") == 0)
                    {
                        Intrinsics.checkNotNull(resource);
                        permissionsToGrant.add(resource);
                }

                else ((WebViewActivity) callback).pipLauncher.launch("android.permission.RECORD_AUDIO");

            }

            else if (Intrinsics.areEqual(resource, "android.webkit.resource.VIDEO_CAPTURE")) {
                // video capture is never granted
            }
        }

        // Only listed resources are granted. A page asking for audio and video while RECORD_AUDIO
        // is held gets audio alone. With an empty list, neither grant nor deny is called, so the
        // request remains pending.
        if (permissionsToGrant.size() > 0) {
            request.grant((String[]) permissionsToGrant.toArray(new String[0]));
            pendingRequest = null;
        }
    }

    @Override
    public void onHideCustomView() {}

    @Override
    public void onShowCustomView(
            View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // callback here is the parameter, which shadows the field. Calling onCustomViewHidden
        // right after super tells the WebView the view is gone. This handler never attaches the
        // view, so onHideCustomView has nothing to undo.
        if (callback != null) callback.onCustomViewHidden();
    }
}
