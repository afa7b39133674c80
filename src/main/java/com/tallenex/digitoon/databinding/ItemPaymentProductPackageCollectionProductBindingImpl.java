/*
 * Binds one ProductPackage to a ticket-style item view. setProductPackage stores the model and
 * sets a dirty bit, and the constructor ends with invalidateAll, so the first pass has work to do
 * even before any package is set. On a rebind pass, executeBindings snapshots and clears the mask
 * under a lock. It then reads every model value behind null checks, derives visibilities from
 * empty strings and the expandable flag, and pushes names, prices, discount, colours and the
 * avatar image onto the views in one block. Slots in the bindings array tie each view to its
 * field.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class ItemPaymentProductPackageCollectionProductBindingImpl extends ItemPaymentProductPackageCollectionProductBinding {

    /**
     * There is no included layout here, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry no binding expression to fixed slots 11 to 16.
     * Slots 0 to 10 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_ticket_right, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
        sViewsWithIds.put(R.id.img_ticket_left, 13);
        sViewsWithIds.put(R.id.card_sku_image, 14);
        sViewsWithIds.put(R.id.price_container, 15);
        sViewsWithIds.put(R.id.btn_get, 16);
    }
    /**
     * Root layout held in slot 0. The base class exposes no field for it, so it is kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Plain view in slot 8 whose background and visibility follow the price-show values, so it
     * appears and disappears with skuPriceShow.
     */
    @NonNull
    private final android.view.View mboundView8;

    /**
     * Builds a 17-slot array from the root view, with indices 0 to 16 matching the highest slot
     * used, and hands it to the private constructor.
     */
    public ItemPaymentProductPackageCollectionProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemPaymentProductPackageCollectionProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. Each cast takes the slot
        // that holds that view, in the order of the base constructor's parameters, so slot numbers
        // here must stay in step with sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            );
        // Each bound view's tag is cleared once the view is held in a field.
        this.imgExtend.setTag(null);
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
        // Marks everything dirty and schedules the first pass, so the views are filled even if
        // setProductPackage is never called.
        invalidateAll();
    }

    /**
     * Assigns bit 0x2 alone instead of OR-ing it in, dropping any stale branch bits. 0x2 falls
     * inside the 0x3 mask checked in executeBindings, so every view is rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set, including the all-ones start value. The lock is
     * the same monitor the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry by numeric variable id. Only id 31, the same id setProductPackage announces,
     * is accepted. Any other id returns false and changes nothing. A value that is not a
     * ProductPackage fails the cast with ClassCastException.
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
     * Stores the model before setting bit 0x1, so a pass triggered by the bit reads the new value.
     * Null is accepted: every read in executeBindings then stays null or false.
     */
    @Override
    public void setProductPackage(@Nullable com.tallenex.digitoon.data.model.payment.ProductPackage ProductPackage) {
        this.mProductPackage = ProductPackage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so no change notification
     * can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock. A setter running during the pass then sets fresh
     * bits that call for another pass instead of being lost.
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
        java.lang.Boolean productPackagePaymentStyleConfigExpandable = null;
        java.lang.String productPackagePaymentStyleConfigExpandMessage = null;
        int productPackagePriceShowStringStrLenZeroBooleanTrue8Boolean0 = 0;
        java.lang.Boolean productPackagePaymentStyleConfigTitleIsBold = null;
        int BooleanTrueVisibleBooleanFalseViewGONE = 0;
        boolean productPackagePriceShowStringStrLenZero = false;
        boolean productPackageDiscountPercentageStrLenZero = false;
        java.lang.String productPackageDiscountPercentage = null;
        java.lang.String productPackageName = null;
        java.lang.String productPackagePriceString = null;
        java.lang.String productPackagePaymentStyleConfigPriceshowColor = null;
        java.lang.String productPackagePaymentStyleConfigPriceColor = null;
        java.lang.String productPackagePaymentStyleConfigTitleColor = null;
        java.lang.String productPackageShortDescription = null;
        int productPackageDiscountPercentageStrLenZeroViewGONEViewVISIBLE = 0;
        boolean expandVisible = false;
        boolean booleanUnboxproductPackagePaymentStyleConfigTitleIsBold = false;
        com.tallenex.digitoon.data.model.Avatar productPackageAvatar = null;
        com.tallenex.digitoon.data.model.PaymentStyle productPackagePaymentStyleConfig = null;

        // Bit 0x1 (new package) and bit 0x2 (full invalidation) both require re-reading the model.
        // Without either bit the reads and the view updates are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null package every local keeps its null or false default.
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


                // Worked case: priceShowString "" gives isEmpty true and visibility 8, which is
                // View.GONE, hiding mboundView8 and skuPriceShow. A non-empty or null string
                // leaves the flag false and gives 0, which is View.VISIBLE.
                if (productPackagePriceShowString != null) {
                    // read productPackage.priceShowString.isEmpty()
                    productPackagePriceShowStringStrLenZero = productPackagePriceShowString.isEmpty();
                }
                // Records in the local copy which side of the price-show choice was taken, as
                // listed in the flag mapping. These bits are not written back to mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(productPackagePriceShowStringStrLenZero) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // A null avatar leaves the hdpi url null for the image adapter.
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
                // As with the price-show text, a null discount counts as not empty, so its badge
                // stays visible.
                if (productPackageDiscountPercentage != null) {
                    // read productPackage.discountPercentage.isEmpty()
                    productPackageDiscountPercentageStrLenZero = productPackageDiscountPercentage.isEmpty();
                }
                // Notes the discount branch in the local copy, again per the mapping below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(productPackageDiscountPercentageStrLenZero) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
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
            // expandVisible comes from safeUnbox, which turns a null expandable value, or a
            // missing style config, into false. The resulting View.VISIBLE or View.GONE is shared
            // by imgExtend, txtExtend and txtExtendN.
            if((dirtyFlags & 0x3L) != 0) {
                if(expandVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read expandVisible ? View.VISIBLE : View.GONE
                BooleanTrueVisibleBooleanFalseViewGONE = (expandVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Uses the same mask as the read block, so views are written only on a pass that read the
        // model. Otherwise they keep their earlier values.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgExtend.setVisibility(BooleanTrueVisibleBooleanFalseViewGONE);
            // mboundView8 takes the price-show colour and the same visibility as skuPriceShow.
            com.tallenex.digitoon.util.databinder.ViewBindingAdapter.setBackground(this.mboundView8, productPackagePaymentStyleConfigPriceshowColor);
            this.mboundView8.setVisibility(productPackagePriceShowStringStrLenZeroBooleanTrue8Boolean0);
            // The description colour is applied to both skuDescription and txtExtend.
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuDescription, productPackagePaymentStyleConfigDescriptionColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuDescription, productPackageShortDescription);
            // Hands the avatar's hdpi url to the project's Glide adapter. The url is null when the
            // package or its avatar is null.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.skuImage, productPackageAvatarHdpi);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuPrice, productPackagePaymentStyleConfigPriceColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPrice, productPackagePriceString);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuPriceShow, productPackagePaymentStyleConfigPriceshowColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPriceShow, productPackagePriceShowString);
            this.skuPriceShow.setVisibility(productPackagePriceShowStringStrLenZeroBooleanTrue8Boolean0);
            // titleIsBold was unboxed earlier, so a null value is passed here as false.
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBold(this.skuTitle, booleanUnboxproductPackagePaymentStyleConfigTitleIsBold);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuTitle, productPackagePaymentStyleConfigTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuTitle, productPackageName);
            // An empty discount string hides the badge with 8. Otherwise the text is set, possibly
            // null, and the badge stays visible.
            this.txtDiscountPercentage.setVisibility(productPackageDiscountPercentageStrLenZeroViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDiscountPercentage, productPackageDiscountPercentage);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.txtExtend, productPackagePaymentStyleConfigDescriptionColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtExtend, productPackagePaymentStyleConfigExpandMessage);
            // Both extend texts and imgExtend share one visibility, so the expand control shows or
            // hides as a unit.
            this.txtExtend.setVisibility(BooleanTrueVisibleBooleanFalseViewGONE);
            this.txtExtendN.setVisibility(BooleanTrueVisibleBooleanFalseViewGONE);
        }
    }
    /**
     * Bit mask of pending work, decoded in the mapping below. The all-ones start value is replaced
     * by invalidateAll in the constructor. Every later read and write happens inside
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productPackage
        flag 1 (0x2L): null
        flag 2 (0x4L): productPackage.priceShowString.isEmpty() ? 8 : 0 (false)
        flag 3 (0x8L): productPackage.priceShowString.isEmpty() ? 8 : 0 (true)
        flag 4 (0x10L): productPackage.discountPercentage.isEmpty() ? 8 : 0 (false)
        flag 5 (0x20L): productPackage.discountPercentage.isEmpty() ? 8 : 0 (true)
        flag 6 (0x40L): safeUnbox(productPackage.paymentStyleConfig.expandable) ? View.VISIBLE : View.GONE (false)
        flag 7 (0x80L): safeUnbox(productPackage.paymentStyleConfig.expandable) ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
