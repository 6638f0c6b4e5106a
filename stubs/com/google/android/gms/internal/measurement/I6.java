// Stand-in for an internal class of Google Analytics for Firebase / measurement (not served here),
// under the obfuscated name the project's files use; it holds only what they read and call.
package com.google.android.gms.internal.measurement;

public class I6 {
    public final Object a;

    public I6(Object value) {
        this.a = value;
    }
}
