/*
 * Handles a tap on a favourites list row. With the adapter in mode 0, the tap is reported as
 * onTaskClicked. In any other mode it toggles the row's selection, updates the card stroke colour
 * at once and reports the new state through onTaskSelected. The Task's own selected flag is only
 * read here, so the listener must update it for the next tap to toggle back.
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

public final class TaskClickListener implements View.OnClickListener {
    /**
     * Fields are read at click time, so mode and items reflect the adapter's state when the tap
     * happens.
     */
    public TaskClickListener(final FavouriteAdapter.TaskViewHolder holder, final FavouriteAdapter adapter, final BookmarkListItemBinding binding) {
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
        // A holder.b() of -1 ignores the tap in every mode.
        if (holder.b() != -1) {
            int mode = adapter.mode;
            if (mode == 0) {
                Task clicked = (Task)adapter.getItem(holder.b());
                // Throws if the adapter holds null at that index.
                Intrinsics.checkNotNullExpressionValue(clicked, "access$getItem(...)");
                ((FavouriteAdapter.TaskActionListener)adapter.listener).onTaskClicked(clicked);
            } else {
                Task task;
                MaterialCardView card;
                // Example: an item already selected gets a transparent stroke and
                // onTaskSelected(task, false). An unselected item gets the icon_color stroke and
                // onTaskSelected(task, true).
                if (((Task)adapter.getItem(holder.b())).isSelected()) {
                    card = (MaterialCardView)binding.cardView;
                    card.setStrokeColor(ContextCompat.getColor(adapter.context, R.color.transparent));
                    task = (Task)adapter.getItem(holder.b());
                    Intrinsics.checkNotNullExpressionValue(task, "access$getItem(...)");
                    ((FavouriteAdapter.TaskActionListener)adapter.listener).onTaskSelected(task, false);
                } else {
                    card = (MaterialCardView)binding.cardView;
                    card.setStrokeColor(ContextCompat.getColor(adapter.context, R.color.icon_color));
                    task = (Task)adapter.getItem(holder.b());
                    Intrinsics.checkNotNullExpressionValue(task, "access$getItem(...)");
                    ((FavouriteAdapter.TaskActionListener)adapter.listener).onTaskSelected(task, true);
                }
            }
        }

    }

    public final FavouriteAdapter adapter;
    public final BookmarkListItemBinding binding;
    public final FavouriteAdapter.TaskViewHolder holder;
}
