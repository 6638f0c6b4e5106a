package app.favourite;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** The edit-favourite dialog's name field (kind 0, its only use): shows the keyboard when it gets the focus. */
public final class InputFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final EditFavouriteDialog dialog;

    public InputFocusListener(int kind, EditFavouriteDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Dialog currentDialog = dialog.dialog;
        if (hasFocus && currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }
    }
}
