package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.payment.Package;
import com.tallenex.digitoon.data.model.payment.ProductPackage;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;
import com.tallenex.digitoon.util.SingleLiveEvent;
import com.tallenex.digitoon.util.databinder.BindingList;

import java.util.List;

public class FragmentSelectSkuBindingImpl extends FragmentSelectSkuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 is the included toolbar and 2 to 13 are the views with
        // ids below. The count must match the 14 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The payment_toolbar include sits under the root (slot 0) and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"payment_toolbar"},
            new int[] {1},
            new int[] {R.layout.payment_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_sub_remaining, 2);
        sViewsWithIds.put(R.id.txt_no_sub, 3);
        sViewsWithIds.put(R.id.view_progress_full, 4);
        sViewsWithIds.put(R.id.view_progress, 5);
        sViewsWithIds.put(R.id.txt_traffic, 6);
        sViewsWithIds.put(R.id.txt_sub_history, 7);
        sViewsWithIds.put(R.id.txt_discount, 8);
        sViewsWithIds.put(R.id.recycler_view_header, 9);
        sViewsWithIds.put(R.id.recycler_view_group_packages, 10);
        sViewsWithIds.put(R.id.recycler_view_product_packages, 11);
        sViewsWithIds.put(R.id.recycler_view_footer, 12);
        sViewsWithIds.put(R.id.barrier, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSelectSkuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSelectSkuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 is the toolbar binding, 1 the view model's packages and 2 its
        // product-with-files packages, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.tallenex.digitoon.databinding.PaymentToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a contained binding; its own bindings run from executeBindings
        // through executeBindingsOn.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4 (0x10) is set, but it falls inside the 0x1e mask, so all four
                // package lists rebind. The toolbar is invalidated separately on the next line.
                mDirtyFlags = 0x10L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 41 is the view model, the same id sent by notifyPropertyChanged in setViewModel. Any
        // other id returns false, meaning the variable does not belong to this layout.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.payment.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.payment.PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A null view model is not rejected; the next pass then hands null to every list
            // setter.
            mDirtyFlags |= 0x8L;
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
            case 2 :
                // viewModel.packages and viewModel.productWithFilesProductPackage
                synchronized(this) {
                        // Slot 1 maps to flag 0x2 and slot 2 to flag 0x4.
                        mDirtyFlags |= localFieldId == 1 ? 0x2L : 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeToolbarInclude(com.tallenex.digitoon.databinding.PaymentToolbarBinding ToolbarInclude, int fieldId) {
        // Only a whole-object change of the toolbar sets 0x1. That flag lies outside the 0x1e
        // mask, so it never rebinds the package lists.
        if (fieldId == com.tallenex.digitoon.BR._all) {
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
            // Flags are read and cleared under the lock, so a change that arrives while binding
            // sets fresh flags and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The package lists follow the view model's packages (headers, groups, packages, footers)
        // and its product-with-files packages.
        if ((dirtyFlags & 0x1eL) != 0) {
            PaymentViewModel viewModel = mViewModel;
            SingleLiveEvent<Package> viewModelPackages = viewModel != null ? viewModel.getPackages() : null;
            SingleLiveEvent<List<ProductPackage>> viewModelFiles = viewModel != null ? viewModel.getProductWithFilesProductPackage() : null;
            // Observation moves to the LiveData objects currently held by the view model; a null
            // here drops the old observer.
            updateLiveDataRegistration(1, viewModelPackages);
            updateLiveDataRegistration(2, viewModelFiles);
            // When there is no view model or no value yet, every list setter receives null instead
            // of being skipped.
            Package pkg = viewModelPackages != null ? viewModelPackages.getValue() : null;
            BindingList.setPaymentBanner(this.recyclerViewHeader, pkg != null ? pkg.getHeaders() : null);
            BindingList.setGroupPackages(this.recyclerViewGroupPackages, pkg != null ? pkg.getGroupedPackages() : null);
            BindingList.setProductPackages(this.recyclerViewProductPackages, pkg != null ? pkg.getProductPackages() : null,
                    viewModelFiles != null ? viewModelFiles.getValue() : null);
            BindingList.setPaymentBanner(this.recyclerViewFooter, pkg != null ? pkg.getFooters() : null);
        }
        // The toolbar is bound on every pass, after the lists.
        executeBindingsOn(toolbarInclude);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): viewModel.packages
        flag 2 (0x4L): viewModel.productWithFilesProductPackage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
