/*
 * Fills one product-package card from a ProductPackage and keeps an included all-episodes layout
 * bound alongside it. Setting the package, calling invalidateAll, or a change inside the included
 * binding sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the lock and derives texts, visibilities, a stroke color string and an image
 * address from the package. It writes them to the views only when the package bit or the
 * invalidate bit is set. The included binding is told to execute its own bindings on every pass.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemProductPackageFileBindingImpl extends ItemProductPackageFileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout_product_package_all_episodes, whose binding is placed
        // at index 11 of the twelve-entry bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_product_package_all_episodes"},
            new int[] {11},
            new int[] {com.tallenex.digitoon.R.layout.layout_product_package_all_episodes});
        // No extra id-to-index table is handed to mapBindings, so every slot comes from the
        // layout's own markers and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 7 of the bindings array; it is shown and hidden together with skuPriceShow in
     * executeBindings.
     */
    @NonNull
    private final android.view.View emptyPriceShowView;

    public ItemProductPackageFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a twelve-slot array that the private
        // constructor below unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemProductPackageFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched local fields: the included binding, observed as field 0 in
        // onFieldChange. The other arguments are views taken from fixed slots of the bindings
        // array; slots 0 and 7 are kept in this class's own fields instead.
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
        // Each bound view's tag is cleared once it has been located, and setRootTag afterwards
        // attaches this binding to the root view.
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
        // Schedules the first full bind; it must run after every view field above is assigned,
        // because executeBindings writes to all of them.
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
            // Bit 0x2 marks the package as changed; notifyPropertyChanged(36) then informs
            // observers of this binding before the rebind is requested.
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
     * Any property change of the included binding (BR._all) sets bit 0x1, and returning true asks
     * for a rebind. Bit 0x1 fails the 0x6 tests, so that pass only re-executes the include and
     * leaves this card's views untouched.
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
        // The package is read once into a local, so a concurrent setProductPackage cannot swap it
        // partway through this pass.
        com.tallenex.digitoon.data.model.payment.ProductPackage productPackage = mProductPackage;

        // 0x6 covers both the package bit (0x2) and the invalidate bit (0x4). Either of them makes
        // all package-derived values be recomputed.
        if ((dirtyFlags & 0x6L) != 0) {



                // For a null package the getters are skipped, and every derived value keeps its
                // default of null or false.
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


                // A null priceShowString leaves isEmpty false, so it counts as non-empty: the
                // price-show views become VISIBLE. An empty string makes them GONE.
                if (productPackagePriceShowString != null) {
                    // read productPackage.priceShowString.isEmpty()
                    productPackagePriceShowStringIsEmpty = productPackagePriceShowString.isEmpty();
                }
            // The chosen branch is recorded in the local flags only; mDirtyFlags is not touched
            // here.
            if((dirtyFlags & 0x6L) != 0) {
                if(productPackagePriceShowStringIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // With no avatar the hdpi address stays null, and a null address is what reaches
                // the image adapter.
                if (productPackageAvatar != null) {
                    // read productPackage.avatar.hdpi
                    productPackageAvatarHdpi = productPackageAvatar.getHdpi();
                }


                // read productPackage.price == null
                productPackagePriceIsNull = (productPackagePrice) == (null);
                // read productPackage.priceShow != null
                productPackagePriceShowIsNotNull = (productPackagePriceShow) != (null);
            // 0x80 is set only when the price is non-null, and that bit gates the zero comparison
            // below.
            if((dirtyFlags & 0x6L) != 0) {
                if(productPackagePriceIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The presence of priceShow selects both the badge visibility and the stroke color, so
            // one test sets the branch bits for both.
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

        // safeUnbox turns the Integer into an int; for example a price of 0 makes this true and a
        // price of 5000 makes it false.
        if ((dirtyFlags & 0x80L) != 0) {
                // read productPackage.price == 0
                productPackagePriceIsZero = (androidx.databinding.ViewDataBinding.safeUnbox(productPackagePrice)) == (0);
        }

        // Null or zero means free. Price null gives true without the zero test; price 0 gives
        // true; price 5000 gives false, so priceVisibility is VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                // a missing price counts as free
                productPackagePriceIsNullOrZero = ((productPackagePriceIsNull) ? (true) : (productPackagePriceIsZero));
            // 0x10 records the free branch and 0x8 the paid branch.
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

        // Views are written only for the package or invalidate bits. A pass started only by the
        // include's bit 0x1 skips this whole block.
        if ((dirtyFlags & 0x6L) != 0) {
            // btnGet and priceContainer share one visibility value, so a free package hides the
            // button and the price together.
            this.btnGet.setVisibility(priceVisibility);
            // INVISIBLE, unlike GONE, keeps the badge's space in the layout when priceShow is
            // null.
            this.imgSpecialBadge.setVisibility(specialBadgeVisibility);
                        this.emptyPriceShowView.setVisibility(priceShowVisibility);
                        this.priceContainer.setVisibility(priceVisibility);
                        // The stroke color string depends only on whether priceShow is non-null;
                        // the project's adapter applies it to the card.
                        com.tallenex.digitoon.util.databinder.MaterialCardViewBindingAdapter.setStrokeColor(this.productPackageContainer, borderColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuDescription, productPackageDescription);
            // The image is requested from the avatar's hdpi address through the project's image
            // adapter.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.skuImage, productPackageAvatarHdpi);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPrice, productPackagePriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPriceShow, productPackagePriceShowString);
                        this.skuPriceShow.setVisibility(priceShowVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuTitle, productPackageName);
        }
        // Runs on every pass, whatever bits were set, so the included layout stays in step with
        // this card.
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
