/*
 * Binds a Product into the constraint_test views. setProduct stores the product and marks it
 * dirty. executeBindings later reads the name, rank, view count, description and two avatar hdpi
 * URLs, runs the text values through Product.convertEnglishTOPersian, and writes the results into
 * the text and image views. mDirtyFlags is the state shared between the setters and the binding
 * pass, and it is only touched inside synchronized(this). Bit 0x1 means the product changed and
 * 0x2 means a full invalidation. Bits 0x4 and 0x8 exist only inside a pass, where they choose the
 * description branch. The constructor maps the views, clears their binding tags and calls
 * invalidateAll, so a first pass is always pending.
 */
package com.tallenex.digitoon.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.tallenex.digitoon.R;

public class ConstraintTestBindingImpl extends ConstraintTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids of views that carry no expressions to slots 7 to 12 of the bindings
        // array. The lower slots, 0 to 6, hold the root and the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 7);
        sViewsWithIds.put(R.id.guideline_right, 8);
        sViewsWithIds.put(R.id.barrier_right, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.home_itemProduct_single_normal_rank_image_view, 11);
        sViewsWithIds.put(R.id.home_itemProduct_single_normal_totalView_image_view, 12);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ConstraintTestBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ConstraintTestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index and must line up with the ConstraintTestBinding
        // constructor's parameter order. For example, bindings[9] is R.id.barrier_right and
        // becomes barrierRight. Passing 0 local fields means nothing is observed, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.support.constraint.Barrier) bindings[9]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the tags by which mapBindings located these seven views.
        this.homeItemProductSingleNormalAvatarImageView.setTag(null);
        this.homeItemProductSingleNormalBackAvatarImageView.setTag(null);
        this.homeItemProductSingleNormalContainerCardView.setTag(null);
        this.homeItemProductSingleNormalDescriptionTextView.setTag(null);
        this.homeItemProductSingleNormalRankTextView.setTag(null);
        this.homeItemProductSingleNormalTitleTextView.setTag(null);
        this.homeItemProductSingleNormalTotalViewTextView.setTag(null);
        // Records this binding on the root view, so a later bind() on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone passes the 0x3 checks in executeBindings, so
                // every view gets rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the property id that setProduct passes to notifyPropertyChanged. Any other id
        // returns false and stores nothing.
        if (13 == variableId) {
            setProduct((com.tallenex.digitoon.data.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.tallenex.digitoon.data.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of property 13 right away, but the views change only when executeBindings
        // runs.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A setProduct arriving during this
        // pass then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer productTotalView = null;
        java.lang.String productName = null;
        java.lang.Double productRank = null;
        com.tallenex.digitoon.data.model.Avatar productAvatar = null;
        java.lang.String stringValueTotalViewZero = null;
        java.lang.String stringValueNameProduct = null;
        java.lang.String stringValueRankProduct = null;
        com.tallenex.digitoon.data.model.FeatureAvatar productFeatureAvatar = null;
        java.lang.String productFeatureAvatarHdpi = null;
        java.lang.String productAvatarHdpi = null;
        java.lang.String productDescription = null;
        boolean stringEqualsProductDescriptionTextViewResourcesGetStringRidEmpty = false;
        java.lang.String productDescriptionText = null;
        // Reads mProduct once, so the whole pass uses a single product even if setProduct replaces
        // it meanwhile.
        com.tallenex.digitoon.data.model.Product product = mProduct;

        // 0x3 covers both a new product (0x1) and a full invalidation (0x2). For example, after
        // setProduct alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null product, every value read here stays null, and the views are bound
                // from those nulls.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.rank
                    productRank = product.getRank();
                    // read product.totalView
                    productTotalView = product.getTotalView();
                    // read product.avatar
                    productAvatar = product.getAvatar();
                    // read product.description
                    productDescription = product.getDescription();
                    // read product.featureAvatar
                    productFeatureAvatar = product.getFeatureAvatar();
                }
                if (product != null) {
                    // read product.convertEnglishTOPersian(productTotalView)
                    stringValueTotalViewZero = product.convertEnglishTOPersian(productTotalView);
                    // read product.convertEnglishTOPersian(productName)
                    stringValueNameProduct = product.convertEnglishTOPersian(productName);
                    // read product.convertEnglishTOPersian(productRank)
                    stringValueRankProduct = product.convertEnglishTOPersian(productRank);
                }
                // A product without an avatar leaves the URL null, and that null is passed on to
                // setGlideImage.
                if (productAvatar != null) {
                    // read product.avatar.hdpi
                    productAvatarHdpi = productAvatar.getHdpi();
                }
                // read productDescription != null
                stringEqualsProductDescriptionTextViewResourcesGetStringRidEmpty = (productDescription) != (null);
            // Records which description branch applies: 0x8 for a non-null description, 0x4 for a
            // null one. These bits live only in the local copy and never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(stringEqualsProductDescriptionTextViewResourcesGetStringRidEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if (productFeatureAvatar != null) {
                    // read product.featureAvatar.hdpi
                    productFeatureAvatarHdpi = productFeatureAvatar.getHdpi();
                }
        }
        // Only the 0x8 branch converts the description. For example, a new product with a null
        // description gives dirtyFlags 0x1 | 0x4 = 0x5, so this block is skipped and the text view
        // gets R.string.empty instead.
        if ((dirtyFlags & 0x8L) != 0) {

                if (product != null) {
                    // read product.convertEnglishTOPersian(productDescription)
                    productDescriptionText = product.convertEnglishTOPersian(productDescription);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All six views are written together whenever 0x1 or 0x2 is set. There is no
            // per-property tracking, so any product change rebinds every view.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.homeItemProductSingleNormalAvatarImageView, productAvatarHdpi);
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.homeItemProductSingleNormalBackAvatarImageView, productFeatureAvatarHdpi);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeItemProductSingleNormalDescriptionTextView, stringEqualsProductDescriptionTextViewResourcesGetStringRidEmpty ? productDescriptionText : this.homeItemProductSingleNormalDescriptionTextView.getResources().getString(R.string.empty));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeItemProductSingleNormalRankTextView, stringValueRankProduct);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeItemProductSingleNormalTitleTextView, stringValueNameProduct);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeItemProductSingleNormalTotalViewTextView, stringValueTotalViewZero);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to handle.
        return false;
    }
}
