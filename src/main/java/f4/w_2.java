package f4;

/** Stand-in for an unidentified minified SDK type (the argument of f4.d_2). Compile-only. */
public class w_2 {
}
