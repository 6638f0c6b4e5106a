package looper

import androidx.lifecycle.Observer
import com.prilanix.playback.data.databse.databasemodel.Task
import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2
import layout.MainBinding

/** Binds the site list of MainViewModel2.tasks to the site tiles (kind 1: the default tasks). */
class TasksObserver(
    private val binding: MainBinding,
    private val kind: Int,
    private val fragment: MainFragment2
) : Observer<List<Task>> {
    override fun onChanged(value: List<Task>) {
        fragment.bindItemView(value, binding.defaultTasks, kind == 1)
    }
}
