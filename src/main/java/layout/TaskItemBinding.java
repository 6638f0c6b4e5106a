package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.prilanix.playback.R;

/**
 * View binding of layout task_item: one tile of a task row. layout is the tile itself (its root),
 * the view that takes the clicks and the visibility.
 */
public final class TaskItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout layout;
    public final ImageView icon;
    public final TextView label;

    public TaskItemBinding(LinearLayout root, ImageView icon, TextView label) {
        this.root = root;
        this.layout = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TaskItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaskItemBinding bind(View rootView) {
        ImageView icon = Bindings.find(rootView, R.id.icon);
        TextView label = Bindings.find(rootView, R.id.label);
        return new TaskItemBinding((LinearLayout) rootView, icon, label);
    }
}
