/*
 * Binds a KidsModeViewModel to the kids-mode category layout, and pushes its values into a
 * progress bar, two RecyclerViews and an included connection-error layout. Setters and observer
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes a copy
 * of the mask, clears it and updates only the views whose bits are set. Each LiveData or
 * ObservableField read during a rebind is registered again under a fixed local field id (0, 1, 2,
 * 4 or 5), so later changes come back through onFieldChange and mark the matching bit. The
 * included connection-error binding gets this binding's lifecycle owner, invalidation, view model
 * and pending bindings.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class FragmentKidsmodeCategoryBindingImpl extends FragmentKidsmodeCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 9 matches the number of binding slots handed to mapBindings; the root in slot 0
        // includes the connection_error layout, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"connection_error"},
            new int[] {4},
            new int[] {R.layout.connection_error});
        // These views have ids but no expressions; slots 5 to 8 become the close and pin buttons
        // and the prev and next arrows passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.kidsmode_close, 5);
        sViewsWithIds.put(R.id.kidsmode_pin, 6);
        sViewsWithIds.put(R.id.img_recycler_kidsmode_prev, 7);
        sViewsWithIds.put(R.id.img_recycler_kidsmode_next, 8);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FragmentKidsmodeCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 9-element array indexed by slot, so slot
        // numbers here must agree with sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentKidsmodeCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable ids (0 to 5) that onFieldChange handles; the
        // cast order must match the superclass constructor's parameter order.
        super(bindingComponent, root, 6
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // All bits set so hasPendingBindings reports true before the first bind; invalidateAll
        // below then replaces the mask with 0x80.
        this.mDirtyFlags = -1L;
        // Makes the included binding a child of this one, so its rebinds run as part of this
        // binding's passes.
        setContainedBinding(this.connectionError);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        // Bound views have their tags cleared once mapBindings has found them.
        this.mboundView3.setTag(null);
        this.productListFragmentContainer.setTag(null);
        this.recyclerKidModeCategory.setTag(null);
        this.recyclerKidModeItems.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, which is part of every mask executeBindings tests (0xf7, 0xc1,
                // 0xe2, 0xc4, 0xd0, 0xc0). A full invalidation therefore refreshes every view even
                // though the mask is assigned rather than ORed.
                mDirtyFlags = 0x80L;
        }
        // The included layout is invalidated as well, so a full refresh reaches the
        // connection-error views in the same pass.
        connectionError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due; if none is set, the answer comes from the
            // included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (connectionError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the only variable id this binding accepts; any other id returns false so the
        // caller knows nothing was set.
        if (24 == variableId) {
            setKidsModeViewModel((com.tallenex.digitoon.presentation.kidsmode.category.KidsModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKidsModeViewModel(@Nullable com.tallenex.digitoon.presentation.kidsmode.category.KidsModeViewModel KidsModeViewModel) {
        // Bit 0x40 is part of every view-model mask in executeBindings, so a new model, or null,
        // makes every expression read again.
        this.mKidsModeViewModel = KidsModeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        // Schedules executeBindings instead of running it at once, so several changes in a row
        // merge into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData observers follow the same lifecycle as this
        // one.
        connectionError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration or updateRegistration; each
        // handler sets bit 1 << localFieldId, so id 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeKidsModeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeKidsModeViewModelItemList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Product>>) object, fieldId);
            case 2 :
                return onChangeKidsModeViewModelCategoryList((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Category>>) object, fieldId);
            case 3 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 4 :
                return onChangeKidsModeViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeKidsModeViewModelIsNotFromLoadMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown id returns false and causes no rebind.
        return false;
    }
    /**
     * Every onChange handler below follows this pattern and differs only in the bit it sets.
     */
    private boolean onChangeKidsModeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> KidsModeViewModelShowProgress, int fieldId) {
        // Only a change reported as BR._all marks the value dirty; any other field id returns
        // false, so no rebind follows.
        if (fieldId == com.tallenex.digitoon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKidsModeViewModelItemList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Product>> KidsModeViewModelItemList, int fieldId) {
        if (fieldId == com.tallenex.digitoon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKidsModeViewModelCategoryList(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Category>> KidsModeViewModelCategoryList, int fieldId) {
        if (fieldId == com.tallenex.digitoon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
        if (fieldId == com.tallenex.digitoon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKidsModeViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> KidsModeViewModelNetworkError, int fieldId) {
        if (fieldId == com.tallenex.digitoon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKidsModeViewModelIsNotFromLoadMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> KidsModeViewModelIsNotFromLoadMore, int fieldId) {
        if (fieldId == com.tallenex.digitoon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives during the bind
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.tallenex.digitoon.data.model.Product> kidsModeViewModelItemListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Product>> kidsModeViewModelItemList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> kidsModeViewModelShowProgress = null;
        java.lang.Boolean kidsModeViewModelShowProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxKidsModeViewModelShowProgressGetValue = false;
        int jBoolean0KidsModeViewModelShowProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Category>> kidsModeViewModelCategoryList = null;
        com.tallenex.digitoon.presentation.kidsmode.category.KidsModeViewModel kidsModeViewModel = mKidsModeViewModel;
        java.lang.Boolean kidsModeViewModelIsNotFromLoadMoreGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxKidsModeViewModelIsNotFromLoadMoreGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> kidsModeViewModelIsNotFromLoadMore = null;
        java.util.List<com.tallenex.digitoon.data.model.Category> kidsModeViewModelCategoryListGetValue = null;
        java.lang.Boolean kidsModeViewModelNetworkErrorGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxKidsModeViewModelNetworkErrorGet = false;
        int jBoolean1KidsModeViewModelNetworkErrorViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> kidsModeViewModelNetworkError = null;

        // 0xf7 holds every bit from 0 to 7 except bit 3 (connection error), so a change that only
        // touches the included binding skips all view-model reads.
        if ((dirtyFlags & 0xf7L) != 0) {


            // 0xc1 is showProgress (0x1), the view model (0x40) and full invalidation (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (kidsModeViewModel != null) {
                        // read kidsModeViewModel.showProgress
                        kidsModeViewModelShowProgress = kidsModeViewModel.getShowProgress();
                    }
                    // Registers the current LiveData under id 0, or drops the old observer when it
                    // is null, so later value changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, kidsModeViewModelShowProgress);


                    if (kidsModeViewModelShowProgress != null) {
                        // read kidsModeViewModel.showProgress.getValue()
                        kidsModeViewModelShowProgressGetValue = kidsModeViewModelShowProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(kidsModeViewModel.showProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxKidsModeViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(kidsModeViewModelShowProgressGetValue);
                // This branch records the outcome as 0x800 or 0x400 in the local copy only;
                // mDirtyFlags is unchanged. safeUnbox turns a null value into false, so a missing
                // model or unset value hides the progress bar.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxKidsModeViewModelShowProgressGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(kidsModeViewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    jBoolean0KidsModeViewModelShowProgressViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxKidsModeViewModelShowProgressGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xe2 is itemList (0x2), isNotFromLoadMore (0x20), the view model and invalidation;
            // both values are read together because setKidModeItemList needs both, so a change to
            // either re-applies the item list.
            if ((dirtyFlags & 0xe2L) != 0) {

                    if (kidsModeViewModel != null) {
                        // read kidsModeViewModel.itemList
                        kidsModeViewModelItemList = kidsModeViewModel.getItemList();
                        // read kidsModeViewModel.isNotFromLoadMore
                        kidsModeViewModelIsNotFromLoadMore = kidsModeViewModel.isNotFromLoadMore();
                    }
                    // Item list and load-more flag are observed under ids 1 and 5, matching cases
                    // 1 and 5 in onFieldChange.
                    updateLiveDataRegistration(1, kidsModeViewModelItemList);
                    updateLiveDataRegistration(5, kidsModeViewModelIsNotFromLoadMore);


                    if (kidsModeViewModelItemList != null) {
                        // read kidsModeViewModel.itemList.getValue()
                        kidsModeViewModelItemListGetValue = kidsModeViewModelItemList.getValue();
                    }
                    if (kidsModeViewModelIsNotFromLoadMore != null) {
                        // read kidsModeViewModel.isNotFromLoadMore.getValue()
                        kidsModeViewModelIsNotFromLoadMoreGetValue = kidsModeViewModelIsNotFromLoadMore.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(kidsModeViewModel.isNotFromLoadMore.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxKidsModeViewModelIsNotFromLoadMoreGetValue = androidx.databinding.ViewDataBinding.safeUnbox(kidsModeViewModelIsNotFromLoadMoreGetValue);
            }
            // 0xc4 is categoryList (0x4) plus the view-model and invalidation bits.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (kidsModeViewModel != null) {
                        // read kidsModeViewModel.categoryList
                        kidsModeViewModelCategoryList = kidsModeViewModel.getCategoryList();
                    }
                    updateLiveDataRegistration(2, kidsModeViewModelCategoryList);


                    if (kidsModeViewModelCategoryList != null) {
                        // read kidsModeViewModel.categoryList.getValue()
                        kidsModeViewModelCategoryListGetValue = kidsModeViewModelCategoryList.getValue();
                    }
            }
            // 0xd0 is networkError (0x10) plus the view-model and invalidation bits; because
            // networkError is an ObservableField, it is registered with updateRegistration rather
            // than the LiveData variant.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (kidsModeViewModel != null) {
                        // read kidsModeViewModel.networkError
                        kidsModeViewModelNetworkError = kidsModeViewModel.getNetworkError();
                    }
                    updateRegistration(4, kidsModeViewModelNetworkError);


                    if (kidsModeViewModelNetworkError != null) {
                        // read kidsModeViewModel.networkError.get()
                        kidsModeViewModelNetworkErrorGet = kidsModeViewModelNetworkError.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(kidsModeViewModel.networkError.get())
                    androidxDatabindingViewDataBindingSafeUnboxKidsModeViewModelNetworkErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(kidsModeViewModelNetworkErrorGet);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxKidsModeViewModelNetworkErrorGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(kidsModeViewModel.networkError.get()) ? View.VISIBLE : View.GONE
                    jBoolean1KidsModeViewModelNetworkErrorViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxKidsModeViewModelNetworkErrorGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // Example: networkError set to true makes onFieldChange case 4 set 0x10, which matches
        // 0xd0, so the connection-error root becomes VISIBLE. The progress bar and lists stay
        // untouched, since 0x10 is not in 0xc1, 0xc4 or 0xe2.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.connectionError.getRoot().setVisibility(jBoolean1KidsModeViewModelNetworkErrorViewVISIBLEViewGONE);
        }
        // The view model reaches the included binding only when it is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.connectionError.setViewModel(kidsModeViewModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView3.setVisibility(jBoolean0KidsModeViewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // A missing model or LiveData passes a null list to setKidModeCategoryList.
            com.tallenex.digitoon.util.databinder.BindingList.setKidModeCategoryList(this.recyclerKidModeCategory, kidsModeViewModelCategoryListGetValue);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            // The unboxed isNotFromLoadMore value, false when null, goes along with the item list.
            com.tallenex.digitoon.util.databinder.BindingList.setKidModeItemList(this.recyclerKidModeItems, kidsModeViewModelItemListGetValue, androidxDatabindingViewDataBindingSafeUnboxKidsModeViewModelIsNotFromLoadMoreGetValue);
        }
        // Runs the included binding's pending bindings in the same pass, after this binding's
        // views are updated.
        executeBindingsOn(connectionError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kidsModeViewModel.showProgress
        flag 1 (0x2L): kidsModeViewModel.itemList
        flag 2 (0x4L): kidsModeViewModel.categoryList
        flag 3 (0x8L): connectionError
        flag 4 (0x10L): kidsModeViewModel.networkError
        flag 5 (0x20L): kidsModeViewModel.isNotFromLoadMore
        flag 6 (0x40L): kidsModeViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(kidsModeViewModel.networkError.get()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(kidsModeViewModel.networkError.get()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(kidsModeViewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(kidsModeViewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
