/*
 * Binds one ProductPackage to the file item view and also owns a nested binding for an included
 * episodes layout. Model changes and invalidations set bits in mDirtyFlags. executeBindings
 * snapshots and clears those bits, reads the package behind null checks, derives visibilities and
 * writes text, colours and the image. It then always runs the nested binding as well. Changes from
 * the nested binding arrive through onFieldChange. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are each forwarded to the nested binding so parent and child stay in step.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class ItemPaymentProductPackageFileBindingImpl extends ItemPaymentProductPackageFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 18-slot bindings array. Entry 0 is the root view, which holds one include
        // of layout_product_package_all_episodes whose binding is placed in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_product_package_all_episodes"},
            new int[] {11},
            new int[] {R.layout.layout_product_package_all_episodes});
        // Views without binding expressions take slots 12 to 17 by resource id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_ticket_right, 12);
        sViewsWithIds.put(R.id.view_divider, 13);
        sViewsWithIds.put(R.id.img_ticket_left, 14);
        sViewsWithIds.put(R.id.card_sku_image, 15);
        sViewsWithIds.put(R.id.price_container, 16);
        sViewsWithIds.put(R.id.btn_get, 17);
    }
    /**
     * Root layout held in slot 0 because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Plain view in slot 8 that mirrors skuPriceShow's colour and visibility.
     */
    @NonNull
    private final android.view.View mboundView8;

    /**
     * Builds an 18-slot array, indices 0 to 17, from the root view, including the nested binding
     * created for the include.
     */
    public ItemPaymentProductPackageFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemPaymentProductPackageFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, the nested binding. Slot 11 holds that binding rather than a
        // view, and each cast follows the order of the base constructor's parameters.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (com.tallenex.digitoon.databinding.LayoutProductPackageAllEpisodesBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            );
        // Clears the tag of each bound view now that it is held in a field.
        this.imgExtend.setTag(null);
        // Sets this binding as the parent of the nested one.
        setContainedBinding(this.incAllEpisodes);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.skuDescription.setTag(null);
        this.skuImage.setTag(null);
        this.skuPrice.setTag(null);
        this.skuPriceShow.setTag(null);
        this.skuTitle.setTag(null);
        this.txtDiscountPercentage.setTag(null);
        this.txtExtend.setTag(null);
        this.txtExtendN.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass for this binding and the nested one.
        invalidateAll();
    }

    /**
     * Assigns bit 0x4 alone, which lies inside the 0x6 mask, then invalidates the nested binding.
     * Both rewrite all their views on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        incAllEpisodes.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this mask is nonzero or the nested binding still has work, so a caller waiting
     * for a settled item also waits for the include.
     */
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

    /**
     * Accepts only variable id 31, the id setProductPackage announces. Any other id returns false
     * without changing state, and a wrong value type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setProductPackage((com.tallenex.digitoon.data.model.payment.ProductPackage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x2, so the pass the bit triggers reads the new package.
     * Null is allowed and leaves every derived value null or false.
     */
    @Override
    public void setProductPackage(@Nullable com.tallenex.digitoon.data.model.payment.ProductPackage ProductPackage) {
        this.mProductPackage = ProductPackage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Passes the same owner down so the nested binding observes with the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incAllEpisodes.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the nested binding, is handled. Any other id returns false, reporting no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncAllEpisodes((com.tallenex.digitoon.databinding.LayoutProductPackageAllEpisodesBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and reports a change. That bit lies outside the 0x6 mask, so the
     * resulting pass skips this item's own views and reaches only the nested binding.
     */
    private boolean onChangeIncAllEpisodes(com.tallenex.digitoon.databinding.LayoutProductPackageAllEpisodesBinding IncAllEpisodes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock, so bits set by a concurrent setter survive for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.data.model.payment.ProductPackage productPackage = mProductPackage;
        java.lang.String productPackagePriceShowString = null;
        java.lang.String productPackageAvatarHdpi = null;
        java.lang.String productPackagePaymentStyleConfigDescriptionColor = null;
        boolean productPackageDiscountPercentageStrLenZero = false;
        java.lang.Boolean productPackagePaymentStyleConfigExpandable = null;
        java.lang.String productPackagePaymentStyleConfigExpandMessage = null;
        java.lang.Boolean productPackagePaymentStyleConfigTitleIsBold = null;
        boolean productPackagePriceShowStringStrLenZero = false;
        int productPackageDiscountPercentageStrLenZeroViewGONEViewVISIBLE = 0;
        java.lang.String productPackageName = null;
        int productPackagePriceShowStringStrLenZeroBooleanTrue8Boolean0 = 0;
        java.lang.String productPackagePaymentStyleConfigTitleColor = null;
        int BooleanTrueVisibleBooleanFalseViewGONE = 0;
        java.lang.String productPackageDiscountPercentage = null;
        java.lang.String productPackagePriceString = null;
        java.lang.String productPackagePaymentStyleConfigPriceshowColor = null;
        java.lang.String productPackagePaymentStyleConfigPriceColor = null;
        java.lang.String productPackageShortDescription = null;
        boolean booleanUnboxproductPackagePaymentStyleConfigTitleIsBold = false;
        com.tallenex.digitoon.data.model.Avatar productPackageAvatar = null;
        com.tallenex.digitoon.data.model.PaymentStyle productPackagePaymentStyleConfig = null;
        boolean expandVisible = false;

        // Bit 0x2 (new package) or bit 0x4 (full invalidation) requires re-reading the model. Bit
        // 0x1 alone does not.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null package leaves every local at its null or false default.
                if (productPackage != null) {
                    // read productPackage.priceShowString
                    productPackagePriceShowString = productPackage.getPriceShowString();
                    // read productPackage.avatar
                    productPackageAvatar = productPackage.getAvatar();
                    // read productPackage.name
                    productPackageName = productPackage.getName();
                    // read productPackage.paymentStyleConfig
                    productPackagePaymentStyleConfig = productPackage.getPaymentStyleConfig();
                    // read productPackage.discountPercentage
                    productPackageDiscountPercentage = productPackage.getDiscountPercentage();
                    // read productPackage.shortDescription
                    productPackageShortDescription = productPackage.getShortDescription();
                    // read productPackage.priceString
                    productPackagePriceString = productPackage.getPriceString();
                }


                // Worked case: an empty priceShowString gives 8, which is View.GONE, for
                // mboundView8 and skuPriceShow. A null or non-empty string gives 0, which is
                // View.VISIBLE.
                if (productPackagePriceShowString != null) {
                    // read productPackage.priceShowString.isEmpty()
                    productPackagePriceShowStringStrLenZero = productPackagePriceShowString.isEmpty();
                }
                // Records the chosen price-show branch in the local copy only, per the flag
                // mapping. mDirtyFlags is not changed here.
                if((dirtyFlags & 0x6L) != 0) {
                    if(productPackagePriceShowStringStrLenZero) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // A null avatar keeps the image url null.
                if (productPackageAvatar != null) {
                    // read productPackage.avatar.hdpi
                    productPackageAvatarHdpi = productPackageAvatar.getHdpi();
                }
            // A null style config leaves every colour, the expand message and both Boolean flags
            // null.
            if (productPackagePaymentStyleConfig != null) {
                // read productPackage.paymentStyleConfig.descriptionColor
                productPackagePaymentStyleConfigDescriptionColor = productPackagePaymentStyleConfig.getDescriptionColor();
                // read productPackage.paymentStyleConfig.priceshowColor
                productPackagePaymentStyleConfigPriceshowColor = productPackagePaymentStyleConfig.getPriceshowColor();
                // read productPackage.paymentStyleConfig.priceColor
                productPackagePaymentStyleConfigPriceColor = productPackagePaymentStyleConfig.getPriceColor();
                // read productPackage.paymentStyleConfig.expandMessage
                productPackagePaymentStyleConfigExpandMessage = productPackagePaymentStyleConfig.getExpandMessage();
                // read productPackage.paymentStyleConfig.expandable
                productPackagePaymentStyleConfigExpandable = productPackagePaymentStyleConfig.isExpandable();
                // read productPackage.paymentStyleConfig.titleIsBold
                productPackagePaymentStyleConfigTitleIsBold = productPackagePaymentStyleConfig.getTitleIsBold();
                // read productPackage.paymentStyleConfig.titleColor
                productPackagePaymentStyleConfigTitleColor = productPackagePaymentStyleConfig.getTitleColor();
            }
                // A null discount is treated as not empty, so the badge stays visible with null
                // text.
                if (productPackageDiscountPercentage != null) {
                    // read productPackage.discountPercentage.isEmpty()
                    productPackageDiscountPercentageStrLenZero = productPackageDiscountPercentage.isEmpty();
                }
                // Records the discount branch in the local copy, per the mapping below.
                if((dirtyFlags & 0x6L) != 0) {
                    if(productPackageDiscountPercentageStrLenZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read productPackage.priceShowString.isEmpty() ? 8 : 0
                productPackagePriceShowStringStrLenZeroBooleanTrue8Boolean0 = (productPackagePriceShowStringStrLenZero) ? (8) : (0);
                // read safeUnbox(productPackage.paymentStyleConfig.expandable)
                expandVisible = androidx.databinding.ViewDataBinding.safeUnbox(productPackagePaymentStyleConfigExpandable);
                // read safeUnbox(productPackage.paymentStyleConfig.titleIsBold)
                booleanUnboxproductPackagePaymentStyleConfigTitleIsBold = androidx.databinding.ViewDataBinding.safeUnbox(productPackagePaymentStyleConfigTitleIsBold);
                // read productPackage.discountPercentage.isEmpty() ? 8 : 0
                productPackageDiscountPercentageStrLenZeroViewGONEViewVISIBLE = (productPackageDiscountPercentageStrLenZero) ? (8) : (0);
            // safeUnbox maps a null expandable value, or a missing style config, to false. That
            // gives View.GONE for imgExtend, txtExtend and txtExtendN together.
            if((dirtyFlags & 0x6L) != 0) {
                if(expandVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read expandVisible ? View.VISIBLE : View.GONE
                BooleanTrueVisibleBooleanFalseViewGONE = (expandVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Same mask as the read block. A pass caused only by the nested binding leaves these views
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imgExtend.setVisibility(BooleanTrueVisibleBooleanFalseViewGONE);
            // mboundView8 follows skuPriceShow in both colour and visibility.
            com.tallenex.digitoon.util.databinder.ViewBindingAdapter.setBackground(this.mboundView8, productPackagePaymentStyleConfigPriceshowColor);
            this.mboundView8.setVisibility(productPackagePriceShowStringStrLenZeroBooleanTrue8Boolean0);
            // skuDescription and txtExtend share the description colour.
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuDescription, productPackagePaymentStyleConfigDescriptionColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuDescription, productPackageShortDescription);
            // Loads the hdpi avatar through the project's Glide adapter. The url is null if the
            // package or avatar is missing.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.skuImage, productPackageAvatarHdpi);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuPrice, productPackagePaymentStyleConfigPriceColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPrice, productPackagePriceString);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuPriceShow, productPackagePaymentStyleConfigPriceshowColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPriceShow, productPackagePriceShowString);
            this.skuPriceShow.setVisibility(productPackagePriceShowStringStrLenZeroBooleanTrue8Boolean0);
            // A null titleIsBold reaches the adapter as false.
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBold(this.skuTitle, booleanUnboxproductPackagePaymentStyleConfigTitleIsBold);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuTitle, productPackagePaymentStyleConfigTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuTitle, productPackageName);
            // The discount badge is hidden with 8 only when its string is empty.
            this.txtDiscountPercentage.setVisibility(productPackageDiscountPercentageStrLenZeroViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDiscountPercentage, productPackageDiscountPercentage);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.txtExtend, productPackagePaymentStyleConfigDescriptionColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtExtend, productPackagePaymentStyleConfigExpandMessage);
            // Both extend texts and imgExtend use one visibility, so the expand control shows or
            // hides as a unit.
            this.txtExtend.setVisibility(BooleanTrueVisibleBooleanFalseViewGONE);
            this.txtExtendN.setVisibility(BooleanTrueVisibleBooleanFalseViewGONE);
        }
        // Runs outside the mask check, so the nested binding gets its pass whether or not this
        // item's own views changed.
        executeBindingsOn(incAllEpisodes);
    }
    /**
     * Bit mask of pending work, decoded in the mapping below. The all-ones start value is replaced
     * by invalidateAll in the constructor. Every later access is inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incAllEpisodes
        flag 1 (0x2L): productPackage
        flag 2 (0x4L): null
        flag 3 (0x8L): productPackage.priceShowString.isEmpty() ? 8 : 0 (false)
        flag 4 (0x10L): productPackage.priceShowString.isEmpty() ? 8 : 0 (true)
        flag 5 (0x20L): productPackage.discountPercentage.isEmpty() ? 8 : 0 (false)
        flag 6 (0x40L): productPackage.discountPercentage.isEmpty() ? 8 : 0 (true)
        flag 7 (0x80L): safeUnbox(productPackage.paymentStyleConfig.expandable) ? View.VISIBLE : View.GONE (false)
        flag 8 (0x100L): safeUnbox(productPackage.paymentStyleConfig.expandable) ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
