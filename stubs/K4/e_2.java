// Stand-in for firebase-config's internal settings callable (what setConfigSettingsAsync runs on
// the config's executor); firebase-config is not served here.
package K4;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {
    public final j_2 config;
    public final o_2 settings;

    public e_2(j_2 config, o_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
