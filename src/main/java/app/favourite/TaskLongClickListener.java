/*
 * Toggles a favourites list row's selection on long press, whatever the adapter's mode. It uses
 * the same stroke colours and onTaskSelected calls as the selection branch of TaskClickListener.
 * It always returns true, which consumes the long press so no ordinary click follows from it.
 */
package app.favourite;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilanix.playback.data.databse.databasemodel.Task;
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavouriteAdapter;
import com.google.android.material.card.MaterialCardView;

import databinding.BookmarkListItemBinding;
import kotlin.jvm.internal.Intrinsics;

import com.prilanix.playback.R;

public final class TaskLongClickListener implements View.OnLongClickListener {
    /**
     * Holds the same three objects as TaskClickListener, so both listeners act on one row.
     */
    public TaskLongClickListener(final FavouriteAdapter.TaskViewHolder holder, final FavouriteAdapter adapter, final BookmarkListItemBinding binding) {
        this.holder = holder;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final boolean onLongClick(View view) {
        FavouriteAdapter.TaskViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        FavouriteAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        BookmarkListItemBinding binding = this.binding;
        // With holder.b() at -1 nothing is toggled, yet the press is still consumed.
        if (holder.b() != -1) {
            // Reads the Task's selected flag without changing it, so the next long press toggles
            // back only if the listener updated that flag.
            if (((Task)adapter.getItem(holder.b())).isSelected()) {
                MaterialCardView card = (MaterialCardView)binding.cardView;
                card.setStrokeColor(ContextCompat.getColor(adapter.context, R.color.transparent));
                Task task = (Task)adapter.getItem(holder.b());
                Intrinsics.checkNotNullExpressionValue(task, "access$getItem(...)");
                ((FavouriteAdapter.TaskActionListener)adapter.listener).onTaskSelected(task, false);
            } else {
                MaterialCardView card = (MaterialCardView)binding.cardView;
                card.setStrokeColor(ContextCompat.getColor(adapter.context, R.color.icon_color));
                Task task = (Task)adapter.getItem(holder.b());
                Intrinsics.checkNotNullExpressionValue(task, "access$getItem(...)");
                ((FavouriteAdapter.TaskActionListener)adapter.listener).onTaskSelected(task, true);
            }
        }

        return true;
    }

    public final FavouriteAdapter adapter;
    public final BookmarkListItemBinding binding;
    public final FavouriteAdapter.TaskViewHolder holder;
}
