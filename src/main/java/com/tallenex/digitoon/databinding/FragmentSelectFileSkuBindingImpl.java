/*
 * Binds the file-package selection screen to a PaymentViewModel. The view model's
 * product-with-files list goes into the files RecyclerView through
 * BindingList.setFileProductPackages, and the included payment toolbar is given the purchase
 * title. The mDirtyFlags bit set tracks changes: setters and change callbacks set bits and request
 * a rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose inputs changed. The included toolbar binding is invalidated, checked for pending
 * work and given the lifecycle owner along with this one.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class FragmentSelectFileSkuBindingImpl extends FragmentSelectFileSkuBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots hold the views: 0 is the root layout, 1 the RecyclerView and 2 the
        // included toolbar. setIncludes records that the payment_toolbar layout inside the root
        // (slot 0) is bound into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"payment_toolbar"},
            new int[] {2},
            new int[] {R.layout.payment_toolbar});
        // No views are mapped by id alone, so only tagged views and the include fill the bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectFileSkuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the three-slot array, which the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSelectFileSkuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 is the toolbar include and slot 1 the
        // product-package SingleLiveEvent, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.tallenex.digitoon.databinding.PaymentToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once the views have been mapped, so the layout's binding markers
        // are not left on them.
        this.mboundView0.setTag(null);
        this.recyclerViewFiles.setTag(null);
        // Registers the toolbar as a child binding so its changes reach onFieldChange slot 0.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // Sets the initial bits and schedules the first pass, which binds both the list and the
        // toolbar title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value rather than OR-ing it, so only flag 3 stays set. The 0xe
                // mask in executeBindings includes 0x8, so the list is still rebound along with
                // the title.
                mDirtyFlags = 0x8L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits that executeBindings has not yet consumed mean a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as well, because its bindings run inside
        // this binding's pass.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the same id that setViewModel passes to notifyPropertyChanged. Any other id leaves
        // the binding unchanged and returns false.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.payment.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.payment.PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 marks the view model itself as replaced, which forces the LiveData to be
            // fetched and registered again on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((com.tallenex.digitoon.databinding.PaymentToolbarBinding) object, fieldId);
            case 1 :
                // Slot 1 is the registration made by updateLiveDataRegistration(1, ...) in
                // executeBindings.
                return onChangeViewModelProductWithFilesProductPackage((com.tallenex.digitoon.util.SingleLiveEvent<java.util.List<com.tallenex.digitoon.data.model.payment.ProductPackage>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInclude(com.tallenex.digitoon.databinding.PaymentToolbarBinding ToolbarInclude, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other id returns false and schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductWithFilesProductPackage(com.tallenex.digitoon.util.SingleLiveEvent<java.util.List<com.tallenex.digitoon.data.model.payment.ProductPackage>> ViewModelProductWithFilesProductPackage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A change that arrives during
            // the pass therefore sets fresh bits and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.presentation.payment.PaymentViewModel viewModel = mViewModel;
        java.util.List<com.tallenex.digitoon.data.model.payment.ProductPackage> viewModelProductWithFilesProductPackageValue = null;
        com.tallenex.digitoon.util.SingleLiveEvent<java.util.List<com.tallenex.digitoon.data.model.payment.ProductPackage>> viewModelProductWithFilesProductPackage = null;

        // 0xe covers flags 1, 2 and 3: a new list value, a new view model or a full invalidation.
        // For example, a change to the toolbar alone (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getProductWithFilesProductPackage()
                    viewModelProductWithFilesProductPackage = viewModel.getProductWithFilesProductPackage();
                }
                // This is called even when the value is null, so a previous view model's LiveData
                // is no longer observed. Registration in slot 1 is what later routes value changes
                // to onChangeViewModelProductWithFilesProductPackage.
                updateLiveDataRegistration(1, viewModelProductWithFilesProductPackage);


                if (viewModelProductWithFilesProductPackage != null) {
                    // read viewModel.getProductWithFilesProductPackage().getValue()
                    viewModelProductWithFilesProductPackageValue = viewModelProductWithFilesProductPackage.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // When there is no view model, or the event holds no value, the helper receives null.
            com.tallenex.digitoon.util.databinder.BindingList.setFileProductPackages(this.recyclerViewFiles, viewModelProductWithFilesProductPackageValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The title depends on no variable, so it is set only on a full invalidation (flag 3).
            this.toolbarInclude.setTitle(getRoot().getResources().getString(R.string.purchase));
        }
        // Runs the toolbar's own pending bindings once its title has been set in this same pass.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): viewModel.productWithFilesProductPackage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
