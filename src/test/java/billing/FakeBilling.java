/*
 * Stands in for the Play Billing client in tests. Its answers come from the static products and
 * owned collections that a test fills. Launched flows and acknowledged purchases are recorded per
 * instance, and the static state is cleared through reset(). Setup completion is posted to the
 * main looper. Product, purchase and acknowledge requests are answered at once with OK.
 */
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.*;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What billing answers in tests: each screen's BillingClient.newBuilder(..).build() hands out one
 * of these (through ShadowBuilder, in @Config(shadows = ...)). It connects, answers the products
 * and purchases a test put in, and records the flows launched and purchases acknowledged.
 */
public class FakeBilling extends BillingClient {
    /**
     * Shared by every instance; querySkuDetailsAsync answers with those whose id was asked for.
     */
    public static final List<SkuDetails> products = new ArrayList<>();
    /** The purchases owned, by type ("inapp" or "subs"). */
    public static final java.util.Map<String, List<Purchase>> owned = new java.util.HashMap<>();
    /**
     * The client built most recently, so a test can reach the one its screen created.
     */
    public static FakeBilling last;
    /**
     * The listener the screen registered through the builder, kept so a test can reach it.
     */
    public static PurchasesUpdatedListener listener;

    public boolean connected;
    public final List<BillingFlowParams> launched = new ArrayList<>();
    public final List<AcknowledgePurchaseParams> acknowledged = new ArrayList<>();

    /**
     * The static state outlives a test, so calling this first keeps one test's products,
     * purchases, client or listener out of the next.
     */
    public static void reset() {
        products.clear();
        owned.clear();
        last = null;
        listener = null;
    }

    public static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    }

    /**
     * Builds the SkuDetails from its JSON form. The micros value is written as a bare number, and
     * the currency is always USD.
     */
    public static SkuDetails sku(String id, String type, String price, long micros) throws Exception {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"price\":\"" + price
                + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"USD\"}");
    }

    /** A purchased, unacknowledged purchase of the product; its signature cannot verify. */
    public static Purchase purchase(String productId) throws Exception {
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"token\","
                + "\"purchaseState\":0,\"acknowledged\":false}", "c2ln");
    }

    /** The launched flow's product id. */
    public static String sku(BillingFlowParams params) {
        return ((SkuDetails) params.zze().get(0)).getSku();
    }

    @Implements(BillingClient.Builder.class)
    public static class ShadowBuilder {
        @RealObject BillingClient.Builder real;

        @Implementation
        protected BillingClient.Builder setListener(PurchasesUpdatedListener l) {
            listener = l;
            // Returning the real builder keeps the caller's chained builder calls working.
            return real;
        }

        @Implementation
        protected BillingClient build() {
            // Each build makes a fresh client and replaces last with it.
            last = new FakeBilling();
            return last;
        }
    }

    @Override public void startConnection(BillingClientStateListener l) {
        connected = true;
        // The setup callback is posted, not called, so it arrives only when the test idles the
        // main looper, after startConnection has returned.
        new Handler(Looper.getMainLooper()).post(() -> l.onBillingSetupFinished(ok()));
    }

    @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) {
        List<SkuDetails> out = new ArrayList<>();
        // Only requested ids are returned, in the order of products. An unknown id is left out and
        // the response is still OK.
        for (SkuDetails d : products) if (p.getSkusList().contains(d.getSku())) out.add(d);
        l.onSkuDetailsResponse(ok(), out);
    }

    @Override public void queryPurchasesAsync(QueryPurchasesParams p, PurchasesResponseListener l) {
        // Purchases are looked up under the key that p.zza() gives. A key with nothing stored
        // answers an empty list, never null.
        List<Purchase> out = owned.get(p.zza());
        l.onQueryPurchasesResponse(ok(), out == null ? new ArrayList<>() : out);
    }

    @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { launched.add(p); return ok(); }
    /**
     * Every acknowledgement is recorded and answered OK at once, so a caller waiting on the
     * listener never blocks.
     */
    @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) {
        acknowledged.add(p);
        l.onAcknowledgePurchaseResponse(ok());
    }
    /**
     * 2 and 0 are the billing library's CONNECTED and DISCONNECTED connection states.
     */
    @Override public int getConnectionState() { return connected ? 2 : 0; }
    @Override public boolean isReady() { return connected; }
    @Override public void endConnection() { connected = false; }
    @Override public BillingResult isFeatureSupported(String s) { return ok(); }
    @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return ok(); }
    @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) {}
    @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) {}
    @Override public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) {}
    @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) {}
    @Override public void queryPurchaseHistoryAsync(String s, PurchaseHistoryResponseListener l) {}
    @Override public void queryPurchasesAsync(String s, PurchasesResponseListener l) { l.onQueryPurchasesResponse(ok(), new ArrayList<>()); }
}
