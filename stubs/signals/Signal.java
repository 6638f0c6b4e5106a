// Stand-in for an SDK-internal signal, under the name CallbackAdapter uses: only its listener type.
package signals;

public interface Signal {
    interface Listener {
        void onEvent();
    }
}
