package app.notification;

/**
 * Holds the one preferences store for this process. The static initializer runs once per class
 * load, so every caller shares this instance. Two stores open on the same file would conflict.
 */
public final class DataStoreKt {


    public static final G5.e_2<Object>[] dataStoreProperties;
    public static final g0.c_2 userPreferencesDataStore;

    static {
        // Property reference for the delegated "dataStore" extension on Context
        A5.o_2 mutablePropertyReference0Impl = new A5.o_2(
                A5.b_2.a_2.v,
                DataStoreKt.class,
                "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;",
                1
        );
        A5.v_2.a.getClass();
        G5.e_2[] PROPERTIES = new G5.e_2[]{mutablePropertyReference0Impl};
        dataStoreProperties = PROPERTIES;
        // The file name of the store. Changing it starts from an empty store.
        userPreferencesDataStore = I.d_2.j("user_preferences");
    }
}
