package runtime;

/** kotlin.jvm.internal.Lambda (base of the decompiled lambda classes) under this name; hands on to it. */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
