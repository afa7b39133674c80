/*
 * Binds one product package onto a single item card showing a title, a description, a price and a
 * secondary price. The public constructor finds the views through mapBindings and the static id
 * table, passes them to the base binding, clears their tags and calls invalidateAll so a first
 * rebind is queued. setProductPackage stores the package, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later copies and clears the shared mDirtyFlags under the instance lock,
 * reads the package's getters and pushes text and visibility to the views. No observable fields
 * are tracked, so only a new package or invalidateAll refreshes the views.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class ItemProductPackageSingleFileBindingImpl extends ItemProductPackageSingleFileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression get fixed slots in the bindings array here.
        // Slots 6, 7 and 8 sit at the end of the 9-slot array built in the constructor, after the
        // root at 0 and the bound views at 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_package_container, 6);
        sViewsWithIds.put(R.id.price_container, 7);
        sViewsWithIds.put(R.id.btn_get, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View priceShowBackground;

    public ItemProductPackageSingleFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 must cover the highest slot used below (8); a smaller size would make the
        // slot reads below fail with an index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemProductPackageSingleFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change. Each slot index is tied to one view of the layout and is paired with the base
        // constructor's parameters by position.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on each bound view once it has been looked up, and setRootTag then
        // links the root view to this binding.
        this.rootLayout.setTag(null);
        this.priceShowBackground = (android.view.View) bindings[4];
        this.priceShowBackground.setTag(null);
        this.skuDescription.setTag(null);
        this.skuPrice.setTag(null);
        this.skuPriceShow.setTag(null);
        this.skuTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before a
        // package is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It overwrites the flags rather than ORing them,
                // which drops a pending 0x1, but 0x2 alone already passes every 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work. The field's all-ones initial value is replaced
            // by 0x2 once the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the only variable id this binding accepts; other ids return false so the caller
        // can tell the variable was not consumed. A value of another type throws
        // ClassCastException at the cast.
        if (36 == variableId) {
            setProductPackage((com.tallenex.digitoon.data.model.payment.ProductPackage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductPackage(@Nullable com.tallenex.digitoon.data.model.payment.ProductPackage ProductPackage) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mProductPackage = ProductPackage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the bindable property with id 36 are notified before the rebind is
        // scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setProductPackage call that
        // arrives during the view updates sets a fresh bit and gets its own rebind instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productPackagePriceShowString = null;
        java.lang.String productPackageShortDescription = null;
        int productPackagePriceShowStringEmptyViewGONEViewVISIBLE = 0;
        java.lang.String productPackagePriceString = null;
        boolean productPackageShortDescriptionNull = false;
        boolean productPackageShortDescriptionNullOrEmpty = false;
        int productPackageShortDescriptionNullOrEmptyViewGONEViewVISIBLE = 0;
        boolean productPackagePriceShowStringEmpty = false;
        boolean productPackageShortDescriptionEmpty = false;
        java.lang.String productPackageName = null;
        com.tallenex.digitoon.data.model.payment.ProductPackage productPackage = mProductPackage;

        // 0x3 covers both a new package (0x1) and invalidateAll (0x2); with neither set, nothing
        // below runs and the views keep their values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null package all four strings stay null, so the title, price and
                // secondary price get null text and the description is hidden.
                if (productPackage != null) {
                    // read productPackage.priceShowString
                    productPackagePriceShowString = productPackage.getPriceShowString();
                    // read productPackage.shortDescription
                    productPackageShortDescription = productPackage.getShortDescription();
                    // read productPackage.priceString
                    productPackagePriceString = productPackage.getPriceString();
                    // read productPackage.name
                    productPackageName = productPackage.getName();
                }


                // A null secondary price counts as not empty, so its views stay VISIBLE; only a
                // non-null "" string hides them.
                if (productPackagePriceShowString != null) {
                    // read productPackage.priceShowString.isEmpty()
                    productPackagePriceShowStringEmpty = productPackagePriceShowString.isEmpty();
                }
            // The bits 0x10, 0x20, 0x40 and 0x80 only record which branch was taken in the local
            // copy of the flags; of these, only 0x40 is read again below.
            if((dirtyFlags & 0x3L) != 0) {
                if(productPackagePriceShowStringEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (productPackage.shortDescription == null)
                productPackageShortDescriptionNull = ((productPackageShortDescription) == (null));
            if((dirtyFlags & 0x3L) != 0) {
                if(productPackageShortDescriptionNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read productPackage.priceShowString.isEmpty() ? View.GONE : View.VISIBLE
                productPackagePriceShowStringEmptyViewGONEViewVISIBLE = ((productPackagePriceShowStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // 0x40 was set above exactly when the description is non-null, so isEmpty() runs only on a
        // real string. For example, with description "x" the flag is set, empty is false and the
        // description is shown.
        if ((dirtyFlags & 0x40L) != 0) {

                if (productPackageShortDescription != null) {
                    // read productPackage.shortDescription.isEmpty()
                    productPackageShortDescriptionEmpty = productPackageShortDescription.isEmpty();
                }
        }

        // A null description short-circuits to true; otherwise the isEmpty result from the 0x40
        // block decides. Both null and "" give GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (productPackage.shortDescription == null) ? true : productPackage.shortDescription.isEmpty()
                productPackageShortDescriptionNullOrEmpty = ((productPackageShortDescriptionNull) ? (true) : (productPackageShortDescriptionEmpty));
            if((dirtyFlags & 0x3L) != 0) {
                if(productPackageShortDescriptionNullOrEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                productPackageShortDescriptionNullOrEmptyViewGONEViewVISIBLE = ((productPackageShortDescriptionNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // All views are written together under the same 0x3 test. The secondary price text and its
        // background share one visibility value, so they appear and disappear as a pair.
        if ((dirtyFlags & 0x3L) != 0) {

            this.priceShowBackground.setVisibility(productPackagePriceShowStringEmptyViewGONEViewVISIBLE);
            this.skuDescription.setVisibility(productPackageShortDescriptionNullOrEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuDescription, productPackageShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPrice, productPackagePriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPriceShow, productPackagePriceShowString);
            this.skuPriceShow.setVisibility(productPackagePriceShowStringEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuTitle, productPackageName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
