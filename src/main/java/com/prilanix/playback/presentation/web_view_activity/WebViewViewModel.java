/*
 * Backs the browser screen. It works out which url to load from an incoming intent, keeps LiveData
 * for the loading and custom-view states, and offers a rendezvous event channel read through
 * eventFlow. It also ties a WebService to music playback. handleMusicPlayback checks AudioManager:
 * while music plays, it launches StartServiceCoroutine and, if not yet bound, starts and binds
 * WebService; once music stops, it unbinds. serviceConnection stores the binder in webService
 * between those calls, so a non-null webService is what marks the service as bound. The UiEvent
 * subclasses are the messages sent to the screen.
 */
package com.prilanix.playback.presentation.web_view_activity;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.prilanix.playback.data.databse.databasemodel.Task;
import com.prilanix.playback.domain.WebService;

import playback.data.dao.FavouriteDao;
import playback.data.dao.HistoryDao;

import java.util.LinkedHashMap;

public final class WebViewViewModel extends AndroidViewModel {
    public final FavouriteDao prefsStore;
    public final HistoryDao historyRepository;
    public final Application application;
    public final MutableLiveData<Boolean> loading;
    /**
     * The last url chosen by resolveUrl. It is null until the first call and kept across calls, so
     * a later intent that brings no new content makes resolveUrl return null.
     */
    public String currentUrl;

    public final MutableLiveData<Boolean> customViewVisible;


    /**
     * A rendezvous channel: senders suspend until a collector takes the event, and receiveAsFlow
     * hands each event to only one collector.
     */
    public final Channel channel;
    public final Flow eventFlow;

    public WebService.ServiceBinder webService;
    /**
     * Starts true; handleMusicPlayback binds only while it is true.
     */
    public boolean canBind;

    public final ServiceConnection serviceConnection;

    public Job scope;

    public WebViewViewModel(SavedStateHandle savedStateHandle, FavouriteDao prefsStore, HistoryDao historyRepository, Application application) {
        super(application);

        Intrinsics.checkNotNullParameter(savedStateHandle, "state");

        this.prefsStore = prefsStore;
        this.historyRepository = historyRepository;
        this.application = application;

        // Loading starts false, so observers see false before any load is reported.
        this.loading = new MutableLiveData<>(false);
        // Reads the "task" entry; a value of the wrong type is dropped from the handle
        Object value;
        try {
            value = savedStateHandle.get("task");
        } catch (ClassCastException exception) {
            savedStateHandle.remove("task");
            value = null;
        }
        Task task = (Task) value;
        this.customViewVisible = new MutableLiveData<>();

        channel = ChannelKt.Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, null);
        eventFlow = FlowKt.receiveAsFlow(channel);

        canBind = true;

        // Set right after creation so the custom-view state reads false, not null, until the
        // activity reports a custom view.
        customViewVisible.setValue(false);

        // The binder received is cast to WebService.ServiceBinder. webService is null again after
        // a disconnect or an unbind, which handleMusicPlayback checks before starting or unbinding.
        serviceConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Intrinsics.checkNotNullParameter(componentName, "className");
                Intrinsics.checkNotNullParameter(iBinder, "iBinder");
                // The cast assumes the service returns a WebService.ServiceBinder. This callback
                // arrives on the main thread some time after bindService returns, so webService is
                // still null right after binding.
                WebService.ServiceBinder serviceBinder = (WebService.ServiceBinder) iBinder;
                webService = serviceBinder;
            }

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {
                Intrinsics.checkNotNullParameter(componentName, "arg0");
                webService = null;
            }
        };
    }

    /**
     * Picks the url to load and returns it, or returns null when nothing new should be loaded. A
     * SEND intent with TEXT uses its text. Otherwise, data on any action but open_app is used as a
     * string. Otherwise, the first call falls back to the Google home page and later calls return
     * null. For example, a first launch with no data returns the default, and the same empty
     * intent again returns null, leaving currentUrl unchanged.
     */
    public final String resolveUrl(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        String stringExtra = intent.getStringExtra("android.intent.extra.TEXT");
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND") && stringExtra != null) {
            this.currentUrl = stringExtra;
        } else {
            boolean hasData = false;
            // An open_app intent never uses its data, even when data is present, so it behaves
            // like an intent with no data.
            if (intent.getData() != null && !Intrinsics.areEqual(intent.getAction(), "open_app")) {
                hasData = true;
            }
            if (hasData) {
                // Concatenating with "" turns the data uri into its string form.
                this.currentUrl = intent.getData() + "";
            } else if (this.currentUrl == null) {
                this.currentUrl = "https://www.google.com";
            } else {
                return null;
            }
        }
        return this.currentUrl;
    }

    /** The url to load for this intent (resolveUrl). */
    public final String handleIntent(Intent intent) {
        return resolveUrl(intent);
    }

    /** The custom-view state that the activity observes. */
    public final MutableLiveData<Boolean> getViewState() {
        return customViewVisible;
    }

    public final void handleMusicPlayback(Context context) {
        final AudioManager audioManager;
        final Object systemService;
        systemService = context.getSystemService("audio");
        if (systemService instanceof AudioManager) {
            audioManager = (AudioManager) systemService;
        } else {
            audioManager = null;
        }
        // If the audio service is not an AudioManager, neither binding nor unbinding happens.
        if (audioManager != null) {
            if (audioManager.isMusicActive() && canBind) {
                // StartServiceCoroutine is launched on every call while music plays. It runs in
                // the view model scope, so it is cancelled when the view model is cleared. The
                // start and bind below happen only while webService is null.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new
                        StartServiceCoroutine(this, null));

                if (this.webService == null) {
                    Intent intent = new Intent(context, WebService.class);
                    // From API 26 the start goes through startForegroundService; older releases call startService
                    // directly.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextCompat.startForegroundService(context, intent);
                    } else {
                        context.startService(intent);
                    }
                    // The service is bound after it is started, so it is both started and bound;
                    // unbinding alone does not stop a started service.
                    Intent intent1 = new Intent(context, WebService.class);
                    context.bindService(intent1, this.serviceConnection, 1);
                }

            } else {
                // Reached when music has stopped or binding is disabled: unbinding happens only
                // when a binder is held, and any exception from unbindService is swallowed.
                ServiceConnection serviceConnection1 = this.serviceConnection;
                if (this.webService != null) {
                    try {
                        context.unbindService(serviceConnection1);
                    } catch (Exception ignored) {
                    }
                    // An unbind calls no onServiceDisconnected, so the next playback binds again.
                    this.webService = null;
                }
            }
        }
    }

    /**
     * Messages for the browser screen. Those with fields compare by them. OnHideCustomView and
     * PostNotificationPermission carry nothing and are used through their shared instance.
     * UpdateUrl carries no url, prints url=null, and all UpdateUrl objects are equal, with hash 0.
     */
    public abstract static class UiEvent {
        public static final class ShowInvalidInputMessage extends UiEvent {
            public final String msg;

            public ShowInvalidInputMessage(String msg) {
                this.msg = msg;
            }

            @Override
            public final String toString() {
                return "ShowInvalidInputMessage(msg=" + msg + ")";
            }

            @Override
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof ShowInvalidInputMessage)) {
                    return false;
                }
                ShowInvalidInputMessage showInvalidInputMessage = (ShowInvalidInputMessage) object;
                if (!Intrinsics.areEqual(msg, showInvalidInputMessage.msg)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return msg.hashCode();
            }
        }

        public static final class OnShowCustomView extends UiEvent {
            public final View view;

            public OnShowCustomView(View view) {
                this.view = view;
            }

            @Override
            public final String toString() {
                return "OnShowCustomView(view=" + view + ")";
            }

            @Override
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof OnShowCustomView)) {
                    return false;
                }
                if (!Intrinsics.areEqual(view, ((OnShowCustomView) object).view)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return view == null ? 0 : view.hashCode();
            }
        }

        public static final class OnHideCustomView extends UiEvent {
            /**
             * A single shared object, created when the class is initialised; equals still accepts
             * any OnHideCustomView, not only this one.
             */
            public static final OnHideCustomView instance;

            @Override
            public final String toString() {
                return "OnHideCustomView";
            }

            @Override
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof OnHideCustomView)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return -176969184;
            }

            static {
                instance = new OnHideCustomView();
            }
        }

        public static final class OnUrlUpdated extends UiEvent {
            public final String url;

            public OnUrlUpdated(String url) {
                this.url = url;
            }

            @Override
            public final String toString() {
                return "OnUrlUpdated(url=" + url + ")";
            }

            @Override
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof OnUrlUpdated)) {
                    return false;
                }
                OnUrlUpdated onUrlUpdated = (OnUrlUpdated) object;
                if (!Intrinsics.areEqual(url, onUrlUpdated.url)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                String currentUrl = url;
                return currentUrl == null ? 0 : currentUrl.hashCode();
            }
        }

        public static final class UpdateUrl extends UiEvent {
            @Override
            public final String toString() {
                return "UpdateUrl(url=" + null + ")";
            }

            @Override
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof UpdateUrl)) {
                    return false;
                }
                ((UpdateUrl) object).getClass();
                if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return 0;
            }
        }

        public static final class PostNotificationPermission extends UiEvent {
            /**
             * A single shared object, created when the class is initialised; any two
             * PostNotificationPermission objects are equal by type alone.
             */
            public static final PostNotificationPermission instance;

            @Override
            public final String toString() {
                return "PostNotificationPermission";
            }

            @Override
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof PostNotificationPermission)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return -856965021;
            }

            static {
                instance = new PostNotificationPermission();
            }
        }
    }
}
