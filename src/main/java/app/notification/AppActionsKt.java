/*
 * Gathers static helpers for billing, an embedded web video and simple UI actions. A purchase goes
 * through handlePurchase, which skips pending or already acknowledged purchases, acknowledges a
 * purchase through the billing client only when verifyPurchase passes, and reports the outcome to
 * a BillingAndPrefsListener built from the caller's string. The video helpers share
 * NotificationHelper's visibility LiveData and WebView, and leave the page untouched while that
 * WebView is null.
 */
package app.notification;

import app.webview2.BillingAndPrefsListener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AppActionsKt {

    /** Whether the purchase's signature checks out (N5.N_2.l). */
    public static final boolean verifyPurchase(Purchase purchase) {
        String originalJson = purchase.getOriginalJson();
        Intrinsics.checkNotNullExpressionValue(originalJson, "getOriginalJson(...)");
        String signature = purchase.getSignature();
        Intrinsics.checkNotNullExpressionValue(signature, "getSignature(...)");
        boolean verifyPurchase;
        try {
            verifyPurchase = N5.N_2.l(originalJson, signature);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // An IOException from the check is recorded to Crashlytics and counts as a failed
            // verification instead of propagating to the caller.
            verifyPurchase = false;
        }
        return verifyPurchase;
    }

    /**
     * Acknowledges an unacknowledged purchase only after its signature checks out. A null client
     * makes this a no-op.
     */
    public static final void handlePurchase(BillingClient purchaseConsumer, Purchase purchase, String str) {
        if (purchaseConsumer == null) {
            return;
        }

        // Pending purchases are not yet paid and acknowledged ones need nothing more, so both
        // return before any signature work is done.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING || purchase.isAcknowledged()) {
            return;
        }
        boolean verifyPurchase = verifyPurchase(purchase);
        // Unverified purchases are logged and never acknowledged.
        if (!verifyPurchase) {
            Analytics.logEvent("invalid_purchase_signature", null, 254);
            return;
        }
        String b = purchase.getPurchaseToken();
        if (b == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        AcknowledgePurchaseParams consumeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(b).build();

        // The acknowledgement runs asynchronously, so this method returns before the listener
        // hears the result.
        purchaseConsumer.acknowledgePurchase(consumeParams, new BillingAndPrefsListener(str));
    }


    public static final void playVideo() {
        // postValue delivers to observers later on the main thread, while isForeground changes at
        // once.
        NotificationHelper.isVisibleLiveData.postValue(true);
        NotificationHelper.isForeground = false;
        WebView webView = NotificationHelper.webView;
        if (webView != null) {
            // The script acts only on the first video element in the page.
            webView.evaluateJavascript("document.querySelector('video').play();", null);
        }
    }

    public static final void pauseVideo() {
        NotificationHelper.isVisibleLiveData.postValue(false);

        WebView webView = NotificationHelper.webView;
        if(webView != null) {
            webView.evaluateJavascript("document.querySelector('video').pause();", null);
        }
    }

    public static final void hideKeyboard(Context context, View view) {
        view.clearFocus();
        // If the service is missing or of another type the hide is skipped, but focus has already
        // been cleared.
        Object systemService = context.getSystemService("input_method");
        InputMethodManager inputMethodManager = null;
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static final void openUrl(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(str, "url");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(268435456);
        context.startActivity(intent);
    }
}
