/*
 * Application-level dependency graph that lazily makes three singletons: the Room task database, a
 * supervisor-backed CoroutineScope, and a PreferencesRepository. Each is built by an
 * ApplicationProvider chosen by an integer id and wrapped in DoubleCheck, so it is created once.
 * The database provider sits behind a DelegateFactory, so the database's own callback can hold a
 * provider of the database before the database exists. Child scopes start from
 * retainedComponentBuilder, and DAOs are read off the shared database.
 */
package app.injection;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.prilanix.playback.data.databse.TaskDatabase;

import playback.data.dao.HistoryDao;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import migration.Migrations;

import app.notification.PreferencesRepository;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationComponentImpl
        extends ReceiverComponentBase {

    public final ApplicationComponentImpl self = this;
    public final ApplicationContextModule appModule;
    /**
     * Created empty and given its delegate later in the constructor. Dagger's DelegateFactory
     * throws if get is called before setDelegate.
     */
    public final DelegateFactory singletonCache;
    public final Provider<CoroutineScope> scopeProvider;
    public final Provider<PreferencesRepository> viewModelRepoProvider;

    public ApplicationComponentImpl(ApplicationContextModule appModule) {
        this.appModule = appModule;
        this.singletonCache = new DelegateFactory();
        this.scopeProvider =
                DoubleCheck.provider(
                        new ApplicationComponentImpl.ApplicationProvider<>(
                                this,
                                1));
        DelegateFactory cache = this.singletonCache;
        Provider databaseProvider = DoubleCheck.provider(new ApplicationProvider<>(this, 0));
        // The factory object exists before its delegate is set, so case 0 of ApplicationProvider
        // can hand singletonCache itself to the database callback. This breaks the cycle between
        // the database and its callback.
        DelegateFactory.setDelegate(cache, databaseProvider);
        this.viewModelRepoProvider = DoubleCheck.provider(new ApplicationProvider<>(this, 2));
    }

    /**
     * Fetches the shared database, creating it on first use, and returns its HistoryDao. A null
     * database or a null DAO throws, so callers never receive null.
     */
    public static HistoryDao provideHistoryDao(ApplicationComponentImpl component) {
        TaskDatabase database = (TaskDatabase) component.singletonCache.get();
        Intrinsics.checkNotNullParameter(database, "db");
        HistoryDao historyDao = database.getHistoryDao();
        if (historyDao == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return historyDao;
    }

    @Override
    public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return V3.j_2.E;
    }

    @Override
    public final EnumSetFactory retainedComponentBuilder() {
        // EnumSetFactory keeps this component as its instance, and each of its build calls makes a
        // new ActivityRetainedCache over it.
        return new EnumSetFactory(self);
    }

    /**
     * id picks what get builds: 0 is the task database, 1 the CoroutineScope for scopeProvider, and 2
     * the preferences repository. Any other id throws AssertionError.
     */
    public static final class ApplicationProvider<T> implements Provider<T> {
        public final ApplicationComponentImpl component;
        public final int id;

        public ApplicationProvider(ApplicationComponentImpl component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            switch (this.id) {
                case 0: {
                    // A null Application from the context module throws, so the database builder
                    // always gets a context.
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.appModule);
                    if (application == null) {
                        throw new NullPointerException(
                            "Cannot return null from a non-@Nullable @Provides method");
                    }
                    DelegateFactory taskDbProvider = this.component.singletonCache;
                    CoroutineScope scope = this.component.scopeProvider.get();
                    // The callback gets the DelegateFactory rather than a built database, so it
                    // can fetch the database lazily later. Calling scopeProvider.get here also
                    // makes sure the shared scope exists before the database does.
                    TaskDatabase.DatabaseCallback callback = new TaskDatabase.DatabaseCallback(taskDbProvider, scope);
                    RoomDatabase.Builder<TaskDatabase> builder = Room.databaseBuilder(application, TaskDatabase.class, "task_database");
                    // Room picks which migrations to run from the start and end versions each
                    // migration declares, not from the order they are listed here.
                    builder.addMigrations(Migrations.FIRST, Migrations.SECOND, Migrations.THIRD, Migrations.FOURTH);
                    builder.addCallback(callback);
                    // Runs once per component, because this provider is wrapped in DoubleCheck.
                    return (T) builder.build();
                    }
                case 1: {
                    // The scope has no parent job. Under a SupervisorJob, a failing child does not
                    // cancel its siblings or the scope, and with no dispatcher given, launches
                    // default to Dispatchers.Default.
                    return (T) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
                    }
                case 2: {
                    // The module's context must be an InjectingApplication. Any other context type
                    // fails here with ClassCastException.
                    InjectingApplication application = (InjectingApplication) ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                    if (application == null) {
                        throw new NullPointerException(
                            "Cannot return null from a non-@Nullable @Provides method");
                    }
                    return (T) new PreferencesRepository(application);
                }
                default: {
                    // The error carries the unknown id.
                    throw new AssertionError(this.id);
                }
            }
        }
    }
}
