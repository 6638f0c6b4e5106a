package h3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * R8's name for play-services-tasks' Continuation, kept for its implementations: g is then(task).
 */
public interface a_2 extends Continuation<Object, Object> {
    Object g(i_2 task);

    @Override
    default Object then(Task<Object> task) {
        return g(new i_2(task));
    }
}
