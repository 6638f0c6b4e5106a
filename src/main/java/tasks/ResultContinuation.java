package tasks;

/** com.google.android.gms.tasks.Continuation under this name (for a PendingResult). */
public interface ResultContinuation {
    Object then(PendingResult task);
}
