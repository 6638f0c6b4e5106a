package n5;

/** The minified kotlin.Pair that MainViewModel2 builds for an analytics parameter (name, value). */
public final class f_2<A, B> {
    public final A first;
    public final B second;

    public f_2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
