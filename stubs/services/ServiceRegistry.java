// Stand-in for an internal class of the User Messaging Platform / ads SDK (not served here),
// under the name the project's files use: the app state whose settings hold the app id (none here).
package services;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public final AppState appState = new AppState();

    public static final class AppState {
        public State current() {
            return new State();
        }
    }

    public static final class State {
        public Settings settings() {
            return new Settings();
        }
    }

    public static final class Settings {
        public String appId;
    }
}
