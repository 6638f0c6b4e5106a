// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not
// served here), under the obfuscated name the code uses. Nothing is fetched: settings are taken,
// fetch and activate complete without changing anything, and the never-set value reads as the
// empty default.
package K4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class j_2 {
    private static j_2 instance;

    /** The executor the config's background work (such as applying settings) runs on. */
    public final Executor c = Executors.newSingleThreadExecutor();

    /** The settings last applied (by K4.e_2). */
    public volatile o_2 settings;

    /** FirebaseRemoteConfig.getInstance(): one config per process. */
    public static synchronized j_2 getInstance() {
        if (instance == null) {
            instance = new j_2();
        }
        return instance;
    }

    /** fetch(): completes at once; nothing is fetched. */
    public Task<Void> e() {
        return Tasks.forResult(null);
    }

    /** activate(): completes with false, as there are no fetched values to activate. */
    public Task<Boolean> a() {
        return Tasks.forResult(Boolean.FALSE);
    }

    /** The string value the app reads (the site list JSON): never set, so the empty default. */
    public String c() {
        return "";
    }
}
