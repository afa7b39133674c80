/*
 * Connects the splash layout's views to an IntroViewModel and a loading flag held in
 * MutableLiveData, and sets each view's visibility from their Boolean values. Setters and change
 * callbacks only OR bits into mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and recomputes only the visibilities whose
 * inputs changed. The included connection_error binding shares this binding's lifecycle owner,
 * invalidation and pending state, gets the same view model, and is rebound at the end of every
 * pass. A null view model, field or value counts as false.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class FragmentSplashBindingImpl extends FragmentSplashBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: slot 0, the root RelativeLayout, contains the included
        // connection_error layout, which mapBindings stores in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"connection_error"},
            new int[] {4},
            new int[] {com.tallenex.digitoon.R.layout.connection_error});
        sViewsWithIds = new android.util.SparseIntArray();
        // The skip button is found by id and stored in slot 5; executeBindings never sets anything
        // on it.
        sViewsWithIds.put(R.id.skip_button, 5);
    }

    public FragmentSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a six-element array indexed by the slot numbers
        // declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the base fields as 4 connectionError, 2 logo, 3 progress bar, 5 skip
        // button, 0 container, 1 player; the leading 4 is the number of observed local fields,
        // matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.media3.ui.PlayerView) bindings[1]
            );
        setContainedBinding(this.connectionError);
        this.digitoonLogo.setTag(null);
        this.progressBar.setTag(null);
        this.splashContainer.setTag(null);
        this.splashPlayer.setTag(null);
        setRootTag(root);
        // Forces the first pass to compute every visibility, because 0x20 is part of every mask
        // executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing: 0x20 is in masks 0x34, 0x31, 0x22 and
                // 0x30, so it recomputes everything any partial bit would.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so hasPendingBindings and the final
        // executeBindingsOn call cover it.
        connectionError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in connectionError also counts, even when this binding's own flags are
        // clear.
        if (connectionError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (18 == variableId) {
            setIntroViewModel((com.tallenex.digitoon.presentation.intro.IntroViewModel) variable);
        }
        else {
            // Unknown ids change no state and report false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataLoading(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataLoading) {
        // Moves observation slot 1 from any previous LiveData to this one; LiveData is only
        // observed once a lifecycle owner is set, so setLifecycleOwner is needed for value changes
        // to reach onChangeDataLoading.
        updateLiveDataRegistration(1, DataLoading);
        this.mDataLoading = DataLoading;
        synchronized(this) {
            // 0x2 selects only the progress bar block, mask 0x22.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setIntroViewModel(@Nullable com.tallenex.digitoon.presentation.intro.IntroViewModel IntroViewModel) {
        // The view model object itself is not observed; its networkError and onSkipClicked fields
        // are registered during the next executeBindings.
        this.mIntroViewModel = IntroViewModel;
        synchronized(this) {
            // 0x10 reruns the skip, network error and included view-model blocks, masks 0x34, 0x31
            // and 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observations inside the included binding follow the same
        // lifecycle.
        this.connectionError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 networkError, 1 dataLoading, 2
        // onSkipClicked, 3 connectionError; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIntroViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIntroViewModelOnSkipClicked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIntroViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> IntroViewModelNetworkError, int fieldId) {
        // Only a fieldId of 0 marks the field dirty; any other property id returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntroViewModelOnSkipClicked(androidx.databinding.ObservableField<java.lang.Boolean> IntroViewModelOnSkipClicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is in no mask tested by executeBindings, so a change in the included
                    // binding leads to a pass whose only work is
                    // executeBindingsOn(connectionError).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works on one view model and one
        // LiveData even if setters run meanwhile.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataLoading = mDataLoading;
        com.tallenex.digitoon.presentation.intro.IntroViewModel introViewModel = mIntroViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> introViewModelOnSkipClicked = null;
        boolean safeUnboxIntroViewModelOnSkipClickedGet = false;
        int introViewModelOnSkipClickedViewGONEViewVISIBLE = 0;
        int introViewModelOnSkipClickedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> introViewModelNetworkError = null;
        boolean safeUnboxIntroViewModelNetworkErrorGet = false;
        int introViewModelNetworkErrorViewVISIBLEViewGONE = 0;
        java.lang.Boolean dataLoadingGetValue = null;
        boolean safeUnboxDataLoadingGetValue = false;
        int dataLoadingViewVISIBLEViewGONE = 0;

        // 0x34 covers a full rebind, a new view model or an onSkipClicked change.
        if ((dirtyFlags & 0x34L) != 0) {


                if (introViewModel != null) {
                    // read introViewModel.onSkipClicked
                    introViewModelOnSkipClicked = introViewModel.getOnSkipClicked();
                }
                // Re-registering on each pass moves the observer to the current view model's
                // field; with a null view model, null is passed and slot 2 observes nothing.
                updateRegistration(2, introViewModelOnSkipClicked);


                // read safeUnbox(introViewModel.onSkipClicked.get())
                safeUnboxIntroViewModelOnSkipClickedGet = androidx.databinding.ViewDataBinding.safeUnbox((introViewModelOnSkipClicked != null) ? introViewModelOnSkipClicked.get() : null);
            if((dirtyFlags & 0x34L) != 0) {
                if(safeUnboxIntroViewModelOnSkipClickedGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


            // Example: onSkipClicked holds true, so the logo becomes VISIBLE and the player GONE;
            // with false or null it is the reverse.
            introViewModelOnSkipClickedViewGONEViewVISIBLE = ((safeUnboxIntroViewModelOnSkipClickedGet) ? (View.GONE) : (View.VISIBLE));
            introViewModelOnSkipClickedViewVISIBLEViewGONE = ((safeUnboxIntroViewModelOnSkipClickedGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x35L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                    if (introViewModel != null) {
                        // read introViewModel.networkError
                        introViewModelNetworkError = introViewModel.getNetworkError();
                    }
                    // Slot 0 follows networkError the same way slot 2 follows onSkipClicked.
                    updateRegistration(0, introViewModelNetworkError);


                    // read safeUnbox(introViewModel.networkError.get())
                    safeUnboxIntroViewModelNetworkErrorGet = androidx.databinding.ViewDataBinding.safeUnbox((introViewModelNetworkError != null) ? introViewModelNetworkError.get() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(safeUnboxIntroViewModelNetworkErrorGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // True shows the included connection error view; false or null hides it.
                introViewModelNetworkErrorViewVISIBLEViewGONE = ((safeUnboxIntroViewModelNetworkErrorGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // 0x22 covers a full rebind or a dataLoading change; a new view model alone leaves the
        // progress bar untouched.
        if ((dirtyFlags & 0x22L) != 0) {

                if (dataLoading != null) {
                    // read dataLoading.getValue()
                    dataLoadingGetValue = dataLoading.getValue();
                }


                // read safeUnbox(dataLoading.getValue())
                safeUnboxDataLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataLoadingGetValue);
            if((dirtyFlags & 0x22L) != 0) {
                if(safeUnboxDataLoadingGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // Example: the LiveData holding null, meaning no value yet, or false gives GONE; true
            // gives VISIBLE.
            dataLoadingViewVISIBLEViewGONE = ((safeUnboxDataLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are written only under the same masks that computed their values, so a local still
        // at its default 0, which equals View.VISIBLE, is never applied.
        if ((dirtyFlags & 0x34L) != 0) {

            this.digitoonLogo.setVisibility(introViewModelOnSkipClickedViewVISIBLEViewGONE);
            this.splashPlayer.setVisibility(introViewModelOnSkipClickedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.connectionError.getRoot().setVisibility(introViewModelNetworkErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.progressBar.setVisibility(dataLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The same view model, possibly null, is passed to the included layout when it is
            // replaced or on a full rebind.
            this.connectionError.setViewModel(introViewModel);
        }
        // The included binding runs its pending work last, after its visibility and view model are
        // set.
        executeBindingsOn(connectionError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
