/*
 * Binds one Product to a single-item card. On each rebind it reads the name, rank, view-count
 * suffix and description, plus the hdpi paths of the avatar and feature avatar. It then writes
 * them into four text views and two image views. setProduct and invalidateAll only mark bits in
 * mDirtyFlags and schedule a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes every view in one pass. onFieldChange ignores field changes, so only the
 * setter or invalidateAll cause a rebind.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Avatar;
import com.tallenex.digitoon.data.model.FeatureAvatar;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.util.databinder.GlideBindingAdapter;

public class HomeItemProductSingleNormalBindingImpl extends HomeItemProductSingleNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by resource id rather than by layout tag and fill slots 7, 8
        // and 9 of the bindings array. They receive no data here and are only handed on to the
        // superclass.
        sViewsWithIds.put(R.id.home_itemProduct_single_normal_avatar_card_view, 7);
        sViewsWithIds.put(R.id.home_itemProduct_single_normal_rank_image_view, 8);
        sViewsWithIds.put(R.id.home_itemProduct_single_normal_totalView_image_view, 9);
    }

    public HomeItemProductSingleNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the inflated tree. Slots 7 to 9 come from
        // sViewsWithIds, and the constructor clears the tags of slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeItemProductSingleNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is cast slot by slot into the order of the superclass constructor's view
        // parameters, so the slot numbers and the parameter order must stay in step. The 0 is the
        // local field count, so no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Only the views bound from slots 0 to 6 get their tags cleared. The views found by id at
        // slots 7 to 9 are left as they are.
        this.homeItemProductSingleNormalAvatarImageView.setTag(null);
        this.homeItemProductSingleNormalBackAvatarImageView.setTag(null);
        this.homeItemProductSingleNormalContainerCardView.setTag(null);
        this.homeItemProductSingleNormalDescriptionTextView.setTag(null);
        this.homeItemProductSingleNormalRankTextView.setTag(null);
        this.homeItemProductSingleNormalTitleTextView.setTag(null);
        this.homeItemProductSingleNormalTotalViewTextView.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, so the first scheduled bind sees every view field already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and replaces the all-ones start value.
                // executeBindings treats it like a product change through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a product set but not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29, the same id setProduct announces, is accepted. Any other id changes
        // nothing and returns false.
        if (29 == variableId) {
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product Product) {
        // The product is stored before bit 0x1 is raised, so the pass triggered by that bit reads
        // this product.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of id 29 before the rebind is scheduled. The views
        // themselves change only later, in executeBindings.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No change inside a Product triggers a rebind. After mutating one, call setProduct again
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setProduct call made during this
        // pass marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Product Product = mProduct;
        String productRankName = null;
        Double productRank = null;
        String productAvatarHdpi = null;
        String productDescription = null;
        String productFeatureAvatarHdpi = null;
        Avatar productAvatar = null;
        FeatureAvatar productFeatureAvatar = null;
        String productName = null;
        String productTotalViewSuffix = null;
        String productDescriptionJavaLangString = null;

        // Either 0x1 (a new product) or 0x2 (invalidate all) triggers the full read. With a null
        // product every value read below stays null.
        if ((dirtyFlags & 0x3L) != 0) {



            if (Product != null) {
                // read Product.name
                productName = Product.getName();
                // read Product.rank
                productRank = Product.getRank();
                // read Product.totalViewSuffix
                productTotalViewSuffix = Product.getTotalViewSuffix();
                // read Product.avatar
                productAvatar = Product.getAvatar();
                // read Product.description
                productDescription = Product.getDescription();
                // read Product.featureAvatar
                productFeatureAvatar = Product.getFeatureAvatar();
            }


            // read Product.rank as text, a null rank shows as 0.0
            productRankName = String.valueOf(ViewDataBinding.safeUnbox(productRank));
            // read Product.description != null
            boolean productDescriptionJavaLangStringProductDescriptionNull = (productDescription) != (null);
            // if Product.description != null
            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 record which branch the description test took, only in the
                // local copy of the flags. A null description falls back to the R.string.empty
                // resource read through the description view's resources, so that text view never
                // receives null.
                if(productDescriptionJavaLangStringProductDescriptionNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read Product.description != null ? Product.description : @string/empty
            productDescriptionJavaLangString = productDescriptionJavaLangStringProductDescriptionNull ? productDescription : homeItemProductSingleNormalDescriptionTextView.getResources().getString(R.string.empty);


            // A missing avatar or feature avatar leaves its hdpi path null, and that null is still
            // passed to setGlideImage below.
            if (productAvatar != null) {
                // read Product.avatar.hdpi
                productAvatarHdpi = productAvatar.getHdpi();
            }


            if (productFeatureAvatar != null) {
                // read Product.featureAvatar.hdpi
                productFeatureAvatarHdpi = productFeatureAvatar.getHdpi();
            }
        }
        // All six views are written together when either bit is set. Title and view-count suffix
        // pass through unchanged, null included.
        if ((dirtyFlags & 0x3L) != 0) {

            GlideBindingAdapter.setGlideImage(this.homeItemProductSingleNormalAvatarImageView, productAvatarHdpi);
            GlideBindingAdapter.setGlideImage(this.homeItemProductSingleNormalBackAvatarImageView, productFeatureAvatarHdpi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeItemProductSingleNormalDescriptionTextView, productDescriptionJavaLangString);
            // The rank text is String.valueOf of the unboxed Double, so a rank of 5 shows as
            // "5.0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeItemProductSingleNormalRankTextView, productRankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeItemProductSingleNormalTitleTextView, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeItemProductSingleNormalTotalViewTextView, productTotalViewSuffix);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
    flag mapping end*/
}
