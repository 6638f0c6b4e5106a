package f4;

/**
 * Stand-in for an unidentified minified SDK interface that PermissionResultListener (an R8-merged
 * class) also implements. Compile-only; the app never calls it.
 */
public interface d_2 {
    Object getActivity(w_2 host);
}
