// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener
// (play-services-ads is not served here), under the name the code uses.
package ads;

public interface InitListener {
    void onInitialized(InitStatus status);
}
