// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (Loads a form ahead of time and keeps it in the loader.)
package app.consent;

public final class LoaderTask implements Runnable {
    public final FormLoader loader;
    public final int kind;
    public final ConsentFormManager manager;

    public LoaderTask(FormLoader loader, int kind, ConsentFormManager manager) {
        this.loader = loader;
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.load(form -> loader.cachedForm.set(manager), error -> { });
    }
}
