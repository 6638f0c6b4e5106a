/*
 * Holds one static method whose body does nothing.
 */
package app.webview2;

public final class NoOpHelper {

    public static void noOp() {
    }
}
