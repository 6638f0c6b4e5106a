// Stand-in for an internal class of Google Analytics for Firebase / measurement (not served here),
// under the obfuscated name the project's files use; it holds only what they read and call.
package com.google.android.gms.internal.measurement;

/** An immutable byte string. */
public class b3_2 {
    private final byte[] bytes;

    public b3_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /** The byte at index. */
    public byte g(int index) {
        return bytes[index];
    }

    /** The size. */
    public int k() {
        return bytes.length;
    }
}
