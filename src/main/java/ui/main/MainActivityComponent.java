package ui.main;

/**
 * Hilt's MainActivity2_GeneratedInjector as ActivityInjector casts the activity component to it:
 * MainActivity2 has no injected fields (its view models come from the injected factory).
 */
public interface MainActivityComponent {
}
