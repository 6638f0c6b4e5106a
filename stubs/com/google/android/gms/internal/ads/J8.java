// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served
// here), under the obfuscated name the project's files use; it holds only what they read and call.
package com.google.android.gms.internal.ads;

public class J8 implements Runnable {
    public final int a;
    public final Object b;

    public J8(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void run() {
    }
}
