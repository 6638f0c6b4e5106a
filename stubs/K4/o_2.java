// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (firebase-config is
// not served here), under the obfuscated name the code uses.
package K4;

public class o_2 {
    /** Minimum fetch interval in seconds. */
    public final long a;

    public o_2(a_2 builder) {
        this.a = builder.a;
    }

    /** FirebaseRemoteConfigSettings.Builder. */
    public static class a_2 {
        /** Minimum fetch interval in seconds. */
        public long a;
    }
}
