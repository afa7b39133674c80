/*
 * Connects the edit-city dialog to an EditProfileViewModel in both directions. It observes three
 * LiveData values (showProgress, cities and provinces) and records each change as a bit in
 * mDirtyFlags. executeBindings turns those bits into spinner entries and the progress bar's
 * visibility. Input goes back through three callback objects with source ids 1 to 3: a province
 * pick, a city pick and a save click call the model through the _internalCallback methods. Flags
 * are swapped out under the object lock, so a change during a pass schedules another pass rather
 * than being lost.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class DialogEditCityBindingImpl extends DialogEditCityBinding implements com.tallenex.digitoon.generated.callback.ItemSelectedListener.Listener, com.tallenex.digitoon.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views found by id at slots 5 to 8; the constructor also reads slots 0 to 4, which
     * do not appear in this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.province_title, 5);
        sViewsWithIds.put(R.id.city_title, 6);
        sViewsWithIds.put(R.id.action_btn, 7);
        sViewsWithIds.put(R.id.cancel_city, 8);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * Forwards city spinner selections under source id 2.
     */
    @Nullable
    private final com.tallenex.digitoon.util.spinner.SpinnerExtensions.ItemSelectedListener mCallback2;
    /**
     * Forwards save button clicks under source id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Forwards province spinner selections under source id 1.
     */
    @Nullable
    private final com.tallenex.digitoon.util.spinner.SpinnerExtensions.ItemSelectedListener mCallback1;

    public DialogEditCityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, the spinners, save button and progress bar at 1 to 4, and the
        // id-only views at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogEditCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields match the LiveData slots 0 to 2 that executeBindings registers for
        // showProgress, cities and provinces.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.citySpinner.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.provinceSpinner.setTag(null);
        this.saveCity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.tallenex.digitoon.generated.callback.ItemSelectedListener(this, 2);
        // Each callback keeps this binding and its source id; the id chooses the branch inside
        // _internalCallbackOnItemSelected, and the click path has only one source.
        mCallback3 = new com.tallenex.digitoon.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.tallenex.digitoon.generated.callback.ItemSelectedListener(this, 1);
        // This must come after the callbacks are created: the pass it schedules sees flag 0x10 and
        // attaches them, so they must not be null by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 forces listener setup and, because the masks 0x19, 0x1a and 0x1c all
                // include it, also re-reads every LiveData; for example 0x10 & 0x1a is non-zero,
                // so cities is read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the viewModel variable id; any other id returns false and leaves the binding
        // unchanged.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new model re-reads and
            // re-registers all three LiveData values; the listeners are not reattached, since each
            // callback reads mViewModel at the moment it fires.
            mDirtyFlags |= 0x8L;
        }
        // Announces the property change first, then schedules the rebind that picks the new model
        // up.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 showProgress, 1 cities,
        // 2 provinces); true tells the superclass a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCities((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.City>>) object, fieldId);
            case 2 :
                return onChangeViewModelProvinces((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.City>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // Only fieldId 0 counts as a change to the LiveData value; it sets bit 0x1, which
        // executeBindings reads under mask 0x19.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCities(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.City>> ViewModelCities, int fieldId) {
        // Sets bit 0x2, covered by mask 0x1a, which refills the city spinner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProvinces(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.City>> ViewModelProvinces, int fieldId) {
        // Sets bit 0x4, covered by mask 0x1c, which refills the province spinner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.City>> viewModelCities = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.City>> viewModelProvinces = null;
        // Reads mViewModel once, so a setViewModel made during the pass cannot mix two models in
        // one pass.
        com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel viewModel = mViewModel;
        java.util.List<com.tallenex.digitoon.data.model.City> viewModelCitiesGetValue = null;
        java.util.List<com.tallenex.digitoon.data.model.City> viewModelProvincesGetValue = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;

        synchronized(this) {
            // Takes and clears the flags under the lock; anything that changes after this sets new
            // bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1f covers flags 0 to 4, so any real change enters here; 0x20 and 0x40 are only ever
        // set locally below.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines showProgress (0x1), viewModel (0x8) and the full-rebind flag (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    // Runs even when the model is null, so passing null drops the observer of a
                    // previous model's LiveData from slot 0.
                    updateLiveDataRegistration(0, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }

                if((dirtyFlags & 0x19L) != 0) {
                    // safeUnbox maps a null Boolean to false, so with no model or no value yet the
                    // bar is GONE; for example, getValue() returning null takes the else branch
                    // and yields View.GONE.
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue)) {
                            // Records that the VISIBLE branch was chosen; 0x20 records GONE.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue) ? View.VISIBLE : View.GONE
                viewModelShowProgressViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a combines cities (0x2), viewModel (0x8) and 0x10; the observer is re-registered
            // in slot 1 even when the model is null.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.cities
                        viewModelCities = viewModel.getCities();
                    }
                    updateLiveDataRegistration(1, viewModelCities);


                    if (viewModelCities != null) {
                        // read viewModel.cities.getValue()
                        viewModelCitiesGetValue = viewModelCities.getValue();
                    }
            }
            // 0x1c combines provinces (0x4), viewModel (0x8) and 0x10, registered in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.provinces
                        viewModelProvinces = viewModel.getProvinces();
                    }
                    updateLiveDataRegistration(2, viewModelProvinces);


                    if (viewModelProvinces != null) {
                        // read viewModel.provinces.getValue()
                        viewModelProvincesGetValue = viewModelProvinces.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // The list may be null when there is no model or no value yet; how that is shown is
            // left to setCityEntries.
            com.tallenex.digitoon.util.spinner.SpinnerBindingAdapterKt.setCityEntries(this.citySpinner, viewModelCitiesGetValue);
        }
        // Tested against 0x10 only, so listeners are set once per invalidateAll and not on every
        // data change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.tallenex.digitoon.util.spinner.SpinnerBindingAdapterKt.setItemSelectedListener(this.citySpinner, mCallback2);
            com.tallenex.digitoon.util.spinner.SpinnerBindingAdapterKt.setItemSelectedListener(this.provinceSpinner, mCallback1);
            this.saveCity.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the same 0x19 mask as the computation above, so the visibility value has always
            // been worked out before it is applied.
            this.progressBar.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Provinces are City objects too, so the same setCityEntries adapter fills the
            // province spinner.
            com.tallenex.digitoon.util.spinner.SpinnerBindingAdapterKt.setCityEntries(this.provinceSpinner, viewModelProvincesGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnItemSelected(int sourceId , com.tallenex.digitoon.data.model.City callbackArg_0) {
        // Source 1 is the province spinner and 2 the city spinner, as assigned in the constructor;
        // any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A pick made before setViewModel is dropped without an error.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onProvinceItemSelected(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel viewModel = mViewModel;



                // Same null guard for the city spinner, which passes the chosen City to
                // onCitySelected.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCitySelected(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked, because mCallback3 is the only click callback routed here.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Passes nothing from the click; the request relies only on state held by the view
            // model.
            viewModel.sendSelectedCityToServer();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showProgress
        flag 1 (0x2L): viewModel.cities
        flag 2 (0x4L): viewModel.provinces
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
