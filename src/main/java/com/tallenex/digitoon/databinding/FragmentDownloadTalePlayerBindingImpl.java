/*
 * Connects the downloaded-tale player screen to a SmartMusicPlayerViewModel and an ASong, showing
 * play or pause controls from the model's isPlay LiveData and the tale's name in the toolbar. Each
 * setter records a bit in mDirtyFlags and asks for a rebind, and onFieldChange sets a bit when the
 * observed isPlay value changes. executeBindings later takes and clears those bits under the lock
 * and updates only the views tied to them. The constructor ends with invalidateAll, so the first
 * pass always refreshes every bound view.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class FragmentDownloadTalePlayerBindingImpl extends FragmentDownloadTalePlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 6 to 11 are views with ids
        // but no bound expressions, while slots 0 to 5 are found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tale_player_toolbar, 6);
        sViewsWithIds.put(R.id.tale_player_toolbar_close_button, 7);
        sViewsWithIds.put(R.id.tale_player_image, 8);
        sViewsWithIds.put(R.id.duration_time, 9);
        sViewsWithIds.put(R.id.tale_player_seek_bar, 10);
        sViewsWithIds.put(R.id.progress_time, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDownloadTalePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots, one for each of indexes 0 through 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadTalePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single observed value, isPlay, at local field id 0; the
        // cast order must match the parameter order of the base constructor.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.tallenex.digitoon.util.ReversedSeekBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate these views leaves them free for other
        // uses.
        this.mboundView0.setTag(null);
        this.pauseTale.setTag(null);
        this.playTale.setTag(null);
        this.talePlayerToolbarName.setTag(null);
        this.talePlayerToolbarPauseButton.setTag(null);
        this.talePlayerToolbarPlayButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means refresh everything: it is part of both masks in executeBindings
                // (0xb and 0xc), so both the visibility and the text blocks run.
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
        // Ids 25 and 39 are the model and tale variables; any other id returns false, so the
        // caller can tell the variable does not belong to this layout.
        if (25 == variableId) {
            setMusicPlayerViewModel((com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel) variable);
        }
        else if (39 == variableId) {
            setTale((com.tallenex.digitoon.presentation.musicplayer.ASong) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMusicPlayerViewModel(@Nullable com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel MusicPlayerViewModel) {
        this.mMusicPlayerViewModel = MusicPlayerViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, which falls inside the 0xb mask that recomputes
            // button visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setTale(@Nullable com.tallenex.digitoon.presentation.musicplayer.ASong Tale) {
        this.mTale = Tale;
        synchronized(this) {
            // Bit 0x4 marks a new tale, which falls inside the 0xc mask that resets the toolbar
            // name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the isPlay LiveData, is observed; any other id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeMusicPlayerViewModelIsPlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMusicPlayerViewModelIsPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MusicPlayerViewModelIsPlay, int fieldId) {
        // Field id 0 stands for the whole value changing; bit 0x1 then triggers only the
        // visibility block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits and is handled on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel musicPlayerViewModel = mMusicPlayerViewModel;
        java.lang.String taleName = null;
        com.tallenex.digitoon.presentation.musicplayer.ASong tale = mTale;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> musicPlayerViewModelIsPlay = null;
        int musicPlayerViewModelIsPlayViewVISIBLEViewGONE = 0;
        boolean musicPlayerViewModelIsPlayGetValue = false;
        int musicPlayerViewModelIsPlayViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xbL) != 0) {



                if (musicPlayerViewModel != null) {
                    // read musicPlayerViewModel.isPlay
                    musicPlayerViewModelIsPlay = musicPlayerViewModel.isPlay();
                }
                // Switches observation to the current isPlay LiveData, or drops it when the model
                // is null, so later value changes reach onFieldChange with local id 0.
                updateLiveDataRegistration(0, musicPlayerViewModelIsPlay);


                // read musicPlayerViewModel.isPlay.getValue(), treating null as false
                musicPlayerViewModelIsPlayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(musicPlayerViewModelIsPlay != null ? musicPlayerViewModelIsPlay.getValue() : null);


                if((dirtyFlags & 0xbL) != 0) {
                    if(musicPlayerViewModelIsPlayGetValue) {
                            // These bits record which branch was taken; nothing later in this
                            // method reads them.
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read musicPlayerViewModel.isPlay.getValue() ? View.VISIBLE : View.GONE
                musicPlayerViewModelIsPlayViewVISIBLEViewGONE = ((musicPlayerViewModelIsPlayGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read musicPlayerViewModel.isPlay.getValue() ? View.GONE : View.VISIBLE
                musicPlayerViewModelIsPlayViewGONEViewVISIBLE = ((musicPlayerViewModelIsPlayGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null tale leaves taleName null, so the toolbar name is cleared instead of
                // keeping an old title.
                if (tale != null) {
                    // read tale.name
                    taleName = tale.getName();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The two pause views show while playing and the two play views show otherwise, so
            // exactly one control of each pair is visible at a time.
            this.pauseTale.setVisibility(musicPlayerViewModelIsPlayViewVISIBLEViewGONE);
            this.playTale.setVisibility(musicPlayerViewModelIsPlayViewGONEViewVISIBLE);
            this.talePlayerToolbarPauseButton.setVisibility(musicPlayerViewModelIsPlayViewVISIBLEViewGONE);
            this.talePlayerToolbarPlayButton.setVisibility(musicPlayerViewModelIsPlayViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.talePlayerToolbarName, taleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
