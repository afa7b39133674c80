/*
 * Binds one Promotion model onto a three-view card: the avatar image is loaded from the
 * promotion's img URL through GlideBindingAdapter, and the play icon is hidden when the
 * promotion's video is null or empty. setPromotion stores the model, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings reads and clears the
 * flags under the object lock, then recomputes both views whenever either bit in mask 0x3 is set.
 * No observable fields are tracked, so changes inside a Promotion reach the views only through
 * another setPromotion call.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings({"generated"})
public class UgcPromotionItemBindingImpl extends UgcPromotionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public UgcPromotionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots, which the private constructor reads as slot 0
        // card, slot 1 avatar and slot 2 play icon; with no includes and no id map, only tagged
        // views get slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UgcPromotionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        // Tags used while mapping the layout are cleared, so the views' tags start out empty for
        // other code.
        this.ugcPromotionAvatarImageView.setTag(null);
        this.ugcPromotionContainerCardView.setTag(null);
        this.ugcPromotionPlayIconImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops older bits, but 0x2 falls inside mask 0x3, so
                // the next pass still redraws both views, even while the promotion is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for id 32; any other id returns false so the caller knows this binding
        // has no such variable.
        boolean variableSet = true;
        // 32 is the binding id of the promotion variable
        if (32 == variableId) {
            setPromotion((com.tallenex.digitoon.data.model.Promotion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromotion(@Nullable com.tallenex.digitoon.data.model.Promotion Promotion) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mPromotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 32 are told before the rebind is scheduled.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind here; the parent was built
        // with 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setPromotion during this pass
        // sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.data.model.Promotion promotion = mPromotion;
        boolean promotionVideoNullOrEmpty = false;
        java.lang.String imgUrl = null;
        java.lang.String promotionVideo = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (promotion != null) {
                    // read promotion.video
                    promotionVideo = promotion.getVideo();
                    // read promotion.img
                    imgUrl = promotion.getImg();
                }

                // read promotion.video.equals("")
                promotionVideoNullOrEmpty = (promotionVideo)!=null ? promotionVideo.equals("") : false;
            // Bit 0x20 records the "" case and 0x10 the other case; the 0x10 case still needs the
            // null check below.
            if((dirtyFlags & 0x3L) != 0) {
                if(promotionVideoNullOrEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // promotion.video.equals("") ? true : promotion.video == null
        promotionVideoNullOrEmpty = ((dirtyFlags & 0x10L) != 0) && (promotionVideo == null) ? true : promotionVideoNullOrEmpty;
        // promotion.video null or "" ? View.GONE : View.VISIBLE
        int promotionPlayIconVisibilityInt0InPromotionPlayIconVisibilityInt0GONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // promotion.video null or "" ? View.GONE : View.VISIBLE
                promotionPlayIconVisibilityInt0InPromotionPlayIconVisibilityInt0GONE = (promotionVideoNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // imgUrl is null when the promotion is null; what the adapter does with a null URL is
            // up to the adapter.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.ugcPromotionAvatarImageView, imgUrl);
            this.ugcPromotionPlayIconImageView.setVisibility(promotionPlayIconVisibilityInt0InPromotionPlayIconVisibilityInt0GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promotion
        flag 1 (0x2L): null
        flag 2 (0x4L): play icon View.VISIBLE
        flag 3 (0x8L): play icon View.GONE
        flag 4 (0x10L): promotion.video is not ""
        flag 5 (0x20L): promotion.video is ""
    flag mapping end*/
}
