/*
 * Runnable that shows a short toast with the subscription-restored text on its MainActivity2. A
 * duration of 0 is Toast.LENGTH_SHORT, and the toast needs a Looper thread.
 */
package ui.main;

import android.content.Context;
import android.widget.Toast;

import com.prilanix.playback.presentation.main_activity_2.MainActivity2;

import com.prilanix.playback.R;

public final class ToastRunnable implements Runnable {
    public final MainActivity2 activity;

    public ToastRunnable(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Context context = this.activity;
        Toast.makeText(context, context.getString(R.string.subscription_restored), 0).show();
    }
}
