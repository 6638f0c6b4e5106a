/*
 * Shows a list of Task rows as cards, each with a title, a subtitle, a thumbnail and a check box.
 * onCreateViewHolder inflates a card and binds its four child views into a TaskViewHolder, which
 * attaches its click, long-click and check-box listeners once. onBindViewHolder then fills the row
 * for whatever task sits at that position and starts a thumbnail load for it. Rows differ by type:
 * FavouriteData shows its url, and any other Task shows its creation time. The object passed as
 * the listener must be both a TaskActionListener and a Fragment.
 */
package com.prilanix.playback.presentation.main_activity.favourite_fragment;

import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.prilanix.playback.R;
import com.prilanix.playback.data.databse.databasemodel.FavouriteData;
import com.prilanix.playback.data.databse.databasemodel.Task;
import com.google.android.material.card.MaterialCardView;

import databinding.BookmarkListItemBinding;

import app.favourite.OptionClickListener;
import app.favourite.TaskCheckListener;
import app.favourite.TaskClickListener;
import app.favourite.TaskLongClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteAdapter extends ListAdapter {

    /**
     * Both checks compare with Task.equals, so a task whose data changes counts as a different
     * item: DiffUtil removes the old row and inserts a new one instead of rebinding it in place.
     */
    public static final class TaskDiffCallback extends DiffUtil.ItemCallback<Task> {
        @Override
        public boolean areItemsTheSame(Task oldItem, Task newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Task oldItem, Task newItem) {
            return oldItem.equals(newItem);
        }
    }

    public final Fragment listener;
    public final SimpleDateFormat dateFormat;
    public int mode;
    public final Context context;


    public FavouriteAdapter(TaskActionListener listener, int mode, Context context) {
        super(new TaskDiffCallback());

        // The listener is cast to Fragment, so the TaskActionListener passed in must also be one or the
        // constructor throws ClassCastException.
        this.listener = (Fragment) listener;
        this.mode = mode;
        this.context = context;

        // hh gives a 12-hour hour and a gives the AM/PM marker, followed by the day, the short
        // month name and the year after a bullet. The format is built once with the device locale
        // and reused on every bind.
        dateFormat = new SimpleDateFormat("hh:mm a • dd MMM yyyy", Locale.getDefault());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bookmark_list_item, parent, false);

        // Looks up each child view in turn; the last id tried is reported when one is missing
        int missingId = R.id.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBox);
        if (checkBox != null) {
            missingId = R.id.thumbnail;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
            if (thumbnail != null) {
                missingId = R.id.subtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                if (subtitle != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        // The root of the inflated layout must be a MaterialCardView; the binding
                        // keeps it as root, and it becomes the holder's itemView.
                        final BookmarkListItemBinding binding = new BookmarkListItemBinding((MaterialCardView) view, checkBox, thumbnail, subtitle, title);
                        return new TaskViewHolder(binding);
                    }
                }
            }
        }
        // For example, if the check box and thumbnail are found but the subtitle is not, missingId
        // is R.id.subtitle and the message ends with that id's full resource name
        // (package:id/subtitle).
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TaskViewHolder vh = (TaskViewHolder) holder;

        BookmarkListItemBinding binding = vh.binding;
        // getItem returns Object in this raw ListAdapter, so a cast is needed; checkNotNull throws
        // if the list holds null at this position.
        Task task = (Task) getItem(position);
        Intrinsics.checkNotNull(task);

        // Favourites show their url under the title and a star icon on the check box; every other
        // Task shows its creation time (milliseconds, formatted by dateFormat) and a schedule
        // icon.
        if (task instanceof FavouriteData) {
            ((TextView) binding.subtitle).setText(task.getUrl());
            ((CheckBox) binding.checkBox).setButtonDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.star_sharp, context.getTheme()));
        } else {
            ((TextView) binding.subtitle).setText(dateFormat.format(new Date(task.getCreated())));
            ((CheckBox) binding.checkBox).setButtonDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.schedule_sharp, context.getTheme()));
        }

        ((CheckBox) binding.checkBox).setChecked(task.getImportant());
        ((TextView) binding.title).setText(task.getName());

        // Selection is read through the holder's current adapter position (b()) rather than the
        // position argument; a selected card gets an icon_color stroke and an unselected one a
        // transparent stroke.
        Task task1 = (Task) getItem(vh.b());
        if (task1.isSelected()) {
            ((MaterialCardView) binding.root).setStrokeColor(ContextCompat.getColor(context, R.color.icon_color));
        } else {
            ((MaterialCardView) binding.root).setStrokeColor(ContextCompat.getColor(context, R.color.transparent));
        }


        // The test is case-sensitive. A youtube.com watch url with a v= query contains both
        // "youtu" and "=" and goes to ThumbnailLoader; a youtu.be short url without a query has no
        // "=" and goes to taskThumbnail with every other url. Each bind starts its work in a new
        // main-dispatcher scope.
        if (StringsKt.contains(task.getUrl(), "youtu", false) && StringsKt.contains(task.getUrl(), "=", false)) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new
                    ThumbnailLoader(vh, task));
        } else {
            TaskThumbnailLambdaKt.taskThumbnail(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                    vh, task, this);
        }
    }

    /**
     * A holder is reused for many positions, but its listeners are attached only once here, so
     * none of them is given a task; each gets the holder, the adapter and the binding instead.
     */
    public final class TaskViewHolder extends RecyclerView.ViewHolder {
        public final BookmarkListItemBinding binding;

        public TaskViewHolder(BookmarkListItemBinding binding) {
            super((MaterialCardView) binding.root);

            this.binding = binding;

            final View v = itemView;
            v.setOnLongClickListener(new TaskLongClickListener(this, FavouriteAdapter.this, binding));
            v.setOnClickListener(new TaskClickListener(this, FavouriteAdapter.this, binding));

            final TaskCheckListener taskCheckListener = new TaskCheckListener(this, FavouriteAdapter.this, binding);
            ((CheckBox) binding.checkBox).setOnClickListener(taskCheckListener);
        }

        /** The holder's position in this adapter (-1 when it has none), under the name the listeners call. */
        public final int b() {
            return getBindingAdapterPosition();
        }

        /** The row's thumbnail, as ThumbnailLoader and taskThumbnail read it. */
        public final ImageView getImageView() {
            return (ImageView) binding.thumbnail;
        }
    }


    /** The item at position, for the row listeners (ListAdapter's own getItem is protected). */
    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    /** The options button (one favourite selected): opens the edit dialog for it. */
    public void showPopUpWindow(View anchor) {
        new OptionClickListener(0, listener).onClick(anchor);
    }

    /**
     * Row callbacks, each receiving the Task concerned; onTaskSelected also carries the new
     * selection state.
     */
    public interface TaskActionListener {
        void onTaskClicked(Task task);

        void onTaskSelected(Task task, boolean isSelected);

        void onTaskChecked(Task task);
    }

}
