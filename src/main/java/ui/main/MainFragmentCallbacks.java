package ui.main;

import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2;

import control.Controller;

/**
 * Contract between the main fragment and its host: a Controller getter and a setter for the
 * fragment's callback.
 */
public interface MainFragmentCallbacks {
    Controller getController();
    void setListener(MainFragment2.Callback listener);
}
