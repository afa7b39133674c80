/*
 * Binds a product package onto a richer item card that adds an image, a special badge, colored
 * backgrounds and an expandable message. Views are found through mapBindings into a 15-slot array
 * and their tags are cleared, and the constructor ends with invalidateAll so the first pass fills
 * every view. setProductPackage sets dirty bit 0x1 and requests a rebind. executeBindings copies
 * and clears mDirtyFlags under the lock, reads the package with its avatar and style objects, and
 * applies text, visibility, colors, bold and the image through the app's binding adapters. Nothing
 * is observed, so the views change only on a new package or invalidateAll.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class ItemProductPackageSuperCollectionBindingImpl extends ItemProductPackageSuperCollectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the price container and the button are unbound views with ids here. The card is
        // bound (its stroke color), so it reaches slot 1 through its layout tag rather than this
        // table.
        sViewsWithIds.put(R.id.price_container, 13);
        sViewsWithIds.put(R.id.btn_get, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View priceBackground;
    @NonNull
    private final android.view.View productPackageBackground;

    public ItemProductPackageSuperCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots hold the root at 0, the bound views at 1 to 12, and entries 13 and 14 from
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemProductPackageSuperCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot reads are paired with the base constructor's parameters by position, so slot 7
        // becomes imgExtend and slot 6 becomes txtExtendN. Reordering either list would assign the
        // wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared on every bound view after lookup, including the two private background
        // views and the card, and setRootTag then links the root to this binding.
        this.imgExtend.setTag(null);
        this.imgSpecialBadge.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceBackground = (android.view.View) bindings[10];
        this.priceBackground.setTag(null);
        this.productPackageBackground = (android.view.View) bindings[2];
        this.productPackageBackground.setTag(null);
        this.productPackageContainer.setTag(null);
        this.skuDescription.setTag(null);
        this.skuImage.setTag(null);
        this.skuPrice.setTag(null);
        this.skuPriceShow.setTag(null);
        this.skuTitle.setTag(null);
        this.txtExtend.setTag(null);
        this.txtExtendN.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind and overwrites any pending bits. That is enough,
                // because every block below tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending whenever any bit is set; the all-ones initial value is replaced by
            // 0x2 when the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 36 is routed to setProductPackage; any other id is reported as not handled by
        // returning false.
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
        // Only the flag change is guarded by the lock. notifyPropertyChanged(36) then tells
        // listeners before the rebind is requested.
        this.mProductPackage = ProductPackage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock lets a package set during the view updates
        // schedule its own pass, instead of being cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean productPackagePriceShowStringEmpty = false;
        int productPackageExpandableViewVISIBLEViewGONE = 0;
        java.lang.String productPackageExpandMessage = null;
        java.lang.String productPackageDescriptionColor = null;
        java.lang.String productPackagePriceColor = null;
        java.lang.String productPackagePriceShowString = null;
        java.lang.Boolean productPackageExpandableBoxed = null;
        boolean productPackageExpandable = false;
        java.lang.String productPackagePriceshowColor = null;
        boolean productPackagePriceShowNotNull = false;
        java.lang.String productPackageShortDescription = null;
        boolean productPackageTitleIsBold = false;
        java.lang.String productPackagePriceString = null;
        com.tallenex.digitoon.data.model.Avatar productPackageAvatar = null;
        java.lang.String productPackageAvatarHdpi = null;
        com.tallenex.digitoon.data.model.PaymentStyle productPackagePaymentStyleConfig = null;
        java.lang.String productPackageBackgroundColor = null;
        com.tallenex.digitoon.data.model.payment.ProductPackage productPackage = mProductPackage;
        java.lang.String productPackageName = null;
        java.lang.Boolean productPackageTitleIsBoldBoxed = null;
        java.lang.String productPackageTitleColor = null;
        java.lang.Integer productPackagePriceShow = null;
        int productPackagePriceShowStringEmptyViewGONEViewVISIBLE = 0;
        java.lang.String productPackagePriceShowNotNullStrokeColor = null;
        int productPackagePriceShowNotNullViewVISIBLEViewINVISIBLE = 0;

        // With a null package every value read here stays null. Text views get null text and
        // setGlideImage receives null. priceShow is null, so the badge is INVISIBLE and the stroke
        // is "#dfdfdf". Expandable unboxes to false, so the expand views are GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (productPackage != null) {
                    // read productPackage.priceShowString
                    productPackagePriceShowString = productPackage.getPriceShowString();
                    // read productPackage.avatar
                    productPackageAvatar = productPackage.getAvatar();
                    // read productPackage.name
                    productPackageName = productPackage.getName();
                    // read productPackage.paymentStyleConfig
                    productPackagePaymentStyleConfig = productPackage.getPaymentStyleConfig();
                    // read productPackage.shortDescription
                    productPackageShortDescription = productPackage.getShortDescription();
                    // read productPackage.priceString
                    productPackagePriceString = productPackage.getPriceString();
                    // read productPackage.priceShow
                    productPackagePriceShow = productPackage.getPriceShow();
                }


                // As in the single-file card, only a non-null "" secondary price hides it; a null
                // one leaves it VISIBLE.
                if (productPackagePriceShowString != null) {
                    // read productPackage.priceShowString.isEmpty()
                    productPackagePriceShowStringEmpty = productPackagePriceShowString.isEmpty();
                }
            // The bits from 0x4 to 0x200 only record the branch taken in the local flags and are
            // not read again in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(productPackagePriceShowStringEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // The avatar's hdpi string is the only image source read; a null avatar leaves it
                // null.
                if (productPackageAvatar != null) {
                    // read productPackage.avatar.hdpi
                    productPackageAvatarHdpi = productPackageAvatar.getHdpi();
                }


                // A null style config leaves every color, the expand message and both flags null.
                // The adapters then receive null colors, and title bold and expandable fall back
                // to false.
                if (productPackagePaymentStyleConfig != null) {
                    // read productPackage.paymentStyleConfig.descriptionColor
                    productPackageDescriptionColor = productPackagePaymentStyleConfig.getDescriptionColor();
                    // read productPackage.paymentStyleConfig.priceColor
                    productPackagePriceColor = productPackagePaymentStyleConfig.getPriceColor();
                    // read productPackage.paymentStyleConfig.priceshowColor
                    productPackagePriceshowColor = productPackagePaymentStyleConfig.getPriceshowColor();
                    // read productPackage.paymentStyleConfig.expandMessage
                    productPackageExpandMessage = productPackagePaymentStyleConfig.getExpandMessage();
                    // read productPackage.paymentStyleConfig.isExpandable()
                    productPackageExpandableBoxed = productPackagePaymentStyleConfig.isExpandable();
                    // read productPackage.paymentStyleConfig.getTitleIsBold()
                    productPackageTitleIsBoldBoxed = productPackagePaymentStyleConfig.getTitleIsBold();
                    // read productPackage.paymentStyleConfig.backgroundColor
                    productPackageBackgroundColor = productPackagePaymentStyleConfig.getBackgroundColor();
                    // read productPackage.paymentStyleConfig.titleColor
                    productPackageTitleColor = productPackagePaymentStyleConfig.getTitleColor();
                }
                // read productPackage.priceShow != null
                productPackagePriceShowNotNull = ((productPackagePriceShow) != (null));
            // The badge and the card stroke depend on whether priceShow is present, not on its
            // value. For example, priceShow 0 still counts as present, which gives "#ff9700" and a
            // VISIBLE badge.
            if((dirtyFlags & 0x3L) != 0) {
                if(productPackagePriceShowNotNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read productPackage.priceShowString.isEmpty() ? View.GONE : View.VISIBLE
                productPackagePriceShowStringEmptyViewGONEViewVISIBLE = ((productPackagePriceShowStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // safeUnbox turns a null Boolean into false, so a missing isExpandable or
                // titleIsBold value never throws here.
                productPackageExpandable = androidx.databinding.ViewDataBinding.safeUnbox(productPackageExpandableBoxed);
                productPackageTitleIsBold = androidx.databinding.ViewDataBinding.safeUnbox(productPackageTitleIsBoldBoxed);
                // read (productPackage.priceShow != null) ? "#ff9700" : "#dfdfdf"
                productPackagePriceShowNotNullStrokeColor = ((productPackagePriceShowNotNull) ? ("#ff9700") : ("#dfdfdf"));
                // read (productPackage.priceShow != null) ? View.VISIBLE : View.INVISIBLE
                productPackagePriceShowNotNullViewVISIBLEViewINVISIBLE = ((productPackagePriceShowNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // When expandable is true, imgExtend and txtExtendN are shown. When false they are set
            // to GONE, which removes them from the layout, unlike the badge, which is INVISIBLE
            // and keeps its space.
            if((dirtyFlags & 0x3L) != 0) {
                if(productPackageExpandable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read productPackage.paymentStyleConfig.isExpandable() ? View.VISIBLE : View.GONE
                productPackageExpandableViewVISIBLEViewGONE = ((productPackageExpandable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All views are written in one pass when 0x1 or 0x2 was set. descriptionColor is shared by
        // skuDescription and txtExtend, and priceshowColor is shared by priceBackground and
        // skuPriceShow.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgExtend.setVisibility(productPackageExpandableViewVISIBLEViewGONE);
            this.imgSpecialBadge.setVisibility(productPackagePriceShowNotNullViewVISIBLEViewINVISIBLE);
            // priceBackground gets the priceshow color and the same visibility as skuPriceShow, so
            // the two appear and vanish together.
            com.tallenex.digitoon.util.databinder.ViewBindingAdapter.setBackground(this.priceBackground, productPackagePriceshowColor);
            this.priceBackground.setVisibility(productPackagePriceShowStringEmptyViewGONEViewVISIBLE);
            com.tallenex.digitoon.util.databinder.ViewBindingAdapter.setBackground(this.productPackageBackground, productPackageBackgroundColor);
            // The stroke color is the hex string chosen above from whether priceShow is present,
            // and it is passed to the app's card adapter.
            com.tallenex.digitoon.util.databinder.MaterialCardViewBindingAdapter.setStrokeColor(this.productPackageContainer, productPackagePriceShowNotNullStrokeColor);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuDescription, productPackageDescriptionColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuDescription, productPackageShortDescription);
            // skuImage is loaded from the avatar's hdpi string through the app's Glide adapter,
            // which receives null when there is no avatar.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.skuImage, productPackageAvatarHdpi);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuPrice, productPackagePriceColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPrice, productPackagePriceString);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuPriceShow, productPackagePriceshowColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPriceShow, productPackagePriceShowString);
            this.skuPriceShow.setVisibility(productPackagePriceShowStringEmptyViewGONEViewVISIBLE);
            // Bold and color come from the style config, and the text comes from the package name;
            // with a null config, bold is false.
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBold(this.skuTitle, productPackageTitleIsBold);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuTitle, productPackageTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuTitle, productPackageName);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.txtExtend, productPackageDescriptionColor);
            // txtExtend's text is set on every pass, while only txtExtendN has its visibility tied
            // to expandable here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtExtend, productPackageExpandMessage);
            this.txtExtendN.setVisibility(productPackageExpandableViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
