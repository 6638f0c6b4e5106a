// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
package app.consent;

import javax.inject.Provider;

public final class FormComponent {
    public final Provider<ConsentFormManager> managerProvider;

    public FormComponent(Provider<ConsentFormManager> managerProvider) {
        this.managerProvider = managerProvider;
    }
}
