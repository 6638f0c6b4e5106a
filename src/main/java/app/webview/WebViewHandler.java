/*
 * WebViewClient that reports page events to a WebViewViewModel. It sets the loading flag when the
 * WebView asks whether to load a URL, and clears it on page finish or when a link goes to another
 * app. It launches view-model-scope coroutines that record history and handle page starts. It
 * calls handleMusicPlayback after history updates and finished pages. The view model's scope field
 * holds the latest history job, so each history update cancels the job before it.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import util.ToastHelper;

import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelKt;

import com.prilanix.playback.presentation.web_view_activity.InsertHistoryCoroutine;
import com.prilanix.playback.presentation.web_view_activity.PageStartedCoroutine;
import com.prilanix.playback.presentation.web_view_activity.WebViewViewModel;

public final class WebViewHandler extends WebViewClient {

    public final WebViewViewModel viewModel;

    public WebViewHandler(WebViewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void doUpdateVisitedHistory(
            WebView webView, String url, boolean isReload) {

        super.doUpdateVisitedHistory(webView, url, isReload);
        Context context = webView != null ?
                webView.getContext() : null;

        // History is recorded unless the custom-view flag is exactly Boolean.TRUE. A null value
        // counts as not showing.
        if (!Intrinsics.areEqual(viewModel.customViewVisible.getValue(), Boolean.TRUE)) {
            Job job = viewModel.scope;
            // Cancelling the earlier job before launching keeps one tracked insert. Quick
            // successive updates, such as redirects, abandon any earlier insert that has not
            // finished.
            if (job != null) job.cancel(null);

            job = BuildersKt.launch(
                    ViewModelKt.getViewModelScope(viewModel),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new InsertHistoryCoroutine(viewModel, null)
            );

            viewModel.scope = job;
        }

        // Runs even when recording was skipped, as long as webView was not null.
        if (context != null) viewModel.handleMusicPlayback(context);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");

        super.onPageFinished(webView, url);

        // Ends the loading state that shouldOverrideUrlLoading set for this navigation.
        viewModel.loading.postValue(Boolean.FALSE);

        Context context = webView.getContext();

        if (context != null) viewModel.handleMusicPlayback(context);

        // Unmutes the first video element if the page has one. The callback is null, so nothing
        // waits for the script result.
        webView.evaluateJavascript("if (document.querySelector('video')) { document.querySelector('video').muted = false; }", null);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        // Page-start jobs are neither stored nor cancelled, unlike history jobs, so several can
        // run at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageStartedCoroutine(viewModel, url, null));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest request) {
        // Loading is switched on before any check, for every navigation the WebView asks about.
        viewModel.loading.postValue(Boolean.TRUE);

        if (request == null) return super.shouldOverrideUrlLoading(webview, request);

        Uri url = request.getUrl();
        if (url == null) return super.shouldOverrideUrlLoading(webview, request);

        String scheme = url.getScheme();
        // A URL with no scheme is left for the WebView to load, since the method returns false.
        if (scheme == null) return false;

        // Any scheme beginning with "http", including "https", stays in the WebView. Others such
        // as mailto: or tel: go to an ACTION_VIEW activity.
        if ((!scheme.startsWith("http") && !scheme.startsWith("https"))) {
            Intent intent = new Intent(Intent.ACTION_VIEW, url);

            // startActivity runs only when the view and its context exist. Otherwise the link is
            // dropped but still reported as handled.
            try {
                if (webview != null) {
                    Context context = webview.getContext();

                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
            } catch (ActivityNotFoundException e) {
                // ActivityNotFoundException can only come from startActivity, which ran only with
                // a non-null webview, so webview is non-null here.
                Context context = webview.getContext();

                if (context != null)
                    ToastHelper.show(context, "No application found that can handle this link.");
            }
            // The WebView loads nothing here, so no onPageFinished ends the loading state.
            viewModel.loading.postValue(Boolean.FALSE);
            // true stops the WebView from loading the URL itself.
            return true;
        }

        return false;
    }
}
