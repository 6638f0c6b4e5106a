// Stand-in for an internal part of the User Messaging Platform (UMP, not served here), under the
// name the project's consent code uses; it holds only what that code reads and calls.
package app.consent;

public final class ConfigProvider {
    public final ConsentConfig config;

    public ConfigProvider(ConsentConfig config) {
        this.config = config;
    }

    public ConsentConfig get() {
        return config;
    }
}
