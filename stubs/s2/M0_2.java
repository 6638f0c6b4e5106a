// Stand-in for the Mobile Ads SDK's internal singleton behind MobileAds (play-services-ads is not
// served here), under the obfuscated name the code uses. Initialization completes at once on this
// device and reports its status; nothing is fetched.
package s2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.InitListener;
import ads.InitStatus;

import l2.m_2;

public class M0_2 {
    private static M0_2 instance;

    /** Lock for the request configuration. */
    public final Object e = new Object();
    /** The ads client, set once initialization has run. */
    public Object f;
    /** The request configuration. */
    public m_2 g = new m_2(new java.util.ArrayList<String>());
    /** The status reported to initialization listeners, once initialized. */
    public InitStatus status;

    public static synchronized M0_2 c() {
        if (instance == null) {
            instance = new M0_2();
        }
        return instance;
    }

    /**
     * MobileAds.initialize: completes at once; the listener (may be null) is told on the main
     * thread.
     */
    public void d(Context context, InitListener listener) {
        InitStatus initStatus;
        synchronized (e) {
            if (status == null) {
                status = new InitStatus();
                f = new Object();
            }
            initStatus = status;
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitialized(initStatus));
        }
    }
}
