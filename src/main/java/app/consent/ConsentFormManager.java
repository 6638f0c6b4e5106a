/*
 * Holds the state of one consent form and starts loading it. load() builds a JavaScript-enabled
 * web view with the configured bridge, stores the caller's two listeners as one CallbackPair,
 * loads the form HTML from the resources and schedules a timeout on the main handler. The dialog,
 * formReady flag, config and lifecycle-callback slot are read and changed by
 * DialogLifecycleCallbacks as activities come and go.
 */
package app.consent;

import android.app.Application;
import android.app.Dialog;
import android.os.Handler;

import com.google.android.gms.internal.ads.Ei;

import formapi.ConsentForm;
import formapi.LoadFailureListener;
import formapi.LoadSuccessListener;
import util.Checks;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormManager implements ConsentForm {
    public final AtomicBoolean loading = new AtomicBoolean();
    public final AtomicReference<CallbackPair> pendingListener =  new AtomicReference<>();
    public final AtomicReference<ConsentForm.DismissListener> timeoutTask = new AtomicReference<>();
    /**
     * Holds the currently registered callbacks; it is emptied with getAndSet(null) so that only
     * one caller unregisters them.
     */
    public final AtomicReference<DialogLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    /**
     * Set to true by ConsentTask when a form is preloaded; DialogLifecycleCallbacks re-shows the
     * dialog for a new activity only while this is true.
     */
    public boolean formReady = false;
    public final Application application;
    public final ConsentConfig config;
    public final ConsentPreferences helper;
    public final ConsentFormResources resources;
    public final Ei loader;
    public ConsentWebView webView;
    public Dialog dialog;

    public ConsentFormManager(Application application2, ConsentConfig consentConfig,
                       ConsentPreferences consentPreferences, ConsentFormResources consentFormResources,
                       Ei loaderProvider) {
        this.application = application2;
        this.config = consentConfig;
        this.helper = consentPreferences;
        this.resources = consentFormResources;
        this.loader = loaderProvider;
    }


    public void load(LoadSuccessListener successListener, LoadFailureListener failureListener) {
        Ei providers = this.loader;
        ConsentConfig consentConfig = (ConsentConfig) ((ConfigProvider) providers.w).get();
        Handler handler = MainHandler.handler;
        Checks.notNull(handler);
        ConsentJsBridge consentJsBridge = ((JsBridgeProvider) providers.x).get();

        ConsentWebView consentWebView = new ConsentWebView(consentConfig, handler, consentJsBridge);
        this.webView = consentWebView;
        // Colour 0 is fully transparent in ARGB, so only the page content is drawn.
        consentWebView.setBackgroundColor(0);
        consentWebView.getSettings().setJavaScriptEnabled(true);
        consentWebView.setWebViewClient(new ConsentWebViewClient(consentWebView));
        CallbackPair callbackPair = new CallbackPair(successListener, failureListener);
        this.pendingListener.set(callbackPair);

        ConsentFormResources consentFormResources = this.resources;
        consentWebView.loadDataWithBaseURL(consentFormResources.baseUrl,
                consentFormResources.data, "text/html", "UTF-8", null);
        // The 10,000 ms timeout task is posted on every load() call, whatever the page does in the
        // meantime.
        handler.postDelayed(new TimeoutRunnable(0, this), 10000L);

    }

}
