/*
 * Binds the bank-selection payment layout to a PaymentViewModel. The view model's vandarBanks
 * LiveData is observed in slot 1 and fed to the banks RecyclerView through BindingList. The
 * included payment toolbar gets a fixed title from string resources. Setters and change callbacks
 * set bits in mDirtyFlags. executeBindings takes a snapshot of those bits, clears them, updates
 * only the matching views and then runs the toolbar's own bindings. Invalidation, pending-binding
 * checks and the lifecycle owner are forwarded to the included toolbar.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentVandarBanksBindingImpl extends FragmentVandarBanksBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // payment_toolbar is included under the root (slot 0), and its binding is stored in slot
        // 2.
        sIncludes.setIncludes(0, 
            new String[] {"payment_toolbar"},
            new int[] {2},
            new int[] {com.tallenex.digitoon.R.layout.payment_toolbar});
        // Four views are found by id in slots 3 to 6. Adding the root at 0 and the recycler view
        // at 1 gives the 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallenex.digitoon.R.id.txt_select_operator, 3);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.container_sku_details, 4);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.txt_sku_name, 5);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.txt_sku_price, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVandarBanksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVandarBanksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: slot 0 is the toolbar child and slot 1 is the
        // vandarBanks LiveData.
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
        this.recyclerViewBanks.setTag(null);
        // Makes this binding the container of the included toolbar binding.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // Leaves only bit 0x8 set, which matches both the 0xe list mask and the 0x8 title mask, so
        // the first pass fills the list and sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the child too, so its bindings rerun in the same pass.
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
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 41 is accepted. Any other id returns false and leaves the state unchanged.
        boolean variableSet = true;
        // 41: viewModel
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
            // Bit 0x4 is only in mask 0xe, so a new view model rereads and re-registers
            // vandarBanks but does not reset the toolbar title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child observes LiveData with the same lifecycle owner as this binding.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar child and slot 1 is vandarBanks. Returning true asks for a rebind,
        // and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((com.tallenex.digitoon.databinding.PaymentToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVandarBanks((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.VandarBank>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInclude(com.tallenex.digitoon.databinding.PaymentToolbarBinding ToolbarInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in neither mask in executeBindings, so after a toolbar change
                    // only executeBindingsOn(toolbarInclude) does work.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVandarBanks(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.VandarBank>> ViewModelVandarBanks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, when vandarBanks emits a new list, bit 0x2 is set. Since 0x2 &
                    // 0xe is nonzero, the list is reread and handed to the adapter helper. Since
                    // 0x2 & 0x8 is 0, the title is left alone.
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
            // The bits are copied and cleared under the lock, so changes that arrive during the
            // pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.tallenex.digitoon.data.model.VandarBank> viewModelVandarBanksGetValue = null;
        com.tallenex.digitoon.presentation.payment.PaymentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.VandarBank>> viewModelVandarBanks = null;

        if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vandarBanks
                        viewModelVandarBanks = viewModel.getVandarBanks();
                    }
                    // With a null view model this registers null, replacing what slot 1 observed
                    // before, and the adapter helper then receives a null list.
                    updateLiveDataRegistration(1, viewModelVandarBanks);


                    if (viewModelVandarBanks != null) {
                        // read viewModel.vandarBanks.getValue()
                        viewModelVandarBanksGetValue = viewModelVandarBanks.getValue();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            com.tallenex.digitoon.util.databinder.BindingList.setVandarBanksAdapter(this.recyclerViewBanks, viewModelVandarBanksGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The title comes from resources, not the view model, so it is set only on full
            // invalidation (bit 0x8).
            this.toolbarInclude.setTitle(getRoot().getResources().getString(com.tallenex.digitoon.R.string.vandar_complete));
        }
        // Runs the toolbar child's pending bindings after this binding's own views are updated.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): viewModel.vandarBanks
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
