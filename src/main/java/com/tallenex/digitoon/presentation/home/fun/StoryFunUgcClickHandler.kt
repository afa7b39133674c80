/*
 * Shows a selected ugc item in the story fun screen and points the view model's current index at
 * it. Image types get a new ValueAnimator that fills the slider and advances on end, but it runs
 * only once Glide has loaded the picture. Other types hide the image views and go to the player
 * manager. Both paths then fill the shared header with the type, user, avatar and like state.
 */
package com.tallenex.digitoon.presentation.home.`fun`

import android.animation.ValueAnimator
import android.view.View
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.Ugc
import com.tallenex.digitoon.util.helper.glide.GlideApp

class StoryFunUgcClickHandler(
    private val viewModel: StoryFunViewModel,
    private val fragment: StoryFunFragment,
) : ((Ugc) -> Unit) {
    override fun invoke(ugc: Ugc) {
        val intIndex = viewModel.ugcList.value?.indexOf(ugc)
        // indexOf compares by equals; if that finds nothing, the list is scanned by id, and the
        // last matching item wins.
        if (intIndex != -1) viewModel.currentIndex = intIndex
        else viewModel.ugcList.value?.forEachIndexed { index, item ->
            if (item.id == ugc.id) viewModel.currentIndex = index
        }
        // النوعان 3 و 4 صور تُعرض مع مؤقت، والباقي فيديو
        when (ugc.ugcType) {
            3, 4 -> {
                // Listeners are removed before cancel, because cancel also reports an end, which
                // would call nextClicked and skip an item.
                fragment.animator?.removeAllListeners(); fragment.animator?.removeAllUpdateListeners()
                fragment.animator?.cancel(); fragment.animator = null
                // A new animator is made for every image item, including during a like or share.
                fragment.animator = ValueAnimator.ofInt(0, fragment.MAX_PROGRESS)
                // The player is stopped so a video does not keep playing behind the image.
                fragment.simpleExoPlayer?.stop()
                fragment.binding?.iss?.sliderFun?.visibility = View.VISIBLE; fragment.binding?.iss?.ivFun?.visibility = View.VISIBLE
                fragment.binding?.iss?.exoProgress?.visibility = View.GONE; fragment.binding?.yaraPlayerView?.visibility = View.GONE
                fragment.binding?.iss?.sliderFun?.max = fragment.MAX_PROGRESS
                // The duration is MAX_PROGRESS milliseconds, so the slider moves one unit per
                // millisecond; with a value of 5000 an image stays for five seconds.
                fragment.animator?.setDuration(fragment.MAX_PROGRESS.toLong())
                fragment.animator?.addUpdateListener { animation -> fragment.binding?.iss?.sliderFun?.setProgress(animation.animatedValue as Int) }
                // The animator is not started here; StoryFunGlideListener starts it when the image
                // is ready.
                fragment.animator?.addListener(StoryFunAnimatorListener(fragment))
                fragment.binding?.iss?.ivFun?.let {
                    fragment.binding?.root?.context?.run {
                        GlideApp.with(this).load(ugc.filePath)
                            .transition(GenericTransitionOptions.with(R.anim.abc_fade_in))
                            .addListener(StoryFunGlideListener(fragment)).into(it)
                    }
                }
            }
            else -> {
                fragment.animator?.removeAllListeners(); fragment.animator?.removeAllUpdateListeners()
                // The image timer is cleared here too, so it cannot advance the story while a
                // video plays.
                fragment.animator?.cancel(); fragment.animator = null
                fragment.binding?.iss?.sliderFun?.visibility = View.GONE; fragment.binding?.yaraPlayerView?.visibility = View.VISIBLE
                fragment.binding?.iss?.ivFun?.visibility = View.GONE; fragment.binding?.iss?.exoProgress?.visibility = View.VISIBLE
                // This index is in listVideo, not ugcList, and it falls back to 0 when listVideo
                // is null.
                fragment.playerManager?.selectedIndex = viewModel.listVideo.value?.indexOf(ugc) ?: 0
                // During a like or share the source is not started again, so the current video is
                // not reloaded.
                if (!viewModel.isLikeOrShareClick) fragment.playerManager?.start(viewModel.setVideoSource())
            }
        }
        fragment.binding?.iss?.tvStoryFun?.text = fragment.getUgcType(ugc.ugcType)
        // Any type outside 1 to 4 gets the gallery icon.
        fragment.binding?.iss?.ivStoryFun?.background = when (ugc.ugcType) {
            1 -> fragment.binding?.root?.resources?.getDrawable(R.drawable.ic_dubbing_fun)
            2 -> fragment.binding?.root?.resources?.getDrawable(R.drawable.ic_story_fun)
            3 -> fragment.binding?.root?.resources?.getDrawable(R.drawable.ic_painting_fun)
            4 -> fragment.binding?.root?.resources?.getDrawable(R.drawable.ic_coloring_fun)
            else -> fragment.binding?.root?.resources?.getDrawable(R.drawable.ic_gallery_fun)
        }
        // The label is the first name plus the last name when a first name exists, otherwise the
        // mobile number, and it is empty when there is no user.
        fragment.binding?.iss?.tvNameUser?.text = if (ugc.userUgc != null) {
            if (!ugc.userUgc?.firstName.isNullOrEmpty()) ugc.userUgc?.firstName + " " + ugc.userUgc?.lastName
            else ugc.userUgc?.mobile
        } else ""
        fragment.binding?.iss?.ivUser?.let {
            fragment.binding?.root?.context?.run {
                GlideApp.with(this).load(ugc.userUgc?.avatar).apply(RequestOptions.circleCropTransform())
                    .transition(GenericTransitionOptions.with(R.anim.abc_fade_in))
                    .placeholder(R.drawable.ic_user_defult).into(it)
            }
        }
        // Only a liked value of true shows ic_liked; false or null shows ic_like.
        fragment.binding?.iss?.ivLikeFun?.background = if (ugc.liked == true) {
            fragment.binding?.root?.resources?.getDrawable(R.drawable.ic_liked)
        } else {
            fragment.binding?.root?.resources?.getDrawable(R.drawable.ic_like)
        }
        fragment.binding?.iss?.tvLikeFun?.text = "${ugc.totalLikes}"
    }
}
