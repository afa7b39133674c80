package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class ActivityPlayerKidsBindingImpl extends ActivityPlayerKidsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots: the root, three included layouts in slots 1 to 3, and the views with ids in
        // slots 4 to 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // All three includes sit in the root, slot 0, and take slots 1, 2 and 3 in this order.
        sIncludes.setIncludes(0, 
            new String[] {"isp_banner_container", "next_episode_animation", "related_files_container"},
            new int[] {1, 2, 3},
            new int[] {R.layout.isp_banner_container, R.layout.next_episode_animation, R.layout.related_files_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.motion_layout, 4);
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.player_container, 6);
        sViewsWithIds.put(R.id.yara_player_view, 7);
        sViewsWithIds.put(R.id.framelayout_related, 8);
        sViewsWithIds.put(R.id.recycler_view_related, 9);
        sViewsWithIds.put(R.id.ll_ratings, 10);
        sViewsWithIds.put(R.id.img_rating1, 11);
        sViewsWithIds.put(R.id.img_rating2, 12);
        sViewsWithIds.put(R.id.img_rating3, 13);
        sViewsWithIds.put(R.id.img_rating4, 14);
        sViewsWithIds.put(R.id.img_rating5, 15);
        sViewsWithIds.put(R.id.img_back, 16);
        sViewsWithIds.put(R.id.img_lock, 17);
        sViewsWithIds.put(R.id.img_next, 18);
        sViewsWithIds.put(R.id.img_prev, 19);
        sViewsWithIds.put(R.id.progress_bar, 20);
        sViewsWithIds.put(R.id.retry_btn, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPlayerKidsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Must equal the slot count given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerKidsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields are the three included bindings, observed as field ids 0 to 2. The casts
        // must match the slots set up above.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (com.tallenex.digitoon.databinding.IspBannerContainerBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[4]
            , (com.tallenex.digitoon.databinding.NextEpisodeAnimationBinding) bindings[2]
            , (com.tallenex.digitoon.util.MotionCardView) bindings[6]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.tallenex.digitoon.databinding.RelatedFilesContainerBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.tallenex.digitoon.presentation.kidsmode.KidsPlayerView) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties each included binding to this one so their rebinds run as part of it.
        setContainedBinding(this.ispBannerContainer);
        setContainedBinding(this.nextEpisodeAnimation);
        setContainedBinding(this.relatedFilesContainer);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the whole-layout flag. The included layouts are invalidated
                // separately below.
                mDirtyFlags = 0x20L;
        }
        ispBannerContainer.invalidateAll();
        nextEpisodeAnimation.invalidateAll();
        relatedFilesContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in any included layout counts as pending here.
        if (ispBannerContainer.hasPendingBindings()) {
            return true;
        }
        if (nextEpisodeAnimation.hasPendingBindings()) {
            return true;
        }
        if (relatedFilesContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 goes to setIspInfo and 28 to setPlayerViewModel. Any other id returns false.
        if (23 == variableId) {
            setIspInfo((com.tallenex.digitoon.data.model.Isp) variable);
        }
        else if (28 == variableId) {
            setPlayerViewModel((com.tallenex.digitoon.presentation.newplayer.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; no flag is set and no rebind is requested.
     */
    public void setIspInfo(@Nullable com.tallenex.digitoon.data.model.Isp IspInfo) {
        this.mIspInfo = IspInfo;
    }

    /**
     * Only stores the value; no flag is set and no rebind is requested.
     */
    public void setPlayerViewModel(@Nullable com.tallenex.digitoon.presentation.newplayer.PlayerViewModel PlayerViewModel) {
        this.mPlayerViewModel = PlayerViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        ispBannerContainer.setLifecycleOwner(lifecycleOwner);
        nextEpisodeAnimation.setLifecycleOwner(lifecycleOwner);
        relatedFilesContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are the included layouts, marked with flags 0x1, 0x2 and 0x4. Any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIspBannerContainer((com.tallenex.digitoon.databinding.IspBannerContainerBinding) object, fieldId);
            case 1 :
                return onChangeNextEpisodeAnimation((com.tallenex.digitoon.databinding.NextEpisodeAnimationBinding) object, fieldId);
            case 2 :
                return onChangeRelatedFilesContainer((com.tallenex.digitoon.databinding.RelatedFilesContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIspBannerContainer(com.tallenex.digitoon.databinding.IspBannerContainerBinding IspBannerContainer, int fieldId) {
        // Only a whole-binding change (BR._all) marks this flag. Returning true makes the binding
        // request a rebind.
        if (fieldId == com.tallenex.digitoon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextEpisodeAnimation(com.tallenex.digitoon.databinding.NextEpisodeAnimationBinding NextEpisodeAnimation, int fieldId) {
        // Only BR._all sets flag 0x2. Returning true triggers a rebind.
        if (fieldId == com.tallenex.digitoon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelatedFilesContainer(com.tallenex.digitoon.databinding.RelatedFilesContainerBinding RelatedFilesContainer, int fieldId) {
        // Only BR._all sets flag 0x4. Returning true triggers a rebind.
        if (fieldId == com.tallenex.digitoon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        // Included layouts are bound here, in include order, after this binding's own flags are
        // cleared.
        executeBindingsOn(ispBannerContainer);
        executeBindingsOn(nextEpisodeAnimation);
        executeBindingsOn(relatedFilesContainer);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ispBannerContainer
        flag 1 (0x2L): nextEpisodeAnimation
        flag 2 (0x4L): relatedFilesContainer
        flag 3 (0x8L): ispInfo
        flag 4 (0x10L): playerViewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
