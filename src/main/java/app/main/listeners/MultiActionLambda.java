/*
 * Serves two unrelated callbacks selected by kind. Kind 0 takes a Boolean and switches the main
 * layout icon between the stop and play images; any other kind takes a u_2 destination and returns
 * whether its C key is absent from the target's l map.
 */
package app.main.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.Observer;

import w0.i_2;
import w0.u_2;

import app.databinding.MainBinding;

import com.prilanix.playback.R;

public final class MultiActionLambda extends Lambda implements Function1, Observer {
    public final int kind;
    public final Object target;

    public MultiActionLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind == 0) {
            // Unboxing throws NullPointerException on a null value; true shows the stop drawable,
            // false the play drawable.
            boolean flag = ((Boolean) arg).booleanValue();
            ((MainBinding) target).icon.setImageResource(flag ? R.drawable.stop : R.drawable.play);
        } else {
            u_2 dest = (u_2) arg;
            Intrinsics.checkNotNullParameter(dest, "destination");
            // This branch returns a boxed Boolean instead of Unit; when reached through onChanged
            // the result is discarded.
            return !((i_2) target).l.containsKey(dest.C);
        }
        return Unit.INSTANCE;
    }

    /** As the observer of the LiveData MainFragment2 passes it to. */
    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }
}
