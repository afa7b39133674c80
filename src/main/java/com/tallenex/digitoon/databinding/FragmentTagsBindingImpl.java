/*
 * Binds the tags screen layout to a hashtag string and a TagsViewModel. Setters and change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot
 * of those bits, clears them and pushes only the affected values into the toolbar, product list,
 * progress bar and included connection-error layout. The included ConnectionErrorBinding is
 * treated as a child: invalidation, pending-binding checks, the lifecycle owner and binding
 * execution are forwarded to it. The constructor maps the view tree before anything can rebind,
 * because executeBindings writes to the views captured there.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTagsBindingImpl extends FragmentTagsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 6 matches the slot count passed to mapBindings, which is slots 0 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // connection_error is included directly under the root view (slot 0), and its binding is
        // stored in slot 4, which the private constructor casts to ConnectionErrorBinding.
        sIncludes.setIncludes(0, 
            new String[] {"connection_error"},
            new int[] {4},
            new int[] {com.tallenex.digitoon.R.layout.connection_error});
        // This view is found by its id rather than by a binding tag, and the swipe refresh layout
        // goes to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallenex.digitoon.R.id.tags_product_list_swipe_refresh, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 3 is not exposed by the base class, and its visibility follows viewModel.showProgress.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    /**
     * mapBindings walks the root view and fills a 6-slot array: 0 root layout, 1 toolbar, 2
     * recycler view, 3 progress bar, 4 included binding and 5 swipe refresh. The private
     * constructor then unpacks that array.
     */
    public FragmentTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, which matches the cases 0 to 3 handled by
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Makes this binding the container of the included connection-error binding.
        setContainedBinding(this.connectionError);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding marker tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.tagsProductListRecyclerView.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first full bind, because flag 0x40 is part of every mask tested in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, and 0x40 alone is enough because every
                // mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        // Invalidates the child too, so its own bindings rerun in the same pass.
        connectionError.invalidateAll();
        // requestRebind schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a caller waiting on this binding
        // also waits on the child.
        if (connectionError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 16 routes to setHashtag and id 41 to setViewModel. Any other id returns false without
     * changing state, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16: hashtag, 41: viewModel
        if (16 == variableId) {
            setHashtag((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.tag.TagsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHashtag(@Nullable java.lang.String Hashtag) {
        this.mHashtag = Hashtag;
        synchronized(this) {
            // Bit 0x10 is only tested by the 0x50 mask. For example, setHashtag("cats") leaves
            // dirty at 0x10. Since 0x10 & 0x6b is 0, no view-model reads happen. Since 0x10 & 0x50
            // is nonzero, the toolbar title becomes "cats".
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.tag.TagsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in masks 0x61, 0x62, 0x68 and 0x60, so a new view model rereads and
            // re-registers all three observables and is passed to the child. With a null view
            // model the list gets null, and both visibilities become GONE.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner, so its LiveData observers follow the same
        // lifecycle.
        connectionError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 for the product list, 1 for network
        // error, 2 for the child binding and 3 for show progress. Returning true asks the base
        // class to rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductList((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Product>>) object, fieldId);
            case 1 :
                return onChangeViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 3 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProductList(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Product>> ViewModelProductList, int fieldId) {
        // Only a whole-object change (fieldId 0) sets a bit. Other property ids return false and
        // trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNetworkError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 appears in no mask in executeBindings, so a child change only leads
                    // to executeBindingsOn(connectionError) doing work.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses one value even if a setter
        // runs meanwhile.
        java.lang.String hashtag = mHashtag;
        java.lang.Boolean viewModelNetworkErrorGet = null;
        com.tallenex.digitoon.presentation.tag.TagsViewModel viewModel = mViewModel;
        java.util.List<com.tallenex.digitoon.data.model.Product> viewModelProductListValue = null;
        int viewModelNetworkErrorViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowProgressValue = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Product>> viewModelProductList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNetworkError = null;

        // 0x6b combines the bits for the three observables, the view model and full invalidation,
        // so a hashtag-only change skips every view-model read.
        if ((dirtyFlags & 0x6bL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productList
                        viewModelProductList = viewModel.getProductList();
                    }
                    // Registering also runs when the LiveData is null, which replaces whatever was
                    // observed in slot 0 before.
                    updateLiveDataRegistration(0, viewModelProductList);


                    if (viewModelProductList != null) {
                        // read viewModel.productList.getValue()
                        viewModelProductListValue = viewModelProductList.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkError
                        viewModelNetworkError = viewModel.getNetworkError();
                    }
                    // Slot 1 uses updateRegistration because networkError is an ObservableField,
                    // not a LiveData.
                    updateRegistration(1, viewModelNetworkError);


                    // If the field or its value is null, safeUnbox below yields false, so the
                    // error layout is set to GONE.
                    if (viewModelNetworkError != null) {
                        // read viewModel.networkError.get()
                        viewModelNetworkErrorGet = viewModelNetworkError.get();
                    }


                    // read safeUnbox(viewModel.networkError.get())
                    viewModelNetworkErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkErrorGet);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelNetworkErrorGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
                    viewModelNetworkErrorViewVISIBLEViewGONE = ((viewModelNetworkErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    // If showProgress or its value is null, it unboxes to false, which hides the
                    // progress bar.
                    updateLiveDataRegistration(3, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressValue = viewModelShowProgress.getValue();
                    }


                    // read safeUnbox(viewModel.showProgress.getValue())
                    viewModelShowProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelShowProgressValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // Visibility is applied to the child's root, so the whole included layout is shown or
            // hidden.
            this.connectionError.getRoot().setVisibility(viewModelNetworkErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The view model is passed down only on a new view model or full invalidation (0x60).
            // Changes inside its observables are not passed this way.
            this.connectionError.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView3.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // This receives null when there is no view model or the LiveData holds no value
                // yet.
                com.tallenex.digitoon.util.databinder.BindingList.setProductList(this.tagsProductListRecyclerView, viewModelProductListValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.toolbar.setTitle(hashtag);
        }
        // Runs the child's pending bindings in the same pass, after this binding's own views are
        // set.
        executeBindingsOn(connectionError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.productList
        flag 1 (0x2L): viewModel.networkError
        flag 2 (0x4L): connectionError
        flag 3 (0x8L): viewModel.showProgress
        flag 4 (0x10L): hashtag
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.networkError.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.networkError.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
