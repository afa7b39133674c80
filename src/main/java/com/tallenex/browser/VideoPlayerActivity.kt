/*
 * Plays a video URL passed in the launching intent, using a Media3 ExoPlayer shown in a data-bound
 * layout. startActivity stores the URL under KEY_URL. onCreate reads it, builds an HLS or
 * progressive source and starts playback. The player is paused in onPause and released in
 * onDestroy, and both the on-screen back control and system back finish with a fade.
 */
package com.tallenex.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.tallenex.browser.databinding.ActivityVideoPlayerBinding

class VideoPlayerActivity : Activity() {
    private var mBinding: ActivityVideoPlayerBinding? = null
    private var simpleExoPlayer: ExoPlayer? = null

    companion object {
        const val KEY_URL = "KEY_URL"
        fun startActivity(context: Context, url: String) {
            context.startActivity(Intent(context, VideoPlayerActivity::class.java).apply {
                putExtras(bundleOf(KEY_URL to url))
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.activity_video_player, null, false
        )
        setContentView(mBinding?.root)
        // A missing URL finishes the activity at once, and the return skips player setup, so
        // simpleExoPlayer stays null and the safe calls in onPause and onDestroy do nothing.
        val url = intent.extras?.getString(KEY_URL, null) ?: run {
            finish()
            return
        }

        // Create a MediaItem.
        val mediaItem = MediaItem.fromUri(url)

        // Create a factory to build the MediaSource.
        val dataSourceFactory = DefaultDataSource.Factory(this)

        // Create a MediaSourceFactory and pass the DataSourceFactory
        // to it.
        val mediaSource = when {
            url.contains("m3u8") -> HlsMediaSource.Factory(dataSourceFactory)
            else -> ProgressiveMediaSource.Factory(dataSourceFactory)
        }.createMediaSource(mediaItem)


        // Build an ExoPlayer instance.
        simpleExoPlayer = ExoPlayer.Builder(this).build()


        // Attach the player to the view and set the media source on it.
        mBinding?.exoPlayerView?.player = simpleExoPlayer
        simpleExoPlayer!!.volume = 1f
        simpleExoPlayer!!.setMediaSource(mediaSource)

        // Prepare the player.
        simpleExoPlayer!!.prepare()
        // Playback starts as soon as preparation buffers enough, with no user action.
        simpleExoPlayer!!.playWhenReady = true

        mBinding?.exoPlayerView?.apply {
            setShowNextButton(false)
            setShowPreviousButton(false)
        }

        mBinding?.exoBack?.setOnClickListener {
            finishActivity()
        }
    }

    private fun finishActivity() {
        finish()
        // Follows finish() so the fade replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    override fun onPause() {
        super.onPause()
        simpleExoPlayer?.pause()
    }

    override fun onDestroy() {
        // Frees the player's decoders and network resources; the instance can't be used after
        // this.
        simpleExoPlayer?.release()
        super.onDestroy()
    }
}
