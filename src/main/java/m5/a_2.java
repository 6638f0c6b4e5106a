package m5;

/** R8's name for javax.inject.Provider, kept for the hand-written components' providers. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
