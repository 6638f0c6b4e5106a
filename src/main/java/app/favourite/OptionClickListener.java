/*
 * Routes a click to one of five behaviours chosen by action. These are opening the edit dialog for
 * the selected favourite, navigating up from history, starting a purchase, opening an external
 * link, and reporting the favourite option from the playback options sheet. target must be the
 * type cast in the chosen branch, or a ClassCastException follows. Any action outside 0 to 3 takes
 * the default branch.
 */
package app.favourite;

import android.os.Bundle;
import android.view.View;

import com.prilanix.playback.data.databse.databasemodel.FavouriteData;
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavouriteFragment;
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryFragment;
import com.prilanix.playback.presentation.support.SupportActivity;
import com.prilanix.playback.presentation.ui_element.about.AboutFragment;

import java.lang.ref.Reference;
import java.util.List;

import app.notification.Analytics;
import app.util.AppUtils;
import app.webview2.OptionListener;
import app.webview2.OptionType;
import app.webview2.PlaybackOptionsSheet;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        Object target = this.target;
        switch (this.action) {
            case 0:
                {
                    FavouriteFragment fragment = (FavouriteFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FavouriteData selectedFavourite = null;
                    // Only the first selected favourite is used. If the list is not loaded yet or
                    // none is selected, null is passed and the dialog opens with empty fields.
                    List list = (List) fragment.getViewModel().favouritesState.getValue();
                    if (list != null) {
                        Object match = null;
                        for (Object item : list) {
                            // Every element is cast to FavouriteData, so the list must hold only
                            // that type.
                            if (((FavouriteData) item).isSelected()) {
                                match = item;
                                break;
                            }
                        }
                        selectedFavourite = (FavouriteData) match;
                    }

                    EditFavouriteDialog dialog = new EditFavouriteDialog();
                    Bundle bundle = new Bundle();
                    // A null value is also stored under the key, and EditFavouriteDialog treats it
                    // the same as no argument.
                    bundle.putSerializable("selected_item", selectedFavourite);
                    dialog.setArguments(bundle);
                    // Shown on the parent fragment manager, the one that holds the favourites
                    // fragment, under the tag DialogFrag.
                    dialog.show(fragment.getParentFragmentManager(), "DialogFrag");
                    return;
                }
            case 1:
                {
                    HistoryFragment fragment = (HistoryFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Moves one level up the navigation stack from the history screen.
                    AppUtils.findNavController(fragment).navigateUp();
                    return;
                }
            case 2:
                {
                    int status = SupportActivity.status;
                    SupportActivity activity = (SupportActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Unlike action 4 in MenuActionListener, no product type is set here, so the
                    // purchase starts with whatever type the billing manager already holds.
                    activity.getBillingManager().startPurchase();
                    return;
                }
            case 3:
                {
                    AboutFragment fragment = (AboutFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Opens a fixed external link through the fragment.
                    fragment.openLink("https://chat.whatsapp.com/ExampleInviteCode");
                    return;
                }
            default:
                {
                    PlaybackOptionsSheet sheet = (PlaybackOptionsSheet) target;
                    Intrinsics.checkNotNullParameter(sheet, "this$0");
                    Analytics.logEvent("option_bottom_sheet_favorite_button_tapped", null, 254);
                    // Same pattern as the home option: a cleared or unset listener skips the
                    // report, but the sheet is still dismissed.
                    Reference reference = sheet.listener;
                    if (reference != null) {
                        OptionListener listener = (OptionListener) reference.get();
                        if (listener != null) {
                            listener.onOptionSelected(OptionType.FAVORITE);
                        }
                    }

                    sheet.dismiss();
                    return;
                }
        }
    }

    /**
     * action picks the branch in onClick; target is what that branch casts and acts on.
     */
    public OptionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    public final int action;
    public final Object target;
}
