/*
 * Binds a player view model to a compact player bar, driving the title, artist, album art,
 * play/pause icon, progress bar and the bar's visibility. Four LiveData values of the model
 * (isVisible, playingPercent, playerdata, isPlay) are observed in slots 0 to 3, and each change
 * sets one bit in mDirtyFlags. Setting the model sets 0x10 and invalidateAll sets 0x20.
 * executeBindings takes and clears those bits, then rereads and updates only the views whose group
 * mask matches. Three click listeners feed _internalCallbackOnClick, which calls onClick, stop or
 * play on whatever model is set at click time.
 */
package com.tallenex.digitoon.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tallenex.digitoon.R;

public class BottomPlayerControllerSmartBindingImpl extends BottomPlayerControllerSmartBinding implements com.tallenex.digitoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps the two views to fill by id into slots 7 and 8 of the bindings array; slots 0 to 6
        // are the views the constructor also receives.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_controller_content, 7);
        sViewsWithIds.put(R.id.player_controller_extra_info, 8);
    }

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public BottomPlayerControllerSmartBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 9-slot array, one slot for each
        // view the superclass stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BottomPlayerControllerSmartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange; each cast index must match the layout
        // mapping, e.g. bindings[0] is the root RelativeLayout and bindings[8] the extra-info
        // TextView.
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
        // The tags that let mapBindings find these views are cleared once the array has been
        // built.
        this.playerClose.setTag(null);
        this.playerControllerAlbumArt.setTag(null);
        this.playerControllerArtist.setTag(null);
        this.playerControllerPlayPause.setTag(null);
        this.playerControllerProgressbar.setTag(null);
        this.playerControllerRoot.setTag(null);
        this.playerControllerTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.tallenex.digitoon.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.tallenex.digitoon.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.tallenex.digitoon.generated.callback.OnClickListener(this, 1);
        // Setting only 0x20 is enough for a full first pass, because every group mask (0x31, 0x32,
        // 0x34, 0x38) includes 0x20 and it also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits already pending are replaced by 0x20, which
                // still reaches every group.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the all-ones start value before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the player view model; any other id is left alone and reported back as
        // false.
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
            // Bit 0x10 is in every group mask, so the next pass rereads and re-registers all four
            // LiveData values from the new model, or drops them all when it is null.
            mDirtyFlags |= 0x10L;
        }
        // Tells anyone observing this binding that variable 1 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class schedule a rebind, while an unknown slot returns false and nothing is
        // redrawn.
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
    private boolean onChangePlayerviewmodelIsVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> PlayerviewmodelIsVisible, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other fieldId returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 makes the next pass redo only the visibility group (mask 0x31).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerviewmodelPlayingPercent(android.arch.lifecycle.MutableLiveData<java.lang.Integer> PlayerviewmodelPlayingPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 makes the next pass redo only the progress group (mask 0x32).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerviewmodelPlayerdata(android.arch.lifecycle.MutableLiveData<com.tallenex.digitoon.model.ASong> PlayerviewmodelPlayerdata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 makes the next pass redo the title, artist and album art group (mask
                    // 0x34).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerviewmodelIsPlay(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> PlayerviewmodelIsPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 makes the next pass redo only the play/pause icon group (mask 0x38).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerviewmodelPlayerdataSingerName = null;
        android.graphics.drawable.Drawable playerviewmodelIsPlayDrawable = null;
        int playerviewmodelIsVisibleViewVISIBLEViewGONE = 0;
        int playerviewmodelPlayingPercentValue = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> playerviewmodelPlayingPercent = null;
        com.tallenex.digitoon.player.PlayerViewModel playerviewmodel = mPlayerviewmodel;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> playerviewmodelIsVisible = null;
        java.lang.String playerviewmodelPlayerdataFeatureAvatar = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> playerviewmodelIsPlay = null;
        android.arch.lifecycle.MutableLiveData<com.tallenex.digitoon.model.ASong> playerviewmodelPlayerdata = null;
        com.tallenex.digitoon.model.ASong playerviewmodelPlayerdataGet = null;
        java.lang.String playerviewmodelPlayerdataName = null;
        java.lang.Boolean playerviewmodelIsPlayGetValue = null;
        boolean playerviewmodelIsPlayValue = false;
        java.lang.Boolean playerviewmodelIsVisibleGetValue = null;
        boolean playerviewmodelIsVisibleValue = false;
        java.lang.Integer playerviewmodelPlayingPercentGetValue = null;

        // 0x3f covers bits 0 to 5; bits 6 to 9 are only ever set on the local copy below.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: if only isPlay changed, dirtyFlags is 0x8; 0x8 & 0x31, 0x32 and 0x34 are
            // all 0, and only 0x8 & 0x38 is nonzero, so just the icon is redone.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (playerviewmodel != null) {
                        // read playerviewmodel.isVisible
                        playerviewmodelIsVisible = playerviewmodel.isVisible();
                    }
                    // Registers the current LiveData in slot 0, replacing the one observed before;
                    // with no model, null is passed and slot 0 stops observing.
                    updateLiveDataRegistration(0, playerviewmodelIsVisible);


                    if (playerviewmodelIsVisible != null) {
                        // read playerviewmodel.isVisible.getValue()
                        playerviewmodelIsVisibleGetValue = playerviewmodelIsVisible.getValue();
                    }
                    // A null model or an unset value unboxes to false, so the bar is then hidden
                    // with View.GONE.
                    playerviewmodelIsVisibleValue = android.databinding.ViewDataBinding.safeUnbox(playerviewmodelIsVisibleGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(playerviewmodelIsVisibleValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read playerviewmodel.isVisible.getValue() ? View.VISIBLE : View.GONE
                    playerviewmodelIsVisibleViewVISIBLEViewGONE = ((playerviewmodelIsVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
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
                    // A null model or value unboxes to 0, so the progress bar is reset to empty.
                    playerviewmodelPlayingPercentValue = android.databinding.ViewDataBinding.safeUnbox(playerviewmodelPlayingPercentGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    if (playerviewmodel != null) {
                        // read playerviewmodel.playerdata
                        playerviewmodelPlayerdata = playerviewmodel.getPlayerdata();
                    }
                    updateLiveDataRegistration(2, playerviewmodelPlayerdata);


                    // The song is read once and its three fields taken from that same object, so
                    // title, artist and art stay consistent within one pass.
                    if (playerviewmodelPlayerdata != null) {
                        // read playerviewmodel.playerdata.getValue()
                        playerviewmodelPlayerdataGet = playerviewmodelPlayerdata.getValue();
                    }


                    // With no song, all three strings stay null, and the title and artist are then
                    // set to null and the art is loaded with a null avatar.
                    if (playerviewmodelPlayerdataGet != null) {
                        // read playerviewmodel.playerdata.getValue().getFeatureAvatar()
                        playerviewmodelPlayerdataFeatureAvatar = playerviewmodelPlayerdataGet.getFeatureAvatar();
                        // read playerviewmodel.playerdata.getValue().getName()
                        playerviewmodelPlayerdataName = playerviewmodelPlayerdataGet.getName();
                        // read playerviewmodel.playerdata.getValue().getSingerName()
                        playerviewmodelPlayerdataSingerName = playerviewmodelPlayerdataGet.getSingerName();
                    }
            }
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
                    // A null model or value counts as not playing, so ic_play_small is shown;
                    // playing shows ic_pause.
                    playerviewmodelIsPlayValue = android.databinding.ViewDataBinding.safeUnbox(playerviewmodelIsPlayGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(playerviewmodelIsPlayValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read playerviewmodel.isPlay.getValue() ? ic_pause : ic_play_small
                    playerviewmodelIsPlayDrawable = ((playerviewmodelIsPlayValue) ? (getDrawableFromResource(playerControllerPlayPause, R.drawable.ic_pause)) : (getDrawableFromResource(playerControllerPlayPause, R.drawable.ic_play_small)));
            }
        }

        // Listeners are attached only on bit 0x20, not on a model change, because each click reads
        // mPlayerviewmodel when it happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.playerClose.setOnClickListener(mCallback5);
            this.playerControllerPlayPause.setOnClickListener(mCallback6);
            this.playerControllerRoot.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Album art loading is handed to ProductDetailActivity.onLoad with the avatar string
            // and a null drawable argument.
            com.tallenex.digitoon.activity.ProductDetailActivity.onLoad(this.playerControllerAlbumArt, playerviewmodelPlayerdataFeatureAvatar, (android.graphics.drawable.Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.playerControllerArtist, playerviewmodelPlayerdataSingerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.playerControllerTitle, playerviewmodelPlayerdataName);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playerControllerPlayPause, playerviewmodelIsPlayDrawable);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.playerControllerProgressbar.setProgress(playerviewmodelPlayingPercentValue);
        }
        // Visibility uses the View.VISIBLE or View.GONE value chosen above from isVisible.
        if ((dirtyFlags & 0x31L) != 0) {

            this.playerControllerRoot.setVisibility(playerviewmodelIsVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with; each case copies mPlayerviewmodel into
        // a local first, so the null check and the call use the same reference, and with no model
        // set the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // playerviewmodel != null
                boolean playerviewmodelJavaLangObjectNull = false;
                // playerviewmodel
                com.tallenex.digitoon.player.PlayerViewModel playerviewmodel = mPlayerviewmodel;



                playerviewmodelJavaLangObjectNull = (playerviewmodel) != (null);
                if (playerviewmodelJavaLangObjectNull) {


                    playerviewmodel.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // playerviewmodel != null
                boolean playerviewmodelJavaLangObjectNull = false;
                // playerviewmodel
                com.tallenex.digitoon.player.PlayerViewModel playerviewmodel = mPlayerviewmodel;



                playerviewmodelJavaLangObjectNull = (playerviewmodel) != (null);
                if (playerviewmodelJavaLangObjectNull) {


                    playerviewmodel.stop();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // playerviewmodel != null
                boolean playerviewmodelJavaLangObjectNull = false;
                // playerviewmodel
                com.tallenex.digitoon.player.PlayerViewModel playerviewmodel = mPlayerviewmodel;



                playerviewmodelJavaLangObjectNull = (playerviewmodel) != (null);
                if (playerviewmodelJavaLangObjectNull) {


                    playerviewmodel.play();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerviewmodel.isVisible
        flag 1 (0x2L): playerviewmodel.playingPercent
        flag 2 (0x4L): playerviewmodel.playerdata
        flag 3 (0x8L): playerviewmodel.isPlay
        flag 4 (0x10L): playerviewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): playerviewmodel.isVisible.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): playerviewmodel.isVisible.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): playerviewmodel.isPlay.getValue() ? ic_pause : ic_play_small
        flag 9 (0x200L): playerviewmodel.isPlay.getValue() ? ic_pause : ic_play_small
    flag mapping end*/
}
