/*
 * Binds a row layout: a title and four tiles, each tile bound as a TaskItemBinding from its own
 * child view. The lookups go through Bindings.find, so a missing id throws NullPointerException
 * with the id's resource name.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.prilanix.playback.R;

/** View binding of layout tasks: a titled row of four task tiles. */
public class TasksBinding implements ViewBinding {
    /**
     * The row's root; subclasses and callers reach it directly or through getRoot.
     */
    public final LinearLayout root;
    public final TextView title;
    public final TaskItemBinding first;
    public final TaskItemBinding second;
    public final TaskItemBinding third;
    public final TaskItemBinding fourth;

    public TasksBinding(LinearLayout root, TextView title, TaskItemBinding first, TaskItemBinding second,
            TaskItemBinding third, TaskItemBinding fourth) {
        this.root = root;
        this.title = title;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TasksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand when attachToParent is true; parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.tasks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TasksBinding bind(View rootView) {
        TextView title = Bindings.find(rootView, R.id.title);
        // Each tile is bound from the view with its own id, so a tile's icon and label are looked
        // up under that tile only, not under the whole row.
        TaskItemBinding first = TaskItemBinding.bind(Bindings.find(rootView, R.id.first));
        TaskItemBinding second = TaskItemBinding.bind(Bindings.find(rootView, R.id.second));
        TaskItemBinding third = TaskItemBinding.bind(Bindings.find(rootView, R.id.third));
        TaskItemBinding fourth = TaskItemBinding.bind(Bindings.find(rootView, R.id.fourth));
        // The root must be a LinearLayout, or the cast fails after all the child lookups have
        // passed.
        return new TasksBinding((LinearLayout) rootView, title, first, second, third, fourth);
    }
}
