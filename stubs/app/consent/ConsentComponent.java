// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (The consent parts of one app: its consent information and form loader.)
package app.consent;

import android.app.Application;

import com.google.android.gms.internal.ads.Ei;
import com.google.android.ump.ConsentInformation;

import javax.inject.Provider;

public final class ConsentComponent {
    public final Application application;
    public final ConsentPreferences preferences;
    public final ConsentConfig config;
    public final FormLoader loader;
    public final Provider<FormLoader> loaderProvider;
    public final FormHolder formHolder;
    private final ConsentInformation information;

    public ConsentComponent(Application application) {
        this.application = application;
        this.preferences = new ConsentPreferences(application);
        this.config = new ConsentConfig(application);
        Ei providers = new Ei(new ConfigProvider(config), new JsBridgeProvider());
        this.loader = new FormLoader(
                () -> new FormComponentBuilder(application, config, preferences, providers));
        this.loaderProvider = () -> loader;
        this.formHolder = new FormHolder(MainHandler.handler, loader);
        this.information = new ConsentInformation(preferences, formHolder);
    }

    public ConsentInformation consentInformation() {
        return information;
    }
}
