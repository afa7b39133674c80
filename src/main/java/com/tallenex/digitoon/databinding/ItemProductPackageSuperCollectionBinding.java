/*
 * Declares the view references and the bindable product package slot for the super-collection item
 * layout, and leaves setProductPackage to a subclass that pushes the package into the views. All
 * of the static inflate overloads end in ViewDataBinding.inflateInternal with the
 * item_product_package_super_collection layout. The bind overloads attach to a view already
 * inflated from that layout. The non-deprecated forms supply DataBindingUtil's default component.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.payment.ProductPackage;

public abstract class ItemProductPackageSuperCollectionBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnGet;
    @NonNull
    public final ImageView imgExtend;
    @NonNull
    public final ImageView imgSpecialBadge;
    @NonNull
    public final LinearLayout priceContainer;
    @NonNull
    public final MaterialCardView productPackageContainer;
    @NonNull
    public final TextView skuDescription;
    @NonNull
    public final ImageView skuImage;
    @NonNull
    public final TextView skuPrice;
    @NonNull
    public final TextView skuPriceShow;
    @NonNull
    public final TextView skuTitle;
    @NonNull
    public final TextView txtExtend;
    @NonNull
    public final TextView txtExtendN;
    /**
     * Holds the last package passed to setProductPackage; getProductPackage returns it unchanged,
     * and it is null until a package is set.
     */
    @Bindable
    protected ProductPackage mProductPackage;

    /**
     * Every view is final and assigned once here. _localFieldCount tells the base class how many
     * observable fields the subclass tracks.
     */
    protected ItemProductPackageSuperCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnGet, ImageView imgExtend, ImageView imgSpecialBadge, LinearLayout priceContainer, MaterialCardView productPackageContainer, TextView skuDescription, ImageView skuImage, TextView skuPrice, TextView skuPriceShow, TextView skuTitle, TextView txtExtend, TextView txtExtendN) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGet = btnGet;
        this.imgExtend = imgExtend;
        this.imgSpecialBadge = imgSpecialBadge;
        this.priceContainer = priceContainer;
        this.productPackageContainer = productPackageContainer;
        this.skuDescription = skuDescription;
        this.skuImage = skuImage;
        this.skuPrice = skuPrice;
        this.skuPriceShow = skuPriceShow;
        this.skuTitle = skuTitle;
        this.txtExtend = txtExtend;
        this.txtExtendN = txtExtendN;
    }

    /**
     * The subclass in this package stores the package, flags it dirty and schedules a rebind so
     * the views reflect it.
     */
    public abstract void setProductPackage(@Nullable ProductPackage productPackage);

    @Nullable
    public ProductPackage getProductPackage() {
        return mProductPackage;
    }

    @NonNull
    public static ItemProductPackageSuperCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params; with true the inflated
        // root is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductPackageSuperCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_package_super_collection, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProductPackageSuperCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductPackageSuperCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_package_super_collection, null, false, component);
    }

    public static ItemProductPackageSuperCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductPackageSuperCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view against this layout id and casts the result to
        // this type.
        return (ItemProductPackageSuperCollectionBinding)bind(component, view, R.layout.item_product_package_super_collection);
    }
}
