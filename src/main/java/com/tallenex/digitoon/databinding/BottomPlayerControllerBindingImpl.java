/*
 * Binds the bottom player controller views to a PlayerViewModel. The model's four LiveData values
 * (visibility, playing percent, current song and play state) drive the root's visibility, the
 * progress bar, the album art, title and artist, and the play/pause icon, while three click
 * listeners forward taps to the model. Each change sets a bit in mDirtyFlags and asks for a
 * rebind, and executeBindings then refreshes only the views whose bits are set. Without a model
 * every value falls back to false, zero or null.
 */
package com.tallenex.digitoon.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tallenex.digitoon.R;

public class BottomPlayerControllerBindingImpl extends BottomPlayerControllerBinding implements com.tallenex.digitoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings finds by id, with their slots in the bindings array: the content
     * layout at 7 and the extra-info text at 8. Slots 0 to 6 are the views the constructor later
     * clears tags on.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_controller_content, 7);
        sViewsWithIds.put(R.id.player_controller_extra_info, 8);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener passes its id back to _internalCallbackOnClick. Id 1 on the root calls
     * onClick, id 2 on the close image calls stop, and id 3 on the play/pause button calls play.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings gathers the layout's nine views into an array indexed the way the private
     * constructor reads it.
     */
    public BottomPlayerControllerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 4 as the local field count, one slot for each LiveData observed in executeBindings,
     * numbered 0 to 3 as in onFieldChange.
     */
    private BottomPlayerControllerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the seven views looked up by tag, and setRootTag marks the root with
        // this binding.
        this.playerClose.setTag(null);
        this.playerControllerAlbumArt.setTag(null);
        this.playerControllerArtist.setTag(null);
        this.playerControllerPlayPause.setTag(null);
        this.playerControllerProgressbar.setTag(null);
        this.playerControllerRoot.setTag(null);
        this.playerControllerTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.tallenex.digitoon.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.tallenex.digitoon.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.tallenex.digitoon.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value with 0x20, so the first executeBindings sets the
        // click listeners and fills every view.
        invalidateAll();
    }

    /**
     * Bit 0x20 requests a full refresh. Each group mask in executeBindings (0x31, 0x32, 0x34 and
     * 0x38) includes it, so every view is recomputed and the listeners are set again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (1 == variableId) {
            setPlayerviewmodel((com.tallenex.digitoon.player.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerviewmodel(@Nullable com.tallenex.digitoon.player.PlayerViewModel Playerviewmodel) {
        this.mPlayerviewmodel = Playerviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerviewmodelIsVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePlayerviewmodelPlayingPercent((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangePlayerviewmodelPlayerdata((android.arch.lifecycle.MutableLiveData<com.tallenex.digitoon.model.ASong>) object, fieldId);
            case 3 :
                return onChangePlayerviewmodelIsPlay((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is acted on: it sets bit 0x1 and returns true so a rebind follows, while any
     * other id returns false. The next three methods do the same with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangePlayerviewmodelIsVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> PlayerviewmodelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerviewmodelPlayingPercent(android.arch.lifecycle.MutableLiveData<java.lang.Integer> PlayerviewmodelPlayingPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerviewmodelPlayerdata(android.arch.lifecycle.MutableLiveData<com.tallenex.digitoon.model.ASong> PlayerviewmodelPlayerdata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerviewmodelIsPlay(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> PlayerviewmodelIsPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        com.tallenex.digitoon.player.PlayerViewModel playerviewmodel = mPlayerviewmodel;

        int playerviewmodelIsVisibleViewVISIBLEViewGONE = 0;
        java.lang.String playerviewmodelPlayerdataFeatureAvatar = null;
        java.lang.String playerviewmodelPlayerdataName = null;
        java.lang.String playerviewmodelPlayerdataSingerName = null;
        int safeUnboxPlayerviewmodelPlayingPercent = 0;
        java.lang.Boolean playerviewmodelIsVisibleGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> playerviewmodelPlayingPercent = null;
        android.arch.lifecycle.MutableLiveData<com.tallenex.digitoon.model.ASong> playerviewmodelPlayerdata = null;
        com.tallenex.digitoon.model.ASong playerviewmodelPlayerdataGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> playerviewmodelIsPlay = null;
        java.lang.Boolean playerviewmodelIsPlayGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> playerviewmodelIsVisible = null;
        java.lang.Integer playerviewmodelPlayingPercentGetValue = null;
        boolean playerviewmodelIsVisibleGetValueViewVISIBLEViewGONE = false;
        android.graphics.drawable.Drawable playerControllerPlayPauseAndroidDrawableIcPauseIcPlaySmallPlayerviewmodelIsPlayGetValue = null;
        boolean playerviewmodelIsPlayGetValue1 = false;

        // 0x3f covers the four LiveData bits, the model bit 0x10 and the full-refresh bit 0x20. If
        // none of them is set, nothing is read from the model.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Example: isVisible posts false, onChangePlayerviewmodelIsVisible sets 0x1, and
                // dirtyFlags becomes 0x1. Only this group matches (0x1 & 0x31 is nonzero), so the
                // root ends up GONE while the progress, song and icon are left untouched.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (playerviewmodel != null) {
                        // read playerviewmodel.isVisible
                        playerviewmodelIsVisible = playerviewmodel.isVisible();
                    }
                    // Moves the slot 0 observer onto the current LiveData. When there is no model,
                    // the null passed here drops any earlier observation.
                    updateLiveDataRegistration(0, playerviewmodelIsVisible);


                    // A null LiveData or a null value unboxes to false, so the controller is
                    // hidden unless the model holds true.
                    if (playerviewmodelIsVisible != null) {
                        // read playerviewmodel.isVisible.getValue()
                        playerviewmodelIsVisibleGetValue = playerviewmodelIsVisible.getValue();
                    }


                    // read safeUnbox(playerviewmodel.isVisible.getValue())
                    playerviewmodelIsVisibleGetValueViewVISIBLEViewGONE = android.databinding.ViewDataBinding.safeUnbox(playerviewmodelIsVisibleGetValue);
                    if((dirtyFlags & 0x31L) != 0) {
                        if(playerviewmodelIsVisibleGetValueViewVISIBLEViewGONE) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read safeUnbox(playerviewmodel.isVisible.getValue()) ? View.VISIBLE : View.GONE
                        playerviewmodelIsVisibleViewVISIBLEViewGONE = ((playerviewmodelIsVisibleGetValueViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Progress is the unboxed percent; a missing LiveData or value gives 0, which
                // empties the bar.
                if ((dirtyFlags & 0x32L) != 0) {
                    if (playerviewmodel != null) {
                        // read playerviewmodel.playingPercent
                        playerviewmodelPlayingPercent = playerviewmodel.getPlayingPercent();
                    }
                    updateLiveDataRegistration(1, playerviewmodelPlayingPercent);


                    if (playerviewmodelPlayingPercent != null) {
                        // read playerviewmodel.playingPercent.getValue()
                        playerviewmodelPlayingPercentGetValue = playerviewmodelPlayingPercent.getValue();
                    }


                    // read safeUnbox(playerviewmodel.playingPercent.getValue())
                    safeUnboxPlayerviewmodelPlayingPercent = android.databinding.ViewDataBinding.safeUnbox(playerviewmodelPlayingPercentGetValue);
                }
                // When there is no current song, the avatar, name and singer stay null. The title
                // and artist are then set to null and onLoad receives a null avatar.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (playerviewmodel != null) {
                        // read playerviewmodel.playerdata
                        playerviewmodelPlayerdata = playerviewmodel.getPlayerdata();
                    }
                    updateLiveDataRegistration(2, playerviewmodelPlayerdata);


                    if (playerviewmodelPlayerdata != null) {
                        // read playerviewmodel.playerdata.getValue()
                        playerviewmodelPlayerdataGetValue = playerviewmodelPlayerdata.getValue();
                    }


                    if (playerviewmodelPlayerdataGetValue != null) {
                        // read playerviewmodel.playerdata.getValue().getFeatureAvatar()
                        playerviewmodelPlayerdataFeatureAvatar = playerviewmodelPlayerdataGetValue.getFeatureAvatar();
                        // read playerviewmodel.playerdata.getValue().getName()
                        playerviewmodelPlayerdataName = playerviewmodelPlayerdataGetValue.getName();
                        // read playerviewmodel.playerdata.getValue().getSingerName()
                        playerviewmodelPlayerdataSingerName = playerviewmodelPlayerdataGetValue.getSingerName();
                    }
                }
                // The icon is ic_pause while the model reports playing and ic_play_small
                // otherwise, including when the value is null.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (playerviewmodel != null) {
                        // read playerviewmodel.isPlay
                        playerviewmodelIsPlay = playerviewmodel.isPlay();
                    }
                    updateLiveDataRegistration(3, playerviewmodelIsPlay);


                    if (playerviewmodelIsPlay != null) {
                        // read playerviewmodel.isPlay.getValue()
                        playerviewmodelIsPlayGetValue = playerviewmodelIsPlay.getValue();
                    }


                    // read safeUnbox(playerviewmodel.isPlay.getValue())
                    playerviewmodelIsPlayGetValue1 = android.databinding.ViewDataBinding.safeUnbox(playerviewmodelIsPlayGetValue);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(playerviewmodelIsPlayGetValue1) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read safeUnbox(playerviewmodel.isPlay.getValue()) ? @drawable/ic_pause : @drawable/ic_play_small
                    playerControllerPlayPauseAndroidDrawableIcPauseIcPlaySmallPlayerviewmodelIsPlayGetValue = getDrawableFromResource(playerControllerPlayPause, playerviewmodelIsPlayGetValue1 ? R.drawable.ic_pause : R.drawable.ic_play_small);
                }
        }
        // Listeners are set only when bit 0x20 is present, that is on the first pass or after
        // invalidateAll. Swapping the model does not need them again, because each click reads
        // mPlayerviewmodel at the moment of the tap.
        if ((dirtyFlags & 0x20L) != 0) {

            this.playerClose.setOnClickListener(mCallback2);
            this.playerControllerPlayPause.setOnClickListener(mCallback3);
            this.playerControllerRoot.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Hands the album art view and the song's feature avatar to
            // ProductDetailActivity.onLoad with a null drawable.
            com.tallenex.digitoon.activity.ProductDetailActivity.onLoad(this.playerControllerAlbumArt, playerviewmodelPlayerdataFeatureAvatar, (android.graphics.drawable.Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.playerControllerArtist, playerviewmodelPlayerdataSingerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.playerControllerTitle, playerviewmodelPlayerdataName);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playerControllerPlayPause, playerControllerPlayPauseAndroidDrawableIcPauseIcPlaySmallPlayerviewmodelIsPlayGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.playerControllerProgressbar.setProgress(safeUnboxPlayerviewmodelPlayingPercent);
        }
        // Uses the same mask as the reading group above, so the visibility written here is always
        // the one just computed and never the default 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x31L) != 0) {

            this.playerControllerRoot.setVisibility(playerviewmodelIsVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPlayerviewmodel into a local first, so a concurrent setPlayerviewmodel
        // cannot change it between the null check and the call. With no model, a tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // playerviewmodel
                com.tallenex.digitoon.player.PlayerViewModel playerviewmodel = mPlayerviewmodel;
                // playerviewmodel != null
                boolean playerviewmodelJavaLangObjectNull = false;
                // playerviewmodel != null
                playerviewmodelJavaLangObjectNull = (playerviewmodel) != (null);
                if (playerviewmodelJavaLangObjectNull) {


                    playerviewmodel.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // playerviewmodel
                com.tallenex.digitoon.player.PlayerViewModel playerviewmodel = mPlayerviewmodel;
                // playerviewmodel != null
                boolean playerviewmodelJavaLangObjectNull = false;
                // playerviewmodel != null
                playerviewmodelJavaLangObjectNull = (playerviewmodel) != (null);
                if (playerviewmodelJavaLangObjectNull) {


                    playerviewmodel.stop();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // playerviewmodel
                com.tallenex.digitoon.player.PlayerViewModel playerviewmodel = mPlayerviewmodel;
                // playerviewmodel != null
                boolean playerviewmodelJavaLangObjectNull = false;
                // playerviewmodel != null
                playerviewmodelJavaLangObjectNull = (playerviewmodel) != (null);
                if (playerviewmodelJavaLangObjectNull) {


                    playerviewmodel.play();
                }
                break;
            }
        }
    }
}
