package app.ui.history;

import A5.k;

import T.s_2;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.prilanix.playback.R;
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryFragment;

public final class HistoryMenuProvider implements s_2 {

    public final HistoryFragment fragment;

    public HistoryMenuProvider(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override // T.s_2
    public final void c(Menu menu, MenuInflater menuInflater) {
        k.e(menu, "menu");
        k.e(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.menu_history, menu);
    }

    @Override // T.s_2
    public final boolean a(MenuItem it) {
        k.e(it, "item");
        // Only the delete item is handled here. Returning false leaves every other item to other
        // handlers.
        if (it.getItemId() != R.id.delete_history) {
            return false;
        }
        // Clearing is not done here. It is passed to the confirm dialog as ClearHistoryAction.
        this.fragment.showConfirmDialog(R.string.clear_history, R.string.clear_history_summary, R.string.clear, new ClearHistoryAction(this.fragment));
        return true;
    }

    @Override // T.s_2
    public final void b(Menu menu) {
    }

    @Override // T.s_2
    public final void d(Menu menu) {
    }
}
