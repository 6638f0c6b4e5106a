/*
 * Defers one ad load to a worker thread. When run, it builds an Ei from the stored context, the
 * constant 0 and the request's a field, then hands the listener to that object's b method.
 */
package app.ads;

import E2.b_2;

import android.content.Context;

import com.google.android.gms.internal.ads.Ei;

import l2.e_2;

public final class AdLoadTask implements Runnable {

    public final Context context;
    public final e_2 request;
    public final b_2 listener;

    public AdLoadTask(Context context, e_2 request, b_2 listener) {
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        new Ei(context, 0, request.a).b(listener);
    }
}
