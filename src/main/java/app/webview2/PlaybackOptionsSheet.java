/*
 * Bottom sheet of playback options for the web view screen. The constructor sets up a
 * ViewModelLazy that resolves WebViewViewModel through the host activity's store, factory and
 * extras, so the sheet shares the activity-scoped instance. onAttach keeps a weak reference to the
 * host if it implements OptionListener, and the row click listeners send choices through it.
 * onViewCreated checks the required views and hides the animations and ad container for premium
 * users. It then asks the page's first video whether it loops, observes the view model to hide the
 * favourite and share rows, and wires each row to its listener.
 */
package app.webview2;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import com.prilanix.playback.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackOptionsSheet extends BottomSheetDialogFragment {
    /**
     * Built in the constructor but resolved on the first getValue() in onViewCreated, by which
     * point requireActivity() no longer throws.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Weak, so the sheet does not keep its host alive. It stays null when the host is not an
     * OptionListener, and the listeners in this package check it before use.
     */
    public WeakReference<OptionListener> listener;

    public PlaybackOptionsSheet() {
        // The view model class that ViewModelLazy looks up in, or creates into, the store.
        KClass kClass = Reflection.getOrCreateKotlinClass(WebViewViewModel.class);
        final class ViewModelStoreProducer extends Lambda implements Function0 {
            public ViewModelStoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Uses the activity's store rather than the fragment's, so the instance is scoped
                // to the activity and outlives this sheet.
                ViewModelStore store = PlaybackOptionsSheet.this.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
        }
        ViewModelStoreProducer storeProducer = new ViewModelStoreProducer();
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Creation extras also come from the activity, matching the store and factory
                // producers.
                return PlaybackOptionsSheet.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Taking the activity's factory keeps creation consistent with any other lookup
                // made against the same store.
                ViewModelProvider.Factory factory = PlaybackOptionsSheet.this.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // The arguments are the class, the store producer, the factory producer and the extras
        // producer; no producer runs until getValue().
        this.viewModelLazy = new ViewModelLazy(kClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that is not an OptionListener leaves listener null, so the option taps still log
        // and dismiss but send nothing.
        if (context instanceof OptionListener) {
            this.listener = new WeakReference<>((OptionListener) context);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; the theme resource supplies the sheet's
        // appearance.
        setStyle(0, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the dialog fragment adds the returned view to its
        // container itself.
        return layoutInflater.inflate(R.layout.playback_options_sheet, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Every view is looked up first and checked below; a missing id fails fast with its
        // resource name in the message.
        FrameLayout adsContainer = (FrameLayout) view.findViewById(R.id.adsContainer);
        ImageView loopIcon = (ImageView) view.findViewById(R.id.loopIcon);
        ImageView sheetIcon = (ImageView) view.findViewById(R.id.sheetIcon);
        ImageView adLoading = (ImageView) view.findViewById(R.id.adLoading);
        LinearLayout lyBackground = (LinearLayout) view.findViewById(R.id.lyBackground);
        LinearLayout lyFavourite = (LinearLayout) view.findViewById(R.id.lyFavourite);
        LinearLayout lyHome = (LinearLayout) view.findViewById(R.id.lyHome);
        LinearLayout lyLoop = (LinearLayout) view.findViewById(R.id.lyLoop);
        LinearLayout lyPip = (LinearLayout) view.findViewById(R.id.lyPip);
        LinearLayout lyShare = (LinearLayout) view.findViewById(R.id.lyShare);
        LinearLayout lyShortcut = (LinearLayout) view.findViewById(R.id.lyShortcut);
        LinearLayout optionsList = (LinearLayout) view.findViewById(R.id.optionsList);
        TextView loopTitle = (TextView) view.findViewById(R.id.loopTitle);
        TextView loopHint = (TextView) view.findViewById(R.id.loopHint);
        TextView sheetTitle = (TextView) view.findViewById(R.id.sheetTitle);
        LottieAnimationView startAnimation = (LottieAnimationView) view.findViewById(R.id.startAnimation);
        LottieAnimationView startAnimationLeft = (LottieAnimationView) view.findViewById(R.id.startAnimationLeft);
        // The checks run in this fixed order, so the exception names the first missing id in the
        // list, which need not be the only one.
        if (adsContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.adsContainer)));
        }
        if (loopIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.loopIcon)));
        }
        if (sheetIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.sheetIcon)));
        }
        if (adLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.adLoading)));
        }
        if (lyBackground == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lyBackground)));
        }
        if (lyFavourite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lyFavourite)));
        }
        if (lyHome == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lyHome)));
        }
        if (lyLoop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lyLoop)));
        }
        if (lyPip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lyPip)));
        }
        if (lyShare == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lyShare)));
        }
        if (lyShortcut == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lyShortcut)));
        }
        if (optionsList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.optionsList)));
        }
        if (loopTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.loopTitle)));
        }
        if (loopHint == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.loopHint)));
        }
        if (sheetTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.sheetTitle)));
        }
        if (startAnimation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.startAnimation)));
        }
        if (startAnimationLeft == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.startAnimationLeft)));
        }
        // These repeat the lookups above under new names for the wiring below; the same ids return
        // the same views already checked.
        LinearLayout homeView = (LinearLayout) view.findViewById(R.id.lyHome);
        LinearLayout favouriteView = (LinearLayout) view.findViewById(R.id.lyFavourite);
        LinearLayout backgroundView = (LinearLayout) view.findViewById(R.id.lyBackground);
        LinearLayout pipView = (LinearLayout) view.findViewById(R.id.lyPip);
        LinearLayout shareView = (LinearLayout) view.findViewById(R.id.lyShare);
        LinearLayout loopView = (LinearLayout) view.findViewById(R.id.lyLoop);
        TextView loopTitleView = (TextView) view.findViewById(R.id.loopTitle);
        ImageView loopIconView = (ImageView) view.findViewById(R.id.loopIcon);
        TextView loopHintView = (TextView) view.findViewById(R.id.loopHint);
        LottieAnimationView startAnimationView = (LottieAnimationView) view.findViewById(R.id.startAnimation);
        LinearLayout shortcutView = (LinearLayout) view.findViewById(R.id.lyShortcut);
        Intrinsics.checkNotNull(startAnimationView);
        // 0 is View.VISIBLE and 8 is View.GONE, so each animation shows only for non-premium
        // users.
        startAnimationView.setVisibility(!PlaybackPrefs.isPremium() ? 0 : 8);
        LottieAnimationView startAnimationLeftView = (LottieAnimationView) view.findViewById(R.id.startAnimationLeft);
        Intrinsics.checkNotNull(startAnimationLeftView);
        startAnimationLeftView.setVisibility(!PlaybackPrefs.isPremium() ? 0 : 8);

        // Get the actual loop state from WebView
        WebView webView = NotificationHelper.webView;
        // The callback gets the fragment and the loop row's views so that it can update them when
        // the asynchronous result arrives.
        LoopStateCallback callback = new LoopStateCallback(this, loopTitleView, loopIconView, loopHintView);
        // Without a shared web view no query runs, and the loop row keeps its layout defaults.
        if (webView != null) {
            // Reads the loop property of the page's first video element and hands the result
            // string to the callback.
            webView.evaluateJavascript("document.querySelector('video').loop;", callback);
        }

        // Observe custom view visibility from WebViewViewModel
        ((WebViewViewModel) this.viewModelLazy.getValue()).customViewVisible.observe(getViewLifecycleOwner(), new VisibilityObserver(favouriteView, shareView));
        
        // A missing context or package manager counts as no picture-in-picture support.
        boolean isFeatureAvailable;
        Context contextNullable = getContext();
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
        pipView.setVisibility(isFeatureAvailable ? 0 : 8);

        // All click listeners
        homeView.setOnClickListener(new MenuActionListener(6, this));
        // Like the home row, these shared listener classes take a number that selects which of
        // their actions the instance performs.
        favouriteView.setOnClickListener(new OptionClickListener(4, this));
        backgroundView.setOnClickListener(new ActionClickListener(2, this));
        // The same feature flag that hides the row is passed here, so an unsupported device also
        // ignores taps.
        pipView.setOnClickListener(new PipButtonClickListener(isFeatureAvailable, this));
        shareView.setOnClickListener(new DialogClickListener(1, this));
        loopView.setOnClickListener(new LoopButtonClickListener(this));
        // Kind 0 selects SheetClickListener's shortcut action, which is gated on the purchase
        // flags.
        shortcutView.setOnClickListener(new SheetClickListener(0, this));

        // For premium users the ad container is hidden; otherwise it keeps the visibility set in
        // the layout.
        if (PlaybackPrefs.isPremium()) {
            adsContainer.setVisibility(8);
        }
    }
}
