/*
 * Supplies the four Hilt view models of one view-model scope. The constructor makes one
 * ViewModelProvider per view model, told apart by index 0 to 3. Each provider builds a fresh view
 * model from the shared application singletons (database DAOs, PreferencesRepository, Application)
 * plus this scope's SavedStateHandle. getHiltViewModelMap lays the class names and providers out
 * as key and value pairs and indexes them in an open-addressed hash table with linear probing. It
 * returns a V3.i_2 over the table, or throws if any key repeats.
 */
package app.injection;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.prilanix.playback.data.databse.TaskDatabase;
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel;
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel;
import com.prilanix.playback.presentation.main_activity_2.MainViewModel2;
import com.prilanix.playback.presentation.web_view_activity.WebViewViewModel;

import playback.data.dao.FavouriteDao;
import playback.data.dao.HistoryDao;

import app.notification.PreferencesRepository;

import androidx.lifecycle.ViewModel;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelMapFactory extends ProviderComponentBase {

    /**
     * Passed to FavoriteViewModel, HistoryViewModel and WebViewViewModel. MainViewModel2 is built
     * without it.
     */
    public final SavedStateHandle lifecycle;
    public final ViewModelProvider favouriteProvider;
    public final ViewModelProvider historyProvider;
    public final ViewModelProvider mainProvider;
    public final ViewModelProvider webViewProvider;

    public ViewModelMapFactory(ApplicationComponentImpl applicationComponent, ActivityRetainedCache activityRetainedComponent, SavedStateHandle lifecycle) {
        this.lifecycle = lifecycle;
        // These providers are not wrapped in DoubleCheck, so every get builds a new view model
        // instance.
        this.favouriteProvider = new ViewModelProvider<>(applicationComponent, this, 0);
        this.historyProvider = new ViewModelProvider<>(applicationComponent, this, 1);
        this.mainProvider = new ViewModelProvider<>(applicationComponent, this, 2);
        this.webViewProvider = new ViewModelProvider<>(applicationComponent, this, 3);
    }

    // Builds the immutable map from view model class names to their providers.
    @Override
    public final Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Pairs are laid out flat: the key of entry k sits at index 2k and its provider at 2k + 1.
        // WebViewViewModel, entry 3, therefore sits at indices 6 and 7.
        Object[] entries = {"com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel", favouriteProvider,
                "com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel", this.historyProvider,
                "com.prilanix.playback.presentation.main_activity_2.MainViewModel2", mainProvider,
                "com.prilanix.playback.presentation.web_view_activity.WebViewViewModel", webViewProvider};
        I5.d_2.e(4, 4);
        int tableSize = V3.f_2.r(4);
        // The mask keeps a probed bucket inside the table when tableSize is a power of two. With
        // tableSize 8, for example, bucket 9 becomes 1.
        int mask = tableSize - 1;
        // Holds the last repeated key found. It stays null when all keys are distinct.
        V3.d_2 duplicate = null;
        Object hashTable;
        // Exactly one of the three branches runs, chosen by tableSize. They share the same logic
        // and differ only in how wide each stored index is and how the empty marker is read.
        if (tableSize <= 128) {
            byte[] byteTable = new byte[tableSize];
            hashTable = byteTable;
            // -1 marks every bucket empty. Each filled bucket stores the entries index where its
            // key sits.
            Arrays.fill(byteTable, (byte) -1);
            int entryIndex = 0;
            int count = 0;
            while (entryIndex < 4) {
                int keyIndex = entryIndex * 2;
                // keyIndex is where the entry is read and outIndex is where it is written; they
                // drift apart once a duplicate has been folded in. For example, if entry 2 repeats
                // entry 0, count stays 2 while entryIndex reaches 3, so entry 3 moves from indices
                // 6 and 7 down to 4 and 5.
                int outIndex = count * 2;
                Object key = entries[keyIndex];
                Objects.requireNonNull(key);
                // keyIndex is always even, so XOR with 1 adds one and points at the provider.
                Object value = entries[keyIndex ^ 1];
                Objects.requireNonNull(value);
                // Probing starts from M3.g_2.f of the key's hashCode and moves forward one bucket
                // at a time.
                int bucket = M3.g_2.f(key.hashCode());
                while (true) {
                    bucket &= mask;
                    // Masking with 0xff undoes sign extension: the -1 marker reads as 255, and
                    // stored indices up to 254 come back intact.
                    int slot = byteTable[bucket] & 0xff;
                    if (slot == 255) {
                        byteTable[bucket] = (byte) outIndex;
                        // The pair is copied down only when an earlier duplicate has left a gap.
                        // Otherwise it is already in place.
                        if (count < entryIndex) {
                            entries[outIndex] = key;
                            entries[outIndex ^ 1] = value;
                        }
                        count++;
                    } else {
                        // The bucket holds a different key, so probing moves to the next bucket.
                        if (!key.equals(entries[slot])) {
                            bucket++;
                            continue;
                        }
                        int valueIndex = slot ^ 1;
                        Object previousValue = entries[valueIndex];
                        Objects.requireNonNull(previousValue);
                        duplicate = new V3.d_2(key, value, previousValue);
                        // A repeated key keeps its first position, its value is replaced with the
                        // later provider, and count does not grow.
                        entries[valueIndex] = value;
                    }
                    entryIndex++;
                    break;
                }
            }
            // count falls short of 4 only when a key repeated. The table is then wrapped in an
            // array with the count and the duplicate, which sends the method to the error path
            // below.
            if (count != 4) {
                hashTable = new Object[]{hashTable, count, duplicate};
            }
        } else if (tableSize <= 32768) {
            short[] shortTable = new short[tableSize];
            hashTable = shortTable;
            Arrays.fill(shortTable, (short) -1);
            int entryIndex = 0;
            int count = 0;
            while (entryIndex < 4) {
                int keyIndex = entryIndex * 2;
                int outIndex = count * 2;
                Object key = entries[keyIndex];
                Objects.requireNonNull(key);
                Object value = entries[keyIndex ^ 1];
                Objects.requireNonNull(value);
                int bucket = M3.g_2.f(key.hashCode());
                while (true) {
                    bucket &= mask;
                    // Same as the byte branch, but 0xffff masking makes the -1 marker read as
                    // 65535.
                    int slot = shortTable[bucket] & 0xffff;
                    if (slot == 65535) {
                        shortTable[bucket] = (short) outIndex;
                        if (count < entryIndex) {
                            entries[outIndex] = key;
                            entries[outIndex ^ 1] = value;
                        }
                        count++;
                    } else {
                        if (!key.equals(entries[slot])) {
                            bucket++;
                            continue;
                        }
                        int valueIndex = slot ^ 1;
                        Object previousValue = entries[valueIndex];
                        Objects.requireNonNull(previousValue);
                        duplicate = new V3.d_2(key, value, previousValue);
                        entries[valueIndex] = value;
                    }
                    entryIndex++;
                    break;
                }
            }
            if (count != 4) {
                hashTable = new Object[]{hashTable, count, duplicate};
            }
        } else {
            int[] intTable = new int[tableSize];
            hashTable = intTable;
            Arrays.fill(intTable, -1);
            int entryIndex = 0;
            int count = 0;
            while (entryIndex < 4) {
                int keyIndex = entryIndex * 2;
                int outIndex = count * 2;
                Object key = entries[keyIndex];
                Objects.requireNonNull(key);
                Object value = entries[keyIndex ^ 1];
                Objects.requireNonNull(value);
                int bucket = M3.g_2.f(key.hashCode());
                while (true) {
                    bucket &= mask;
                    // Ints need no masking, so the -1 marker is compared directly.
                    int slot = intTable[bucket];
                    if (slot == -1) {
                        intTable[bucket] = outIndex;
                        if (count < entryIndex) {
                            entries[outIndex] = key;
                            entries[outIndex ^ 1] = value;
                        }
                        count++;
                    } else {
                        if (!key.equals(entries[slot])) {
                            bucket++;
                            continue;
                        }
                        int valueIndex = slot ^ 1;
                        Object previousValue = entries[valueIndex];
                        Objects.requireNonNull(previousValue);
                        duplicate = new V3.d_2(key, value, previousValue);
                        entries[valueIndex] = value;
                    }
                    entryIndex++;
                    break;
                }
            }
            if (count != 4) {
                hashTable = new Object[]{hashTable, count, duplicate};
            }
        }
        // A bare table means all four keys were distinct. The four class names listed are
        // different strings, so this path is taken unless the list is edited to repeat one.
        if (!(hashTable instanceof Object[])) {
            return new V3.i_2<>(hashTable, entries, 4);
        }
        V3.d_2 conflict = (V3.d_2) ((Object[]) hashTable)[2];
        conflict.getClass();
        Object conflictKey = conflict.a;
        String keyText = String.valueOf(conflictKey);
        String firstValueText = String.valueOf(conflict.b);
        String keyTextAgain = String.valueOf(conflictKey);
        String secondValueText = String.valueOf(conflict.c);
        // 39 is the total length of the fixed text: "Multiple entries with same key: " (32
        // characters), "=" (1), " and " (5) and "=" (1). The builder is therefore sized exactly.
        int length1 = keyText.length() + 39;
        int length2 = firstValueText.length() + length1;
        int length3 = keyTextAgain.length() + length2;
        int capacity = secondValueText.length() + length3;
        // The message pairs conflict.a with conflict.b and again with conflict.c, in the form
        // "Multiple entries with same key: K=B and K=C".
        String message = new StringBuilder(capacity).append("Multiple entries with same key: ").append(keyText).append("=").append(firstValueText)
                .append(" and ").append(keyTextAgain).append("=").append(secondValueText).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * index picks the view model that get builds: 0 FavoriteViewModel, 1 HistoryViewModel, 2
     * MainViewModel2, 3 WebViewViewModel. Any other index throws AssertionError.
     */
    public static final class ViewModelProvider<T> implements Provider<T> {
        public final ApplicationComponentImpl applicationComponent;
        public final ViewModelMapFactory owner;
        public final int index;

        public ViewModelProvider(ApplicationComponentImpl applicationComponent, ViewModelMapFactory owner, int index) {
            this.applicationComponent = applicationComponent;
            this.owner = owner;
            this.index = index;
        }

        @Override
        public final T get() {
            ViewModelMapFactory owner = this.owner;
            ApplicationComponentImpl component = this.applicationComponent;
            switch (this.index) {
                case 0 -> {
                    SavedStateHandle value = owner.lifecycle;
                    // The database is the application-wide instance, created on first use. A null
                    // FavouriteDao throws instead of reaching the view model.
                    TaskDatabase taskDatabase = (TaskDatabase) component.singletonCache.get();
                    Intrinsics.checkNotNullParameter(taskDatabase, "db");
                    FavouriteDao favouriteDao = taskDatabase.getFavouriteDao();
                    if (favouriteDao == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    // The same PreferencesRepository instance is shared across all view models,
                    // because its provider is wrapped in DoubleCheck.
                    PreferencesRepository repository = component.viewModelRepoProvider.get();
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
                    if (application == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    } else {
                        return (T) new FavoriteViewModel(value, favouriteDao, repository, application);
                    }
                }
                case 1 -> {
                    SavedStateHandle value = owner.lifecycle;
                    // Goes through provideHistoryDao, so it applies the same null checks and uses
                    // the same database as the other cases.
                    HistoryDao historyDao = ApplicationComponentImpl.provideHistoryDao(component);
                    PreferencesRepository repository = component.viewModelRepoProvider.get();
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
                    if (application == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    } else {
                        return (T) new HistoryViewModel(value, historyDao, repository, application);
                    }
                }
                case 2 -> {
                    // Here the Application is checked before the database is touched, so a null
                    // Application fails without creating the database. In cases 0, 1 and 3, the
                    // database is fetched first.
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
                    if (application == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    } else {
                        HistoryDao historyDao = ApplicationComponentImpl.provideHistoryDao(component);
                        return (T) new MainViewModel2(application, historyDao);
                    }
                }
                case 3 -> {
                    SavedStateHandle value = owner.lifecycle;
                    TaskDatabase taskDatabase = (TaskDatabase) component.singletonCache.get();
                    Intrinsics.checkNotNullParameter(taskDatabase, "db");
                    FavouriteDao favouriteDao = taskDatabase.getFavouriteDao();
                    if (favouriteDao == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    } else {
                        // Both DAOs come from the single shared database held by singletonCache.
                        HistoryDao historyDao = ApplicationComponentImpl.provideHistoryDao(component);
                        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
                        if (application == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                        } else {
                            return (T) new WebViewViewModel(value, favouriteDao, historyDao, application);
                        }
                    }
                }
                default -> throw new AssertionError(this.index);
            }
        }
    }
}
