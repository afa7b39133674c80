/*
 * Fills a product package item: the package avatar's hdpi image string goes to the image view, and
 * the name, short description, price string and price show string go to four text views. The
 * constructor maps eight view slots, stores them through the parent constructor and calls
 * invalidateAll. setProductPackage stores the package, sets dirty bit 0 and requests a rebind.
 * executeBindings copies and clears the flags under the lock and, when bit 0 or bit 1 is set,
 * rereads every field and pushes all five values at once.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class ProductPackageNotDefinedItemBindingImpl extends ProductPackageNotDefinedItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The barrier and price container are found by id into slots 6 and 7; slots 0 to 5 are the
        // tagged root, image and text views.
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.price_container, 7);
    }

    public ProductPackageNotDefinedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductPackageNotDefinedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is watched, so onFieldChange returns false and
        // only setProductPackage or invalidateAll lead to a rebind.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.productPackageContainer.setTag(null);
        this.skuDescription.setTag(null);
        this.skuImage.setTag(null);
        this.skuPrice.setTag(null);
        this.skuPriceShow.setTag(null);
        this.skuTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full refresh and falls inside the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // 31 is the product package variable id; any other id returns false.
        if (31 == variableId) {
            setProductPackage((com.tallenex.digitoon.data.model.payment.ProductPackage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProductPackage(@Nullable com.tallenex.digitoon.data.model.payment.ProductPackage ProductPackage) {
        mProductPackage = ProductPackage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step lets a setter that runs during this pass get
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productPackagePriceShowString = null;
        com.tallenex.digitoon.data.model.Avatar productPackageAvatar = null;
        java.lang.String productPackageAvatarHdpi = null;
        java.lang.String productPackageShortDescription = null;
        java.lang.String productPackagePriceString = null;
        java.lang.String productPackageName = null;
        com.tallenex.digitoon.data.model.payment.ProductPackage productPackage = mProductPackage;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null package leaves all five values null, so the text views are cleared and
                // the image adapter receives a null string.
                if (productPackage != null) {
                    // read productPackage.priceShowString
                    productPackagePriceShowString = productPackage.getPriceShowString();
                    // read productPackage.avatar
                    productPackageAvatar = productPackage.getAvatar();
                    // read productPackage.shortDescription
                    productPackageShortDescription = productPackage.getShortDescription();
                    // read productPackage.priceString
                    productPackagePriceString = productPackage.getPriceString();
                    // read productPackage.name
                    productPackageName = productPackage.getName();
                }


                // The avatar is checked on its own because a package may return none; then only
                // the image value stays null.
                if (productPackageAvatar != null) {
                    // read productPackage.avatar.hdpi
                    productPackageAvatarHdpi = productPackageAvatar.getHdpi();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The hdpi string is handed to GlideBindingAdapter.setGlideImage for the image view,
            // while the texts use the standard TextView adapter.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.skuImage, productPackageAvatarHdpi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuDescription, productPackageShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPrice, productPackagePriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPriceShow, productPackagePriceShowString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuTitle, productPackageName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productPackage
        flag 1 (0x2L): null
    flag mapping end*/
}
