package app.favourite;

/**
 * Hilt's FavouriteFragment_GeneratedInjector as InjectableFragment casts the fragment component
 * to it: FavouriteFragment has no injected fields (its view model comes from the injected factory).
 */
public interface FavouriteFragmentInjector {
}
