package app.ui.history;

/** The HistoryFragment injector as the fragment component implements it (see HistoryFragmentInjector). */
public interface HistoryInjector extends HistoryFragmentInjector {
}
