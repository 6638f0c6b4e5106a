/*
 * Listener that MainBaseActivity registers in its constructor. On the first context callback it
 * marks the activity injected and fetches its generated component, casting it to
 * MainActivityComponent and the activity to MainActivity2.
 */
package ui.main;

import android.content.Context;

import com.prilanix.playback.presentation.main_activity_2.MainActivity2;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjector implements OnContextAvailableListener {
    public final MainBaseActivity activity;

    public ActivityInjector(MainBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainBaseActivity activity = this.activity;
        // injection runs only once per activity instance
        if (!activity.injected) {
            // The flag is set before the casts, so a later callback skips this block even if a
            // cast throws.
            activity.injected = true;
            MainActivityComponent component = (MainActivityComponent) activity.generatedComponent();
            MainActivity2 mainActivity = (MainActivity2) activity;
            component.getClass();
        }
    }
}
