/*
 * Keeps a bit set of pending changes and, on each rebind, copies the view model's
 * cardToCardSkuList value into the SKU RecyclerView through BindingList.setCardToCardSkuList.
 * Assigning a view model sets bit 0x2, a change of the observed LiveData sets bit 0x1 through
 * onFieldChange, and invalidateAll sets 0x4; each then leads to a rebind. executeBindings takes
 * and clears the flags under the object lock, re-reads the LiveData, re-registers it in observer
 * slot 0 and pushes its current value. The lock guards only the flags; the view work runs after it
 * is released.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public class CardToCardPackageIncludeBindingImpl extends CardToCardPackageIncludeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so the binding reports pending work from the start; the
     * constructor then narrows it to 0x4 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CardToCardPackageIncludeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings collects two views from the roots array, and no included layouts or id-only
        // views are listed.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private CardToCardPackageIncludeBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes the binding root, and the local field count of 1 reserves the
        // single observer slot used for cardToCardSkuList. bindings[0] is the text view and
        // bindings[1] the RecyclerView.
        super(bindingComponent, roots[0], 1
            , (android.widget.TextView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Tags are reset to null once mapBindings has located these views.
        this.selectPackageTv.setTag(null);
        this.skuRv.setTag(null);
        setRootTag(roots);
        // Sets the flags to 0x4 and requests the first rebind, so the list binding runs even if no
        // view model is ever set; in that case a null list is passed.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the generated id of the "viewModel" variable
        if (41 == variableId) {
            setViewModel((PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so the next executeBindings re-reads the LiveData
            // from the new view model.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's bindable viewModel property learn of the change before the
        // rebind is requested.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0, holding cardToCardSkuList, is the only registered field; any other slot
                // reports no change.
                return onChangeViewModelCardToCardSkuList((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.AvailableSub>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardToCardSkuList(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.AvailableSub>> ViewModelCardToCardSkuList, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed; it sets bit 0x1, and returning
        // true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.tallenex.digitoon.data.model.AvailableSub> androidxLifecycleMutableLiveDataJavaUtilListComTallenexDigitoonDataModelAvailableSubViewModelCardToCardSkuListGetValue = null;
        com.tallenex.digitoon.presentation.payment.PaymentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.AvailableSub>> viewModelCardToCardSkuList = null;

        // Any of the three bits leads to a full re-read, since there is only one observed value.
        // For example, flags of 0x1 after a LiveData update still fetch the LiveData again from
        // the view model.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.cardToCardSkuList
                        viewModelCardToCardSkuList = viewModel.getCardToCardSkuList();
                    }
            // Re-registering on every pass moves the observer to a different LiveData instance if
            // the view model returns one, and a null here drops the slot 0 registration.
            updateLiveDataRegistration(0, viewModelCardToCardSkuList);


                    // The list stays null when the view model or its LiveData is null, or when the
                    // LiveData holds no value yet.
                    if (viewModelCardToCardSkuList != null) {
                        // read viewModel.cardToCardSkuList.getValue()
                        androidxLifecycleMutableLiveDataJavaUtilListComTallenexDigitoonDataModelAvailableSubViewModelCardToCardSkuListGetValue = viewModelCardToCardSkuList.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as above, so the adapter call runs on every pass that read the
            // list, including passes where the list is null.
            com.tallenex.digitoon.util.databinder.BindingList.setCardToCardSkuList(this.skuRv, androidxLifecycleMutableLiveDataJavaUtilListComTallenexDigitoonDataModelAvailableSubViewModelCardToCardSkuListGetValue);
        }
    }
}
