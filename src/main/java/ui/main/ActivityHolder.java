package ui.main;

import com.prilanix.playback.presentation.main_activity_2.MainActivity2;

/**
 * Keeps a final reference, so the activity stays reachable for as long as this holder does.
 */
public final class ActivityHolder {
    public final MainActivity2 activity;

    public ActivityHolder(MainActivity2 activity) {
        this.activity = activity;
    }
}
