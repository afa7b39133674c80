/*
 * Declares the binding for the fragment_music_player layout: fifteen view references handed in
 * once by a subclass constructor, a bindable player view model field, and static factories. Every
 * inflate and bind path goes through DataBindingUtil with that layout id and casts the result to
 * this type. The subclass decides what, if anything, is observed or redrawn.
 */
package com.tallenex.digitoon.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tallenex.digitoon.player.PlayerViewModel;

public abstract class FragmentMusicPlayerBinding extends android.databinding.ViewDataBinding {
  // bindable
    @Nullable
    @Bindable
    protected PlayerViewModel mPlayerviewmodel;

    /**
     * _localFieldCount sizes the base class's observable slots; FragmentMusicPlayerBindingImpl
     * passes 0. Each view argument is stored as-is in the matching final field.
     */
    protected FragmentMusicPlayerBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout contentMusicPlayer
        , android.widget.ImageView musicPlayerAvatar
        , android.widget.FrameLayout musicPlayerAvatarLayout
        , android.widget.RelativeLayout musicPlayerController
        , android.widget.ProgressBar musicPlayerProgressBar
        , android.widget.TextView playerLength
        , android.widget.ImageView playerNext
        , android.widget.TextView playerPassedLength
        , android.widget.ImageView playerPrevious
        , android.widget.SeekBar playerProgress
        , android.widget.ImageView playerToggle
        , android.support.v7.widget.Toolbar playerToolbar
        , android.widget.ImageView playerToolbarClose
        , android.widget.TextView playerToolbarTitle
        , android.widget.ImageView playerToolbarToggle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentMusicPlayer = contentMusicPlayer;
        this.musicPlayerAvatar = musicPlayerAvatar;
        this.musicPlayerAvatarLayout = musicPlayerAvatarLayout;
        this.musicPlayerController = musicPlayerController;
        this.musicPlayerProgressBar = musicPlayerProgressBar;
        this.playerLength = playerLength;
        this.playerNext = playerNext;
        this.playerPassedLength = playerPassedLength;
        this.playerPrevious = playerPrevious;
        this.playerProgress = playerProgress;
        this.playerToggle = playerToggle;
        this.playerToolbar = playerToolbar;
        this.playerToolbarClose = playerToolbarClose;
        this.playerToolbarTitle = playerToolbarTitle;
        this.playerToolbarToggle = playerToolbarToggle;
    }
    /**
     * The view fields are final and set only in the constructor, so they hold the same views for
     * the life of the binding.
     */
    @NonNull
    public final android.widget.RelativeLayout contentMusicPlayer;
    @NonNull
    public final android.widget.ImageView musicPlayerAvatar;
    @NonNull
    public final android.widget.FrameLayout musicPlayerAvatarLayout;
    @NonNull
    public final android.widget.RelativeLayout musicPlayerController;
    @NonNull
    public final android.widget.ProgressBar musicPlayerProgressBar;
    @NonNull
    public final android.widget.TextView playerLength;
    @NonNull
    public final android.widget.ImageView playerNext;
    @NonNull
    public final android.widget.TextView playerPassedLength;
    @NonNull
    public final android.widget.ImageView playerPrevious;
    @NonNull
    public final android.widget.SeekBar playerProgress;
    @NonNull
    public final android.widget.ImageView playerToggle;
    @NonNull
    public final android.support.v7.widget.Toolbar playerToolbar;
    @NonNull
    public final android.widget.ImageView playerToolbarClose;
    @NonNull
    public final android.widget.TextView playerToolbarTitle;
    @NonNull
    public final android.widget.ImageView playerToolbarToggle;
    //getters and setters
    public abstract void setPlayerviewmodel(@Nullable PlayerViewModel playerviewmodel);

    /**
     * Returns whatever setPlayerviewmodel last stored, which is null until one is set.
     */
    @Nullable
    public PlayerViewModel getPlayerviewmodel() {
        return mPlayerviewmodel;
    }
    //inflaters
    @NonNull
    public static FragmentMusicPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMusicPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the concrete binding from the layout id, so the cast holds only
        // while that id is fragment_music_player; attachToRoot decides whether the new view is
        // added to root.
        return (FragmentMusicPlayerBinding)android.databinding.DataBindingUtil.<FragmentMusicPlayerBinding>inflate(inflater, com.tallenex.digitoon.R.layout.fragment_music_player, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMusicPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMusicPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view themselves.
        return (FragmentMusicPlayerBinding)android.databinding.DataBindingUtil.<FragmentMusicPlayerBinding>inflate(inflater, com.tallenex.digitoon.R.layout.fragment_music_player, null, false, bindingComponent);
    }
    //static binders
    public static FragmentMusicPlayerBinding bind(@NonNull android.view.View view) {
        // view must be the root of a fragment_music_player layout, because the base bind call is
        // given that layout id to choose the binding.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMusicPlayerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMusicPlayerBinding)bind(bindingComponent, view, com.tallenex.digitoon.R.layout.fragment_music_player);
    }
}
