/*
 * Checks AppInitializer's discovery from manifest-style metadata and its dependency handling,
 * using three initializers. First has no dependencies, Second depends on First, and Loop depends
 * on itself. Each create call appends to the static created list, so the list shows which
 * initializers ran and in what order. The test clears the list first because it outlives a single
 * test.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;

import com.prilanix.playback.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Discovery and initialization of the manifest's initializers. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    static final List<String> created = new ArrayList<>();

    public static class First implements Initializer<String> {
        public String create(Context context) { created.add("first"); return "first"; }
        public List<Class<? extends Initializer<?>>> dependencies() { return Collections.emptyList(); }
    }

    public static class Second implements Initializer<String> {
        public String create(Context context) { created.add("second"); return "second"; }
        public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(First.class); }
    }

    public static class Loop implements Initializer<String> {
        public String create(Context context) { return "loop"; }
        public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Loop.class); }
    }

    @Test
    public void initializesDiscoveredOnesOnceInDependencyOrder() {
        Context context = RuntimeEnvironment.getApplication();
        created.clear();
        Bundle metadata = new Bundle();
        // Only entries whose value is the androidx_startup string count as initializers, so the
        // unrelated entry below is skipped. Second is put in first, yet First must run first
        // because Second lists it as a dependency.
        metadata.putString(Second.class.getName(), context.getString(R.string.androidx_startup));
        metadata.putString(First.class.getName(), context.getString(R.string.androidx_startup));
        metadata.putString("not.a.Component", "something else");
        AppInitializer initializer = new AppInitializer(context);
        initializer.discoverInitializers(metadata);
        assertEquals(List.of("first", "second"), created);
        // A second request returns the value kept from discovery without calling create again, so
        // created still holds two entries.
        assertEquals("second", initializer.doInitialize(Second.class, new HashSet<>()));
        assertEquals(2, created.size());

        // Loop lists itself as a dependency, and that cycle must be reported as a
        // StartupException, not run.
        assertThrows(StartupException.class, () -> initializer.doInitialize(Loop.class, new HashSet<>()));
    }
}
