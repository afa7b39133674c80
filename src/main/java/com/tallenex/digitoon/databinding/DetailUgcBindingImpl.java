/*
 * Binds the product detail held by a ProductDetailViewModel to two TextViews: the product name and
 * its total-view suffix. Setting the view model marks bit 0x2 and schedules a rebind.
 * executeBindings then reads viewModel.getProductDetail(), registers that LiveData in observable
 * slot 0, and copies the current product's fields into the texts. When the LiveData later emits,
 * onFieldChange receives slot 0, sets bit 0x1 and returns true, so the base class schedules
 * another pass and the texts follow the product without setViewModel being called again. The dirty
 * bits are shared with any caller of the setter, so each access after construction is
 * synchronized.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class DetailUgcBindingImpl extends DetailUgcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions are listed here, so mapBindings puts them at
        // slots 3 and 4, after the tagged views at slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.UGC_return_iv, 3);
        sViewsWithIds.put(R.id.UGC_totalView_iv, 4);
    }

    public DetailUgcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are container, title and total-view text, followed by the return frame
        // and the total-view icon found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DetailUgcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that the product LiveData
        // uses.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags only on the three views that mapBindings found by tag; the two views
        // found by id are not touched.
        this.UGCInfoContainer.setTag(null);
        this.UGCTitleTv.setTag(null);
        this.UGCTotalViewTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The pass after invalidateAll runs the whole body, since 0x4 lies inside the mask
                // 0x7.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false; a value that is not a ProductDetailViewModel throws
        // ClassCastException.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is set here; the new model's LiveData is picked up in executeBindings,
            // which rewires slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other id returns false and schedules
                // no rebind.
                return onChangeViewModelProductDetail((androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Product>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProductDetail(androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Product> ViewModelProductDetail, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives with fieldId 0; returning true tells the base class to
            // schedule a rebind for bit 0x1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelProductDetailGetValueTotalViewSuffix = null;
        com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel viewModel = mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelProductDetailGetValueName = null;
        com.tallenex.digitoon.data.model.Product viewModelProductDetailGetValue = null;
        androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Product> viewModelProductDetail = null;

        // Any of the three bits reruns the whole chain, because both texts come from the same
        // product: a LiveData emission gives dirtyFlags 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.productDetail
                    viewModelProductDetail = viewModel.getProductDetail();
                }
                // Runs even when the LiveData is null; a null value drops the previous observer in
                // slot 0, so a replaced or cleared view model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelProductDetail);


                if (viewModelProductDetail != null) {
                    // read viewModel.productDetail.getValue()
                    viewModelProductDetailGetValue = viewModelProductDetail.getValue();
                }


                // If the view model, its LiveData or the current product is null, both strings
                // stay null and both TextViews are given null text.
                if(viewModelProductDetailGetValue != null) {
                    // read viewModel.productDetail.getValue().totalViewSuffix
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProductDetailGetValueTotalViewSuffix = viewModelProductDetailGetValue.getTotalViewSuffix();
                    // read viewModel.productDetail.getValue().name
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProductDetailGetValueName = viewModelProductDetailGetValue.getName();
                }
        }
        // Same mask as the read block, so the texts are written on every pass that read the
        // product.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.UGCTitleTv, androidxDatabindingViewDataBindingSafeUnboxViewModelProductDetailGetValueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.UGCTotalViewTv, androidxDatabindingViewDataBindingSafeUnboxViewModelProductDetailGetValueTotalViewSuffix);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.productDetail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
