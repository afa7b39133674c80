/*
 * Loads a Banner's background image into the banner ImageView. setBanner stores the banner and
 * raises dirty bit 0x1, and invalidateAll raises bit 0x2. On the next rebind, executeBindings
 * reads getBgImg and hands the URL to GlideBindingAdapter. No views are looked up by id: the
 * two-slot bindings array holds the root container at 0 and the background image at 1.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeItemAdBannerBindingImpl extends HomeItemAdBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id table means both bound views are located by mapBindings without any id lookup.
        sViewsWithIds = null;
    }

    public HomeItemAdBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeItemAdBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags left on both bound views after mapping, before setRootTag links the root
        // to this binding.
        this.bannerBackgroundImageView.setTag(null);
        this.bannerViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which the 0x3 mask in executeBindings still
                // matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the banner id is accepted; other ids return false.
        if (5 == variableId) {
            setBanner((com.tallenex.digitoon.data.model.Banner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBanner(@Nullable com.tallenex.digitoon.data.model.Banner Banner) {
        // The steps run in order (store, flag, notify, then rebind), so the scheduled pass finds
        // both the new banner and its dirty bit.
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setBanner during binding raises a new bit
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerBgImg = null;
        com.tallenex.digitoon.data.model.Banner banner = mBanner;

        // For example, after setBanner the flags are 0x1, 0x1 & 0x3 is nonzero, and bgImg is read;
        // with flags 0 nothing runs and the image stays as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null banner the URL stays null.
                if (banner != null) {
                    // read banner.bgImg
                    bannerBgImg = banner.getBgImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The URL may be null when no banner is set, and the adapter receives it unchanged.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.bannerBackgroundImageView, bannerBgImg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}
