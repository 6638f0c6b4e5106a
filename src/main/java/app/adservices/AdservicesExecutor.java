package app.adservices;

import java.util.concurrent.Executor;

/** Runs the MeasurementManager's callbacks on the thread that delivers them. */
public final class AdservicesExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
