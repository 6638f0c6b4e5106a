package app.dialog;

import android.view.View;

import java.lang.ref.Reference;

import app.webview2.OptionListener;
import app.webview2.OptionType;
import app.webview2.PlaybackOptionsSheet;

/**
 * The options sheet's share row (kind 1, its only caller): reports SHARE to the sheet's listener
 * and dismisses the sheet, as the sheet's other rows do.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        PlaybackOptionsSheet sheet = (PlaybackOptionsSheet) target;
        Reference reference = sheet.listener;
        if (reference != null) {
            OptionListener listener = (OptionListener) reference.get();
            if (listener != null) {
                listener.onOptionSelected(OptionType.SHARE);
            }
        }
        sheet.dismiss();
    }
}
