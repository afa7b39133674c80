/*
 * Advances the story to the next item, through the fragment's nextClicked, when an image item's
 * progress animation ends.
 */
package com.tallenex.digitoon.presentation.home.`fun`

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class StoryFunAnimatorListener(
    private val fragment: StoryFunFragment,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.nextClicked()
    }
}
