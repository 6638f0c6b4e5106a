// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served
// here), under the obfuscated name the project's files use; it holds only what they read and call.
package com.google.android.gms.internal.ads;

public class C7 {
    public final Object J = new Object();
    public boolean K;
    public Reporter A = new Reporter();

    public static void k(C7 target) {
    }

    public static class Reporter {
        public void b(int code, long value, Exception e) {
        }
    }
}
