/*
 * Binds the operator selection screen to a PaymentViewModel. The operators SingleLiveEvent is read
 * down to the current Operator's package list, which is pushed into operatorPackageRv through
 * BindingList.setOperatorPackages. The included payment toolbar gets the purchase title. Setters
 * and change callbacks set bits in mDirtyFlags and request a rebind, and executeBindings then
 * clears those bits and refreshes only the affected views. The toolbar binding is invalidated,
 * checked for pending work and given the lifecycle owner together with this one.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class FragmentSelectOperatorBindingImpl extends FragmentSelectOperatorBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the package RecyclerView, 2 the included toolbar, and 3 to
        // 6 are views found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"payment_toolbar"},
            new int[] {2},
            new int[] {R.layout.payment_toolbar});
        // Views that have ids but no binding expressions are mapped to fixed slots 3 to 6, so the
        // base class can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_select_operator, 3);
        sViewsWithIds.put(R.id.container_sku_details, 4);
        sViewsWithIds.put(R.id.txt_sku_name, 5);
        sViewsWithIds.put(R.id.txt_sku_price, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectOperatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSelectOperatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the abstract constructor's parameter order, not slot order, so the
        // container in slot 4 comes first.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.tallenex.digitoon.databinding.PaymentToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the RecyclerView get their tags cleared here; the id-only views are
        // not touched.
        this.operatorPackageRv.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than OR-ing, leaving only flag 3 set. The 0xe mask still
                // includes 0x8, so the package list is rebound along with the title.
                mDirtyFlags = 0x8L;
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
        // Work still pending in the included toolbar also counts as pending for this binding.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the view model's variable id, the same one used in notifyPropertyChanged. Any
        // other id returns false and changes nothing.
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
            // Flag 2 marks a new view model, so the operators LiveData is fetched and registered
            // again on the next pass.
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
                // Slot 1 matches updateLiveDataRegistration(1, ...) in executeBindings.
                return onChangeViewModelOperators((com.tallenex.digitoon.util.SingleLiveEvent<com.tallenex.digitoon.data.model.payment.Operator>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInclude(com.tallenex.digitoon.databinding.PaymentToolbarBinding ToolbarInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperators(com.tallenex.digitoon.util.SingleLiveEvent<com.tallenex.digitoon.data.model.payment.Operator> ViewModelOperators, int fieldId) {
        // Only field id 0 makes the binding dirty. Any other id returns false and schedules no
        // rebind.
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
            // Copying and clearing under the lock means a change that arrives mid-pass sets new
            // bits for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.data.model.payment.Operator viewModelOperatorsValue = null;
        com.tallenex.digitoon.util.SingleLiveEvent<com.tallenex.digitoon.data.model.payment.Operator> viewModelOperators = null;
        java.util.List<com.tallenex.digitoon.data.model.payment.OperatorPackage> viewModelOperatorsValueOperatorPackages = null;
        com.tallenex.digitoon.presentation.payment.PaymentViewModel viewModel = mViewModel;

        // 0xe covers flags 1 to 3, so a change to the toolbar alone (0x1) skips reading the view
        // model.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOperators()
                    viewModelOperators = viewModel.getOperators();
                }
                // Registering with null detaches the previous LiveData when the view model has
                // been cleared.
                updateLiveDataRegistration(1, viewModelOperators);


                if (viewModelOperators != null) {
                    // read viewModel.getOperators().getValue()
                    viewModelOperatorsValue = viewModelOperators.getValue();
                }


                // Each link in the chain is checked. A missing view model, event value or operator
                // leaves the list null, and null is what reaches setOperatorPackages.
                if (viewModelOperatorsValue != null) {
                    // read viewModel.getOperators().getValue().getOperatorPackages()
                    viewModelOperatorsValueOperatorPackages = viewModelOperatorsValue.getOperatorPackages();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.tallenex.digitoon.util.databinder.BindingList.setOperatorPackages(this.operatorPackageRv, viewModelOperatorsValueOperatorPackages);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The title depends on no variable, so it is set only when flag 3 is set by
            // invalidateAll.
            this.toolbarInclude.setTitle(getRoot().getResources().getString(R.string.purchase));
        }
        // Runs the toolbar binding's pending work within the same pass, after its title has been
        // set.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): viewModel.operators
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
