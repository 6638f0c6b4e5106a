/*
 * Multi-role adapter whose single value field is filled differently by each constructor. The forms
 * are: an overlay object updated from SK events; a Type that construct turns into an empty
 * EnumMap; a Callable run by the task continuation; a Context's application context; an
 * application's manifest metadata Bundle; or a view-model component that build wraps as the
 * fragment component. The fragment builder path runs from
 * ViewModelComponent.fragmentComponentBuilder, through the optional fragment call, to build.
 */
package app.injection;

import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.SK;
import com.google.android.gms.internal.ads.Zb;
import com.google.android.gms.internal.ads.jc;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.concurrent.Callable;

import s2.r_2;

import u2.u_2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.internal.Preconditions;

import com.google.gson.internal.ObjectConstructor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * What value holds depends on which constructor ran. Each method casts it to its own expected
 * type, so calling a method on a handler built by another constructor throws ClassCastException.
 * R8 merged the activity component's fragment component builder into this class: built with the
 * activity component as value, build() makes the fragment component.
 */
public final class OverlayEventHandler implements Continuation<Object, Object>, ObjectConstructor<Object>, FragmentComponentBuilder {
    public final Object value;

    public OverlayEventHandler(Object value) {
        this.value = value;
    }

    /**
     * Non-empty event text from sk.b is copied into overlay.a unless r_2.d.c.a(jc.Ba) is true. The
     * event code in sk.a then decides which named event, if any, overlay.a sends. For example,
     * 8153 sends onLMDOverlayClicked with an empty map, and codes not listed here do nothing.
     */
    public void handleOverlayEvent(SK sk) {
        u_2 overlay = (u_2) this.value;
        overlay.getClass();
        String eventText = sk.b;
        if (!TextUtils.isEmpty(eventText)) {
            Zb flag = jc.Ba;
            if (!(Boolean) r_2.d.c.a(flag)) {
                overlay.a = eventText;
            }
        }
        int code = sk.a;
        switch (code) {
            case 8152:
                overlay.a("onLMDOverlayOpened", new HashMap<>());
                break;
            case 8153:
                overlay.a("onLMDOverlayClicked", new HashMap<>());
                break;
            case 8155:
                overlay.a("onLMDOverlayClose", new HashMap<>());
                break;
            case 8157:
                // Code 8157 resets overlay.a, overlay.b and overlay.e and sends no event.
                overlay.a = null;
                overlay.b = null;
                overlay.e = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                {
                    HashMap map = new HashMap<>();
                    // The failure map carries the code as text, so code 8161 sends {"error":
                    // "8161"}.
                    map.put("error", String.valueOf(code));
                    overlay.a("onLMDOverlayFailedToOpen", map);
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public Object construct() {
        // value must be a Type. For a ParameterizedType whose first argument is a Class, such as
        // EnumMap<Color, String>, the result is an empty EnumMap keyed by Color. A raw type, or a
        // first argument that is not a Class, throws JsonIOException.
        Type type = (Type) this.value;
        if (type instanceof ParameterizedType) {
            Type type0 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type0 instanceof Class) {
                return new EnumMap<>((Class) type0);
            }
        }
        throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + type.toString());
    }

    @Override
    public Object then(Task<Object> task) {
        try {
            // The task argument is ignored: the stored Callable runs, and its return value becomes
            // the continuation's result. Anything it throws, checked exceptions included,
            // propagates unchanged.
            return ((Callable) this.value).call();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public OverlayEventHandler(Service service) {
        // Keeps the service's application context rather than the service itself. A null service
        // or a null application context throws NullPointerException.
        Preconditions.checkNotNull(service);
        Context applicationContext = service.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.value = applicationContext;
    }

    public OverlayEventHandler(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // Looks up this package's own ApplicationInfo and keeps its metaData. A manifest with
            // no meta-data gives null, which is replaced with Bundle.EMPTY, so value is never
            // null.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            this.value = metaData == null ? Bundle.EMPTY : metaData;
        } catch (Throwable thrown) {
            // A failed lookup, such as PackageManager.NameNotFoundException, is thrown as is, even
            // though the constructor declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    public OverlayEventHandler(ApplicationComponentImpl applicationComponent, ActivityRetainedCache activityRetainedComponent, ViewModelComponent viewModelComponent) {
        // Only the view-model component is kept, because build wraps nothing else.
        this.value = viewModelComponent;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw rethrow(x), which tells the
        // compiler the path ends.
        throw (T) thrown;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // The fragment is not stored, because the built component depends only on value.
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Each call makes a new delegate over the same view-model component.
        return new ViewModelComponentDelegate((ViewModelComponent) this.value);
    }
}
