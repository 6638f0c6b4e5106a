package app.databinding;

import layout.TasksBinding;

/** The main screen's row of recently visited pages: the tasks row bound as historyTasks. */
public final class HistoryLayoutBinding extends TasksBinding {
    public HistoryLayoutBinding(TasksBinding row) {
        super(row.root, row.title, row.first, row.second, row.third, row.fourth);
    }
}
