/*
 * Binds one AvailableSub to the dark purchase item: an image from the avatar's hdpi URL, the
 * title, a continuation of the title from its fourteenth character, the current price, and a
 * second price whose view is hidden when priceShow is null. setSub and invalidateAll only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and writes every value to the views in one pass. No observable fields are tracked, so a
 * change inside an AvailableSub that is already set shows only after setSub or invalidateAll runs
 * again.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.data.model.AvailableSubKt;
import com.tallenex.digitoon.util.databinder.GlideBindingAdapter;

public class PurchaseItemDarkBindingImpl extends PurchaseItemDarkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PurchaseItemDarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, one slot for each tagged view; there are no included
        // layouts or id-only views here, so both static tables stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PurchaseItemDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used to locate the six bound views during mapping; the
        // constructor then ends with invalidateAll so the first frame gets a full bind.
        this.purchaseImage.setTag(null);
        this.purchaseItemContainer.setTag(null);
        this.purchaseOptionExpiredPrice.setTag(null);
        this.purchaseOptionPrice.setTag(null);
        this.purchaseOptionTitle.setTag(null);
        this.purchaseOptionTitleCont.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 instead of OR-ing is enough, because executeBindings treats the 0x2 bit
        // alone as reason to re-read everything (both of its checks test 0x3).
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false so the caller can tell the
        // variable is unknown, and a value of the wrong type fails the cast with a
        // ClassCastException.
        if (1 == variableId) {
            setSub((com.tallenex.digitoon.data.model.AvailableSub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSub(@Nullable com.tallenex.digitoon.data.model.AvailableSub Sub) {
        this.mSub = Sub;
        synchronized(this) {
            // Bit 0x1 marks sub as changed; this lock pairs with the one in executeBindings, so a
            // bit set while a bind is running is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id because this binding registers no observables.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a setSub that arrives after this point
        // sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subName = null;
        com.tallenex.digitoon.data.model.Avatar subAvatar = null;
        java.lang.Integer subGetPriceShow = null;
        java.lang.String subGetPriceShowString = null;
        java.lang.String subAvatarHdpi = null;
        com.tallenex.digitoon.data.model.AvailableSub sub = mSub;
        int subGetPriceShowInt1View8View0 = 0;
        java.lang.String subNameSubstring = null;
        java.lang.String subGetPriceString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null sub, name, avatar and priceShow stay null: the image gets a null
                // URL, both title views get null text and the second price becomes GONE. The
                // AvailableSubKt helpers are still called with the null sub.
                if (sub != null) {
                    // read sub.name
                    subName = sub.getName();
                    // read sub.avatar
                    subAvatar = sub.getAvatar();
                    // read sub.getPriceShow()
                    subGetPriceShow = sub.getPriceShow();
                }


                // read AvailableSubKt.getPriceString(sub)
                subGetPriceString = AvailableSubKt.getPriceString(sub);
                // read AvailableSubKt.getPriceShowString(sub)
                subGetPriceShowString = AvailableSubKt.getPriceShowString(sub);


                if (subAvatar != null) {
                    // read sub.avatar.hdpi
                    subAvatarHdpi = subAvatar.getHdpi();
                }
                // Example: a 20-character name gives its last 7 characters to the continuation
                // view, while a name of 13 or fewer characters gives null. The title view still
                // receives the full name below.
                if (subName != null && subName.length() > 13) {
                    // read sub.name.substring(13)
                    subNameSubstring = subName.substring(13);
                }
                // read (sub.getPriceShow()) == (null)
                boolean subGetPriceShowEqualNull = (subGetPriceShow) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(subGetPriceShowEqualNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (sub.getPriceShow()) == (null) ? View.GONE : View.VISIBLE
                subGetPriceShowInt1View8View0 = ((subGetPriceShowEqualNull) ? (View.GONE) : (View.VISIBLE));
        }
        // All six views are written whenever either bit is set, even if only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            GlideBindingAdapter.setGlideImage(this.purchaseImage, subAvatarHdpi);
            this.purchaseOptionExpiredPrice.setVisibility(subGetPriceShowInt1View8View0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseOptionExpiredPrice, subGetPriceShowString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseOptionPrice, subGetPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseOptionTitle, subName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseOptionTitleCont, subNameSubstring);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sub
        flag 1 (0x2L): null
        flag 2 (0x4L): sub.priceShow == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): sub.priceShow == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
