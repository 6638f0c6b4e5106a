// Stand-in for com.google.android.gms.ads.AdView (play-services-ads is not served here): a real,
// empty view. A load fetches nothing and reports that no ad came.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    /** Error code of a load that found no ad (AdRequest.ERROR_CODE_NO_FILL). */
    public static final int ERROR_CODE_NO_FILL = 3;

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Nothing is fetched: the view stays empty and the load ends with "no fill". */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "Ad failed to load : " + ERROR_CODE_NO_FILL);
    }

    /** Nothing was fetched, so there is nothing to release. */
    public void destroy() {
    }
}
