// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served
// here), under the obfuscated name the project's files use; it holds only what they read and call.
package com.google.android.gms.internal.ads;

public class pK {
    public final qK a0;
    public final Object b;
    public int c;

    public pK(qK source, Object payload) {
        this.a0 = source;
        this.b = payload;
    }

    public void a() {
    }
}
