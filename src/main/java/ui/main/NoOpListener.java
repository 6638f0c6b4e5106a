package ui.main;

import ads.InitListener;
import ads.InitStatus;

/**
 * Stateless, so a single instance can serve any number of initialization callbacks.
 */
public final class NoOpListener implements InitListener {
    @Override
    public final void onInitialized(InitStatus it) {
        // the initialization status is not used
    }
}
