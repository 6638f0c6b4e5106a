package g2;

/**
 * Stand-in for an unidentified minified SDK type that DelegatingListener's SDK-internal branch casts
 * its owner to. Compile-only; the app creates none.
 */
public class n_2 {
    public n_2 c;

    public Object F(a2.j_2 argument) {
        return null;
    }
}
