// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (Fails a form load that has not reported back in time.)
package app.consent;

public final class TimeoutRunnable implements Runnable {
    public final int kind;
    public final ConsentFormManager manager;

    public TimeoutRunnable(int kind, ConsentFormManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run() {
        CallbackPair pending = manager.pendingListener.getAndSet(null);
        if (pending != null) {
            pending.onLoadFailure(new FormError("Web view timed out.", 4).log());
        }
    }
}
