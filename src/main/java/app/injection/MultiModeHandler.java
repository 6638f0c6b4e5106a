/*
 * Multi-purpose callback and helper that keeps two untyped slots, state and context, filled in
 * different ways by four constructors. Depending on the constructor, the slots hold: a parent and
 * a callback to forward results to; Resources and a package name for looking up strings by name; a
 * Context for a lazily made cache directory; a flag array with a matching SparseArray; or the
 * application and activity-retained components. The last form serves as the view-model component
 * builder, whose build reads the handle stored by savedStateHandle. The c and i callbacks branch
 * on mode 4 versus every other mode.
 */
package app.injection;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.gms.internal.ads.Dq;
import com.google.android.gms.internal.ads.HC;
import com.google.android.gms.internal.ads.J1_2;
import com.google.android.gms.internal.ads.J8;
import com.google.android.gms.internal.ads.Lq;
import com.google.android.gms.internal.ads.Qm;
import com.google.android.gms.internal.ads.RZ;
import com.google.android.gms.internal.ads.Ze;
import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.m6;
import com.google.android.gms.internal.ads.uO;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.io.File;
import java.io.IOException;

import com.google.android.gms.common.internal.Preconditions;

/**
 * mode decides how state and context are read, and each method casts them to its own types. Only
 * call methods that match the constructor used.
 * R8 merged the activity component's view-model component builder into this class: built with the
 * application component, mode 0 and the activity-retained component, build() makes the view-model
 * component for the saved state handle given.
 */
public final class MultiModeHandler
        implements m6, uO, ViewModelComponentBuilder {

    /**
     * Fixed at construction. Only the callbacks c and i branch on it.
     */
    public final int mode;

    /**
     * Not final, because a_6 fills it in on first use when it starts null.
     */
    public Object state;
    public final Object context;
    public SavedStateHandle savedStateHandle;

    public MultiModeHandler(Lq parent, HC callback) {
        this.mode = 4;
        this.state = callback;
        this.context = parent;
    }

    private void handleFailure(Throwable exception) {
    }

    @Override
    public File a_6() {
        // The first call builds a File for the "volley" entry under the context's cache directory
        // and caches it in state, and later calls return that same File. No directory is created
        // on disk here.
        if ((File) this.state == null) {
            this.state = new File(((Context) this.context).getCacheDir(), "volley");
        }
        return (File) this.state;
    }

    public void writeMarkerFile() {
        String markerName = (String) this.state;
        try {
            ((q4.e_2) this.context).getClass();
            // state supplies the marker file name, and context's b supplies the parent directory.
            // An existing marker makes createNewFile return false without an error.
            new File(((q4.e_2) this.context).b, markerName)
                .createNewFile();
        } catch (IOException ex) {
            // An IOException is logged under the FirebaseCrashlytics tag and is not rethrown, so
            // callers cannot tell whether the marker was written.
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(markerName), ex);
        }
    }

    @Override
    public void c(Object result) {
        switch (mode) {
            case 4 -> {
                Dq res = (Dq) result;
                Lq parent = (Lq) this.context;
                // In mode 4, J8(2, parent) is submitted to gl.e before the result is forwarded to
                // the HC callback.
                gl.e.execute(new J8(2, parent));
                ((HC) this.state).c(res);
            }
            default -> {
                // Every mode other than 4 treats the result as a Qm and calls its F0 with state as
                // a String and context as a Ze.
                Qm outerClass = (Qm) result;
                Ze callback = (Ze) this.context;
                outerClass.F0((String) this.state, callback);
            }
        }
    }

    public String resolveStringByName(String resourceName) {
        String packageName = (String) this.context;
        Resources resources = (Resources) this.state;
        int id = resources.getIdentifier(
            resourceName,
            "string",
            packageName
        );
        // getIdentifier returns 0 when no string resource of that name exists in the package, and
        // that case yields null rather than an exception.
        if (id == 0) {
            return null;
        }
        return resources.getString(id);
    }

    public boolean isEnabled(int modeId) {
        // A SparseBooleanArray returns false for keys it does not hold, so unknown ids read as
        // disabled.
        return ((J1_2) this.state).a.get(modeId);
    }

    @Override
    public void i(Throwable t) {
        // Mode 4 mirrors c: it submits the same J8 task and then forwards the throwable. All other
        // modes ignore the error.
        switch (mode) {
            case 4 -> {
                Lq parent = (Lq) this.context;
                gl.e.execute(new J8(2, parent));
                ((HC) this.state).i(t);
            }
            default -> {
            }
        }
    }

    /**
     * Generic form. ViewModelComponent uses it with the application component, mode 0 and the
     * activity-retained component, which build later reads back.
     */
    public MultiModeHandler(Object value, int id, Object context) {
        this.mode = id;
        this.state = value;
        this.context = context;
    }

    public MultiModeHandler(Context context, int mode) {
        this.mode = mode;
        // Mode 2 stores the context without a null check and leaves state null for a_6 to fill.
        // Every other mode requires a non-null context and switches to the resource-lookup form.
        switch (mode) {
            case 2 -> {
                this.context = context;
                this.state = null;
                return;
            }
            default -> {
                Preconditions.checkNotNull(context);
                Resources resources = context.getResources();
                this.state = resources;
                // The package that owns this fixed resource id becomes the package name searched
                // by resolveStringByName.
                String id = resources.getResourcePackageName(2132017236);
                this.context = id;
            }
        }
    }

    public MultiModeHandler(final J1_2 values, final SparseArray entryListState) {
        this.mode = 6;
        this.state = values;
        SparseBooleanArray flags = values.a;
        SparseArray selectedEntries = new SparseArray<>(flags.size());
        // For each index i below the size of values.a, the key from values.a(i) selects one RZ
        // from entryListState. Each RZ is stored under its key in a new SparseArray sized to
        // match.
        for (int i = 0; i < flags.size(); i++) {
            final int key = values.a(i);
            final RZ value = (RZ) entryListState.get(key);
            // Throws NullPointerException when entryListState has no entry for a key, so every key
            // must be present.
            value.getClass();
            selectedEntries.append(key, value);
        }
        this.context = selectedEntries;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Stored for build. Returning this allows the builder calls to be chained.
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // If savedStateHandle was never called, the new ViewModelMapFactory receives null as its
        // handle.
        return new ViewModelMapFactory((ApplicationComponentImpl) this.state,
                (ActivityRetainedCache) this.context, this.savedStateHandle);
    }
}
