/*
 * Kids-mode player view that inflates its data-bound layout into itself and exposes the inner
 * views through the properties IKidsPlayerView declares. All lookups run once in init, so each
 * property keeps pointing at the same child view unless it is reassigned.
 */
package com.tallenex.digitoon.presentation.kidsmode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.media3.ui.PlayerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.databinding.YaraPlayerViewKidsBinding

class KidsPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : IKidsPlayerView(context, attrs, defStyleAttr) {

    override var binding: ViewDataBinding

    override var exoPlayerView: PlayerView

    override var exoPlayerSurface: View? = null

    override var timeBarContainer: FrameLayout

    override var controllerContainer: ConstraintLayout

    override var imgFullscreen: ImageView

    override var imgRating: ImageView

    override var imgPlay: ImageView

    override var videoTitle: TextView? = null

    init {
        // Passing this with attach true puts the layout inside this view, so findViewById works on
        // either this view or the binding root.
        binding = YaraPlayerViewKidsBinding.inflate(LayoutInflater.from(context), this, true)
        // Each !! makes construction throw if the layout lacks that id; the surface and title stay
        // nullable and tolerate absence.
        exoPlayerView = binding.root.findViewById<PlayerView>(R.id.exo_player_view_kids)!!
        // A media3 PlayerView returns null here when it has no video surface.
        exoPlayerSurface = exoPlayerView.videoSurfaceView
        timeBarContainer = findViewById<FrameLayout>(R.id.fl_timebar_container)!!
        controllerContainer = binding.root.findViewById<ConstraintLayout>(R.id.controller_container_kids)!!
        imgFullscreen = binding.root.findViewById<ImageView>(R.id.img_fullscreen)!!
        imgRating = binding.root.findViewById<ImageView>(R.id.img_rating)!!
        imgPlay = binding.root.findViewById<ImageView>(R.id.img_exo_play)!!
        videoTitle = binding.root.findViewById(R.id.exo_video_title)
    }
}
