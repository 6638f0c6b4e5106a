// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served
// here), under the obfuscated name the project's files use; it holds only what they read and call.
package com.google.android.gms.internal.ads;

public class eZ {
    public float f0 = 1.0f;
    public Attributes R = new Attributes();
    public QG G = new QG();

    public void C() {
    }

    public void x(int trackType, int messageType, Object payload) {
    }

    public static class Attributes {
        public float e = 1.0f;
    }
}
