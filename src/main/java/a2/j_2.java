package a2;

/** Stand-in for an unidentified minified SDK type (the argument of DelegatingListener's SDK-internal branch). Compile-only. */
public class j_2 {
}
