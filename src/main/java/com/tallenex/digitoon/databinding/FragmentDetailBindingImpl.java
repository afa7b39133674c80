/*
 * Binds the product-detail screen to a ProductDetailViewModel and a SmartMusicPlayerViewModel,
 * setting the visibility of six included sub-layouts and handing model objects down to them.
 * Setters and change callbacks only set bits in a shared dirty mask and request a rebind.
 * executeBindings later snapshots and clears that mask, re-reads only the view-model values whose
 * bits are set, re-registers observers on them, and applies the results to the views. The mask is
 * guarded by synchronizing on this object. Invalidation, the lifecycle owner and pending-binding
 * checks are all forwarded to the included bindings, and each binding pass ends by running every
 * include's own pass.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.tallenex.digitoon.BR;
import com.tallenex.digitoon.R;

/**
 * mDirtyFlags gives one bit to each source. Bits 0x1 to 0x400 are the eleven local fields, in
 * onFieldChange order. Bit 0x800 is the music player model, 0x1000 is the view model, and 0x2000
 * means rebind everything. The mask starts as all ones, and the constructor replaces it with
 * 0x2000 through invalidateAll.
 */
public class FragmentDetailBindingImpl extends FragmentDetailBinding {

    /**
     * Tells mapBindings which included layouts sit inside views 0 and 1, and which slot of the
     * bindings array receives each child binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 10 matches the ten view slots, 0 to 9, that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The root view in slot 0 holds the music player sheet, the connection error and the age
        // limit error includes, in slots 5, 6 and 7. The private constructor casts those exact
        // slots, so the three arrays must stay in step with those casts.
        sIncludes.setIncludes(0, 
            new String[] {"music_player_bottom_sheet", "connection_error", "age_limit_error"},
            new int[] {5, 6, 7},
            new int[] {R.layout.music_player_bottom_sheet,
                R.layout.connection_error,
                R.layout.age_limit_error});
        // The ConstraintLayout in slot 1 holds the product detail, product lock and collection
        // includes, in slots 2, 3 and 4.
        sIncludes.setIncludes(1, 
            new String[] {"product_detail", "product_lock", "detail_collection"},
            new int[] {2, 3, 4},
            new int[] {R.layout.product_detail,
                R.layout.product_lock,
                R.layout.detail_collection});
        // These views are found by id rather than by binding tag. Slot 8 reaches the superclass as
        // the NestedScrollView and slot 9 as the FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroller, 8);
        sViewsWithIds.put(R.id.share_loading, 9);
    }
    /**
     * Parent of the three product includes, filled from slot 1. The superclass constructor
     * receives no reference to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Walks the root view tree once through mapBindings, using the two static tables to fill a
     * ten-element array of views and child bindings.
     */
    public FragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the array from mapBindings into typed views and child bindings.
     */
    private FragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observable local fields, ids 0 to 10, which onFieldChange switches
        // on. Adding an observed source means changing both together.
        super(bindingComponent, root, 11
            , (com.tallenex.digitoon.databinding.AgeLimitErrorBinding) bindings[7]
            , (com.tallenex.digitoon.databinding.MusicPlayerBottomSheetBinding) bindings[5]
            , (com.tallenex.digitoon.databinding.DetailCollectionBinding) bindings[4]
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.tallenex.digitoon.databinding.ProductDetailBinding) bindings[2]
            , (com.tallenex.digitoon.databinding.ProductLockBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            );
        // Ties each include to this binding so that its invalidations come back through
        // onFieldChange under its local field id.
        setContainedBinding(this.ageLimitError);
        setContainedBinding(this.bottomsheetIncluded);
        setContainedBinding(this.collectionIncluded);
        setContainedBinding(this.connectionError);
        // Clears the tag that mapBindings used to locate this view.
        this.fragmentDetailContainer.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.productDetailInclude);
        setContainedBinding(this.productLockInclude);
        // Stores this binding on the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Must come last, after every include field is assigned, because invalidateAll
        // dereferences each include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x2000 is part of every mask tested in
                // executeBindings, so the next pass recomputes everything. It also replaces the
                // initial all-ones value.
                mDirtyFlags = 0x2000L;
        }
        // Invalidates the children too, so their views are recomputed as well, not only the
        // visibilities set here.
        productDetailInclude.invalidateAll();
        productLockInclude.invalidateAll();
        collectionIncluded.invalidateAll();
        bottomsheetIncluded.invalidateAll();
        connectionError.invalidateAll();
        ageLimitError.invalidateAll();
        // Only schedules executeBindings; no view changes happen inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks the binding's own mask first, then each include in order, and returns on the
            // first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (productDetailInclude.hasPendingBindings()) {
            return true;
        }
        if (productLockInclude.hasPendingBindings()) {
            return true;
        }
        if (collectionIncluded.hasPendingBindings()) {
            return true;
        }
        if (bottomsheetIncluded.hasPendingBindings()) {
            return true;
        }
        if (connectionError.hasPendingBindings()) {
            return true;
        }
        if (ageLimitError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true, and only the unmatched-id branch clears it.
        boolean variableSet = true;
        // 25 and 41 are the same ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller can tell the variable is not part of this layout. A value
        // of the wrong type fails the cast with a ClassCastException.
        if (25 == variableId) {
            setMusicPlayerViewModel((com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMusicPlayerViewModel(@Nullable com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel MusicPlayerViewModel) {
        // Stores the reference before raising the bit, so the scheduled pass reads the new model.
        // Bit 0x800 is only in mask 0x2800, so only the bottom sheet include receives it.
        this.mMusicPlayerViewModel = MusicPlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells listeners on this binding that variable 25 changed, then schedules a rebind.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel ViewModel) {
        // Bit 0x1000 is in every view-model mask. Replacing the model therefore reruns every read,
        // moves every observer to the new model's LiveData and fields, and passes the model,
        // possibly null, to three includes.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives the same owner to this binding and every include. The LiveData values read in
        // executeBindings are only observed while a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        productDetailInclude.setLifecycleOwner(lifecycleOwner);
        productLockInclude.setLifecycleOwner(lifecycleOwner);
        collectionIncluded.setLifecycleOwner(lifecycleOwner);
        bottomsheetIncluded.setLifecycleOwner(lifecycleOwner);
        connectionError.setLifecycleOwner(lifecycleOwner);
        ageLimitError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 2, 3, 5, 6 and 7 match the registration calls in executeBindings. Ids 0, 1, 4, 8, 9
        // and 10 belong to included bindings. A true result means a dirty bit was raised.
        switch (localFieldId) {
            case 0 :
                return onChangeProductDetailInclude((com.tallenex.digitoon.databinding.ProductDetailBinding) object, fieldId);
            case 1 :
                return onChangeBottomsheetIncluded((com.tallenex.digitoon.databinding.MusicPlayerBottomSheetBinding) object, fieldId);
            case 2 :
                return onChangeViewModelAgeLimitError((com.tallenex.digitoon.util.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelProductDetail((androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Product>) object, fieldId);
            case 4 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 5 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsLock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeProductLockInclude((com.tallenex.digitoon.databinding.ProductLockBinding) object, fieldId);
            case 9 :
                return onChangeAgeLimitError((com.tallenex.digitoon.databinding.AgeLimitErrorBinding) object, fieldId);
            case 10 :
                return onChangeCollectionIncluded((com.tallenex.digitoon.databinding.DetailCollectionBinding) object, fieldId);
        }
        // An id outside 0 to 10 is ignored and marks nothing dirty.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1. A single-property change returns false.
     * Bit 0x1 is in no mask that executeBindings tests, so it only makes hasPendingBindings return
     * true. The include itself still runs through executeBindingsOn.
     */
    private boolean onChangeProductDetailInclude(com.tallenex.digitoon.databinding.ProductDetailBinding ProductDetailInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is likewise in no tested mask, including 0x2800 for the bottom sheet variable. It
     * only marks pending work.
     */
    private boolean onChangeBottomsheetIncluded(com.tallenex.digitoon.databinding.MusicPlayerBottomSheetBinding BottomsheetIncluded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in mask 0x3004, which re-reads ageLimitError and sets the age limit error
     * include's visibility.
     */
    private boolean onChangeViewModelAgeLimitError(com.tallenex.digitoon.util.SingleLiveEvent<java.lang.Boolean> ViewModelAgeLimitError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in masks 0x3088 and 0x3008. A new Product recomputes the type test, the detail
     * and collection visibilities, and the bottom sheet's tale.
     */
    private boolean onChangeViewModelProductDetail(androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Product> ViewModelProductDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in no tested mask and only marks pending work.
     */
    private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in mask 0x3020, which re-reads showProgress and hands it to the lock include.
     */
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in mask 0x3040, which drives the connection error include's visibility.
     */
    private boolean onChangeViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNetworkError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is in masks 0x3080 and 0x3088. It controls the lock include's visibility and feeds
     * the combined test that hides the product detail include.
     */
    private boolean onChangeViewModelIsLock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x100, 0x200 and 0x400, from this and the next two handlers, are in no tested mask
     * either. They only mark pending work.
     */
    private boolean onChangeProductLockInclude(com.tallenex.digitoon.databinding.ProductLockBinding ProductLockInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgeLimitError(com.tallenex.digitoon.databinding.AgeLimitErrorBinding AgeLimitError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollectionIncluded(com.tallenex.digitoon.databinding.DetailCollectionBinding CollectionIncluded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy, so the branch bits set below never reach the shared mask.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a change that arrives while views are
            // updating raises a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both models once into locals, so the whole pass works from one consistent pair of
        // references.
        com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel musicPlayerViewModel = mMusicPlayerViewModel;
        // Every local starts as null, false or 0. With a null view model every read is skipped and
        // safeUnbox turns null into false or 0. The product detail include then ends VISIBLE, and
        // the collection, lock, connection error and age limit error includes end GONE.
        com.tallenex.digitoon.data.model.Product viewModelProductDetailGetValue = null;
        com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel viewModel = mViewModel;
        boolean viewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3 = false;
        int viewModeViewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual30x20x2BviewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3GONEViewModeViewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3VISIBLE = 0;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        int viewModeViewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual30x20x2BviewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3GONEViewModeViewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3VISIBLE1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLock = null;
        androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Product> viewModelProductDetail = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLockGetValue = false;
        java.lang.Boolean viewModelIsLockGetValue = null;
        int viewModeViewModelIsLockGetValueGONEViewModeViewModelIsLockGetValueVISIBLE = 0;
        java.lang.Boolean viewModelNetworkErrorGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNetworkError = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGetValue = false;
        int viewModeViewModelIsLockGetValueGONEViewModeViewModelIsLockGetValueVISIBLE1 = 0;
        java.lang.Boolean viewModelAgeLimitErrorGetValue = null;
        int viewModeViewModelIsLockGetValueGONEViewModeViewModelIsLockGetValueVISIBLE2 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAgeLimitErrorGetValue = false;
        com.tallenex.digitoon.util.SingleLiveEvent<java.lang.Boolean> viewModelAgeLimitError = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLockGetValue3 = false;
        boolean viewModelProductTypeEqual3BooleanTrueViewModelIsLockGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Integer viewModelProductDetailGetValueProductType = null;

        // 0x30ec is the union of every view-model-derived bit, so this whole block is skipped when
        // only the music player model or an include changed.
        if ((dirtyFlags & 0x30ecL) != 0) {


            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ageLimitError
                        viewModelAgeLimitError = viewModel.getAgeLimitError();
                    }
                    // Re-registers local field 2 on whatever object was just read, even null. A
                    // model returning a new LiveData thus becomes the observed source in place of
                    // the old one.
                    updateLiveDataRegistration(2, viewModelAgeLimitError);


                    if (viewModelAgeLimitError != null) {
                        // read viewModel.ageLimitError.getValue()
                        viewModelAgeLimitErrorGetValue = viewModelAgeLimitError.getValue();
                    }


                    // read safe_unbox(viewModel.ageLimitError.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAgeLimitErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgeLimitErrorGetValue);
                if((dirtyFlags & 0x3004L) != 0) {
                    // Branch bits such as 0x800000 and 0x400000 live only in the local copy and
                    // disappear when the method returns.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelAgeLimitErrorGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read safe_unbox(viewModel.ageLimitError.getValue()) ? View.VISIBLE : View.GONE
                    viewModeViewModelIsLockGetValueGONEViewModeViewModelIsLockGetValueVISIBLE2 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAgeLimitErrorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // Example: a Product with type 3 makes the test true, so the collection include
                // becomes VISIBLE. A null Product, or a null type, unboxes to 0, so the collection
                // include becomes GONE.
                if ((dirtyFlags & 0x3088L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productDetail
                        viewModelProductDetail = viewModel.getProductDetail();
                    }
                    // Re-registers local field 3 on the current productDetail LiveData, or on null
                    // when no model is set.
                    updateLiveDataRegistration(3, viewModelProductDetail);


                    if (viewModelProductDetail != null) {
                        // read viewModel.productDetail.getValue()
                        viewModelProductDetailGetValue = viewModelProductDetail.getValue();
                    }


                    if (viewModelProductDetailGetValue != null) {
                        // read (viewModel.productDetail.getValue()).getProductType()
                        viewModelProductDetailGetValueProductType = viewModelProductDetailGetValue.getProductType();
                    }


                    // read ((viewModel.productDetail.getValue()).getProductType()) == (3)
                    viewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelProductDetailGetValueProductType)) == (3);
                if((dirtyFlags & 0x3088L) != 0) {
                    if(viewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            // 0x40000 records that the type is not 3. The isLock re-read at 465
                            // keys on it, because the combined test at 492 only needs isLock when
                            // the type test fails.
                            dirtyFlags |= 0x40000L;
                    }
                }
                // 0x3008 leaves out the isLock bit, so this marking only follows a product or
                // model change.
                if((dirtyFlags & 0x3008L) != 0) {
                    if(viewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read (((viewModel.productDetail.getValue()).getProductType()) == (3)) ? View.VISIBLE : View.GONE
                    viewModeViewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual30x20x2BviewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3GONEViewModeViewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3VISIBLE1 = ((viewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                if ((dirtyFlags & 0x3020L) != 0) {

                    // The LiveData object itself is what the lock include receives later.
                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(5, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }
            }

                if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkError
                        viewModelNetworkError = viewModel.getNetworkError();
                    }
                    // Uses updateRegistration rather than updateLiveDataRegistration because
                    // networkError is an ObservableField. It notifies through property callbacks,
                    // not a lifecycle observer.
                    updateRegistration(6, viewModelNetworkError);


                    if (viewModelNetworkError != null) {
                        // read viewModel.networkError.get()
                        viewModelNetworkErrorGetValue = viewModelNetworkError.get();
                    }


                    // read safe_unbox(viewModel.networkError.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkErrorGetValue);
                // safeUnbox above maps a null field value to false, which leaves the connection
                // error include GONE.
                if((dirtyFlags & 0x3040L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read safe_unbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
                    viewModeViewModelIsLockGetValueGONEViewModeViewModelIsLockGetValueVISIBLE1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // The isLock value read here sets the lock include's visibility: true gives
                // VISIBLE, and false or null gives GONE.
                if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLock
                        viewModelIsLock = viewModel.isLock();
                    }
                    updateLiveDataRegistration(7, viewModelIsLock);


                    if (viewModelIsLock != null) {
                        // read viewModel.isLock.getValue()
                        viewModelIsLockGetValue = viewModelIsLock.getValue();
                    }


                    // read safe_unbox(viewModel.isLock.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLockGetValue);
                if((dirtyFlags & 0x3080L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLockGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read safe_unbox(viewModel.isLock.getValue()) ? View.VISIBLE : View.GONE
                    viewModeViewModelIsLockGetValueGONEViewModeViewModelIsLockGetValueVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLockGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
            // Can only be true after the 0x3088 branch found the type is not 3. It reads isLock
            // into a separate boolean that the combined test uses.
            if ((dirtyFlags & 0x40000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLock
                    viewModelIsLock = viewModel.isLock();
                }
                // Registers field 7 again with the same object the block above registered, so the
                // existing observer on isLock stays in place.
                updateLiveDataRegistration(7, viewModelIsLock);


                if (viewModelIsLock != null) {
                    // read viewModel.isLock.getValue()
                    viewModelIsLockGetValue = viewModelIsLock.getValue();
                }


                // read safe_unbox(viewModel.isLock.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLockGetValue3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLockGetValue);
                if((dirtyFlags & 0x3080L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLockGetValue3) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        // Example: type 3 gives true, so the product detail include is GONE and the collection
        // include is VISIBLE. Type 1 with isLock true also gives GONE for detail, while the lock
        // include is VISIBLE. Type 1 with isLock false gives a VISIBLE detail include and hides
        // both lock and collection.
        if ((dirtyFlags & 0x3088L) != 0) {

                // read ((viewModel.productDetail.getValue()).getProductType()) == (3) ? true : safe_unbox(viewModel.isLock.getValue())
                viewModelProductTypeEqual3BooleanTrueViewModelIsLockGetValue = ((viewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLockGetValue3));
            if((dirtyFlags & 0x3088L) != 0) {
                if(viewModelProductTypeEqual3BooleanTrueViewModelIsLockGetValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read (productType == 3 || isLock) ? View.GONE : View.VISIBLE
                viewModeViewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual30x20x2BviewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3GONEViewModeViewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3VISIBLE = ((viewModelProductTypeEqual3BooleanTrueViewModelIsLockGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3088L) != 0) {

            // Applies the combined result to the product detail include.
            this.productDetailInclude.getRoot().setVisibility(viewModeViewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual30x20x2BviewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3GONEViewModeViewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3VISIBLE);
        }
        // 0x2800 fires only for a new music player model or a full invalidation.
        if ((dirtyFlags & 0x2800L) != 0) {

            this.bottomsheetIncluded.setMusicPlayerViewModel(musicPlayerViewModel);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // The bottom sheet receives the Product value itself, possibly null, not its LiveData.
            // This runs only when the product or model changed, not for isLock alone.
            this.bottomsheetIncluded.setTale(viewModelProductDetailGetValue);
            this.collectionIncluded.getRoot().setVisibility(viewModeViewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual30x20x2BviewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3GONEViewModeViewModelIsLockGetValueViewModelIsLockGetValueProductTypeEqual3VISIBLE1);
        }
        // 0x3000 fires only when the view model is replaced or everything is invalidated. Changes
        // inside its LiveData values do not pass the model down again.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.collectionIncluded.setViewModel(viewModel);
            this.connectionError.setViewModel(viewModel);
            this.productDetailInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // Shows the connection error include only while the network error value unboxes to
            // true.
            this.connectionError.getRoot().setVisibility(viewModeViewModelIsLockGetValueGONEViewModeViewModelIsLockGetValueVISIBLE1);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // Shows the age limit error include only while the age limit error value unboxes to
            // true.
            this.ageLimitError.getRoot().setVisibility(viewModeViewModelIsLockGetValueGONEViewModeViewModelIsLockGetValueVISIBLE2);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // Hands over the LiveData object rather than its value, so the lock include can
            // observe progress changes itself.
            this.productLockInclude.setDataLoading(viewModelShowProgress);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // Applies the lock include's visibility from isLock alone, independent of the product
            // type.
            this.productLockInclude.getRoot().setVisibility(viewModeViewModelIsLockGetValueGONEViewModeViewModelIsLockGetValueVISIBLE);
        }
        // Each include's pass runs after this binding has set its variables above, so the children
        // bind the new values in the same pass.
        executeBindingsOn(productDetailInclude);
        executeBindingsOn(productLockInclude);
        executeBindingsOn(collectionIncluded);
        executeBindingsOn(bottomsheetIncluded);
        executeBindingsOn(connectionError);
        executeBindingsOn(ageLimitError);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
