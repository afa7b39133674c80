/*
 * Finds the views of the single-file payment package layout, tracks pending changes in a bit mask
 * and copies ProductPackage values into the views. setProductPackage and invalidateAll set a bit
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears the mask, reads the
 * package, its avatar and its payment style once, and writes text, colours, the image and
 * visibility to the views. All access to mDirtyFlags is synchronized on the instance, so a change
 * made while a pass runs is kept for the next pass.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.payment.ProductPackage;

public class ItemPaymentProductPackageSingleFileBindingImpl extends ItemPaymentProductPackageSingleFileBinding {

  /**
   * No included layouts exist here, so this stays null for mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that carry only an id and no bound expression are placed in the bindings array at
    // slots 11 to 16 through this map, next to the bound views in the lower slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_ticket_right, 11);
    sViewsWithIds.put(R.id.view_divider, 12);
    sViewsWithIds.put(R.id.img_ticket_left, 13);
    sViewsWithIds.put(R.id.card_sku_image, 14);
    sViewsWithIds.put(R.id.price_container, 15);
    sViewsWithIds.put(R.id.btn_get, 16);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Not exposed by the base class but still bound here: it takes the priceshow colour and follows
   * the visibility of skuPriceShow.
   */
  @NonNull
  private final android.view.View priceBackground;

  /**
   * Collects 17 views (slots 0 to 16) from the inflated tree in one pass and hands the array to
   * the private constructor.
   */
  public ItemPaymentProductPackageSingleFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ItemPaymentProductPackageSingleFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the base constructor expects, so slot numbers must stay in
    // step with sViewsWithIds and the layout; the local field count is 0 because no observable
    // fields are watched.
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
    // Clears the tag each bound view carried from the layout, now that the view is held in a
    // field.
    this.imgExtend.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.priceBackground = (android.view.View) bindings[8];
    this.priceBackground.setTag(null);
    this.skuDescription.setTag(null);
    this.skuImage.setTag(null);
    this.skuPrice.setTag(null);
    this.skuPriceShow.setTag(null);
    this.skuTitle.setTag(null);
    this.txtDiscountPercentage.setTag(null);
    this.txtExtend.setTag(null);
    this.txtExtendN.setTag(null);
    // Stores this binding on the root view so a later bind on the same view finds it.
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view even when no package has been set
    // yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing the all-ones start value and any pending bit;
        // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask, so one full pass follows.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, from a new package or a full invalidation, means the views still show stale
        // values.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 31 is handled, the same id passed to notifyPropertyChanged in setProductPackage; any
    // other id returns false so the caller knows the variable does not belong to this layout.
    if (31 == variableId) {
      setProductPackage((ProductPackage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the package before setting bit 0x1, so a pass that sees the bit also reads the new
   * package; listeners are then told through id 31 and a rebind is queued.
   */
  public void setProductPackage(@Nullable ProductPackage ProductPackage) {
    this.mProductPackage = ProductPackage;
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
    // Copies and clears the flags in one locked step; a setter that runs during this pass sets a
    // fresh bit and leads to another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean productPackagePriceShowStringIsEmpty = false;
    java.lang.String productPackagePriceShowString = null;
    java.lang.String productPackagePriceString = null;
    java.lang.String productPackagePaymentStyleConfigDescriptionColor = null;
    java.lang.String productPackagePaymentStyleConfigPriceshowColor = null;
    java.lang.String productPackageShortDescription = null;
    java.lang.String productPackageAvatarHdpi = null;
    java.lang.Boolean productPackagePaymentStyleConfigIsExpandable = null;
    com.tallenex.digitoon.data.model.Avatar productPackageAvatar = null;
    java.lang.String productPackagePaymentStyleConfigPriceColor = null;
    java.lang.String productPackagePaymentStyleConfigTitleColor = null;
    java.lang.String productPackageName = null;
    java.lang.String productPackageDiscountPercentage = null;
    java.lang.String productPackagePaymentStyleConfigExpandMessage = null;
    com.tallenex.digitoon.data.model.PaymentStyle productPackagePaymentStyleConfig = null;
    int productPackagePriceShowStringIsEmptyViewVISIBLEViewGONE = 0;
    boolean productPackagePaymentStyleConfigIsExpandableBoolean = false;
    // Read once into a local so the whole pass works from one package even if the setter runs
    // meanwhile.
    com.tallenex.digitoon.data.model.payment.ProductPackage productPackage = mProductPackage;
    int productPackageDiscountPercentageIsEmptyViewVISIBLEViewGONE = 0;
    boolean productPackageDiscountPercentageIsEmpty = false;
    boolean productPackagePaymentStyleConfigTitleIsBoldBoolean = false;
    java.lang.Boolean productPackagePaymentStyleConfigTitleIsBoldJavaLangObjectNull = null;
    int productPackagePaymentStyleConfigIsExpandableJavaLangObjectNullViewGONEViewVISIBLE = 0;

    // Bit 0x1 (package set) and bit 0x2 (invalidate all) both lead to recomputing every value
    // below.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null package every value keeps its default: strings null, booleans false.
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


            // A null priceShowString leaves the flag false, so the price-show views stay VISIBLE
            // with no text; only an empty string gives GONE, and any non-empty text gives VISIBLE.
            if (productPackagePriceShowString != null) {
                // read productPackage.priceShowString.isEmpty()
                productPackagePriceShowStringIsEmpty = productPackagePriceShowString.isEmpty();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(productPackagePriceShowStringIsEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // read productPackage.priceShowString.isEmpty() ? View.GONE : View.VISIBLE
        productPackagePriceShowStringIsEmptyViewVISIBLEViewGONE = ((productPackagePriceShowStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        // The image source handed to the Glide adapter comes only from the avatar's hdpi value;
        // with no avatar it stays null.
        if (productPackageAvatar != null) {
            // read productPackage.avatar.hdpi
            productPackageAvatarHdpi = productPackageAvatar.getHdpi();
        }


        // A missing payment style leaves every colour, the expand message and both flags null, and
        // the adapters below receive those nulls as they are.
        if (productPackagePaymentStyleConfig != null) {
            // read productPackage.paymentStyleConfig.descriptionColor
            productPackagePaymentStyleConfigDescriptionColor = productPackagePaymentStyleConfig.getDescriptionColor();
            // read productPackage.paymentStyleConfig.priceshowColor
            productPackagePaymentStyleConfigPriceshowColor = productPackagePaymentStyleConfig.getPriceshowColor();
            // read productPackage.paymentStyleConfig.priceColor
            productPackagePaymentStyleConfigPriceColor = productPackagePaymentStyleConfig.getPriceColor();
            // read productPackage.paymentStyleConfig.expandMessage
            productPackagePaymentStyleConfigExpandMessage = productPackagePaymentStyleConfig.getExpandMessage();
            // read productPackage.paymentStyleConfig.isExpandable
            productPackagePaymentStyleConfigIsExpandable = productPackagePaymentStyleConfig.isExpandable();
            // read productPackage.paymentStyleConfig.titleIsBold
            productPackagePaymentStyleConfigTitleIsBoldJavaLangObjectNull = productPackagePaymentStyleConfig.getTitleIsBold();
            // read productPackage.paymentStyleConfig.titleColor
            productPackagePaymentStyleConfigTitleColor = productPackagePaymentStyleConfig.getTitleColor();
        }


            // Same rule as for priceShowString: a null discount keeps the label VISIBLE with no
            // text, while an empty string hides it.
            if (productPackageDiscountPercentage != null) {
                // read productPackage.discountPercentage.isEmpty()
                productPackageDiscountPercentageIsEmpty = productPackageDiscountPercentage.isEmpty();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(productPackageDiscountPercentageIsEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // read productPackage.discountPercentage.isEmpty() ? View.GONE : View.VISIBLE
        productPackageDiscountPercentageIsEmptyViewVISIBLEViewGONE = ((productPackageDiscountPercentageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


        // safeUnbox turns a null Boolean into false, so a missing isExpandable hides the expand
        // icon and both expand texts while true shows all three; a missing titleIsBold likewise
        // gives a non-bold title.
        if((dirtyFlags & 0x3L) != 0) {
            // read productPackage.paymentStyleConfig.isExpandable ? View.VISIBLE : View.GONE
            productPackagePaymentStyleConfigIsExpandableJavaLangObjectNullViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(productPackagePaymentStyleConfigIsExpandable)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

            // read androidx.databinding.ViewDataBinding.safeUnbox(productPackage.paymentStyleConfig.isExpandable)
            productPackagePaymentStyleConfigIsExpandableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(productPackagePaymentStyleConfigIsExpandable);
            // read androidx.databinding.ViewDataBinding.safeUnbox(productPackage.paymentStyleConfig.titleIsBold)
            productPackagePaymentStyleConfigTitleIsBoldBoolean = androidx.databinding.ViewDataBinding.safeUnbox(productPackagePaymentStyleConfigTitleIsBoldJavaLangObjectNull);
            if(productPackagePaymentStyleConfigIsExpandableBoolean) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
    }
    // Every view is written whenever either bit was set, null values included, so a new package
    // replaces all text, colours and the image left by the previous one.
    if ((dirtyFlags & 0x3L) != 0) {

        this.imgExtend.setVisibility(productPackagePaymentStyleConfigIsExpandableJavaLangObjectNullViewGONEViewVISIBLE);
        // priceBackground takes the same colour and visibility as skuPriceShow, so the two appear
        // and disappear together.
        com.tallenex.digitoon.util.databinder.ViewBindingAdapter.setBackground(this.priceBackground, productPackagePaymentStyleConfigPriceshowColor);
        this.priceBackground.setVisibility(productPackagePriceShowStringIsEmptyViewVISIBLEViewGONE);
        // The description colour is reused for txtExtend further down.
        com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuDescription, productPackagePaymentStyleConfigDescriptionColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuDescription, productPackageShortDescription);
        com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.skuImage, productPackageAvatarHdpi);
        com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuPrice, productPackagePaymentStyleConfigPriceColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPrice, productPackagePriceString);
        com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuPriceShow, productPackagePaymentStyleConfigPriceshowColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPriceShow, productPackagePriceShowString);
        this.skuPriceShow.setVisibility(productPackagePriceShowStringIsEmptyViewVISIBLEViewGONE);
        // A null titleIsBold reaches the adapter as false.
        com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBold(this.skuTitle, productPackagePaymentStyleConfigTitleIsBoldBoolean);
        com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.skuTitle, productPackagePaymentStyleConfigTitleColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuTitle, productPackageName);
        this.txtDiscountPercentage.setVisibility(productPackageDiscountPercentageIsEmptyViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDiscountPercentage, productPackageDiscountPercentage);
        com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBackground(this.txtExtend, productPackagePaymentStyleConfigDescriptionColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtExtend, productPackagePaymentStyleConfigExpandMessage);
        // imgExtend, txtExtend and txtExtendN share one visibility value derived from
        // isExpandable.
        this.txtExtend.setVisibility(productPackagePaymentStyleConfigIsExpandableJavaLangObjectNullViewGONEViewVISIBLE);
        this.txtExtendN.setVisibility(productPackagePaymentStyleConfigIsExpandableJavaLangObjectNullViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
