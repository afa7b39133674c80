/*
 * Binds a purchase-option row whose FrameLayout root holds two included item layouts, a light one
 * and a dark one. Calls to setSub and setIsFromPlayer set bits in the shared mDirtyFlags mask and
 * request a rebind. executeBindings later reads and clears that mask under the lock, shows exactly
 * one included root based on isFromPlayer, and passes sub to both. Changes reported by either
 * included binding arrive through onFieldChange and set their own bits, and each pass ends by
 * flushing both children's pending bindings.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.AvailableSub;

public class PurchaseOptionItemBindingImpl extends PurchaseOptionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: the root at index 0 and the two included layouts at 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at slot 0 includes purchase_item_light into slot 1 and purchase_item_dark into
        // slot 2, and the private constructor casts those slots to the matching binding types.
        sIncludes.setIncludes(0, 
            new String[] {"purchase_item_light", "purchase_item_dark"},
            new int[] {1, 2},
            new int[] {R.layout.purchase_item_light,
                R.layout.purchase_item_dark});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public PurchaseOptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a three-element array according to sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PurchaseOptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the two included bindings, which
        // onFieldChange receives as localFieldId 0 and 1.
        super(bindingComponent, root, 2
            , (PurchaseItemDarkBinding) bindings[2]
            , (PurchaseItemLightBinding) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies both visibility and sub.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than OR-ing it in; 0x10 belongs to both tested masks (0x18
                // and 0x14), so a full invalidation reruns the visibility branch and the sub
                // branch.
                mDirtyFlags = 0x10L;
        }
        lightPurchaseItem.invalidateAll();
        darkPurchaseItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a fresh instance reports pending bindings even
            // before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lightPurchaseItem.hasPendingBindings()) {
            return true;
        }
        if (darkPurchaseItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 match the ids passed to notifyPropertyChanged in setSub and setIsFromPlayer;
        // any other id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (1 == variableId) {
            setSub((AvailableSub) variable);
        }
        else if (2 == variableId) {
            setIsFromPlayer((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSub(@Nullable AvailableSub Sub) {
        this.mSub = Sub;
        synchronized(this) {
            // Bit 0x4 is caught by the 0x14 test in executeBindings, which pushes sub into both
            // included items.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsFromPlayer(@Nullable Boolean IsFromPlayer) {
        this.mIsFromPlayer = IsFromPlayer;
        synchronized(this) {
            // Bit 0x8 is caught by the 0x18 test, which recomputes which included root is visible.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so their observers follow the same lifecycle.
        lightPurchaseItem.setLifecycleOwner(lifecycleOwner);
        darkPurchaseItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the light include and 1 the dark one; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLightPurchaseItem((PurchaseItemLightBinding) object, fieldId);
            case 1 :
                return onChangeDarkPurchaseItem((PurchaseItemDarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLightPurchaseItem(PurchaseItemLightBinding LightPurchaseItem, int fieldId) {
        // fieldId 0 is handled by recording bit 0x1 and returning true, which makes the base class
        // schedule a rebind; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDarkPurchaseItem(PurchaseItemDarkBinding DarkPurchaseItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so setters called while this pass
            // runs mark bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AvailableSub sub = mSub;
        Boolean isFromPlayer = mIsFromPlayer;
        Boolean androidxDatabindingViewDataBindingSafeUnboxIsFromPlayer = null;
        int lightPurchaseItemRootVisibility = 0;
        int darkPurchaseItemRootVisibility = 0;

        if ((dirtyFlags & 0x18L) != 0) {

            // safeUnbox turns a null isFromPlayer into false, so with no value set the light item
            // is shown and the dark one is hidden.
            androidxDatabindingViewDataBindingSafeUnboxIsFromPlayer = ViewDataBinding.safeUnbox(isFromPlayer);
            if ((dirtyFlags & 0x18L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsFromPlayer) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // only one of the two item layouts is shown, depending on isFromPlayer
                lightPurchaseItemRootVisibility = ((androidxDatabindingViewDataBindingSafeUnboxIsFromPlayer) ? (View.GONE) : (View.VISIBLE));
                // Example: isFromPlayer true gives light GONE and dark VISIBLE; false or null
                // gives the reverse.
                darkPurchaseItemRootVisibility = ((androidxDatabindingViewDataBindingSafeUnboxIsFromPlayer) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.darkPurchaseItem.getRoot().setVisibility(darkPurchaseItemRootVisibility);
            this.lightPurchaseItem.getRoot().setVisibility(lightPurchaseItemRootVisibility);
        }
        // Example: after only setSub the mask is 0x4, so the 0x18 test fails and visibility is
        // left as it was, while 0x4 & 0x14 is non-zero and sub is pushed to both items.
        if ((dirtyFlags & 0x14L) != 0) {

            this.darkPurchaseItem.setSub(sub);
            this.lightPurchaseItem.setSub(sub);
        }
        // Runs the included bindings right away, so their views reflect the new sub in this same
        // pass.
        executeBindingsOn(lightPurchaseItem);
        executeBindingsOn(darkPurchaseItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lightPurchaseItem
        flag 1 (0x2L): darkPurchaseItem
        flag 2 (0x4L): sub
        flag 3 (0x8L): isFromPlayer
        flag 4 (0x10L): null
        flag 5 (0x20L): isFromPlayer false
        flag 6 (0x40L): isFromPlayer true
        flag 7 (0x80L): isFromPlayer false
        flag 8 (0x100L): isFromPlayer true
    flag mapping end*/
}
