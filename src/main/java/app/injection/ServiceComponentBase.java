package app.injection;

import app.dialog.DialogInjector;

import app.favourite.FavouriteInjector;

import app.favourite.FavouriteListInjector;

import app.ui.history.HistoryInjector;

import app.screens.ScreenInjector;

import app.pages.PageInjector;

public abstract class ServiceComponentBase
        implements DialogInjector, ScreenInjector, FavouriteInjector,
                   FavouriteListInjector, HistoryInjector,
                   PageInjector, g5.a_2.b_2, k5.a_2 {
}
