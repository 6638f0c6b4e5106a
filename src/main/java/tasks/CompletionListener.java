package tasks;

/** com.google.android.gms.tasks.OnCompleteListener under this name (for a PendingResult). */
public interface CompletionListener {
    void onComplete(PendingResult task);
}
