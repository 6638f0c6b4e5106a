package alerts;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** Confirm button of a confirmation dialog: runs the action, then dismisses the dialog. */
public final class ConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Function0<?> action;

    public ConfirmListener(AlertDialog dialog, Function0<?> action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.invoke();
        dialog.dismiss();
    }
}
