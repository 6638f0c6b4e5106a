package A5;

/** The minified kotlin.jvm.internal.Lambda (base of the decompiled lambda classes); hands on to it. */
public abstract class l_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public l_2(int arity) {
        super(arity);
    }
}
