// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (play-services-ads is
// not served here), under the name the code uses: initialization is complete, with no adapters.
package ads;

public final class InitStatus {
}
