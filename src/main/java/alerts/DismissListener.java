package alerts;

import android.app.AlertDialog;
import android.view.View;

/** Cancel button of a confirmation dialog: dismisses it (kind 0, its only use). */
public final class DismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DismissListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
