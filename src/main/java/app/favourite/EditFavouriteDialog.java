/*
 * Builds a dialog with name and URL fields for editing a favourite, prefilled from an optional
 * FavouriteData passed under the "selected_item" argument. onCreateView inflates the layout and
 * resolves the four required child views into an EditFavouriteBinding. It then wires the cancel,
 * save and focus listeners, styles and shows the dialog window, and fills the fields when an item
 * was passed. The FavoriteViewModel is resolved lazily through the activity's store, so this
 * dialog and other screens of the same activity see one instance. Passing no argument, or one that
 * is not a FavouriteData, leaves both fields empty.
 */
package app.favourite;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.prilanix.playback.data.databse.databasemodel.FavouriteData;
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel;
import com.google.android.material.textfield.TextInputEditText;

import java.io.Serializable;

import databinding.EditFavouriteBinding;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import ui.BaseDialogFragment;
import androidx.viewbinding.ViewBindings;

import com.prilanix.playback.R;

public final class EditFavouriteDialog extends BaseDialogFragment {
    /**
     * Set once all four views are found in onCreateView. Every later read checks it and throws an
     * uninitialized-property exception if it is still null.
     */
    public EditFavouriteBinding binding;
    /**
     * Each producer calls requireActivity only when the view model is first read, so reading it
     * before the dialog is attached throws IllegalStateException. After that first read the
     * instance is cached.
     */
    public final ViewModelLazy viewModelDelegate;

    public EditFavouriteDialog() {
        super(1);
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(FavoriteViewModel.class);
        // The view model is shared with the hosting activity
        final class StoreProducer extends Lambda implements Function0 {
            StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelStore store = EditFavouriteDialog.this.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
        }
        final Function0 storeProducer = new StoreProducer();
        // Supplies the activity's default creation extras, so the view model is built with the
        // activity's defaults rather than the dialog's.
        final class ExtrasProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return EditFavouriteDialog.this.requireActivity().getDefaultViewModelCreationExtras();
            }

            ExtrasProducer() {
                super(0);
            }
        }
        final Function0 extrasProducer = new ExtrasProducer();

        // Uses the activity's factory as well, so the store, factory and extras all come from the
        // same owner.
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelProvider.Factory factory = EditFavouriteDialog.this.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        }
        final Function0 factoryProducer = new FactoryProducer();
        viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with attachToRoot false, leaving the dialog to attach the returned root itself.
        View view = this.getLayoutInflater().inflate(R.layout.edit_favourite, container, false);
        // i always holds the id of the view being looked up, so a failed lookup makes the
        // exception at the end name that view. For example, a missing save button leaves i at
        // R.id.saveButton.
        int i = R.id.cancelButton;
        AppCompatTextView cancel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.cancelButton);
        if (cancel != null) {
            i = R.id.saveButton;
            AppCompatTextView save = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.saveButton);
            if (save != null) {
                i = R.id.urlInput;
                TextInputEditText urlEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.urlInput);
                if (urlEditText != null) {
                    i = R.id.nameInput;
                    TextInputEditText nameEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.nameInput);
                    if (nameEditText != null) {
                        // Reached only when all four views exist. The root is cast to
                        // RelativeLayout, so a layout with another root type throws
                        // ClassCastException.
                        this.binding = new EditFavouriteBinding((RelativeLayout)view, cancel, save, urlEditText, nameEditText);
                        cancel.setOnClickListener(new DialogClickListener(0, this));
                        Bundle args = this.arguments;
                        Serializable serializable = null;
                        if (args != null) {
                            serializable = args.getSerializable("selected_item");
                        }

                        FavouriteData selectedItem = null;
                        // instanceof is false for null, so a missing argument and a value of
                        // another type both leave selectedItem null.
                        if(serializable instanceof FavouriteData) {
                            selectedItem = (FavouriteData) serializable;
                        }
                        EditFavouriteBinding currentBinding = this.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // The save listener is given the same selectedItem, which may be null when
                        // no favourite was passed.
                        FavouriteSaveListener saveListener = new FavouriteSaveListener(this, selectedItem,0);
                        ((AppCompatTextView)currentBinding.saveButton).setOnClickListener(saveListener);
                        Dialog currentDialog = this.dialog;
                        Window window;
                        if (currentDialog != null) {
                            window = currentDialog.getWindow();
                            if (window != null) {
                                // A colour value of 0 is fully transparent, so only the inflated
                                // layout's own background shows.
                                window.setBackgroundDrawable(new ColorDrawable(0));
                            }
                        }

                        // Each window change re-reads this.dialog and null-checks the dialog and
                        // its window, so a step is skipped when either is absent.
                        currentDialog = this.dialog;
                        if (currentDialog != null) {
                            window = currentDialog.getWindow();
                            if (window != null) {
                                WindowManager.LayoutParams params = window.getAttributes();

                                if (params != null) {
                                    params.windowAnimations = R.style.AppDialogAnimation;
                                }
                            }
                        }

                        currentDialog = this.dialog;
                        if (currentDialog != null) {
                            window = currentDialog.getWindow();
                            if (window != null) {
                                window.setGravity(16);
                            }
                        }

                        currentDialog = this.dialog;
                        if (currentDialog != null) {
                            currentDialog.setCanceledOnTouchOutside(true);
                        }

                        currentDialog = this.dialog;
                        if (currentDialog != null) {
                            currentDialog.show();
                        }

                        currentBinding = this.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // The focus listener is attached to the name field only.
                        InputFocusListener focusListener = new InputFocusListener(0, this);
                        ((TextInputEditText)currentBinding.nameInput).setOnFocusChangeListener(focusListener);
                        // Both fields are filled only when a FavouriteData was found; otherwise
                        // they keep the layout's initial content.
                        if (selectedItem != null) {
                            currentBinding = this.binding;
                            if (currentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            ((TextInputEditText)currentBinding.urlInput).setText(selectedItem.getUrl());
                            currentBinding = this.binding;
                            if (currentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            ((TextInputEditText)currentBinding.nameInput).setText(selectedItem.getName());
                        }

                        EditFavouriteBinding rootBinding = this.binding;
                        if (rootBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        RelativeLayout root = (RelativeLayout)rootBinding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }

        // Reached when any lookup returns null. getResourceName turns i into its full resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
