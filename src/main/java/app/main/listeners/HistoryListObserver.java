/*
 * Shows or hides the history section of the main layout each time a new history list arrives. An
 * empty list hides the section; otherwise it is made visible, given the "recently visited" title,
 * and its items are bound through the fragment's bindItemView. Implementing both Function1 and
 * Observer lets the same object be invoked as a Kotlin function or registered on LiveData.
 */
package app.main.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.Observer;

import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2;

import app.databinding.HistoryLayoutBinding;
import app.databinding.MainBinding;

import java.util.List;

import com.prilanix.playback.R;

public final class HistoryListObserver extends Lambda implements Function1, Observer {
    public final MainBinding binding;
    public final MainFragment2 fragment;

    public HistoryListObserver(MainBinding binding, MainFragment2 fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object objList) {
        // The cast assumes a non-null List; a null value would throw at isEmpty.
        List list = (List) objList;
        MainBinding binding = this.binding;
        if (list.isEmpty()) {
            // 8 is View.GONE, so no empty titled section stays on screen.
            binding.historyLayout.root.setVisibility(8);
        } else {
            binding.historyLayout.root.setVisibility(0);
            HistoryLayoutBinding lyHistory = binding.historyLayout;
            lyHistory.title.setText(fragment.getString(R.string.recently_visited));
            Intrinsics.checkNotNullExpressionValue(lyHistory, "lyHistory");
            fragment.bindItemView(list, lyHistory, true);
        }
        // Returning Unit meets Function1's contract; onChanged ignores the result.
        return Unit.INSTANCE;
    }

    /** As the observer of the LiveData MainFragment2 passes it to. */
    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }
}
