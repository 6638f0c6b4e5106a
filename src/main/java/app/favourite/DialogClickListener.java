package app.favourite;

import android.view.View;

/** The edit-favourite dialog's cancel button (kind 0, its only use): closes the dialog, saving nothing. */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final EditFavouriteDialog dialog;

    public DialogClickListener(int kind, EditFavouriteDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
