// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads is not served here).
package com.google.android.gms.ads;

import android.content.Context;

import ads.InitListener;

import s2.M0_2;

public final class MobileAds {
    private MobileAds() {
    }

    /** Initialization completes at once; the listener is told on the main thread. */
    public static void initialize(Context context, InitListener listener) {
        M0_2.c().d(context, listener);
    }
}
