/*
 * Holds the state of the fun stories screen, seeded from the fragment's argument Bundle with the
 * story list, the current story, the row mode and the next page URL. Paging appends server results
 * to ugcList and replaces nextUrlUgcFun. Like and unlike calls record which action was last sent,
 * so retryFunction can resend it, and they publish the server answer through isLiked.
 * updateItemLike then writes the new count and liked flag into both ugc and the matching list
 * entry. All requests join compositeDisposable, and only an UNAUTHORIZED error triggers
 * refreshToken.
 */
package com.tallenex.digitoon.presentation.home.`fun`

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.impl.home.HomeRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.Ugc
import com.tallenex.digitoon.data.model.UgcFunItems
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.util.extensions.appendToUrl

class StoryFunViewModel(
    private val homeRepository: HomeRepositoryImpl,
    userRepository: UserRepositoryImpl,
    arguments: Bundle?
) : BaseViewModel(userRepository) {

    /**
     * Raised by setLike and deleteLike; LikeResultHandler lowers it.
     */
    var isLikeClicking = false
    var isLikeOrShareClick = false
    /**
     * Last like action sent: 1 means like, 2 means unlike, 0 means none yet; retryFunction reads
     * it together with idLikeOrUnlike.
     */
    var likeOrUnlike = 0
    var idLikeOrUnlike = 0

    val isLiked = MutableLiveData<Boolean?>()
    val ugcList = MutableLiveData<List<Ugc>?>(arguments?.getParcelableArrayList<Ugc>("story_fun_ugc"))
    val ugc = MutableLiveData<Ugc>(arguments?.getParcelable<Ugc>("story_fun"))
    val rowMode = MutableLiveData(arguments?.getInt("story_fun_row_mode"))
    var nextUrlUgcFun = MutableLiveData(arguments?.getString("story_fun_url"))
    /**
     * Computed once at construction and not updated later; -1 when the story is not in the list,
     * null when there is no list.
     */
    var currentIndex = ugcList.value?.indexOf(ugc.value)
    /**
     * Keeps only video items from the initial list; pages appended later by getUgcFunList are not
     * added here.
     */
    val listVideo = MutableLiveData(
        mutableListOf<Ugc>().apply {
            this.addAll(ugcList.value?.filter { ugc -> ugc.typeItem == ItemType.VIDEO.type } ?: emptyList())
        }
    )

    fun getUgcFunList(url: String) {
        compositeDisposable.add(
            homeRepository.getUgcFunList(userRepository?.token ?: "", setUrlFun(url),
                object : ApiResult<UgcFunItems> {
                    override fun onSuccess(data: UgcFunItems?) {
                        // Existing items come first and the new page follows, so earlier positions
                        // stay stable.
                        val list =
                            mutableListOf<Ugc>().apply {
                                addAll(ugcList.value?.toList() ?: emptyList())
                                addAll(data?.ugcList ?: emptyList())
                            }
                        // A null nextUrl in the response clears the stored URL.
                        nextUrlUgcFun.value = data?.nextUrl
                        ugcList.value = list
                    }

                    override fun onError(apiError: ApiError?) {
                        // Errors other than UNAUTHORIZED are ignored and leave the list unchanged.
                        if (apiError?.status == ApiError.ErrorStatus.UNAUTHORIZED) {
                            refreshToken()
                        }
                    }
                })
        )
    }

    fun updateItemLike(id: Int, like: Boolean) {
        // The count computed from the current story is applied to the matching list item as well
        val totalLikes = if (like) ugc.value?.totalLikes?.plus(1) ?: 0
        else if (ugc.value?.totalLikes!! <= 0) 0 else ugc.value?.totalLikes?.minus(1) ?: 0
        ugc.value = ugc.value?.copy(
            totalLikes = totalLikes,
            liked = like
        )
        ugcList.value = ugcList.value?.map {
            if (it.id == id) {
                it.copy(
                    totalLikes = totalLikes,
                    liked = like
                )
            } else it
        }
    }

    fun setLike(id: Int) {
        likeOrUnlike = 1
        idLikeOrUnlike = id
        isLikeClicking = true
        // The story id is put into the URL path in place of the id placeholder.
        val totalLikeUrl = "https://stories.example/api/v1/ugc/id/like/".replace("id", id.toString())
        val disposable = homeRepository.setLike(
            userRepository?.token ?: "",
            totalLikeUrl,
            object : ApiResult<Unit> {
                override fun onSuccess(data: Unit) {
                    // Only the server's success sets isLiked; the counts change when
                    // updateItemLike is called.
                    isLiked.value = true
                }

                override fun onError(apiError: ApiError?) {
                    if (apiError?.status == ApiError.ErrorStatus.UNAUTHORIZED) {
                        refreshToken()
                    }
                }
            }
        )
        compositeDisposable.add(disposable)
    }

    fun deleteLike(id: Int) {
        likeOrUnlike = 2
        idLikeOrUnlike = id
        isLikeClicking = true
        val totalLikeUrl = "https://stories.example/api/v1/ugc/id/like/".replace("id", id.toString())
        val disposable = homeRepository.deleteLike(
            userRepository?.token ?: "",
            totalLikeUrl,
            object : ApiResult<Unit> {
                override fun onSuccess(data: Unit) {
                    isLiked.value = false
                }

                override fun onError(apiError: ApiError?) {
                    if (apiError?.status == ApiError.ErrorStatus.UNAUTHORIZED) {
                        refreshToken()
                    }
                }
            }
        )
        compositeDisposable.add(disposable)
    }

    private fun setUrlFun(nextUrl: String): String {
        // Missing user data falls back to an empty trace id and an N-A campaign.
        val dgId = Injection.provideUserRepository().user?.dgId ?: ""
        val campaign = Injection.provideUserRepository().user?.campaign ?: "N-A"
        val mapOf = hashMapOf<String, String>()
        mapOf["source"] = "sampleapp"
        mapOf["campaign"] = campaign
        mapOf["platform"] = "Android"
        mapOf["trace_id"] = dgId
        return nextUrl.appendToUrl(mapOf)
    }

    fun setVideoSource(): VideoSource {
        val list = ArrayList<VideoSource.SingleVideo>()
        // Items are added at increasing indexes, so the video order matches listVideo.
        listVideo.value?.forEachIndexed { i, data ->
            list.add(
                i,
                VideoSource.SingleVideo(
                    id = data.id.toString(),
                    videoType = 2,
                    videoUrl = data.filePath
                )
            )
        }
        // Playback always starts from the first video.
        return VideoSource(video = list, selectedSourceIndex = 0)
    }

    /**
     * Resends the last like or unlike for the stored id; does nothing when no like action has been
     * sent.
     */
    override fun retryFunction() {
        if (likeOrUnlike == 1) {
            setLike(idLikeOrUnlike)
        } else if (likeOrUnlike == 2) {
            deleteLike(idLikeOrUnlike)
        }
    }

}
