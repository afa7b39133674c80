/*
 * Binds the discount-packages layout to a PaymentViewModel. It watches two LiveData values from
 * the view model: the packages value and the product package list. Their contents go into four
 * RecyclerViews through BindingList helpers; the code also toggles a Group's visibility and sets
 * the included toolbar's title. setViewModel and onFieldChange only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and redoes
 * only the work whose bits are set, while the included toolbar binding shares this binding's
 * lifecycle owner, pending state and rebinding pass.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.payment.Banner;
import com.tallenex.digitoon.data.model.payment.OperatorPackage;
import com.tallenex.digitoon.data.model.payment.ProductPackage;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;
import com.tallenex.digitoon.util.SingleLiveEvent;
import com.tallenex.digitoon.util.databinder.BindingList;

import java.util.ArrayList;
import java.util.List;

public class FragmentDiscountPackagesBindingImpl extends FragmentDiscountPackagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all; slot 0, the root, includes the payment_toolbar layout, whose
        // binding is placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"payment_toolbar"},
            new int[] {6},
            new int[] {R.layout.payment_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The barrier is found by its view id rather than by a binding tag and lands in slot 7.
        sViewsWithIds.put(R.id.barrier, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The Group whose visibility follows whether grouped packages exist; it is held here only, not
     * in the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;

    public FragmentDiscountPackagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 8 views or include bindings, which
        // the private constructor then unpacks by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDiscountPackagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: the packages LiveData (0), the toolbar include
        // (1) and the product package LiveData (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.tallenex.digitoon.databinding.PaymentToolbarBinding) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been found, so the lookup tag does
        // not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerViewFooter.setTag(null);
        this.recyclerViewGroupPackages.setTag(null);
        this.recyclerViewHeader.setTag(null);
        this.recyclerViewProductPackages.setTag(null);
        // Links the included toolbar binding to this one so its rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask tested in executeBindings (0x1d, 0x19 and 0x10), so
                // this single bit forces every binding to run again; earlier bits are replaced,
                // not merged.
                mDirtyFlags = 0x10L;
        }
        // The included toolbar is invalidated as well, since its own bindings must be redone too.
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
        // Pending work in the toolbar include counts as pending for this binding.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 41 is accepted; any other id leaves the binding untouched and returns
        // false.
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
            // 0x8 marks the view model itself as replaced; it falls inside masks 0x1d and 0x19, so
            // both LiveData sources are read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData observers follow the same lifecycle owner.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration or for the contained
        // include; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPackages((com.tallenex.digitoon.util.SingleLiveEvent<com.tallenex.digitoon.data.model.payment.Package>) object, fieldId);
            case 1 :
                return onChangeToolbarInclude((com.tallenex.digitoon.databinding.PaymentToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelProductWithFilesProductPackage((com.tallenex.digitoon.util.SingleLiveEvent<java.util.List<com.tallenex.digitoon.data.model.payment.ProductPackage>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPackages(com.tallenex.digitoon.util.SingleLiveEvent<com.tallenex.digitoon.data.model.payment.Package> ViewModelPackages, int fieldId) {
        // Only fieldId 0, the observed value itself, dirties bit 0x1; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarInclude(com.tallenex.digitoon.databinding.PaymentToolbarBinding ToolbarInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductWithFilesProductPackage(com.tallenex.digitoon.util.SingleLiveEvent<java.util.List<com.tallenex.digitoon.data.model.payment.ProductPackage>> ViewModelProductWithFilesProductPackage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 lies in mask 0x1d but not in 0x19, so a product package change
                    // reruns only the product package list binding.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a change that arrives while binding is
            // in progress sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int groupVisibility = 0;
        boolean groupedPackagesEmpty = false;
        boolean groupedPackagesNull = false;
        boolean groupHidden = false;
        List<Banner> viewModelPackagesGetValueHeaders = null;
        PaymentViewModel viewModel = mViewModel;
        List<Banner> viewModelPackagesGetValueFooters = null;
        SingleLiveEvent<com.tallenex.digitoon.data.model.payment.Package> viewModelPackages = null;
        com.tallenex.digitoon.data.model.payment.Package viewModelPackagesGetValue = null;
        SingleLiveEvent<List<ProductPackage>> viewModelProductWithFilesProductPackage = null;
        List<ProductPackage> viewModelProductWithFilesProductPackageGetValue = null;
        ArrayList viewModelPackagesGetValueProductPackages = null;
        List<OperatorPackage> viewModelPackagesGetValueGroupedPackages = null;

        // 0x1d covers the packages value, the product package list, the view model and full
        // invalidation; any of these requires re-reading both LiveData objects.
        if ((dirtyFlags & 0x1dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.packages
                    viewModelPackages = viewModel.getPackages();
                    // read viewModel.productWithFiles.productPackage
                    viewModelProductWithFilesProductPackage = viewModel.getProductWithFilesProductPackage();
                }
                // Registering on each pass keeps slots 0 and 2 observing whichever LiveData the
                // current view model returns, or nothing when there is no view model.
                updateLiveDataRegistration(0, viewModelPackages);
                updateLiveDataRegistration(2, viewModelProductWithFilesProductPackage);

                if (viewModelPackages != null) {
                    // read viewModel.packages.value
                    viewModelPackagesGetValue = viewModelPackages.getValue();
                }
                if (viewModelProductWithFilesProductPackage != null) {
                    // read viewModel.productWithFiles.productPackage.value
                    viewModelProductWithFilesProductPackageGetValue = viewModelProductWithFilesProductPackage.getValue();
                }

                if (viewModelPackagesGetValue != null) {
                    // read viewModel.packages.value.productPackages
                    viewModelPackagesGetValueProductPackages = viewModelPackagesGetValue.getProductPackages();
                }
            // Headers, footers and grouped packages depend only on the packages value, so bit 0x4
            // alone skips this block.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModelPackagesGetValue != null) {
                    // read viewModel.packages.value.headers
                    viewModelPackagesGetValueHeaders = viewModelPackagesGetValue.getHeaders();
                    // read viewModel.packages.value.footers
                    viewModelPackagesGetValueFooters = viewModelPackagesGetValue.getFooters();
                    // read viewModel.packages.value.groupedPackages
                    viewModelPackagesGetValueGroupedPackages = viewModelPackagesGetValue.getGroupedPackages();
                }

                if (viewModelPackagesGetValueGroupedPackages != null) {
                    // read viewModel.packages.value.groupedPackages.isEmpty()
                    groupedPackagesEmpty = viewModelPackagesGetValueGroupedPackages.isEmpty();
                }
                // An empty list sets 0x100, anything else sets 0x80; a null list is not counted as
                // empty here, so it takes the 0x80 path to the null check below.
                if(groupedPackagesEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read viewModel.packages.value.groupedPackages == null
                groupedPackagesNull = viewModelPackagesGetValueGroupedPackages == null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // the group is hidden when there are no grouped packages
                groupHidden = groupedPackagesEmpty ? true : groupedPackagesNull;
            if(groupHidden) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // GONE rather than INVISIBLE, so the Group's views take no space while hidden.
            groupVisibility = groupHidden ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView1.setVisibility(groupVisibility);
            // When the packages value is missing, null headers, footers and grouped packages are
            // passed straight to the BindingList helpers.
            BindingList.setPaymentBanner(this.recyclerViewFooter, viewModelPackagesGetValueFooters);
            BindingList.setGroupPackages(this.recyclerViewGroupPackages, viewModelPackagesGetValueGroupedPackages);
            BindingList.setPaymentBanner(this.recyclerViewHeader, viewModelPackagesGetValueHeaders);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The product package RecyclerView receives both the packages' product list and the
            // product package list, so it refreshes when either source changes.
            BindingList.setProductPackages(this.recyclerViewProductPackages, viewModelPackagesGetValueProductPackages, viewModelProductWithFilesProductPackageGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only on full invalidation (0x10) is the title string read from resources and pushed
            // to the toolbar.
            this.toolbarInclude.setTitle(getRoot().getResources().getString(R.string.gift_discount_code));
        }
        // Runs the toolbar's own pending bindings after this pass has set its title.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.packages
        flag 1 (0x2L): toolbarInclude
        flag 2 (0x4L): viewModel.productWithFiles.productPackage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): group visible
        flag 6 (0x40L): group hidden
        flag 7 (0x80L): viewModel.packages.value.groupedPackages not empty
        flag 8 (0x100L): viewModel.packages.value.groupedPackages empty
    flag mapping end*/
}
