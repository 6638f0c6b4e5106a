/*
 * One class serving three callback roles, and the role fixes the type of target. handle uses a
 * BreadcrumbProxy, then uses a ReportSender, and onComplete uses MainViewModel2, so a target of
 * the wrong type fails with ClassCastException.
 */
package ui.main;

import android.util.Log;

import com.prilanix.playback.presentation.main_activity_2.MainViewModel2;

import java.io.File;

import breadcrumbs.Breadcrumb;
import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.DeferredBreadcrumbHandler;
import logging.Logger;
import app.notification.SiteListKt;
import proxy.BreadcrumbProxy;
import reports.QueuedReport;
import reports.ReportSender;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CrashlyticsCallbacks implements Continuation<Object, Object>, BreadcrumbHandler, OnCompleteListener<Object> {
    public final Object target;

    public CrashlyticsCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void handle(Breadcrumb event) {
        BreadcrumbProxy holder = (BreadcrumbProxy) this.target;
        // Locks on the proxy so the handler check, the pending list and the dispatch stay
        // consistent across threads.
        synchronized (holder) {
            // keep the event while the handler is still deferred
            if (holder.handler instanceof DeferredBreadcrumbHandler) {
                // The event is still passed to the handler below as well.
                holder.pending.add(event);
            }
            holder.handler.handle(event);
        }
    }

    @Override
    public Object then(Task<Object> task) {
        ((ReportSender) this.target).getClass();
        boolean enqueued;
        if (task.isSuccessful()) {
            // A successful task must yield a QueuedReport; its file is deleted once the report is
            // enqueued.
            QueuedReport report = (QueuedReport) task.getResult();
            Logger logger = Logger.DEFAULT;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
            File file = report.getReportFile();
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        // The outcome is returned as a Boolean: true only when the task succeeded, whether or not
        // the file was deleted.
        return enqueued;
    }

    @Override
    public void onComplete(Task<Object> task) {
        MainViewModel2 model = (MainViewModel2) this.target;
        // Replaces the model's task list with loadSites() whether the task succeeded or failed.
        model.mutableTasks.setValue(SiteListKt.loadSites());
    }
}
