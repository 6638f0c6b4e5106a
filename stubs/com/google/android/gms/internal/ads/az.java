// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served
// here), under the obfuscated name the project's files use; it holds only what they read and call.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class az {
    public final iz a;
    public final JSONObject b;
    public final rj c;

    public az(iz component, JSONObject json, rj payload) {
        this.a = component;
        this.b = json;
        this.c = payload;
    }
}
