/*
 * Abstract fragment-level Hilt component. It gathers the dialog, screen, favourite,
 * favourite-list, history and page injector interfaces with Hilt's default fragment view-model
 * factory entry point, and declares nothing else.
 */
package app.injection;

import app.dialog.DialogInjector;

import app.favourite.FavouriteInjector;

import app.favourite.FavouriteListInjector;

import app.ui.history.HistoryInjector;

import app.screens.ScreenInjector;

import app.pages.PageInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase
        implements DialogInjector, ScreenInjector, FavouriteInjector,
                   FavouriteListInjector, HistoryInjector,
                   PageInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentComponent {
}
