package app.injection;

import ui.main.MainActivityInjector;

import app.webview2.WebViewInjector;

public abstract class ComponentBase
        implements MainActivityInjector, WebViewInjector, g5.a_2.a_3, h5.e_2.a_2, k5.a_2 {
}
