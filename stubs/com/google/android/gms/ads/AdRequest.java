// Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads is not served here).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import l2.e_2;

public class AdRequest extends e_2 {
    AdRequest(Map<String, Bundle> networkExtras) {
        super(networkExtras);
    }

    /**
     * Keeps only network extras, unlike the SDK's builder, which also takes keywords.
     */
    public static class Builder {
        private final Map<String, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashMap<>(networkExtras));
        }
    }
}
