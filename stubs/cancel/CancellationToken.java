// Stand-in for an SDK-internal cancellation token, under the name CallbackAdapter uses: only its
// listener type.
package cancel;

public interface CancellationToken {
    interface Listener {
        void onEvent();
    }
}
