/*
 * Adds the history screen's options menu and handles its delete item. Choosing delete asks the
 * fragment to show a confirm dialog whose action is a ClearHistoryAction. Any other item is left
 * unhandled.
 */
package app.ui.history;

import kotlin.jvm.internal.Intrinsics;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.prilanix.playback.R;
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryFragment;

public final class HistoryMenuProvider implements MenuProvider {

    public final HistoryFragment fragment;

    public HistoryMenuProvider(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.menu_history, menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem it) {
        Intrinsics.checkNotNullParameter(it, "item");
        // Returning false lets other menu providers or the host handle the item.
        if (it.getItemId() != R.id.delete_history) {
            return false;
        }
        // Passes the dialog's title, summary and confirm-button strings, with ClearHistoryAction
        // as the action handed to the dialog.
        this.fragment.showConfirmDialog(R.string.clear_history, R.string.clear_history_summary, R.string.clear, new ClearHistoryAction(this.fragment));
        return true;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }
}
