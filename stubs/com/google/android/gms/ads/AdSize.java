// Stand-in for com.google.android.gms.ads.AdSize (play-services-ads is not served here): the
// adaptive banner sizes the app asks for, in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** Height of an inline adaptive size: decided by the ad that comes (none here). */
    public static final int AUTO_HEIGHT = -2;

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive banner: full width, 50 to 90 dp high (about 15% of the width). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context,
            int width) {
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width * 0.15f))));
    }

    /** Inline adaptive banner: the given width, auto height. */
    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context,
            int width) {
        return new AdSize(width, AUTO_HEIGHT);
    }
}
