// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served
// here), under the obfuscated name the project's files use; it holds only what they read and call.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The SDK's configuration flags; every one reads as its (off) default here. */
public class jc {
    public static final Zb ka = new Zb(Boolean.FALSE);
    public static final Zb Ba = new Zb(Boolean.FALSE);
    public static final Zb C0 = new Zb(Boolean.FALSE);

    public static void a(Context context) {
    }
}
