/*
 * Dispatches one of several deferred callbacks on the kind fixed at construction, casting the
 * target to the type that kind expects. Kind 0 logs a FormError, kind 1 runs a guarded
 * one-at-a-time job, kind 4 reports an initialization timeout, and kinds 5 and 6 pass a code-6
 * ErrorInfo on. Any other kind, such as the 7 set by the A00 constructor, passes 1014 to a
 * collector.
 */
package app.consent;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.A00;
import com.google.android.gms.internal.ads.C7;
import com.google.android.gms.internal.ads.PF;
import com.google.android.gms.internal.ads.Tl;
import com.google.android.gms.internal.ads.WG;
import com.google.android.gms.internal.ads.XZ;
import com.google.android.gms.internal.ads.gn;
import com.google.android.gms.internal.ads.lx;
import com.google.android.gms.internal.ads.nH;
import com.google.android.gms.internal.ads.vG;
import com.google.android.gms.internal.ads.zl;

import adclient.ErrorInfo;
import source.ErrorSource;

public final class CallbackTask implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                FormError formError = (FormError) target;
                formError.log();
                return;
            case 1:
                // Flag K, read and set under lock J, makes a run that starts while another is in
                // progress return at once instead of running k() at the same time.
                synchronized (((C7) target).J) {
                    if (((C7) target).K) {
                        return;
                    }
                    ((C7) target).K = true;
                }
                // An Exception from k() is handed to A.b with code 2023, so execution continues
                // and K is cleared afterwards.
                try {
                    C7.k((C7) target);
                } catch (Exception e) {
                    ((C7) target).A.b(2023, -1L, e);
                }
                synchronized (((C7) target).J) {
                    ((C7) target).K = false;
                }
                return;
            case 2:
                zl player = ((Tl) target).A;
                if (player != null) {
                    player.e();
                    return;
                }
                return;
            case 3:
                ((gn) target).destroy();
                return;
            case 4:
                lx initState = (lx) target;
                synchronized (initState) {
                    // Acts only while c is still false; the second argument is the milliseconds
                    // elapsed since d, so d at 5,000 and now 35,000 gives 30,000.
                    if (!initState.c) {
                        initState.d(
                                "com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - initState.d),
                                "Timeout.", false);
                        initState.l.a(
                                "com.google.android.gms.ads.MobileAds", "timeout");
                        initState.o.h(
                                "com.google.android.gms.ads.MobileAds", "timeout");
                        initState.e.b(new Exception());
                    }
                }
                return;
            case 5:
                PF pfListener = (PF) target;
                // Cases 5 and 6 do the same work on different listener types.
                ErrorInfo errorInfo = nH.d(6, null, null);
                pfListener.d.n(errorInfo);
                return;
            case 6:
                vG vgListener = (vG) target;
                ErrorInfo errorInfo2 = nH.d(6, null, null);
                vgListener.d.n(errorInfo2);
                return;
            default:
                A00 adPlayer = (A00) target;
                XZ collector = adPlayer.b.v.L;
                collector.A(collector.D(), 1014, new WG(16));
                return;
        }
    }

    /**
     * Fixes kind 0; the source is not stored, and only the error is kept as target.
     */
    public CallbackTask(ErrorSource source, FormError error) {
        kind = 0;
        target = error;
    }

    /**
     * Fixes kind 7, which falls into the default branch; the exception is not stored.
     */
    public CallbackTask(A00 adPlayer, Exception unused) {
        kind = 7;
        target = adPlayer;
    }
}
