package androidx.lifecycle;

/** The minified MutableLiveData: i = postValue, k = setValue, d = getValue; hands on to it. */
public class P_2<T> extends MutableLiveData<T> {
    public P_2(T value) {
        super(value);
    }

    public P_2() {
        super();
    }

    public void i(T value) {
        postValue(value);
    }

    public void k(T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }
}
