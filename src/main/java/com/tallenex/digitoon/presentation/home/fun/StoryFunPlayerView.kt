/*
 * Supplies the player view for the fun stories screen by inflating its own layout and exposing
 * that layout's media3 PlayerView and video surface to the base class.
 */
package com.tallenex.digitoon.presentation.home.`fun`

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.media3.ui.PlayerView

import com.tallenex.digitoon.R
import com.tallenex.digitoon.databinding.YaraPlayerViewStoryFunBinding
import com.tallenex.digitoon.presentation.newplayer.core.player.IBaseYaraPlayerView

class StoryFunPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    IBaseYaraPlayerView(context, attrs, defStyleAttr) {

    /**
     * Inflates with attachToRoot true, so the layout becomes a child of this view; declared first
     * because the next two initializers read it.
     */
    override var binding: ViewDataBinding = YaraPlayerViewStoryFunBinding.inflate(
        LayoutInflater.from(context),
        this as ViewGroup,
        true
    )

    /**
     * Throws during construction if the inflated layout has no view with this id.
     */
    override var exoPlayerView: PlayerView =
        binding.root.findViewById<PlayerView>(R.id.exo_player_view_story_fun)!!

    /**
     * Read once at construction, so it stays null if the player view had no surface then.
     */
    override var exoPlayerSurface: View? = exoPlayerView.videoSurfaceView
}
