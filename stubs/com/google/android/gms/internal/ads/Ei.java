// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served
// here), under the obfuscated name the project's files use; it holds only what they read and call.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** An ad loader, or (in the consent code) a holder of two providers in w and x. */
public class Ei {
    public Object w;
    public Object x;

    public Ei(Context context, int format, Object request) {
    }

    public Ei(Object w, Object x) {
        this.w = w;
        this.x = x;
    }

    /** Nothing is fetched: the callback is told that no ad came. */
    public void b(E2.b_2 callback) {
        callback.onAdFailedToLoad(3, "No ad config.");
    }
}
