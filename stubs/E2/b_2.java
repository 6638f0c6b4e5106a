// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served
// here), under the name the project's files use; it holds only what they read and call.
// (An ad load callback: com.google.android.gms.ads.AdLoadCallback.)
package E2;

public abstract class b_2 {
    /** Told when a load ends without an ad. */
    public void onAdFailedToLoad(int code, String message) {
    }
}
