/*
 * Click handler with three modes, selected by action. Mode 0 shares the selected history entries
 * from a HistoryFragment. Mode 1 opens the policy document from an AboutFragment. Any other value
 * clicks a MaterialDatePicker's header toggle. The fragment is stored untyped and cast per mode,
 * so the pair passed to the constructor must match.
 */
package app.ui.history;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.prilanix.playback.data.databse.databasemodel.HistoryData;
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryFragment;
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel;
import com.prilanix.playback.presentation.main_activity.history_fragment.ShareSelectedFilesContinuation;
import com.prilanix.playback.presentation.ui_element.about.AboutFragment;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. A fragment of the wrong type for that branch throws
     * ClassCastException on click.
     */
    public final int action;

    /**
     * Cast in onClick to HistoryFragment for 0, AboutFragment for 1 and MaterialDatePicker
     * otherwise.
     */
    public final Fragment fragment;

    public HistoryClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                HistoryFragment historyFragment = (HistoryFragment) this.fragment;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                HistoryViewModel viewModel = historyFragment.getViewModel();
                // Holds one line per selected entry, with name and url joined by " : ". For
                // example, name "Song" and url "u" give "Song : u".
                ArrayList arrayList = new ArrayList();
                List list = (List) viewModel.getHistoryState().getValue();
                // A null history state leaves the list empty, and that empty list is still passed
                // to the share coroutine.
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        HistoryData historyData = (HistoryData) iterator.next();
                        if (historyData.isSelected()) {
                            arrayList.add(historyData.getName() + " : " + historyData.getUrl());
                        }
                    }
                }
                // Runs in the view model's scope, so sharing is cancelled if the view model is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareSelectedFilesContinuation(viewModel, arrayList));
                return;
            case 1:
                AboutFragment aboutFragment = (AboutFragment) this.fragment;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                // Opens the fixed policy document through the fragment's openLink.
                aboutFragment.openLink("https://policy.example/document");
                return;
            default:
                MaterialDatePicker datePicker = (MaterialDatePicker) this.fragment;
                // The date picker's header toggle: the picker enables confirm as its selection allows,
                // switches between calendar and text input and shows that input's fragment.
                datePicker.requireView().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
                return;
        }
    }
}
