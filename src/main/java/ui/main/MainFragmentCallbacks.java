package ui.main;

import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2;

import com.google.android.gms.ads.AdView;

/**
 * Contract between the main fragment and its host: an AdView getter and a setter for the
 * fragment's callback.
 */
public interface MainFragmentCallbacks {
    AdView getController();
    void setListener(MainFragment2.Listener listener);
}
