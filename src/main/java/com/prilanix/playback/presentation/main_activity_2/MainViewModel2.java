/*
 * Holds the main screen's state: the site list as LiveData seeded from loadSites, the history list
 * from the HistoryDao, and a stream of one-off events (eventChannel, read through eventFlow). It
 * also keeps counters and flags in PlaybackPrefs.mPref. A launch count and a rating-card flag
 * together decide shouldShowFreshCard. A saved purchase timestamp is what isGracePeriodOver
 * measures its three-day window against. The Event subclasses are value-like messages that compare
 * by their fields.
 */
package com.prilanix.playback.presentation.main_activity_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.prilanix.playback.data.databse.databasemodel.HistoryData;
import com.prilanix.playback.data.databse.databasemodel.Task;

import playback.data.dao.HistoryDao;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.notification.Analytics;
import app.notification.PlaybackPrefs;
import app.notification.SiteListKt;
import ui.main.LoadSuggestionCoroutine;

public final class MainViewModel2 extends AndroidViewModel {

    /**
     * A rendezvous channel: send suspends until a collector receives the event, and because
     * eventFlow is built with receiveAsFlow, each event reaches only one collector, not all of
     * them.
     */
    public final Channel eventChannel;
    public final Flow eventFlow;

    /**
     * tasks is the same object as mutableTasks, exposed under a raw type.
     */
    public final MutableLiveData tasks;
    public final MutableLiveData<List<Task>> mutableTasks;
    public Job playbackJob;

    public final LiveData<List<HistoryData>> historyLiveData;

    public MainViewModel2(final Application application, final HistoryDao historyDao) {
        super(application);

        eventChannel = ChannelKt.Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, null);
        eventFlow = FlowKt.receiveAsFlow(eventChannel);


        historyLiveData = historyDao.getTracker();

        // Starts with the list that loadSites returns, so observers get a value before any
        // suggestion load finishes.
        mutableTasks = new MutableLiveData<>(SiteListKt.loadSites());
        tasks = mutableTasks;

    }

    public boolean isGracePeriodOver(String purchaseType) {
        long currentTime = System.currentTimeMillis();
        SharedPreferences sharedPreferences = PlaybackPrefs.mPref;
        // This reads 0 when no timestamp has been saved, which puts the end of the window
        // 259,200,000 ms after the epoch, so the method then returns true.
        long prefTime = sharedPreferences.getLong("lkjsf78dghlsfd76jhsj6dlgkh", 0L);

        // Three days after the stored time
        long gracePeriodEndTime = prefTime + (3 * 24 * 60 * 60 * 1000);

        // The window is 3 × 86,400,000 = 259,200,000 ms; the product is an int below
        // Integer.MAX_VALUE and is then added to the long. For example, a stored time of 1,000,000
        // gives an end of 260,200,000; because the test is strict, a current time equal to the end
        // still counts as inside the window.
        if (currentTime > gracePeriodEndTime) {
            // Both outcomes log an event tagged with purchaseType, so every call produces exactly
            // one analytics event before the result is returned.
            Analytics.logEvent("grace_period_over", new Pair<>("purchase_type", purchaseType), 252);
        } else {
            Analytics.logEvent("inside_grace_period", new Pair<>("purchase_type", purchaseType), 252);
        }

        return currentTime > gracePeriodEndTime;
    }

    /**
     * Starts the suggestion load (LoadSuggestionCoroutine) in the view model's scope. When the
     * remote config's load completes, CrashlyticsCallbacks sets the site list on mutableTasks.
     */
    public void loadSuggestion() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSuggestionCoroutine(this, null));
    }

    /**
     * Counts one more opening of the main screen ("launch_count").
     */
    public void incrementTimesOpened() {
        SharedPreferences sharedPreferences = PlaybackPrefs.mPref;
        // This is a read-modify-write on the shared preferences: apply updates the in-memory value
        // at once and writes to disk in the background, so a following getInt sees the new count.
        sharedPreferences.edit().putInt("launch_count", sharedPreferences.getInt("launch_count", 0) + 1).apply();
    }

    /**
     * The rating card is shown from the third opening on, until one of its buttons has been used
     * (setPurchaseFlag).
     */
    public boolean shouldShowFreshCard() {
        SharedPreferences sharedPreferences = PlaybackPrefs.mPref;
        return !sharedPreferences.getBoolean("l34k5j43lk5j34l5kj34l5kj34l5j", false)
                && sharedPreferences.getInt("launch_count", 0) >= 3;
    }

    /**
     * Stores the time a purchase was last seen; isGracePeriodOver counts its three days from it.
     */
    public void saveGracePeriodTimestamp(long timestamp) {
        PlaybackPrefs.mPref.edit().putLong("lkjsf78dghlsfd76jhsj6dlgkh", timestamp).apply();
    }

    /**
     * Static, so callers need no view model instance; once the flag is set, shouldShowFreshCard
     * returns false whatever the launch count, and nothing in this class clears it.
     */
    public static void setPurchaseFlag() {
        SharedPreferences sharedPreferences = PlaybackPrefs.mPref;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("l34k5j43lk5j34l5kj34l5kj34l5j", true);
        editor.apply();
    }


    /**
     * Messages for the main screen's event stream; each subclass defines toString, equals and
     * hashCode over its fields, as a data holder would.
     */
    public abstract static class Event {
        /**
         * Carries no message: toString prints msg=null, and any two ShowToast objects are equal.
         */
        public static final class ShowToast extends Event {
            @Override
            public final String toString() {
                return "ShowToast(msg=null)";
            }

            @Override
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof ShowToast)) {
                    return false;
                }
                ((ShowToast) object).getClass();
                if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // All ShowToast objects are equal, so they share one hash.
                return 0;
            }
        }

        /**
         * Asks the screen to open the given task; equality and hash depend on the task alone, and
         * a null task hashes to 0.
         */
        public static final class NavigateToBrowser extends Event {
            public final Task task;

            public NavigateToBrowser(Task task) {
                this.task = task;
            }

            @Override
            public final String toString() {
                return "NavigateToBrowser(bookMarkData=" + task + ")";
            }

            @Override
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof NavigateToBrowser)) {
                    return false;
                }
                NavigateToBrowser navigateToBrowser = (NavigateToBrowser) object;
                if (!Intrinsics.areEqual(task, navigateToBrowser.task)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                Task currentTask = task;
                return currentTask == null ? 0 : currentTask.hashCode();
            }
        }

        public static final class UpdateNowPlaying extends Event {
            public final Bitmap bitmap;
            public final String url;
            public final String title;

            public UpdateNowPlaying(Bitmap bitmap, String url, String title) {
                this.bitmap = bitmap;
                this.url = url;
                this.title = title;
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder("UpdateNowPlaying(bitmap=");
                sb.append(bitmap);
                sb.append(", url=");
                sb.append(url);
                sb.append(", title=");
                return sb.append(title).append(")").toString();
            }

            /**
             * Two events are equal only when their bitmap, url and title are each equal under
             * Intrinsics.areEqual, which treats two nulls as equal.
             */
            @Override
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof UpdateNowPlaying)) {
                    return false;
                }
                UpdateNowPlaying updateNowPlaying = (UpdateNowPlaying) object;
                Bitmap otherBitmap = updateNowPlaying.bitmap;
                if (!Intrinsics.areEqual(bitmap, otherBitmap)) {
                    return false;
                }
                if (!Intrinsics.areEqual(url, updateNowPlaying.url)) {
                    return false;
                }
                if (!Intrinsics.areEqual(title, updateNowPlaying.title)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Combines the field hashes with the usual 31 multiplier, counting nulls as 0. For
                // a null bitmap, url hash u and title hash t, the result is (0·31 + u)·31 + t =
                // 31u + t.
                Bitmap currentBitmap = bitmap;
                int hash = (currentBitmap == null ? 0 : currentBitmap.hashCode()) * 31;
                String currentUrl = url;
                int hash1 = (hash + (currentUrl == null ? 0 : currentUrl.hashCode())) * 31;
                String currentTitle = title;
                return hash1 + (currentTitle != null ? currentTitle.hashCode() : 0);
            }
        }
    }
}
