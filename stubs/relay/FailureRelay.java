// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (Hands a form load failure on to the dismissed listener.)
package relay;

import formapi.LoadError;
import formapi.LoadFailureListener;

import readiness.ReadyNotifier;

public final class FailureRelay implements LoadFailureListener {
    public final ReadyNotifier.Listener listener;

    public FailureRelay(ReadyNotifier.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadFailure(LoadError error) {
        listener.onReady();
    }
}
