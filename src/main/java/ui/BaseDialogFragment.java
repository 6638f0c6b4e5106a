package ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment with the given DialogFragment style (1 = STYLE_NO_TITLE) and no theme. Its
 * subclasses read the arguments and the dialog through the fields arguments and dialog, which
 * follow setArguments and onCreateDialog.
 */
public class BaseDialogFragment extends DialogFragment {
    public Bundle arguments;
    public Dialog dialog;

    public BaseDialogFragment(int style) {
        setStyle(style, 0);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        this.arguments = args;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialog = super.onCreateDialog(savedInstanceState);
        return this.dialog;
    }
}
