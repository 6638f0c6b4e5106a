package app.webview2;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;


import com.airbnb.lottie.LottieAnimationView;
import com.prilanix.playback.presentation.web_view_activity.WebViewViewModel;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.favourite.MenuActionListener;
import app.favourite.OptionClickListener;
import app.dialog.ActionClickListener;
import app.dialog.DialogClickListener;
import app.notification.NotificationHelper;
import app.notification.PlaybackPrefs;

public final class PlaybackOptionsSheet extends com.google.android.material.bottomsheet.c_2 {
    public final ViewModelLazy viewModelLazy;
    public WeakReference<OptionListener> listener;

    public PlaybackOptionsSheet() {
        KClass kClass = Reflection.getOrCreateKotlinClass(WebViewViewModel.class);
        final class ViewModelStoreProducer extends Lambda implements Function0 {
            public ViewModelStoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelStore store = PlaybackOptionsSheet.this.requireActivity().getViewModelStore();
                A5.k.d(store, "requireActivity().viewModelStore");
                return store;
            }
        }
        ViewModelStoreProducer storeProducer2 = new ViewModelStoreProducer();
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PlaybackOptionsSheet.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        ExtrasProducer extrasProducer2 = new ExtrasProducer();
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelProvider.Factory factory = PlaybackOptionsSheet.this.requireActivity().getDefaultViewModelProviderFactory();
                A5.k.d(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        }
        FactoryProducer ware = new FactoryProducer();
        this.viewModelLazy = new ViewModelLazy(kClass, storeProducer2, ware, extrasProducer2);
    }

    @Override
    public final void J(Context context) {
        A5.k.e(context, "context");
        super.J(context);
        if (context instanceof OptionListener) {
            this.listener = new WeakReference<>((OptionListener) context);
        }
    }

    @Override
    public final void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2132082977");
        }
        x0 = 0;
        y0 = 2132082977;
    }

    @Override
    public final View L(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        A5.k.e(layoutInflater, "inflater");
        return layoutInflater.inflate(2131558541, viewGroup, false);
    }

    @Override
    public final void W(View view, Bundle savedInstanceState) {
        A5.k.e(view, "view");
        FrameLayout adsContainer = (FrameLayout) view.findViewById(2131362062);
        ImageView homeImage = (ImageView) view.findViewById(2131362090);
        ImageView iconImage = (ImageView) view.findViewById(2131362091);
        ImageView adLoading = (ImageView) view.findViewById(2131362100);
        LinearLayout linearLayoutTwo = (LinearLayout) view.findViewById(2131362124);
        LinearLayout linearLayoutFour = (LinearLayout) view.findViewById(2131362125);
        LinearLayout linearLayoutOne = (LinearLayout) view.findViewById(2131362126);
        LinearLayout linearLayoutThree = (LinearLayout) view.findViewById(2131362127);
        LinearLayout linearLayoutFive = (LinearLayout) view.findViewById(2131362128);
        LinearLayout linearLayoutSix = (LinearLayout) view.findViewById(2131362129);
        LinearLayout linearLayoutSeven = (LinearLayout) view.findViewById(2131362130);
        LinearLayout linearLayoutEight = (LinearLayout) view.findViewById(2131362141);
        TextView header = (TextView) view.findViewById(2131362447);
        TextView subtitle = (TextView) view.findViewById(2131362448);
        TextView navOptions = (TextView) view.findViewById(2131362458);
        LottieAnimationView playbackStartAnimation = (LottieAnimationView) view.findViewById(2131362480);
        LottieAnimationView playbackStartLeftAnimation = (LottieAnimationView) view.findViewById(2131362481);
        if (adsContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362062)));
        }
        if (homeImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362090)));
        }
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362091)));
        }
        if (adLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362100)));
        }
        if (linearLayoutTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362124)));
        }
        if (linearLayoutFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362125)));
        }
        if (linearLayoutOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362126)));
        }
        if (linearLayoutThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362127)));
        }
        if (linearLayoutFive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362128)));
        }
        if (linearLayoutSix == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362129)));
        }
        if (linearLayoutSeven == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362130)));
        }
        if (linearLayoutEight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362141)));
        }
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362447)));
        }
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362448)));
        }
        if (navOptions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362458)));
        }
        if (playbackStartAnimation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362480)));
        }
        if (playbackStartLeftAnimation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362481)));
        }
        ConstraintLayout constraintLayoutOne = (ConstraintLayout) view;
        LinearLayout mShareEmbedView = (LinearLayout) view.findViewById(2131362126);
        LinearLayout mDownloadImageView = (LinearLayout) view.findViewById(2131362125);
        LinearLayout mCopyClipBoardView = (LinearLayout) view.findViewById(2131362124);
        LinearLayout mScreenRecordView = (LinearLayout) view.findViewById(2131362128);
        LinearLayout mLoopView = (LinearLayout) view.findViewById(2131362129);
        LinearLayout mFindView = (LinearLayout) view.findViewById(2131362127);
        TextView mPlaybackDesc = (TextView) view.findViewById(2131362447);
        ImageView mPlaybackIcon = (ImageView) view.findViewById(2131362090);
        TextView mPlaybackText = (TextView) view.findViewById(2131362448);
        LottieAnimationView mPlaybackStartAnimation = (LottieAnimationView) view.findViewById(2131362480);
        LinearLayout mOptionView = (LinearLayout) view.findViewById(2131362130);
        A5.k.b(mPlaybackStartAnimation);
        mPlaybackStartAnimation.setVisibility(!PlaybackPrefs.isPremium() ? 0 : 8);
        LottieAnimationView mPlaybackStartLeftAnimation = (LottieAnimationView) view.findViewById(2131362481);
        A5.k.b(mPlaybackStartLeftAnimation);
        mPlaybackStartLeftAnimation.setVisibility(!PlaybackPrefs.isPremium() ? 0 : 8);

        // Get the actual loop state from WebView
        WebView getWebView = NotificationHelper.webView;
        LoopStateCallback callback = new LoopStateCallback(this, mPlaybackDesc, mPlaybackIcon, mPlaybackText);
        if (getWebView != null) {
            getWebView.evaluateJavascript("document.querySelector('video').loop;", callback);
        }

        // Observe custom view visibility from WebViewViewModel
        ((WebViewViewModel) this.viewModelLazy.getValue()).customViewVisible.observe(A(), new VisibilityObserver(mDownloadImageView, mLoopView));
        
        boolean isFeatureAvailable;
        Context contextNullable = m();
        if (contextNullable != null) {
            PackageManager packageManager = contextNullable.getPackageManager();
            if (packageManager != null) {
                isFeatureAvailable = packageManager.hasSystemFeature("android.software.picture_in_picture");
            } else {
                isFeatureAvailable = false;
            }
        } else {
            isFeatureAvailable = false;
        }

        // Adjust visibility of PiP based on whether it's supported
        mScreenRecordView.setVisibility(isFeatureAvailable ? 0 : 8);

        // All click listeners
        mShareEmbedView.setOnClickListener(new MenuActionListener(6, this));
        mDownloadImageView.setOnClickListener(new OptionClickListener(4, this));
        mCopyClipBoardView.setOnClickListener(new ActionClickListener(2, this));
        mScreenRecordView.setOnClickListener(new PipButtonClickListener(isFeatureAvailable, this));
        mLoopView.setOnClickListener(new DialogClickListener(1, this));
        mFindView.setOnClickListener(new LoopButtonClickListener(this));
        mOptionView.setOnClickListener(new SheetClickListener(0, this));

        if (PlaybackPrefs.isPremium()) {
            adsContainer.setVisibility(8);
        }
    }
}
