package app.ui.history;

/**
 * Hilt's HistoryFragment_GeneratedInjector as HistoryBaseFragment casts the fragment component to
 * it: HistoryFragment has no injected fields (its view model comes from the injected factory).
 */
public interface HistoryFragmentInjector {
}
