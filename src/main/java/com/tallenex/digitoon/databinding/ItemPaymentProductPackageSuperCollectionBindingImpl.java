/*
 * Shows one ProductPackage in a payment list item. The private constructor takes the view array
 * filled by mapBindings and hands its slots to the base class fields. setProductPackage stores the
 * package and marks it dirty, and executeBindings later reads the package, its avatar and its
 * payment style with null checks, then pushes text, colors, images and visibilities onto the
 * views. mDirtyFlags is the shared state: setters and invalidateAll set bits while holding the
 * lock on this binding, and executeBindings takes and clears them before touching any view.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.payment.ProductPackage;

public class ItemPaymentProductPackageSuperCollectionBindingImpl extends ItemPaymentProductPackageSuperCollectionBinding {

    /**
     * No other binding layouts are included, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no bound expression, each mapped to its slot in the bindings
     * array; each slot here must match the cast for that slot in the private constructor, so
     * R.id.btn_get at slot 16 becomes the MaterialButton.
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

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    /**
     * A plain view in slot 8 with no field in the base class; executeBindings colors it with the
     * price-show color and gives it the same visibility as skuPriceShow.
     */
    @NonNull
    private final android.view.View boundView8;

    /**
     * Passes 17 as the view count because the slots run from 0 to 16: 0 to 10 for bound views and
     * 11 to 16 from the id table above.
     */
    public ItemPaymentProductPackageSuperCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemPaymentProductPackageSuperCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the base constructor, not slot order, and the 0
        // says the layout has no observable fields to watch.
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
        // Clears the tag each bound view carried for mapping, so the views are left with empty
        // tags once they are held in fields.
        this.imgExtend.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView8 = (android.view.View) bindings[8];
        this.boundView8.setTag(null);
        this.skuDescription.setTag(null);
        this.skuImage.setTag(null);
        this.skuPrice.setTag(null);
        this.skuPriceShow.setTag(null);
        this.skuTitle.setTag(null);
        this.txtDiscountPercentage.setTag(null);
        this.txtExtend.setTag(null);
        this.txtExtendN.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules a first
        // pass that binds every view even before a package is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x2; a pending bit 0x1 can be dropped because executeBindings
     * treats either bit of mask 0x3 as a reason to rebind everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the dirty bits count here, since this layout includes no child bindings with
        // pending work of their own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 31 is accepted and routed to setProductPackage; any other id returns
        // false so the caller knows it was not used.
        boolean variableSet = true;
        if (31 == variableId) {
            setProductPackage((ProductPackage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProductPackage(@Nullable ProductPackage ProductPackage) {
        // The field is written before the dirty bit so the pass scheduled here reads the new
        // package; null is allowed and clears every bound text and image.
        this.mProductPackage = ProductPackage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the constructor passes 0 local fields, so no observable is ever
        // registered to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the bits in one locked step: a setter that runs during this pass sets
        // its bit again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // productPackage
        com.tallenex.digitoon.data.model.payment.ProductPackage productPackage = mProductPackage;
        // These defaults are what the views receive when the package is null: null text and image,
        // no colors, not bold, and the visibilities worked out below.
        boolean productPackagePriceShowStringEmpty = false;
        int productPackageDiscountPercentageEmptyViewVISIBLEViewGONE = 0;
        java.lang.String productPackageAvatarHdpi = null;
        boolean productPackageDiscountPercentageEmpty = false;
        java.lang.String descriptionColor = null;
        java.lang.String productPackageName = null;
        java.lang.String productPackageShortDescription = null;
        int productPackageExpandableViewVISIBLEViewGONE = 0;
        java.lang.String productPackagePriceShowString = null;
        java.lang.String productPackagePriceColor = null;
        com.tallenex.digitoon.data.model.Avatar avatar = null;
        java.lang.String productPackageExpandMessage = null;
        java.lang.Boolean productPackageTitleIsBold = null;
        int productPackagePriceShowStringEmptyViewVISIBLEViewGONE = 0;
        com.tallenex.digitoon.data.model.PaymentStyle paymentStyle = null;
        java.lang.String productPackageDiscountPercentage = null;
        java.lang.Boolean productPackageExpandable = null;
        boolean safeUnboxproductPackageExpandable = false;
        boolean safeUnboxproductPackageTitleIsBold = false;
        java.lang.String productPackagePriceString = null;
        java.lang.String priceShowColor = null;
        java.lang.String titleColor = null;

        // Mask 0x3 covers the package bit 0x1 and the invalidate bit 0x2; either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {


            if (productPackage != null) {
                // read productPackage.priceShowString
                productPackagePriceShowString = productPackage.getPriceShowString();
                // read productPackage.avatar
                avatar = productPackage.getAvatar();
                // read productPackage.name
                productPackageName = productPackage.getName();
                // read productPackage.paymentStyleConfig
                paymentStyle = productPackage.getPaymentStyleConfig();
                // read productPackage.discountPercentage
                productPackageDiscountPercentage = productPackage.getDiscountPercentage();
                // read productPackage.shortDescription
                productPackageShortDescription = productPackage.getShortDescription();
                // read productPackage.priceString
                productPackagePriceString = productPackage.getPriceString();
            }


            // read productPackage.priceShowString.isEmpty()
            productPackagePriceShowStringEmpty = false;
            // A null price-show string counts as not empty, so with a null package the price-show
            // label and strip stay VISIBLE; only an empty string hides them with GONE.
            if (productPackagePriceShowString != null) {
                productPackagePriceShowStringEmpty = productPackagePriceShowString.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productPackagePriceShowStringEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read productPackage.avatar.hdpi
            productPackageAvatarHdpi = avatar != null ? avatar.getHdpi() : null;

            // With no payment style every color stays null, the expand message is null, and both
            // Boolean flags stay null for safeUnbox below.
            if (paymentStyle != null) {
                // read productPackage.paymentStyleConfig.descriptionColor
                descriptionColor = paymentStyle.getDescriptionColor();
                // read productPackage.paymentStyleConfig.priceshowColor
                priceShowColor = paymentStyle.getPriceshowColor();
                // read productPackage.paymentStyleConfig.priceColor
                productPackagePriceColor = paymentStyle.getPriceColor();
                // read productPackage.paymentStyleConfig.expandMessage
                productPackageExpandMessage = paymentStyle.getExpandMessage();
                // read productPackage.paymentStyleConfig.expandable
                productPackageExpandable = paymentStyle.isExpandable();
                // read productPackage.paymentStyleConfig.titleIsBold
                productPackageTitleIsBold = paymentStyle.getTitleIsBold();
                // read productPackage.paymentStyleConfig.titleColor
                titleColor = paymentStyle.getTitleColor();
            }


            // read productPackage.discountPercentage.isEmpty()
            productPackageDiscountPercentageEmpty = false;
            // Same rule for the discount: null means shown, an empty string means hidden, so a
            // package whose discountPercentage is "" gets a GONE badge.
            if (productPackageDiscountPercentage != null) {
                productPackageDiscountPercentageEmpty = productPackageDiscountPercentage.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productPackageDiscountPercentageEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read (productPackage.priceShowString.isEmpty()) ? View.GONE : View.VISIBLE
            productPackagePriceShowStringEmptyViewVISIBLEViewGONE = ((productPackagePriceShowStringEmpty) ? (View.GONE) : (View.VISIBLE));


            // read safeUnbox(productPackage.paymentStyleConfig.expandable)
            safeUnboxproductPackageExpandable = androidx.databinding.ViewDataBinding.safeUnbox(productPackageExpandable);
            // read safeUnbox(productPackage.paymentStyleConfig.titleIsBold)
            safeUnboxproductPackageTitleIsBold = androidx.databinding.ViewDataBinding.safeUnbox(productPackageTitleIsBold);
            // read (productPackage.discountPercentage.isEmpty()) ? View.GONE : View.VISIBLE
            productPackageDiscountPercentageEmptyViewVISIBLEViewGONE = ((productPackageDiscountPercentageEmpty) ? (View.GONE) : (View.VISIBLE));


            if ((dirtyFlags & 0x3L) != 0) {
                if (safeUnboxproductPackageExpandable) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read (safeUnbox(productPackage.paymentStyleConfig.expandable)) ? View.VISIBLE : View.GONE
            productPackageExpandableViewVISIBLEViewGONE = ((safeUnboxproductPackageExpandable) ? (View.VISIBLE) : (View.GONE));
        }
        // Right after construction mDirtyFlags is 0x2, and 0x2 & 0x3 is 2, so this block runs with
        // a null package: texts are empty, the price-show and discount views are VISIBLE, and the
        // expand views are GONE because safeUnbox turns the null expandable into false.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgExtend.setVisibility(productPackageExpandableViewVISIBLEViewGONE);
            // The strip in slot 8 and skuPriceShow share one color and one visibility, so they
            // appear and disappear together.
            com.tallenex.digitoon.util.databinder.ViewBindingAdapter.setBackground(this.boundView8, priceShowColor);
            this.boundView8.setVisibility(productPackagePriceShowStringEmptyViewVISIBLEViewGONE);
            // descriptionColor styles both skuDescription and txtExtend.
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuDescription, descriptionColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuDescription, productPackageShortDescription);
            // The image source is the avatar's hdpi string, null when either the package or its
            // avatar is null.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.skuImage, productPackageAvatarHdpi);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuPrice, productPackagePriceColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPrice, productPackagePriceString);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuPriceShow, priceShowColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPriceShow, productPackagePriceShowString);
            this.skuPriceShow.setVisibility(productPackagePriceShowStringEmptyViewVISIBLEViewGONE);
            // A null titleIsBold was unboxed to false, so the title is not bold unless the style
            // says true.
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBold(this.skuTitle, safeUnboxproductPackageTitleIsBold);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuTitle, titleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuTitle, productPackageName);
            this.txtDiscountPercentage.setVisibility(productPackageDiscountPercentageEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDiscountPercentage, productPackageDiscountPercentage);
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.txtExtend, descriptionColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtExtend, productPackageExpandMessage);
            // imgExtend, txtExtend and txtExtendN share the expandable visibility: true shows all
            // three, false or null hides them.
            this.txtExtend.setVisibility(productPackageExpandableViewVISIBLEViewGONE);
            this.txtExtendN.setVisibility(productPackageExpandableViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productPackage
        flag 1 (0x2L): null
        flag 2 (0x4L): productPackage.priceShowString.isEmpty() ? View.GONE : View.VISIBLE
        flag 3 (0x8L): productPackage.priceShowString.isEmpty() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): productPackage.discountPercentage.isEmpty() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): productPackage.discountPercentage.isEmpty() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): safeUnbox(productPackage.paymentStyleConfig.expandable) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): safeUnbox(productPackage.paymentStyleConfig.expandable) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
