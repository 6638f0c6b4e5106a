/*
 * One object serves three unrelated callbacks, and each casts the single stored field to the type
 * its role needs: a String product type, a WebViewActivity or a Context. An instance used in the
 * wrong role fails with ClassCastException at the cast. A successful acknowledgement writes to
 * PlaybackPrefs.mPref one of the two boolean flags that LoopButtonClickListener,
 * SheetClickListener and LoopStateCallback read, plus a timestamp.
 */
package app.webview2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResultCallback;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import com.prilanix.playback.presentation.web_view_activity.WebViewActivity;

import app.notification.Analytics;
import app.notification.PlaybackPrefs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback: stores an acknowledged purchase, reacts to a permission result and
 * creates the database open helper.
 */
public final class BillingAndPrefsListener implements ActivityResultCallback<Boolean>, AcknowledgePurchaseResponseListener, SupportSQLiteOpenHelper.Factory {

    /**
     * Holds whichever object the callback role expects; its type is never checked before the
     * casts.
     */
    public final Object activity;

    public BillingAndPrefsListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        String productType = (String) activity;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // 0 is BillingClient's OK response code; any other code leaves all preferences untouched.
        if (billingResult.getResponseCode() == 0) {
            Analytics.logEvent("purchase_acknowledged_later", null, 254);
            // "subs" sets one flag and any other product type sets the other; the readers treat
            // either flag being true the same way.
            if (productType.equals("subs")) {
                SharedPreferences prefs = PlaybackPrefs.mPref;
                // throwUninitializedPropertyAccessException always throws, so prefs.edit() is
                // never reached with a null mPref.
                if (prefs == null) Intrinsics.throwUninitializedPropertyAccessException("mPref");
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("lk32j4l23kj423lk4jlk2j4l23", true);
                editor.apply();
            } else {
                SharedPreferences prefs = PlaybackPrefs.mPref;
                if (prefs == null) Intrinsics.throwUninitializedPropertyAccessException("mPref");
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("jl345j34lk5j34lk5j43lk5j34lk5j43", true);
                editor.apply();
            }
            // The acknowledgement time, in epoch milliseconds, is stored under a third key after
            // whichever flag was written.
            long millis = System.currentTimeMillis();
            SharedPreferences prefs = PlaybackPrefs.mPref;
            if (prefs == null) Intrinsics.throwUninitializedPropertyAccessException("mPref");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("lkjsf78dghlsfd76jhsj6dlgkh", millis);
            editor.apply();
        }
    }

    @Override
    public void onActivityResult(Boolean value) {
        boolean canPostNotifications = (Boolean) value;
        int i = WebViewActivity.initialFlag;
        WebViewActivity activity = (WebViewActivity) this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A false result is dropped without any message, unlike PermissionResultListener, which
        // shows a toast on denial.
        if (canPostNotifications) {
            activity.requestNotificationPermission();
        }
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = (Context) activity;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        String name = configuration.name;
        // A null or empty name is rejected because the helper is built to use the no-backup
        // directory, which needs a named database file.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        } else {
            // In the androidx constructor, the two true arguments enable the no-backup directory
            // and allow data loss on recovery.
            return new FrameworkSQLiteOpenHelper(context, name, callback, true, true);
        }
    }
}
