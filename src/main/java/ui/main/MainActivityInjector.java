package ui.main;

/** The MainActivity2 injector as the activity component implements it (see MainActivityComponent). */
public interface MainActivityInjector extends MainActivityComponent {
}
