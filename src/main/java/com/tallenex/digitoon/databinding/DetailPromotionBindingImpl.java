/*
 * Keeps the promotion RecyclerView in step with the view model's product preview list.
 * setViewModel sets bit 0x2, invalidateAll sets 0x4, and a change of the observed LiveData sets
 * 0x1. Any of these leads to an executeBindings pass that re-reads the list, re-registers the
 * observer and passes the list to setProductDetailPreview. The title view is held as a field but
 * never bound.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class DetailPromotionBindingImpl extends DetailPromotionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the title is the only view found by id, in slot 2, while
        // slots 0 and 1 come from binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_promotion_title, 2);
    }

    /**
     * Pending-change bits, guarded by the lock on this; the constructor's invalidateAll replaces
     * the starting value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;


    public DetailPromotionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root container, slot 1 the RecyclerView and slot 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DetailPromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, number 0, for the preview-list LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these two views; the title was found by id
        // and keeps its tag.
        this.detailPromotionContainer.setTag(null);
        this.detailPromotionRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 lies inside the 0x7 mask, so the next pass rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 41 is accepted, matching the id used in setViewModel; any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass read the list from the new model and move the observer onto its
     * LiveData; a null model leads to a null list.
     */
    @Override
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed slot; any other slot returns false and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductPreViewList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Promotion>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is reported when the LiveData value changes; setting 0x1 triggers a re-read on the
     * next pass.
     */
    private boolean onChangeViewModelProductPreViewList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Promotion>> ViewModelProductPreViewList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so changes that arrive during the pass are kept
     * for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList viewModelProductPreViewListValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Promotion>> viewModelProductPreViewList = null;
        com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel viewModel = mViewModel;

        // Every bit this binding sets lies inside 0x7, so any pending change reads the list again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.productPreViewList
                    viewModelProductPreViewList = viewModel.getProductPreViewList();
                }
                // Observes the current LiveData in slot 0, or drops the observer when the model or
                // its LiveData is null.
                updateLiveDataRegistration(0, viewModelProductPreViewList);


                if (viewModelProductPreViewList != null) {
                    // read ViewModel.productPreViewList.getValue()
                    viewModelProductPreViewListValue = viewModelProductPreViewList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no model, no LiveData or no value, so
            // setProductDetailPreview sees null as well as real lists.
            com.tallenex.digitoon.util.databinder.BindingList.setProductDetailPreview(this.detailPromotionRv, viewModelProductPreViewListValue);
        }
    }
}
