package app.injection;

/**
 * Hilt's MyApplication_GeneratedInjector: the application component injects MyApplication (it has
 * no injected fields, so there is nothing to call).
 */
public interface ApplicationInjector {
}
