/*
 * Forwards a click on a favourites list row to the adapter's TaskActionListener as onTaskChecked,
 * passing the Task the adapter holds at index holder.b().
 */
package app.favourite;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.prilanix.playback.data.databse.databasemodel.Task;
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavouriteAdapter;

import databinding.BookmarkListItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCheckListener implements View.OnClickListener {
    /**
     * The holder, adapter and row binding are kept so each click reads the adapter's state at
     * click time rather than at bind time.
     */
    public TaskCheckListener(final FavouriteAdapter.TaskViewHolder holder, final FavouriteAdapter adapter, final BookmarkListItemBinding binding) {
        this.holder = holder;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        FavouriteAdapter.TaskViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        FavouriteAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        BookmarkListItemBinding binding = this.binding;
        int position = holder.b();
        // A holder.b() of -1 skips the click, so nothing is reported.
        if (position != -1) {
            Task task = (Task)adapter.getItem(position);
            // A null item at that index throws NullPointerException instead of reaching the
            // listener.
            Intrinsics.checkNotNull(task);
            CheckBox checkBox = (CheckBox)binding.checkBox;
            checkBox.isChecked();
            ((FavouriteAdapter.TaskActionListener)adapter.listener).onTaskChecked(task);
        }

    }

    public final FavouriteAdapter adapter;
    public final BookmarkListItemBinding binding;
    public final FavouriteAdapter.TaskViewHolder holder;
}
