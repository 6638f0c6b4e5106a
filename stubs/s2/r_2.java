// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served
// here), under the name the project's files use; it holds only what they read and call.
// (The SDK's flag registry: every flag reads as its default here.)
package s2;

import com.google.android.gms.internal.ads.Zb;

public class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static class Flags {
        public Object a(Zb flag) {
            return flag.a;
        }
    }
}
