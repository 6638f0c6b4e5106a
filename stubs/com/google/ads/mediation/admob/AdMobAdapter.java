// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (play-services-ads is not served here):
// only its class, which keys the AdMob network extras of an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
