/*
 * Routes a click to one of seven behaviours chosen by action, each casting target to the type it
 * expects. These are a favourites delete confirmation, dismissing an action sheet, clearing a text
 * field, toggling password visibility, starting a one-time purchase, opening an external link, and
 * reporting the home option from the playback options sheet. Action and target must be paired as
 * in the cases, since a mismatched target throws ClassCastException. Any action value other than 0
 * to 5 falls to the default branch.
 */
package app.favourite;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavouriteFragment;
import com.prilanix.playback.presentation.support.SupportActivity;
import com.prilanix.playback.presentation.ui_element.about.AboutFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.ref.Reference;

import alerts.ConfirmListener;
import alerts.DismissListener;
import app.notification.Analytics;
import app.webview2.OptionListener;
import app.webview2.OptionType;
import app.webview2.PlaybackOptionsSheet;
import kotlin.jvm.internal.Intrinsics;
import sheets.ActionBottomSheet;
import support.ProductType;
import textfield.ClearTextDelegate;
import textfield.PasswordToggleDelegate;

import com.prilanix.playback.R;

public final class MenuActionListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        Object target = this.target;
        switch (this.action) {
            case 0:
                {
                    // Builds a confirmation dialog whose confirm button runs ShowCallbackAction,
                    // which launches DeleteSelectedCoroutine. Nothing happens when the fragment
                    // has no activity.
                    FavouriteFragment fragment = (FavouriteFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Activity act = fragment.getActivity();
                    if (act != null) {
                        ShowCallbackAction confirmAction = new ShowCallbackAction(fragment);
                        AlertDialog dialog = new AlertDialog.Builder(act).create();
                        if (dialog != null) {
                            Window background = dialog.getWindow();
                            if (background != null) {
                                background.setBackgroundDrawable(new ColorDrawable(0));
                            }
                        }

                        Window window;
                        WindowManager.LayoutParams attributes;
                        // attributes stays null when the dialog has no window, which skips the
                        // animation change.
                        if (dialog != null && (window = dialog.getWindow()) != null) {
                            attributes = window.getAttributes();
                        } else {
                            attributes = null;
                        }

                        if (attributes != null) {
                            attributes.windowAnimations = R.style.AppDialogAnimation;
                        }

                        if (dialog != null) {
                            Window gravityWindow = dialog.getWindow();
                            if (gravityWindow != null) {
                                gravityWindow.setGravity(16);
                            }
                        }

                        if (dialog != null) {
                            dialog.setCanceledOnTouchOutside(true);
                        }

                        // Inflated with a null parent, so the layout's root layout parameters are
                        // not applied before setView.
                        View rootView = act.getLayoutInflater().inflate(R.layout.delete_dialog, null);
                        TextView cancel = (TextView) rootView.findViewById(R.id.deleteCancel);
                        TextView logout = (TextView) rootView.findViewById(R.id.deleteConfirm);
                        dialog.setView(rootView);
                        // Cancel only dismisses; confirm is handed both the dialog and the delete
                        // action.
                        cancel.setOnClickListener(new DismissListener(dialog, 0));
                        logout.setOnClickListener(new ConfirmListener(dialog, confirmAction));
                        // This later call overrides the true set above, so a touch outside does
                        // not close the dialog. Only the two buttons or the back key do.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }

                    return;
                }
            case 1:
                {
                    BottomSheetDialogFragment sheet = (ActionBottomSheet) target;
                    Intrinsics.checkNotNullParameter(sheet, "this$0");
                    sheet.dismiss();
                    return;
                }
            case 2:
                {
                    // Clears the text in place, then refreshState lets the delegate update itself.
                    // With no EditText attached, the click does nothing.
                    ClearTextDelegate delegate = (ClearTextDelegate) target;
                    EditText editText = delegate.editText;
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }

                        delegate.refreshState();
                    }
                    return;
                }
            case 3:
                {
                    PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
                    TextView field = delegate.editText;
                    if (field != null) {
                        // The selection end is read before the transformation is swapped and
                        // restored afterwards, so the cursor stays where it was. getSelectionEnd
                        // returns -1 when there is no selection, and that case is not restored.
                        int selectionEnd = field.getSelectionEnd();
                        TextView current = delegate.editText;
                        // A field showing PasswordTransformationMethod becomes plain text. Any
                        // other state, including plain text or another transformation, becomes
                        // masked.
                        if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            delegate.editText.setTransformationMethod(null);
                        } else {
                            delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }

                        if (selectionEnd >= 0) {
                            delegate.editText.setSelection(selectionEnd);
                        }

                        delegate.refreshState();
                    }
                    return;
                }
            case 4:
                {
                    int status = SupportActivity.status;
                    SupportActivity activity = (SupportActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The product type is set to ONE_TIME before startPurchase is called.
                    activity.getBillingManager().setProductType(ProductType.ONE_TIME);
                    activity.getBillingManager().startPurchase();
                    return;
                }
            case 5:
                {
                    AboutFragment fragment = (AboutFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Opens a fixed external link through the fragment.
                    fragment.openLink("https://www.instagram.com/example.profile/");
                    return;
                }
            default:
                {
                    PlaybackOptionsSheet sheet = (PlaybackOptionsSheet) target;
                    Intrinsics.checkNotNullParameter(sheet, "this$0");
                    Analytics.logEvent("option_bottom_sheet_home_button_tapped", null, 254);
                    // The listener is held through a Reference. If it is unset or cleared, no
                    // option is reported, but the sheet is still dismissed.
                    Reference reference = sheet.listener;
                    if (reference != null) {
                        OptionListener listener = (OptionListener) reference.get();
                        if (listener != null) {
                            listener.onOptionSelected(OptionType.HOME);
                        }
                    }

                    sheet.dismiss();
                    return;
                }
        }
    }

    /**
     * action selects the branch in onClick; target is the object that branch acts on.
     */
    public MenuActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    public final int action;
    public final Object target;
}
