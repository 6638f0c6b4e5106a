/*
 * Loads an ad for a listener. loadAd first calls jc.a on the context, then reads two flags. If
 * both are on, AdLoadTask does the Ei call on the executor in w2.c_2.b. Otherwise the same call
 * runs directly on the calling thread.
 */
package app.ads;

import C2.n_2;

import E2.b_2;

import android.content.Context;

import com.google.android.gms.internal.ads.Ei;
import com.google.android.gms.internal.ads.Uc;
import com.google.android.gms.internal.ads.jc;

import l2.e_2;

import s2.r_2;

public final class AdLoader {

    public final n_2 config;

    public AdLoader(n_2 config) {
        this.config = config;
    }

    public static void loadAd(
            Context context, e_2 request, b_2 listener) {
        jc.a(context);

        // Both flags must be true to go off-thread. If either is false, the identical Ei
        // construction and b call run inline before loadAd returns.
        if (((Boolean) Uc.j.d()).booleanValue() && ((Boolean) r_2.d.c.a(jc.ka)).booleanValue()) {

            w2.c_2.b.execute(new AdLoadTask(context, request, listener)
            );

        } else new Ei(context, 0, request.a).b(listener);
    }
}
