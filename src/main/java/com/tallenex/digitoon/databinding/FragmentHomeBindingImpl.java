/*
 * Binds the home layout to a HomeViewModel. Two RecyclerViews receive the home items and the root
 * categories, a progress bar follows showProgress, and an included connection-error layout follows
 * networkError and receives the same view model. Each observed source has its own bit in
 * mDirtyFlags, set by its change callback, plus one bit for a new view model and one for a full
 * refresh. executeBindings snapshots and clears the flags, then uses masks to re-read and re-apply
 * only the expressions whose bits are set. The included binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One included layout, connection_error, sits under the view in slot 0 and is stored in
        // slot 4. The include table is sized like the six-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"connection_error"}
            , new int[] {4}
            , new int[] {R.layout.connection_error});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the swipe refresh layout is found by id, in slot 5. Slots 0 to 3 are tagged views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.homeList_swiperefresh, 5);
    }
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local field ids, 0 to 4, that onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Makes the included binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.connectionError);
        this.homeFragment.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerFragmentHome.setTag(null);
        this.rootCategoryRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every mask in executeBindings includes it, so all
                // bindings are applied on the next pass.
                mDirtyFlags = 0x40L;
        }
        // The included layout keeps its own dirty flags, so it has to be invalidated separately.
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
        // Pending work in the included layout also counts as pending here, because executeBindings
        // runs it through executeBindingsOn.
        if (connectionError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 41 is accepted; any other id returns false.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every mask, so a new model causes all sources to be re-read and
            // the model to be passed on to the included layout.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout's live data observers follow the same
        // lifecycle.
        this.connectionError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the registration calls in executeBindings: 0 networkError, 1
        // homeItemList, 2 rootCategories and 4 showProgress. Id 3 is cast to the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHomeItemList((com.tallenex.digitoon.util.SingleLiveEvent<java.util.ArrayList<com.tallenex.digitoon.data.model.Homeitem>>) object, fieldId);
            case 2 :
                return onChangeViewModelRootCategories((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Category>>) object, fieldId);
            case 3 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 4 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNetworkError, int fieldId) {
        // Like each handler below, this sets its own bit only when fieldId is 0, meaning the whole
        // value changed. Other property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeItemList(com.tallenex.digitoon.util.SingleLiveEvent<java.util.ArrayList<com.tallenex.digitoon.data.model.Homeitem>> ViewModelHomeItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRootCategories(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Category>> ViewModelRootCategories, int fieldId) {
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
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during this pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelNetworkErrorAndroidDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGetViewVISIBLEViewGONE = 0;
        com.tallenex.digitoon.presentation.home.HomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNetworkError = null;
        java.lang.Boolean viewModelNetworkErrorGet = null;
        boolean viewModelNetworkErrorAndroidDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet = false;
        java.util.ArrayList<com.tallenex.digitoon.data.model.Homeitem> androidxLifecycleMutableLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Category>> viewModelRootCategories = null;
        java.util.List<com.tallenex.digitoon.data.model.Category> viewModelRootCategoriesGetValue = null;
        int viewModelShowProgressGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        com.tallenex.digitoon.util.SingleLiveEvent<java.util.ArrayList<com.tallenex.digitoon.data.model.Homeitem>> viewModelHomeItemList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        boolean viewModelShowProgressGetValueJavaLangBooleanFalse = false;

        // 0x61 is networkError 0x1, view model 0x20 and full refresh 0x40. Example: networkError
        // is set to true, so the flags are 0x1. Only this block and its apply step at 0x61 run,
        // making the error layout VISIBLE, while the lists and the progress bar are left
        // untouched.
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.networkError
                    viewModelNetworkError = viewModel.getNetworkError();
                }
                // networkError is an ObservableField, so it uses updateRegistration rather than
                // the live data variant. A null field removes any earlier listener under id 0.
                updateRegistration(0, viewModelNetworkError);


                // A null model, field or value unboxes to false, so the error layout is GONE.
                if (viewModelNetworkError != null) {
                    // read viewModel.networkError.get()
                    viewModelNetworkErrorGet = viewModelNetworkError.get();
                }


                // read safeUnbox(viewModel.networkError.get())
                viewModelNetworkErrorAndroidDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkErrorGet);
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelNetworkErrorAndroidDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
                ViewModelNetworkErrorAndroidDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGetViewVISIBLEViewGONE = ((viewModelNetworkErrorAndroidDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x62 means homeItemList changed, the model was replaced, or a full refresh was
        // requested. If the model or its live data is null, the list stays null and is passed to
        // setHomeItems that way.
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.homeItemList
                    viewModelHomeItemList = viewModel.getHomeItemList();
                }
                updateLiveDataRegistration(1, viewModelHomeItemList);


                if (viewModelHomeItemList != null) {
                    // read viewModel.homeItemList.getValue()
                    androidxLifecycleMutableLiveDataValue = viewModelHomeItemList.getValue();
                }
        }
        // 0x64 covers rootCategories 0x4 plus the model and full-refresh bits, and uses the same
        // null handling as the home item list.
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.rootCategories
                    viewModelRootCategories = viewModel.getRootCategories();
                }
                updateLiveDataRegistration(2, viewModelRootCategories);


                if (viewModelRootCategories != null) {
                    // read viewModel.rootCategories.getValue()
                    viewModelRootCategoriesGetValue = viewModelRootCategories.getValue();
                }
        }
        // 0x70 covers showProgress 0x10 plus the model and full-refresh bits. A null value unboxes
        // to false, so the progress bar becomes GONE.
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                updateLiveDataRegistration(4, viewModelShowProgress);


                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                }


                // read safeUnbox(viewModel.showProgress.getValue())
                viewModelShowProgressGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
            if((dirtyFlags & 0x70L) != 0) {
                if(viewModelShowProgressGetValueJavaLangBooleanFalse) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowProgressGetValueViewVISIBLEViewGONE = ((viewModelShowProgressGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The visibility is set on the included layout's root view directly, not through its
            // own binding.
            this.connectionError.getRoot().setVisibility(ViewModelNetworkErrorAndroidDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGetViewVISIBLEViewGONE);
        }
        // The mask 0x60 has no source bits, so the view model is handed down only when it is
        // replaced or on a full refresh.
        if ((dirtyFlags & 0x60L) != 0) {

            this.connectionError.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView3.setVisibility(viewModelShowProgressGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The static adapter helpers receive the raw list values, which may be null.
            com.tallenex.digitoon.util.databinder.BindingList.setHomeItems(this.recyclerFragmentHome, androidxLifecycleMutableLiveDataValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.tallenex.digitoon.util.databinder.BindingList.setHomeRootCategoryAdapter(this.rootCategoryRv, viewModelRootCategoriesGetValue);
        }
        // Runs the included layout's pending bindings after this pass has already given it its
        // view model and visibility.
        executeBindingsOn(connectionError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
