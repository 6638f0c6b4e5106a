package h3;

import com.google.android.gms.tasks.Task;

/**
 * R8's name for play-services-tasks' Task, kept for its callers as a view of a real Task:
 * l = isSuccessful, i = getResult, h = getException.
 */
public final class i_2 {
    public final Task<?> task;

    public i_2(Task<?> task) {
        this.task = task;
    }

    public boolean l() {
        return task.isSuccessful();
    }

    public Object i() {
        return task.getResult();
    }

    public Exception h() {
        return task.getException();
    }
}
