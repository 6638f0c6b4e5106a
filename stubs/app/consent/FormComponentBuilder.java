// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (Builds the parts of one form for the given resources.)
package app.consent;

import android.app.Application;

import com.google.android.gms.internal.ads.Ei;

import support.CachedProvider;

public final class FormComponentBuilder {
    public final Application application;
    public final ConsentConfig config;
    public final ConsentPreferences preferences;
    public final Ei providers;
    public ConsentFormResources resources;

    public FormComponentBuilder(Application application, ConsentConfig config,
            ConsentPreferences preferences, Ei providers) {
        this.application = application;
        this.config = config;
        this.preferences = preferences;
        this.providers = providers;
    }

    public FormComponentBuilder setResources(ConsentFormResources resources) {
        this.resources = resources;
        return this;
    }

    public FormComponent build() {
        ConsentFormResources formResources = resources;
        return new FormComponent(new CachedProvider<>(() -> new ConsentFormManager(
                application, config, preferences, formResources, providers)));
    }
}
