/*
 * Exposes the views of the dialog_edit_city layout and an EditProfileViewModel variable that the
 * layout's expressions read. The views are province and city spinners with their titles, a
 * progress bar, and cancel and save buttons inside a row. Static inflate and bind overloads route
 * through the default component to ViewDataBinding.inflateInternal or bind with that layout id.
 * setViewModel is abstract, so the subclass can both store the model and mark its bindings dirty.
 * getViewModel only returns the stored field.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel;

public abstract class DialogEditCityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout actionBtn;

    @NonNull
    public final MaterialButton cancelCity;

    @NonNull
    public final Spinner citySpinner;

    @NonNull
    public final TextView cityTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Spinner provinceSpinner;

    @NonNull
    public final TextView provinceTitle;

    @NonNull
    public final MaterialButton saveCity;

    @Bindable
    protected EditProfileViewModel mViewModel;

    /**
     * Each view is assigned to the field of the same name, in parameter order from actionBtn to
     * saveCity; the subclass must pass them in that order.
     */
    protected DialogEditCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout actionBtn, MaterialButton cancelCity, Spinner citySpinner, TextView cityTitle,
                                    ProgressBar progressBar, Spinner provinceSpinner, TextView provinceTitle,
                                    MaterialButton saveCity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBtn = actionBtn;
        this.cancelCity = cancelCity;
        this.citySpinner = citySpinner;
        this.cityTitle = cityTitle;
        this.progressBar = progressBar;
        this.provinceSpinner = provinceSpinner;
        this.provinceTitle = provinceTitle;
        this.saveCity = saveCity;
    }

    @NonNull
    public static DialogEditCityBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil.getDefaultComponent() so callers pass only the inflater, the
        // parent and the attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditCityBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // Inflates R.layout.dialog_edit_city and returns its binding; with attachToRoot false the
        // view is not added to root.
        return ViewDataBinding.<DialogEditCityBinding>inflateInternal(inflater, R.layout.dialog_edit_city, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEditCityBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent form, again using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditCityBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the dialog view comes back detached and
        // ready to be set as dialog content.
        return ViewDataBinding.<DialogEditCityBinding>inflateInternal(inflater, R.layout.dialog_edit_city, null, false, component);
    }

    public static DialogEditCityBinding bind(@NonNull View view) {
        // Binds an existing view tree of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditCityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of dialog_edit_city, the layout id bind is
        // given.
        return (DialogEditCityBinding) bind(component, view, R.layout.dialog_edit_city);
    }

    /**
     * The implementation stores the model, flags it dirty and requests a rebind, so the spinners
     * and progress bar are refreshed from the new model.
     */
    public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

    @Nullable
    public EditProfileViewModel getViewModel() {
        // Returns the last model set, or null before any call to setViewModel.
        return mViewModel;
    }
}
