/*
 * Keeps the main screen's mini tale player in step with a SmartMusicPlayerViewModel.
 * setMusicViewModel stores the model and sets a dirty bit. executeBindings then reads the model's
 * playerdata and isPlay LiveData and registers them as local fields 0 and 1, so that when they
 * emit, onFieldChange sets their own dirty bits. It writes the song name into the name view and
 * shows exactly one of the play and pause buttons. mDirtyFlags is shared state guarded by
 * synchronized(this): setters and change callbacks OR bits into it, and executeBindings takes and
 * clears it in one step.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These id-only views fill slots 4 to 8. Slots 0 to 3 hold the root and the three views
        // driven by expressions (name at 3, pause at 2, play at 1), which are found by their tags.
        sViewsWithIds.put(R.id.main_container, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
        sViewsWithIds.put(R.id.mini_navigation_bar, 6);
        sViewsWithIds.put(R.id.main_tale_player, 7);
        sViewsWithIds.put(R.id.main_tale_player_close_button, 8);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 3 for the tagged views and 4 to 8 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observed LiveData, playerdata and isPlay, at
        // localFieldIds 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.tallenex.digitoon.util.mininavigationbar.MiniNavigationBarView) bindings[6]
            );
        // Clears the tags on the four views that carry expressions, now that mapBindings has read
        // them.
        this.mainActivityRoot.setTag(null);
        this.mainTalePlayerName.setTag(null);
        this.mainTalePlayerPauseButton.setTag(null);
        this.mainTalePlayerPlayButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Both masks used in executeBindings (0xd and 0xe)
                // include it, so a full rebind refreshes the name and both visibilities.
                mDirtyFlags = 0x8L;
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
          // 26 is the property id for musicViewModel, the same id passed to notifyPropertyChanged.
          // Any other id leaves the binding untouched and returns false.
          if (26 == variableId) {
            setMusicViewModel((com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMusicViewModel(@Nullable com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel MusicViewModel) {
        this.mMusicViewModel = MusicViewModel;
        synchronized(this) {
            // Bit 0x4 means the model object was replaced. Both the name text and the button
            // visibilities depend on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for playerdata, 1 for
        // isPlay. Other ids fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMusicViewModelPlayerdata((androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.presentation.musicplayer.ASong>) object, fieldId);
            case 1 :
                return onChangeMusicViewModelIsPlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMusicViewModelPlayerdata(androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.presentation.musicplayer.ASong> MusicViewModelPlayerdata, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the name dirty. Other ids
        // return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMusicViewModelIsPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MusicViewModelIsPlay, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a bit set by a change that arrives
        // during evaluation survives for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean musicViewModelIsPlayViewTalePlayerAndroidxDatabindingViewDataBindingSafeUnboxMusicViewModelIsPlayGetValue = false;
        java.lang.Boolean musicViewModelIsPlayGetValue = null;
        androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.presentation.musicplayer.ASong> musicViewModelPlayerdata = null;
        java.lang.String musicViewModelPlayerdataGetValueName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> musicViewModelIsPlay = null;
        com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel musicViewModel = mMusicViewModel;
        int musicViewModelIsPlayViewTalePlayerPauseButtonAndroidInvisibleViewGONE = 0;
        int musicViewModelIsPlayViewTalePlayerPlayButtonAndroidInvisibleViewGONE = 0;
        com.tallenex.digitoon.presentation.musicplayer.ASong musicViewModelPlayerdataGetValue = null;

        // 0xf covers all four input bits: playerdata, isPlay, model and invalidate-all.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is playerdata 0x1, model 0x4 and invalidate-all 0x8. For example, a lone isPlay
            // emission gives 0x2, which skips this block and leaves the name text untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (musicViewModel != null) {
                        // read MusicViewModel.playerdata
                        musicViewModelPlayerdata = musicViewModel.getPlayerdata();
                    }
                    // Registration runs even when the LiveData is null, which removes the slot-0
                    // observer from any earlier LiveData once the model is cleared or has none.
                    updateLiveDataRegistration(0, musicViewModelPlayerdata);


                    if (musicViewModelPlayerdata != null) {
                        // read MusicViewModel.playerdata.getValue()
                        musicViewModelPlayerdataGetValue = musicViewModelPlayerdata.getValue();
                    }


                    // Each read is null-guarded, so a missing model, LiveData or song leaves the
                    // name null, and setText receives null.
                    if (musicViewModelPlayerdataGetValue != null) {
                        // read MusicViewModel.playerdata.getValue().name
                        musicViewModelPlayerdataGetValueName = musicViewModelPlayerdataGetValue.getName();
                    }
            }
            // 0xe is isPlay 0x2, model 0x4 and invalidate-all 0x8. A playerdata emission alone
            // (0x1) skips the visibility work.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (musicViewModel != null) {
                        // read MusicViewModel.isPlay
                        musicViewModelIsPlay = musicViewModel.isPlay();
                    }
                    updateLiveDataRegistration(1, musicViewModelIsPlay);


                    if (musicViewModelIsPlay != null) {
                        // read MusicViewModel.isPlay.getValue()
                        musicViewModelIsPlayGetValue = musicViewModelIsPlay.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(MusicViewModel.isPlay.getValue())
                    musicViewModelIsPlayViewTalePlayerAndroidxDatabindingViewDataBindingSafeUnboxMusicViewModelIsPlayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(musicViewModelIsPlayGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(musicViewModelIsPlayViewTalePlayerAndroidxDatabindingViewDataBindingSafeUnboxMusicViewModelIsPlayGetValue) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }

                    // If isPlay is true, pause becomes VISIBLE and play becomes GONE; if it is
                    // false or null, the reverse happens. The two buttons are never shown
                    // together.
                    musicViewModelIsPlayViewTalePlayerPauseButtonAndroidInvisibleViewGONE = ((musicViewModelIsPlayViewTalePlayerAndroidxDatabindingViewDataBindingSafeUnboxMusicViewModelIsPlayGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    musicViewModelIsPlayViewTalePlayerPlayButtonAndroidInvisibleViewGONE = ((musicViewModelIsPlayViewTalePlayerAndroidxDatabindingViewDataBindingSafeUnboxMusicViewModelIsPlayGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The text is written only when one of its inputs changed, using the value computed in the
        // block above.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainTalePlayerName, musicViewModelPlayerdataGetValueName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mainTalePlayerPauseButton.setVisibility(musicViewModelIsPlayViewTalePlayerPauseButtonAndroidInvisibleViewGONE);
            this.mainTalePlayerPlayButton.setVisibility(musicViewModelIsPlayViewTalePlayerPlayButtonAndroidInvisibleViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
