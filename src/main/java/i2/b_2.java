package i2;

/**
 * Stand-in for an unidentified minified SDK type: its nested a_2 is the interface of the SDK-internal
 * branch merged into DelegatingListener. Compile-only; the app never calls a().
 */
public final class b_2 {
    private b_2() {
    }

    public interface a_2 {
        Object a();
    }
}
