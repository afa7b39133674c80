/*
 * Connects the bottom-sheet player layout to a SmartMusicPlayerViewModel and a Product tale by
 * keeping one dirty bit per input in mDirtyFlags and refreshing only the views tied to set bits.
 * Setting a variable, or a change in one of five observed LiveData values, sets a bit and requests
 * a rebind. executeBindings then takes and clears the bits under a lock, reads the current values,
 * and writes visibility, texts, seek-bar maximum and image. Clicks on the six control buttons go
 * through listener objects that call _internalCallbackOnClick with a source id, which maps to
 * play, pause, next or previous on the view model held at click time.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

/**
 * Implementing Listener lets each callback OnClickListener built in the constructor report its
 * source id back to this binding.
 */
public class MusicPlayerBottomSheetBindingImpl extends MusicPlayerBottomSheetBinding implements com.tallenex.digitoon.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so this stays null when the views are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // talePlayerPeak in slot 13 and its close button in slot 14, so the constructor can cast
        // them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tale_player_peak, 13);
        sViewsWithIds.put(R.id.tale_player_peak_close_button, 14);
    }
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each listener is built once in the constructor and attached to its button only on a
     * full-refresh binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public MusicPlayerBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 15-slot array, indices 0 to 14, from the view
        // tags and sViewsWithIds; slot 0 becomes talePlayerBottomSheet.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MusicPlayerBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 reserves one observation slot for each LiveData read in executeBindings,
        // matching the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (com.tallenex.digitoon.util.ReversedSeekBar) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, so they
        // do not stay on the views after mapping.
        this.durationTime.setTag(null);
        this.nextTale.setTag(null);
        this.pauseTale.setTag(null);
        this.playTale.setTag(null);
        this.previousTale.setTag(null);
        this.progressTime.setTag(null);
        this.talePlayerBottomSheet.setTag(null);
        this.talePlayerImage.setTag(null);
        this.talePlayerPeakPauseButton.setTag(null);
        this.talePlayerPeakPlayButton.setTag(null);
        this.talePlayerProgressBar.setTag(null);
        this.talePlayerSeekBar.setTag(null);
        this.talePlayerTitle.setTag(null);
        // setRootTag records this binding on the root view so a later bind call on the same view
        // can find it.
        setRootTag(root);
        // listeners
        mCallback5 = new com.tallenex.digitoon.generated.callback.OnClickListener(this, 2);
        // Each listener keeps the source id it hands to _internalCallbackOnClick: 1 peak play, 2
        // peak pause, 3 next, 4 play, 5 pause, 6 previous, matching the buttons they are attached
        // to in executeBindings.
        mCallback6 = new com.tallenex.digitoon.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.tallenex.digitoon.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.tallenex.digitoon.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.tallenex.digitoon.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.tallenex.digitoon.generated.callback.OnClickListener(this, 6);
        // Queues the first full binding pass; until it runs, the views show only what the layout
        // itself sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask tested in executeBindings, so this one bit
                // refreshes every view and also attaches the click listeners, which happens only
                // on such a pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a binding pass is still owed; there are no child bindings to consult.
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
        // The ids 25 and 39 are the same ones each setter passes to notifyPropertyChanged; any
        // other id returns false, so the caller learns that the layout has no such variable.
        if (25 == variableId) {
            setMusicPlayerViewModel((com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel) variable);
        }
        else if (39 == variableId) {
            setTale((com.tallenex.digitoon.data.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMusicPlayerViewModel(@Nullable com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel MusicPlayerViewModel) {
        // A new view model sets bit 0x20, which is in all five LiveData masks, so every observed
        // value is read again and the observations move to the new LiveData objects.
        this.mMusicPlayerViewModel = MusicPlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // requestRebind only schedules executeBindings, so several setter calls in a row lead to a
        // single binding pass.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setTale(@Nullable com.tallenex.digitoon.data.model.Product Tale) {
        this.mTale = Tale;
        synchronized(this) {
            // Bit 0x40 appears only in mask 0xc0, so a new tale refreshes just the title and the
            // image.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMusicPlayerViewModelIsPlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMusicPlayerViewModelIsBuffering((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMusicPlayerViewModelSongDuration((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeMusicPlayerViewModelSongDurationText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMusicPlayerViewModelSongPositionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMusicPlayerViewModelIsPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MusicPlayerViewModelIsPlay, int fieldId) {
        // Only fieldId 0 sets the bit; returning true tells the base class that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMusicPlayerViewModelIsBuffering(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MusicPlayerViewModelIsBuffering, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMusicPlayerViewModelSongDuration(androidx.lifecycle.MutableLiveData<java.lang.Integer> MusicPlayerViewModelSongDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMusicPlayerViewModelSongDurationText(androidx.lifecycle.MutableLiveData<java.lang.String> MusicPlayerViewModelSongDurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMusicPlayerViewModelSongPositionText(androidx.lifecycle.MutableLiveData<java.lang.String> MusicPlayerViewModelSongPositionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands while views are being
        // updated sets a fresh bit and earns another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int musicPlayerViewModelIsPlayViewVISIBLEViewGONE = 0;
        java.lang.Boolean musicPlayerViewModelIsBufferingGetValue = null;
        java.lang.String musicPlayerViewModelSongPositionTextToShow = null;
        java.lang.Boolean musicPlayerViewModelIsPlayGetValue = null;
        java.lang.String musicPlayerViewModelSongDurationTextToShow = null;
        com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel musicPlayerViewModel = mMusicPlayerViewModel;
        com.tallenex.digitoon.data.model.Product tale = mTale;
        java.lang.Integer musicPlayerViewModelSongDurationGetValue = null;
        java.lang.String taleName = null;
        java.lang.String taleAvatarHdpi = null;
        com.tallenex.digitoon.data.model.Avatar taleAvatar = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> musicPlayerViewModelSongDurationText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> musicPlayerViewModelIsPlay = null;
        java.lang.String musicPlayerViewModelSongPositionTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> musicPlayerViewModelSongPositionText = null;
        java.lang.String musicPlayerViewModelSongDurationTextGetValue = null;
        int musicPlayerViewModelIsPlayViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> musicPlayerViewModelIsBuffering = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> musicPlayerViewModelSongDuration = null;
        boolean musicPlayerViewModelIsPlayGetValueUnboxed = false;
        boolean musicPlayerViewModelIsBufferingGetValueUnboxed = false;
        int musicPlayerViewModelIsBufferingViewVISIBLEViewGONE = 0;
        int musicPlayerViewModelSongDurationGetValueInt0 = 0;
        boolean musicPlayerViewModelSongDurationTextGetValueIsNull = false;
        boolean musicPlayerViewModelSongPositionTextGetValueIsNull = false;

        // 0xbf covers the five LiveData bits, the view-model bit and the full-refresh bit; only
        // the tale bit lies outside it.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 is full refresh, view model or isPlay; the blocks below follow the same pattern
            // with 0xa2, 0xa4, 0xa8 and 0xb0 for their own LiveData bit.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (musicPlayerViewModel != null) {
                        // read musicPlayerViewModel.isPlay
                        musicPlayerViewModelIsPlay = musicPlayerViewModel.isPlay();
                    }
                    // With no view model the LiveData stays null, and registering null drops any
                    // earlier observation held in slot 0.
                    updateLiveDataRegistration(0, musicPlayerViewModelIsPlay);


                    if (musicPlayerViewModelIsPlay != null) {
                        // read musicPlayerViewModel.isPlay.getValue()
                        musicPlayerViewModelIsPlayGetValue = musicPlayerViewModelIsPlay.getValue();
                    }


                    // a missing value counts as false
                    musicPlayerViewModelIsPlayGetValueUnboxed = safeUnbox(musicPlayerViewModelIsPlayGetValue);
                if((dirtyFlags & 0xa1L) != 0) {
                    if(musicPlayerViewModelIsPlayGetValueUnboxed) {
                            dirtyFlags |= 0x28000L;
                    }
                    else {
                            dirtyFlags |= 0x14000L;
                    }
                }

                    // read isPlay ? View.VISIBLE : View.GONE
                    musicPlayerViewModelIsPlayViewVISIBLEViewGONE = ((musicPlayerViewModelIsPlayGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isPlay ? View.GONE : View.VISIBLE
                    musicPlayerViewModelIsPlayViewGONEViewVISIBLE = ((musicPlayerViewModelIsPlayGetValueUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (musicPlayerViewModel != null) {
                        // read musicPlayerViewModel.isBuffering
                        musicPlayerViewModelIsBuffering = musicPlayerViewModel.isBuffering();
                    }
                    updateLiveDataRegistration(1, musicPlayerViewModelIsBuffering);


                    if (musicPlayerViewModelIsBuffering != null) {
                        // read musicPlayerViewModel.isBuffering.getValue()
                        musicPlayerViewModelIsBufferingGetValue = musicPlayerViewModelIsBuffering.getValue();
                    }


                    // a missing value counts as false
                    musicPlayerViewModelIsBufferingGetValueUnboxed = safeUnbox(musicPlayerViewModelIsBufferingGetValue);
                if((dirtyFlags & 0xa2L) != 0) {
                    if(musicPlayerViewModelIsBufferingGetValueUnboxed) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read isBuffering ? View.VISIBLE : View.GONE
                    musicPlayerViewModelIsBufferingViewVISIBLEViewGONE = ((musicPlayerViewModelIsBufferingGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (musicPlayerViewModel != null) {
                        // read musicPlayerViewModel.songDuration
                        musicPlayerViewModelSongDuration = musicPlayerViewModel.getSongDuration();
                    }
                    updateLiveDataRegistration(2, musicPlayerViewModelSongDuration);


                    if (musicPlayerViewModelSongDuration != null) {
                        // read musicPlayerViewModel.songDuration.getValue()
                        musicPlayerViewModelSongDurationGetValue = musicPlayerViewModelSongDuration.getValue();
                    }


                    // read ViewModel.songDuration.getValue() != null ? ViewModel.songDuration.getValue() : 0
                    musicPlayerViewModelSongDurationGetValueInt0 = ((musicPlayerViewModelSongDurationGetValue) != null? (musicPlayerViewModelSongDurationGetValue) : 0);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (musicPlayerViewModel != null) {
                        // read musicPlayerViewModel.songDurationText
                        musicPlayerViewModelSongDurationText = musicPlayerViewModel.getSongDurationText();
                    }
                    updateLiveDataRegistration(3, musicPlayerViewModelSongDurationText);


                    if (musicPlayerViewModelSongDurationText != null) {
                        // read musicPlayerViewModel.songDurationText.getValue()
                        musicPlayerViewModelSongDurationTextGetValue = musicPlayerViewModelSongDurationText.getValue();
                    }


                    // read ViewModel.songDurationText.getValue() == null
                    musicPlayerViewModelSongDurationTextGetValueIsNull = ((musicPlayerViewModelSongDurationTextGetValue) == (null));
                if((dirtyFlags & 0xa8L) != 0) {
                    if(musicPlayerViewModelSongDurationTextGetValueIsNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // Only null falls back to the zero_time string from resources; an empty string
                    // is shown as it is.
                    musicPlayerViewModelSongDurationTextToShow = ((musicPlayerViewModelSongDurationTextGetValueIsNull) ?
                    (durationTime.getResources().getString(R.string.zero_time)) : (musicPlayerViewModelSongDurationTextGetValue));
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (musicPlayerViewModel != null) {
                        // read musicPlayerViewModel.songPositionText
                        musicPlayerViewModelSongPositionText = musicPlayerViewModel.getSongPositionText();
                    }
                    updateLiveDataRegistration(4, musicPlayerViewModelSongPositionText);


                    if (musicPlayerViewModelSongPositionText != null) {
                        // read musicPlayerViewModel.songPositionText.getValue()
                        musicPlayerViewModelSongPositionTextGetValue = musicPlayerViewModelSongPositionText.getValue();
                    }


                    // read ViewModel.songPositionText.getValue() == null
                    musicPlayerViewModelSongPositionTextGetValueIsNull = ((musicPlayerViewModelSongPositionTextGetValue) == (null));
                if((dirtyFlags & 0xb0L) != 0) {
                    if(musicPlayerViewModelSongPositionTextGetValueIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // Applies the same null fallback as the duration text, here to the current
                    // position shown in progressTime.
                    musicPlayerViewModelSongPositionTextToShow = ((musicPlayerViewModelSongPositionTextGetValueIsNull) ? (progressTime.getResources().getString(R.string.zero_time)) : (musicPlayerViewModelSongPositionTextGetValue));
            }
        }
        // 0xc0 is the tale bit or the full-refresh bit.
        if ((dirtyFlags & 0xc0L) != 0) {



                // With a null tale, both name and avatar stay null, and a null avatar also leaves
                // the hdpi value null; these nulls are passed on to the views unchanged.
                if (tale != null) {
                    // read tale.name
                    taleName = tale.getName();
                    // read tale.avatar
                    taleAvatar = tale.getAvatar();
                }


                    // read tale.avatar != null ? tale.avatar.hdpi : null
                    taleAvatarHdpi = ((taleAvatar != null) ? (taleAvatar.getHdpi()) : (null));
        }

        // Listeners are set only on a full-refresh pass because they read mMusicPlayerViewModel at
        // click time and never need rebinding when the view model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.nextTale.setOnClickListener(mCallback6);
            this.pauseTale.setOnClickListener(mCallback8);
            this.playTale.setOnClickListener(mCallback7);
            this.previousTale.setOnClickListener(mCallback9);
            this.talePlayerPeakPauseButton.setOnClickListener(mCallback5);
            this.talePlayerPeakPlayButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The full controls and the peak controls use the same two computed values, so both
            // control sets always agree on play or pause.
            this.pauseTale.setVisibility(musicPlayerViewModelIsPlayViewVISIBLEViewGONE);
            this.playTale.setVisibility(musicPlayerViewModelIsPlayViewGONEViewVISIBLE);
            this.talePlayerPeakPlayButton.setVisibility(musicPlayerViewModelIsPlayViewGONEViewVISIBLE);
            this.talePlayerPeakPauseButton.setVisibility(musicPlayerViewModelIsPlayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressTime, musicPlayerViewModelSongPositionTextToShow);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Title and image come only from the tale, never from the view model.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.talePlayerImage, taleAvatarHdpi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.talePlayerTitle, taleName);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.talePlayerProgressBar.setVisibility(musicPlayerViewModelIsBufferingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The seek bar's upper bound follows the duration value, and is 0 when the duration is
            // absent.
            this.talePlayerSeekBar.setMax(musicPlayerViewModelSongDurationGetValueInt0);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTime, musicPlayerViewModelSongDurationTextToShow);
        }
    }
    /**
     * Each case copies mMusicPlayerViewModel into a local before the null check, so a setter
     * running at the same time cannot null it between the check and the call; a null view model
     * makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // musicPlayerViewModel
                com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel musicPlayerViewModel = mMusicPlayerViewModel;
                // musicPlayerViewModel != null
                boolean musicPlayerViewModelJavaLangObjectNull = false;



                musicPlayerViewModelJavaLangObjectNull = (musicPlayerViewModel) != (null);
                if (musicPlayerViewModelJavaLangObjectNull) {


                    musicPlayerViewModel.pause();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // musicPlayerViewModel != null
                boolean musicPlayerViewModelJavaLangObjectNull = false;
                // musicPlayerViewModel
                com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel musicPlayerViewModel = mMusicPlayerViewModel;



                musicPlayerViewModelJavaLangObjectNull = (musicPlayerViewModel) != (null);
                if (musicPlayerViewModelJavaLangObjectNull) {


                    musicPlayerViewModel.next();
                }
                break;
            }
            // Ids 1 and 4 both call play, and ids 2 and 5 both call pause, so the peak bar and the
            // full controls share the same actions.
            case 4: {
                // localize variables for thread safety
                // musicPlayerViewModel
                com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel musicPlayerViewModel = mMusicPlayerViewModel;
                // musicPlayerViewModel != null
                boolean musicPlayerViewModelJavaLangObjectNull = false;



                musicPlayerViewModelJavaLangObjectNull = (musicPlayerViewModel) != (null);
                if (musicPlayerViewModelJavaLangObjectNull) {


                    musicPlayerViewModel.play();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // musicPlayerViewModel
                com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel musicPlayerViewModel = mMusicPlayerViewModel;
                // musicPlayerViewModel != null
                boolean musicPlayerViewModelJavaLangObjectNull = false;



                musicPlayerViewModelJavaLangObjectNull = (musicPlayerViewModel) != (null);
                if (musicPlayerViewModelJavaLangObjectNull) {


                    musicPlayerViewModel.play();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // musicPlayerViewModel != null
                boolean musicPlayerViewModelJavaLangObjectNull = false;
                // musicPlayerViewModel
                com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel musicPlayerViewModel = mMusicPlayerViewModel;



                musicPlayerViewModelJavaLangObjectNull = (musicPlayerViewModel) != (null);
                if (musicPlayerViewModelJavaLangObjectNull) {


                    musicPlayerViewModel.pause();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // musicPlayerViewModel
                com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel musicPlayerViewModel = mMusicPlayerViewModel;
                // musicPlayerViewModel != null
                boolean musicPlayerViewModelJavaLangObjectNull = false;



                musicPlayerViewModelJavaLangObjectNull = (musicPlayerViewModel) != (null);
                if (musicPlayerViewModelJavaLangObjectNull) {


                    musicPlayerViewModel.previous();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
