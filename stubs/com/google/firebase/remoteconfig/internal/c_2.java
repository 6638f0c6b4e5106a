// Stand-in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler (firebase-config is
// not served here), under the obfuscated name the code uses: only its default fetch interval.
package com.google.firebase.remoteconfig.internal;

public class c_2 {
    /** DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS: 12 hours. */
    public static final long i = 43200L;
}
