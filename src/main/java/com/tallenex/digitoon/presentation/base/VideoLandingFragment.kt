package com.tallenex.digitoon.presentation.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.databinding.FragmentVideoLandingBinding
import com.tallenex.digitoon.presentation.payment.PaymentActivity
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.extensions.loadWithGlide
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.helper.FirebaseEvent

/**
 * Promotion screen shown over the main screen (on start or after login, as the server config
 * asks): plays the landing video from the config, with its picture until the first frame, and
 * offers the subscription packages. A successful purchase started here closes it.
 */
class VideoLandingFragment : BaseFragment<VideoLandingViewModel, FragmentVideoLandingBinding>() {

    /**
     * Only created when there is a video URL. Otherwise the lifecycle calls below do nothing.
     */
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before BaseFragment reads viewModel in onActivityCreated.
        viewModelFactory = VideoLandingFragmentFactory(Injection.provideUserRepository())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val introPreference = requireContext().getAppPref().introPreference
        // Missing keys read as "", which skips the video. A stored value that is not a String
        // makes the cast throw.
        val videoUrl = introPreference.getValue(KEY_LANDING_VIDEO, "") as String
        val pictureUrl = introPreference.getValue(KEY_LANDING_PICTURE, "") as String

        // Logged on every view creation, including when the view is rebuilt after the back stack.
        FirebaseEvent.with(requireContext())
            .paymentOffer(FirebaseEvent.PAYMENT_THROUGH_LANDING, FirebaseEvent.VIEW, -1, 0)

        binding?.apply {
            playerPlaceholder.loadWithGlide(pictureUrl)
            closeBtn.setOnClickListener { close() }
            purchaseBtn.setOnClickListener { goToPayment() }
            wowBtn.setOnClickListener { goToPayment() }
            landingTrafficButton.setOnClickListener { mainNavigator?.goToTrafficFragment() }
        }
        // Without a video only the picture is shown.
        if (videoUrl.isNotEmpty()) startVideo(videoUrl)
    }

    private fun startVideo(videoUrl: String) {
        player = ExoPlayer.Builder(requireContext()).build().also { exoPlayer ->
            binding?.player?.player = exoPlayer
            exoPlayer.addListener(object : Player.Listener {
                override fun onRenderedFirstFrame() {
                    // The picture stays up while the video buffers and is hidden only once a frame
                    // is drawn.
                    binding?.playerPlaceholder?.makeGone()
                }
            })
            exoPlayer.setMediaItem(MediaItem.fromUri(videoUrl))
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        }
    }

    private fun goToPayment() {
        FirebaseEvent.with(requireContext())
            .paymentOffer(FirebaseEvent.PAYMENT_THROUGH_LANDING, FirebaseEvent.CLICK, -1, 0)
        mainNavigator?.goToPaymentActivity(
            requireActivity(),
            source = FirebaseEvent.SOURCE.VIDEO_LANDING_FRAGMENT
        )
    }

    private fun close() {
        // Closes through the activity's Back handling, so it leaves the same way Back does.
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Playback only pauses and resumes, so the position is kept across pause.
        player?.playWhenReady = true
    }

    override fun onPause() {
        player?.playWhenReady = false
        super.onPause()
    }

    override fun onDestroyView() {
        // The view is detached from the player before release so it never holds a released player.
        // A new player is built on the next onViewCreated.
        binding?.player?.player = null
        player?.release()
        player = null
        super.onDestroyView()
    }

    /**
     * MainActivity hands its results on to this fragment; a payment that started here and
     * succeeded closes the landing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of payments started elsewhere carry another source and leave the landing open.
        // Null data never closes it.
        if (resultCode == Activity.RESULT_OK &&
            data?.getSerializableExtra(PaymentActivity.SOURCE_KEY) == FirebaseEvent.SOURCE.VIDEO_LANDING_FRAGMENT
        ) {
            close()
        }
    }

    companion object {
        private const val KEY_LANDING_VIDEO = "LANDING_VIDEO"
        private const val KEY_LANDING_PICTURE = "LANDING_PICTURE"

        @JvmStatic
        fun newInstance(): VideoLandingFragment = VideoLandingFragment()
    }
}
