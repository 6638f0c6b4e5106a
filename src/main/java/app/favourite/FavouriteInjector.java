package app.favourite;

/** The FavouriteFragment injector as the fragment component implements it (see FavouriteFragmentInjector). */
public interface FavouriteInjector extends FavouriteFragmentInjector {
}
