/*
 * On click, runs the view model's item-click work for one Task as a coroutine in the view model's
 * scope, so the work is bound to the ViewModel's lifetime, not the view's.
 */
package app.main.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.prilanix.playback.data.databse.databasemodel.Task;
import com.prilanix.playback.presentation.main_activity_2.MainViewModel2;
import com.prilanix.playback.presentation.main_activity_2.OnItemClickCoroutine;
import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2;

public final class TaskClickListener implements View.OnClickListener {
    public final MainFragment2 fragment;
    public final Task task;

    public TaskClickListener(MainFragment2 fragment, Task task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        MainFragment2 self = fragment;
        Intrinsics.checkNotNullParameter(self, "this$0");
        MainViewModel2 vm = self.getViewModel();
        // EmptyCoroutineContext adds nothing to the scope's context and CoroutineStart.DEFAULT
        // schedules the coroutine at once; launch returns without waiting. The task passed is the
        // one captured when this listener was built.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnItemClickCoroutine(vm, task));
    }
}
