// Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads is not served here), under
// the obfuscated name the SDK-internal code uses; com.google.android.gms.ads.AdRequest extends it.
package l2;

import android.os.Bundle;

import java.util.Map;

public class e_2 {
    /** The request's network extras, by adapter class name. */
    public final Map<String, Bundle> a;

    public e_2(Map<String, Bundle> networkExtras) {
        this.a = networkExtras;
    }
}
