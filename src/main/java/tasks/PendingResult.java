package tasks;

import com.google.android.gms.tasks.Task;

/** A com.google.android.gms.tasks.Task under this name; hands on to the task it wraps. */
public final class PendingResult {
    public final Task<?> task;

    public PendingResult(Task<?> task) {
        this.task = task;
    }

    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    public Object getResult() {
        return task.getResult();
    }

    public Exception getException() {
        return task.getException();
    }

    /** The listener is called on the main thread once the task completes. */
    public PendingResult addOnCompleteListener(CompletionListener listener) {
        task.addOnCompleteListener(completed -> listener.onComplete(this));
        return this;
    }
}
