package tasks;

import android.widget.Toast;

import com.prilanix.playback.R;
import com.prilanix.playback.presentation.main_activity_2.MainActivity2;

/**
 * Posted by MainActivity2.processPurchases when a one-time purchase is restored (kind 1): thanks the
 * user with a short toast.
 */
public final class PurchaseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PurchaseRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        MainActivity2 activity = (MainActivity2) target;
        Toast.makeText(activity, activity.getString(R.string.upgrade_success_msg), Toast.LENGTH_SHORT).show();
    }
}
