package V3;

/** R8's name for Guava's ImmutableMap.Builder.DuplicateKey: key a met with values b and c. */
public final class d_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public d_2(Object key, Object value1, Object value2) {
        this.a = key;
        this.b = value1;
        this.c = value2;
    }
}
