package app.dialog;

/** A fragment's generated injector that the fragment component implements; nothing is injected through it. */
public interface DialogInjector {
}
