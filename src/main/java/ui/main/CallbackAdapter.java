/*
 * Adapter whose target type depends on the callback used: onEvent treats it as an
 * EffectsController.Operation and completes it, while onRatingChanged treats it as MainActivity2.
 */
package ui.main;

import android.widget.RatingBar;

import com.prilanix.playback.presentation.main_activity_2.MainActivity2;

import cancel.CancellationToken;
import effects.EffectsController;
import signals.Signal;
import databinding.RatingCardBinding;

public final class CallbackAdapter implements Signal.Listener, CancellationToken.Listener, RatingBar.OnRatingBarChangeListener {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onEvent() {
        EffectsController.Operation target = (EffectsController.Operation) this.target;
        target.complete();
    }

    /**
     * MainActivity2's rating bar (the target is the activity): a rating enables the card's action
     * button, which setupViews leaves disabled.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatingCardBinding binding = ((MainActivity2) this.target).binding;
        if (binding != null) {
            // Example: rating 0 disables the button and 0.5 or more enables it. With no binding
            // nothing changes.
            binding.actionButton.setEnabled(rating > 0f);
        }
    }
}
