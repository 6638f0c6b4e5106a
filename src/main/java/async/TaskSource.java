package async;

import K4.j_2;
import com.google.android.gms.tasks.Task;

/**
 * The remote config's fetch-and-activate under this name: LoadSuggestionCoroutine's load. Hands on
 * to the remote config (K4.j_2): fetch, then activate.
 */
public final class TaskSource {
    private static final TaskSource INSTANCE = new TaskSource();

    private TaskSource() {
    }

    public static TaskSource getInstance() {
        return INSTANCE;
    }

    public Task load() {
        j_2 config = j_2.getInstance();
        return config.e().onSuccessTask(ignored -> config.a());
    }
}
