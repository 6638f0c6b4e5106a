// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
// (Builds forms from the form resources; none come here, as they would come from the network.)
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

public final class FormLoader {
    /** The form resources of the last consent information update: none here. */
    public final AtomicReference<ConsentFormResources> cachedResources = new AtomicReference<>();
    public final Provider<ConsentFormResources> resources = cachedResources::get;
    public final Provider<FormComponentBuilder> factory;
    /** A form loaded ahead of time, if any. */
    public final AtomicReference<ConsentFormManager> cachedForm = new AtomicReference<>();

    public FormLoader(Provider<FormComponentBuilder> factory) {
        this.factory = factory;
    }
}
