// Stand-in for Crashlytics' internal file store (its files directory is not reachable through the
// served firebase-crashlytics 18.4.3's public members), under the obfuscated name the code uses.
package q4;

import java.io.File;

public class e_2 {
    public final File b;

    public e_2(File filesDir) {
        this.b = filesDir;
    }
}
