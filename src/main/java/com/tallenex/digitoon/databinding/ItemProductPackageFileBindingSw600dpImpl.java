/*
 * Binds a ProductPackage to the views of one product-package card and drives an included
 * all-episodes binding. Three things mark bits in mDirtyFlags and request a rebind: the package
 * setter, invalidateAll, and change callbacks from the include. executeBindings consumes those
 * bits and computes visibilities, a border color string, texts and an image address from the
 * package. It applies them only when bit 0x2 or 0x4 is present, then executes the included binding
 * on every pass.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemProductPackageFileBindingSw600dpImpl extends ItemProductPackageFileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root slot includes layout_product_package_all_episodes, and that include's binding
        // is stored at index 11 of twelve.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_product_package_all_episodes"},
            new int[] {11},
            new int[] {com.tallenex.digitoon.R.layout.layout_product_package_all_episodes});
        // No additional id-to-index mapping is passed to mapBindings; the twelve slots come from
        // the layout markers and the include alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Held from slot 7; it takes the same visibility as skuPriceShow.
     */
    @NonNull
    private final android.view.View emptyPriceShowView;

    public ItemProductPackageFileBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the twelve bound objects from the root view into an array indexed
        // by slot, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemProductPackageFileBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, the included binding observed as field 0. Views are pulled
        // from fixed slots, while slots 0 and 7 go into fields declared in this class.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.tallenex.digitoon.databinding.LayoutProductPackageAllEpisodesBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once each view has been found, and the root is then tagged with this
        // binding by setRootTag.
        this.btnGet.setTag(null);
        this.imgSpecialBadge.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyPriceShowView = (android.view.View) bindings[7];
        this.emptyPriceShowView.setTag(null);
        this.priceContainer.setTag(null);
        this.productPackageContainer.setTag(null);
        this.skuDescription.setTag(null);
        this.skuImage.setTag(null);
        this.skuPrice.setTag(null);
        this.skuPriceShow.setTag(null);
        this.skuTitle.setTag(null);
        setRootTag(root);
        // The first bind is scheduled only after all view fields are set, because executeBindings
        // touches every one of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        incAllEpisodes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incAllEpisodes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36: id of the productPackage variable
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
        this.mProductPackage = ProductPackage;
        synchronized(this) {
            // Bit 0x2 flags the new package; observers of id 36 are told before the rebind
            // request.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incAllEpisodes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncAllEpisodes((com.tallenex.digitoon.databinding.LayoutProductPackageAllEpisodesBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all change in the include sets bit 0x1 and returns true to request a rebind. Since 0x1
     * does not match 0x6, only the include is re-executed on that pass.
     */
    private boolean onChangeIncAllEpisodes(com.tallenex.digitoon.databinding.LayoutProductPackageAllEpisodesBinding IncAllEpisodes, int fieldId) {
        switch (fieldId) {
            case com.tallenex.digitoon.BR._all: {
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
        java.lang.String productPackagePriceShowString = null;
        com.tallenex.digitoon.data.model.Avatar productPackageAvatar = null;
        java.lang.Integer productPackagePrice = null;
        java.lang.String productPackageName = null;
        java.lang.String productPackageDescription = null;
        java.lang.String productPackagePriceString = null;
        java.lang.Integer productPackagePriceShow = null;
        boolean productPackagePriceShowStringIsEmpty = false;
        java.lang.String productPackageAvatarHdpi = null;
        boolean productPackagePriceIsNull = false;
        boolean productPackagePriceShowIsNotNull = false;
        boolean productPackagePriceIsZero = false;
        boolean productPackagePriceIsNullOrZero = false;
        int specialBadgeVisibility = 0;
        int priceShowVisibility = 0;
        int priceVisibility = 0;
        java.lang.String borderColor = null;
        // A single read of mProductPackage keeps this pass consistent even if the setter runs
        // concurrently.
        com.tallenex.digitoon.data.model.payment.ProductPackage productPackage = mProductPackage;

        // Bits 0x2 (package) and 0x4 (invalidate) each force recomputation of every
        // package-derived value.
        if ((dirtyFlags & 0x6L) != 0) {



                // Skipped for a null package, leaving every derived value at its null or false
                // default.
                if (productPackage != null) {
                    // read productPackage.priceShowString
                    productPackagePriceShowString = productPackage.getPriceShowString();
                    // read productPackage.avatar
                    productPackageAvatar = productPackage.getAvatar();
                    // read productPackage.price
                    productPackagePrice = productPackage.getPrice();
                    // read productPackage.name
                    productPackageName = productPackage.getName();
                    // read productPackage.shortDescription
                    productPackageDescription = productPackage.getShortDescription();
                    // read productPackage.priceString
                    productPackagePriceString = productPackage.getPriceString();
                    // read productPackage.priceShow
                    productPackagePriceShow = productPackage.getPriceShow();
                }


                // isEmpty is read only for a non-null string. Null therefore counts as non-empty
                // and yields VISIBLE, while "" yields GONE.
                if (productPackagePriceShowString != null) {
                    // read productPackage.priceShowString.isEmpty()
                    productPackagePriceShowStringIsEmpty = productPackagePriceShowString.isEmpty();
                }
            // Only the local copy of the flags records which branch was taken.
            if((dirtyFlags & 0x6L) != 0) {
                if(productPackagePriceShowStringIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // The image address stays null when the package has no avatar.
                if (productPackageAvatar != null) {
                    // read productPackage.avatar.hdpi
                    productPackageAvatarHdpi = productPackageAvatar.getHdpi();
                }


                // read productPackage.price == null
                productPackagePriceIsNull = (productPackagePrice) == (null);
                // read productPackage.priceShow != null
                productPackagePriceShowIsNotNull = (productPackagePriceShow) != (null);
            // A non-null price sets 0x80, which is the only way the zero test below runs.
            if((dirtyFlags & 0x6L) != 0) {
                if(productPackagePriceIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // One presence test on priceShow fixes both the badge visibility and the border color
            // string.
            if((dirtyFlags & 0x6L) != 0) {
                if(productPackagePriceShowIsNotNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read productPackage.priceShow != null ? View.VISIBLE : View.INVISIBLE
                specialBadgeVisibility = ((productPackagePriceShowIsNotNull) ? (View.VISIBLE) : (View.INVISIBLE));
                // read productPackage.priceShowString.isEmpty() ? View.GONE : View.VISIBLE
                priceShowVisibility = ((productPackagePriceShowStringIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read productPackage.priceShow != null ? "#ff9700" : "#dfdfdf"
                borderColor = ((productPackagePriceShowIsNotNull) ? ("#ff9700") : ("#dfdfdf"));
        }

        // safeUnbox yields an int; a price of 0 gives true and a price of 1200 gives false.
        if ((dirtyFlags & 0x80L) != 0) {
                // read productPackage.price == 0
                productPackagePriceIsZero = (androidx.databinding.ViewDataBinding.safeUnbox(productPackagePrice)) == (0);
        }

        // A price of 1200 yields false and a VISIBLE price area; null or 0 yields true and hides
        // it.
        if ((dirtyFlags & 0x6L) != 0) {
                // a missing price counts as free
                productPackagePriceIsNullOrZero = ((productPackagePriceIsNull) ? (true) : (productPackagePriceIsZero));
            // 0x10 marks a free package and 0x8 a paid one.
            if((dirtyFlags & 0x6L) != 0) {
                if(productPackagePriceIsNullOrZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read free package ? View.GONE : View.VISIBLE
                priceVisibility = ((productPackagePriceIsNullOrZero) ? (View.GONE) : (View.VISIBLE));
        }

        // Skipped when only the include's bit 0x1 started the pass, so this card's views keep
        // their previous values.
        if ((dirtyFlags & 0x6L) != 0) {
            // btnGet and priceContainer share a value, so they always appear or vanish together.
            this.btnGet.setVisibility(priceVisibility);
            // INVISIBLE keeps the badge's footprint in the layout, whereas GONE would remove it.
            this.imgSpecialBadge.setVisibility(specialBadgeVisibility);
                        this.emptyPriceShowView.setVisibility(priceShowVisibility);
                        this.priceContainer.setVisibility(priceVisibility);
                        // The project's card adapter applies one of two stroke color strings,
                        // chosen by whether priceShow is present.
                        com.tallenex.digitoon.util.databinder.MaterialCardViewBindingAdapter.setStrokeColor(this.productPackageContainer, borderColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuDescription, productPackageDescription);
            // The project's image adapter loads the avatar's hdpi address, which is null when
            // there is no avatar.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.skuImage, productPackageAvatarHdpi);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPrice, productPackagePriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPriceShow, productPackagePriceShowString);
                        this.skuPriceShow.setVisibility(priceShowVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuTitle, productPackageName);
        }
        // The included binding executes on every pass, whatever bits were pending.
        executeBindingsOn(incAllEpisodes);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incAllEpisodes
        flag 1 (0x2L): productPackage
        flag 2 (0x4L): null
        flag 3 (0x8L): free package ? View.GONE : View.VISIBLE
        flag 4 (0x10L): free package ? View.GONE : View.VISIBLE
        flag 5 (0x20L): productPackage.priceShowString.isEmpty() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): productPackage.priceShowString.isEmpty() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): productPackage.price == null ? true : productPackage.price == 0
        flag 8 (0x100L): productPackage.price == null ? true : productPackage.price == 0
        flag 9 (0x200L): productPackage.priceShow != null ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): productPackage.priceShow != null ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): productPackage.priceShow != null ? "#ff9700" : "#dfdfdf"
        flag 12 (0x1000L): productPackage.priceShow != null ? "#ff9700" : "#dfdfdf"
    flag mapping end*/
}
