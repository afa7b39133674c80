package com.tallenex.digitoon.presentation.newplayer.core.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.media3.ui.PlayerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.databinding.YaraPlayerViewBinding

/**
 * Player layout of NewPlayerActivity (yara_player_view). The unlock, back and interactive buttons
 * come from the binding; the controller buttons are looked up in the PlayerView's controller
 * layout (exo_playback_control_view), and any the layout lacks stay null. The live controller and
 * the peek height holder are not in this layout, so they stay null.
 */
class YaraPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    IYaraPlayerView(context, attrs, defStyleAttr) {

    /**
     * Assigned in init; being non-null, it must be set there before anything reads it.
     */
    override var binding: ViewDataBinding

    override var exoPlayerView: PlayerView

    override var exoPlayerSurface: View? = null

    override var exoControllerContainerVOD: View? = null

    override var muteBtn: ImageButton? = null

    override var unMuteBtn: ImageButton? = null

    override var lockBtn: ImageButton? = null

    override var unLockBtn: ImageView? = null

    override var subtitleBtn: ImageButton? = null

    override var btnPrevious: ImageButton? = null

    override var btnPlay: ImageButton? = null

    override var btnNext: ImageButton? = null

    override var settingBtn: ImageButton? = null

    override var backBtn: ImageView? = null

    override var videoTitle: TextView? = null

    override var exoReplyAction: ImageView? = null

    override var exoSkipToAction: ImageView? = null

    override var exoShowGrid: ImageView? = null

    /**
     * This runs after the null initializers declared above, so the values set here are the ones
     * that remain.
     */
    init {
        // Attached to this view, so the layout's children are children of this view.
        val yaraBinding = YaraPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding = yaraBinding
        exoPlayerView = yaraBinding.exoPlayerView
        // videoSurfaceView can be null for a PlayerView without a surface, which is why this field
        // is nullable.
        exoPlayerSurface = exoPlayerView.videoSurfaceView
        unLockBtn = yaraBinding.exoUnLock
        backBtn = yaraBinding.exoBack
        exoReplyAction = yaraBinding.exoReplyAction
        exoSkipToAction = yaraBinding.exoSkipToAction
        exoShowGrid = yaraBinding.exoShowGrid

        // The controller is inflated by the PlayerView itself, so its buttons are found through it.
        exoControllerContainerVOD = exoPlayerView.findViewById<LinearLayout>(R.id.exo_controller_container)
        // findViewById returns null for any id the controller layout lacks, so every user of these
        // buttons must check for null.
        videoTitle = exoPlayerView.findViewById(R.id.exo_product_title)
        settingBtn = exoPlayerView.findViewById(R.id.btn_settings)
        subtitleBtn = exoPlayerView.findViewById(R.id.btn_subtitle)
        btnPrevious = exoPlayerView.findViewById(R.id.btn_previous)
        btnPlay = exoPlayerView.findViewById(R.id.exo_play)
        btnNext = exoPlayerView.findViewById(R.id.btn_next)
        muteBtn = exoPlayerView.findViewById(R.id.btn_mute)
        unMuteBtn = exoPlayerView.findViewById(R.id.btn_unMute)
        lockBtn = exoPlayerView.findViewById(R.id.btn_lock)
    }
}
