package ui.main;

import cancel.CancellationToken;
import effects.EffectsController;
import signals.Signal;

/**
 * One listener serves both signal and cancellation events. The target must be an
 * EffectsController.Operation, or onEvent throws ClassCastException.
 */
public final class CallbackAdapter implements Signal.Listener, CancellationToken.Listener {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onEvent() {
        EffectsController.Operation target = (EffectsController.Operation) this.target;
        target.complete();
    }
}
