/*
 * One click handler with two modes, chosen by which constructor is used. Type 0 runs a Function0
 * action and then dismisses an AlertDialog. Type 1 passes the click to a wrapped listener and then
 * dismisses a Snackbar. The untyped target and extra fields are cast back to the right types in
 * onClick.
 */
package app.ui.history;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public final Object extra;

    public ActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
        this.type = 1;
        this.target = snackbar;
        this.extra = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any type other than 0 takes the Snackbar path.
        switch (this.type) {
            case 0:
                ((Function0) this.target).invoke();
                ((AlertDialog) this.extra).dismiss();
                return;
            default:
                BaseTransientBottomBar snackbar = (Snackbar) this.target;
                // getClass() only forces a NullPointerException on a null snackbar before the
                // wrapped listener runs.
                snackbar.getClass();
                ((View.OnClickListener) this.extra).onClick(view);
                snackbar.dismiss();
                return;
        }
    }

    public ActionClickListener(Function0 action, AlertDialog alertDialog) {
        this.type = 0;
        this.target = action;
        this.extra = alertDialog;
    }
}
