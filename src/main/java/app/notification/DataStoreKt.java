/*
 * Declares the app's Preferences DataStore on Context as a delegated property backed by a store
 * named user_preferences. The static block builds the Kotlin property reference that the
 * delegate's getValue needs as its second argument and keeps it at index 0 of dataStoreProperties.
 * It then creates the delegate with no corruption handler, an empty migration list and its own
 * IO-dispatched scope.
 */
package app.notification;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class DataStoreKt {


    public static final KProperty<Object>[] dataStoreProperties;
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> userPreferencesDataStore;

    static {
        // Property reference for the delegated "dataStore" extension on Context
        PropertyReference1Impl mutablePropertyReference0Impl = new PropertyReference1Impl(
                CallableReference.NO_RECEIVER,
                DataStoreKt.class,
                "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;",
                1
        );
        Reflection.property1(mutablePropertyReference0Impl);
        KProperty[] PROPERTIES = new KProperty[]{mutablePropertyReference0Impl};
        dataStoreProperties = PROPERTIES;
        // The SupervisorJob keeps one failed child coroutine from cancelling the whole scope and
        // with it the store's other work.
        userPreferencesDataStore = PreferenceDataStoreDelegateKt.preferencesDataStore("user_preferences", null,
                context -> CollectionsKt.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }
}
