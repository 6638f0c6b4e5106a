// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served
// here), under the name the project's files use; it holds only what they read and call.
// (The client's configuration: every flag reads as its default here.)
package adsclient;

import com.google.android.gms.internal.ads.Zb;

public final class AdsClientConfig {
    public static final AdsClientConfig instance = new AdsClientConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(Zb flag) {
            return flag.a;
        }
    }
}
