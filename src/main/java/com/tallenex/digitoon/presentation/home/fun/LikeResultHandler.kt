/*
 * After a like request finishes, applies a non-null result to the current story, clears the click
 * flag and resumes playback on the fragment.
 */
package com.tallenex.digitoon.presentation.home.`fun`

internal class LikeResultHandler(private val viewModel: StoryFunViewModel, private val fragment: StoryFunFragment) :
    (Boolean?) -> Unit {
    override fun invoke(like: Boolean?) {
        // With no current story id, the like result is dropped, but the flag reset and resume
        // below still run.
        viewModel.ugc.value?.id?.let { id ->
            if (like != null) viewModel.updateItemLike(id, like)
        }
        viewModel.isLikeClicking = false
        fragment.resumePlayOrAnimation()
    }
}
