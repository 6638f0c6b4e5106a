/*
 * Wraps the argument in a Spliterator whose characteristics are a fixed constant.
 */
package app.webview2;

import app.consent.T_2;

import java.util.Spliterator;
import java.util.Spliterators;

public final class SpliteratorHelper {
    public static Spliterator toSpliterator(T_2 result) {
        return Spliterators.spliterator(result, 1296);
    }
}
