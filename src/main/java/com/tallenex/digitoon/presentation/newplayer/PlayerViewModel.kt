/*
 * Backs the player screen by turning player events into repository calls and publishing the
 * replies through LiveData fields. Playback progress becomes an AvFileRequestModel that is sent at
 * once, sent after fetching server time with an encrypted payload attached, or saved to the
 * repository cache. A successful send clears that cache. Loading the related list chains into a
 * detail load of its first item. Each request that can fail records itself in errorTag, along with
 * the ids it used, so retryFunction can replay it. Rx disposables returned by the repository are
 * collected in compositeDisposable.
 */
package com.tallenex.digitoon.presentation.newplayer

import android.os.Build
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tallenex.digitoon.data.impl.player.PlayerRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.local.database.rating.RatingEntity
import com.tallenex.digitoon.data.model.AvFileRequestModel
import com.tallenex.digitoon.data.model.CampaignWatchRequestModel
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.InteractiveDetail
import com.tallenex.digitoon.data.model.InteractiveSubmitResult
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.ServerTime
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.presentation.base.ParentRuleCallback
import com.tallenex.digitoon.presentation.base.updateUserState
import com.tallenex.digitoon.presentation.newplayer.utils.PlayerLogger
import com.tallenex.digitoon.util.extensions.encryptByAES

import okhttp3.ResponseBody

import org.json.JSONObject

class PlayerViewModel(
    val playerRepository: PlayerRepositoryImpl,
    userRepository: UserRepositoryImpl
) :
    BaseViewModel(userRepository) {
    /**
     * Set only by a detail load made with isJustForResumeAfterSuccessPayment; other detail loads
     * fill nextFile or relatedFile depending on isNext.
     */
    var fileDetails = MutableLiveData<File>()
    var nextFile = MutableLiveData<File>()
    var relatedFile = MutableLiveData<File>()

    /**
     * These four are written together only when a related-list request returns a non-empty list;
     * retryFunction reads the three current-playing values back to repeat that request.
     */
    var relatedFiles = MutableLiveData<List<File>>()
    var currentPlayingFileId = MutableLiveData<Int>()
    var currentPlayingFileFeatureAvatar = MutableLiveData<String>()
    var currentPlayingFileName = MutableLiveData<String>()

    /**
     * Ids of the last detail and related-list requests, kept so retryFunction can repeat them; -1
     * until the first such request.
     */
    var fileIdForDetail = -1
    var fileIdForRelatedList = -1

    var interactiveDetail = MutableLiveData<InteractiveDetail>()

    // Rating of the current product, read from and written to the user repository.
    var ratingEntity = MutableLiveData<RatingEntity>()

    // Result of submitting an interactive action; null when the request failed.
    var interactiveSubmitResult = MutableLiveData<InteractiveSubmitResult>()

    /**
     * Which request failed last, switched on by retryFunction; a failed detail load started by the
     * related-list chain leaves it unchanged.
     */
    var errorTag = ErrorStatus.RELATED_LIST

    /**
     * Set to true through the parent-rule callback registered in initUserStateUpdater.
     */
    val isLockedByParent = MutableLiveData<Boolean>()

    fun sendVideoLog(
        video: VideoSource.SingleVideo,
        duration: Long,
        isp: Isp?,
        netRateId: Int?,
        startTime: Long,
        usedTraffic: Long,
        playerTime: Int
    ) {
        // A video without an id produces no log. Unlike getServerTimeAndSendVideoLog, this path
        // sends the user token and no encrypted payload.
        val fileId = video.id ?: return
        val avFileRequestModel = AvFileRequestModel(
            startTime = startTime,
            endTime = video.watchedLength,
            duration = duration,
            usedTraffic = usedTraffic,
            isp = isp,
            netRateId = netRateId,
            logDetails = video.logDetails,
            playerTime = playerTime,
            isDownloaded = video.isDownloaded
        )

        playerRepository.sendVideoLog(fileId.toInt(), avFileRequestModel, userRepository?.token ?: "", object :
            ApiResult<ResponseBody> {
            override fun onSuccess(data: ResponseBody?) {
                // Clearing the cache after a confirmed send keeps the same watch log from being
                // returned again by getAvLogCache.
                playerRepository.clearCache()
                Log.d("logCheck", "onSuccess: $avFileRequestModel")
            }

            override fun onError(apiError: ApiError?) {
                Log.d("logCheck", "onError: ${apiError?.message}")
                handleApiErrorResponse(apiError)
            }
        })
    }

    fun logCampaignVideo(productId: Int, duration: Long) {
       // -1 means there is no campaign product, so nothing is logged.
       if (productId==-1){
           return
       }

        // Success and failure are both ignored here; the result is neither shown nor retried.
        playerRepository.logCampaignVideo(productId, userRepository?.user?.dgId?:"",duration, object :
            ApiResult<ResponseBody> {
            override fun onSuccess(data: ResponseBody?) {

            }

            override fun onError(apiError: ApiError?) {

            }
        })
    }

    /**
     * Results are only written to the log; a failed campaign event is not retried or reported to
     * the user.
     */
    fun logCampaignEvent(fileId: Int, campaignId: String, campaignTitle: String, eventType: String) {
        playerRepository.logCampaignEvent(fileId, campaignId, campaignTitle, eventType, userRepository?.token ?: "", object : ApiResult<ResponseBody> {
            override fun onSuccess(data: ResponseBody?) {
                Log.d("logCampaignEvent", "Success")
            }

            override fun onError(apiError: ApiError?) {
                Log.d("logCampaignEvent", "Failed")
            }
        })
    }

    /**
     * Fetches server time first and builds the log only inside that callback, so the encrypted
     * payload carries the server's time rather than the device clock. The payload is a JSON object
     * with the server time under "t" and the file id under "f", encrypted with encryptByAES and
     * stripped of newlines. A null serverTime puts an empty string under "t". The send passes null
     * as the token. If the time request fails, no log is sent.
     */
    fun getServerTimeAndSendVideoLog(
        video: VideoSource.SingleVideo,
        duration: Long,
        isp: Isp?,
        netRateId: Int?,
        startTime: Long,
        usedTraffic: Long,
        playerTime: Int
    ) {
        val fileId = video.id ?: return
        val disposable = userRepository?.getServerTime(object : ApiResult<ServerTime> {
            override fun onSuccess(serverTime: ServerTime?) {
                val avFileRequestModel = AvFileRequestModel(
                    startTime = startTime,
                    endTime = video.watchedLength,
                    duration = duration,
                    usedTraffic = usedTraffic,
                    isp = isp,
                    netRateId = netRateId,
                    logDetails = video.logDetails,
                    playerTime = playerTime,
                    encryptedData = JSONObject(
                        hashMapOf(
                            "t" to (serverTime?.time ?: ""), "f" to fileId.toInt()
                        )
                    ).toString().encryptByAES("AES_KEY_PLACEHOLDER").replace("\n", ""),
                    isDownloaded = video.isDownloaded
                )

                playerRepository.sendVideoLog(fileId.toInt(), avFileRequestModel, null, object :
                    ApiResult<ResponseBody> {
                    override fun onSuccess(data: ResponseBody?) {
                        playerRepository.clearCache()
                        Log.d("logCheck", "onSuccess: $avFileRequestModel")
                    }

                    override fun onError(apiError: ApiError?) {
                        Log.d("logCheck", "onError: ${apiError?.message}")
                        handleApiErrorResponse(apiError)
                    }
                })
            }

            override fun onError(apiError: ApiError?) {

            }
        })
        // The disposable exists only when userRepository is present; without it no request is
        // made.
        disposable?.let {
            compositeDisposable.add(it)
        }
    }
    fun logCampaignWatchTime(
        playerTime: Int,
        watchedLength: Int,
        ispName: String,
        streamId: String,
        campaignId: String,
        campaignTitle: String
    ) {


        // Platform, version name and version code are fixed values; only the OS level is read from
        // the device.
        val model = CampaignWatchRequestModel(
            playerTime = playerTime,
            watchedLength = watchedLength,
            ispName = ispName,
            platform = "Android",
            platformVersionName = "5.90.99-b",
            platformVersionCode = 59099,
            streamId = streamId,
            osVersion = Build.VERSION.SDK_INT,
            campaignTitle = campaignTitle
        )

        playerRepository.logCampaignWatchTime(campaignId,model, object :
            ApiResult<ResponseBody> {
            override fun onSuccess(data: ResponseBody?) {
                 Log.d("CampaignWatchLOg", "onSuccess: $model")
            }

            override fun onError(apiError: ApiError?) {
                Log.d("CampaignWatchLOg", "onError: ${apiError?.message}")

            }
        })
    }


    fun getKidsModeRelatedFiles(fileId: Int, currentFileId: Int?, currentFileFeatureAvatar: String?,currentFileFeatureName:String?) {
        // The current file id and avatar must both be known because they are stored for display
        // and retry; the name may be null.
        if (currentFileId==null || currentFileFeatureAvatar==null){ return}
        // Recorded before the request so retryFunction can repeat it even if this request fails.
        fileIdForRelatedList = fileId
        userRepository?.let {
            val disposable = playerRepository.getKidsModeRelatedFiles(object : ApiResult<List<File>> {
                override fun onSuccess(data: List<File>?) {
                    // A null or empty list changes nothing, not even errorTag.
                    if (!data.isNullOrEmpty()) {
                        currentPlayingFileId.value = currentFileId
                        currentPlayingFileFeatureAvatar.value = currentFileFeatureAvatar
                        currentPlayingFileName.value = currentFileFeatureName
                        relatedFiles.value = data
                        // The first related file is loaded as the next file. With
                        // fromRelatedListSuccess set, a failure of that load is silent. For
                        // example, related ids [12, 15] lead to loadFileDetail(12, true, true),
                        // which fills nextFile on success.
                        data[0].id?.let { fileId ->
                            loadFileDetail(fileId, fromRelatedListSuccess = true, isNext = true)
                        }
                    }
                }

                override fun onError(apiError: ApiError?) {
                    errorTag = ErrorStatus.RELATED_LIST
                }
            },fileId, it.token)
            disposable?.let {
                compositeDisposable.add(it)
            }
        }
    }

    /**
     * Copies the four fields a SingleVideo shares with File. A null video gives a File with all
     * four fields null. The id is converted with toInt().
     */
    fun mapVideoSourceToFile(currentVideo: VideoSource.SingleVideo?): File {
        val file = File()
        file.avFileId = currentVideo?.id?.toInt()
        file.fileType = currentVideo?.fileType
        file.file = currentVideo?.videoUrl
        file.avFileName = currentVideo?.title
        return file
    }

    fun loadFileDetail(
        fileId: Int,
        fromRelatedListSuccess: Boolean = false,
        isNext: Boolean = false,
        isJustForResumeAfterSuccessPayment: Boolean = false
    ) {
        Log.d("clickCheck", "loadFileDetail: $fileId")
        // Saved before the request so a retry after failure reloads the same id.
        fileIdForDetail = fileId
        userRepository?.let {
            val disposable = playerRepository.getFileDetail(fileId, it.token, object : ApiResult<File> {
                override fun onSuccess(data: File?) {
                    Log.d("myCheck", "onSuccess: detail")
                    // Any successful detail load hides the connection error left by an earlier
                    // failure.
                    hideConnectionError()

                    // A payment-resume load only refreshes fileDetails and leaves nextFile and
                    // relatedFile untouched.
                    if (isJustForResumeAfterSuccessPayment) {
                        fileDetails.value = data
                        return
                    }
                    if (isNext) {
                        nextFile.value = data
                    } else {
                        relatedFile.value = data
                    }
                }

                override fun onError(apiError: ApiError?) {
                    Log.d("clickCheck", "onError: detail ${apiError?.message}")
                    // A failed detail load started by the related-list chain is dropped without
                    // showing an error or changing errorTag.
                    if (fromRelatedListSuccess)return
                    // Records which LiveData a retry must refill: isNext maps to NEXT_DETAIL,
                    // otherwise RELATED_DETAIL.
                    errorTag = if (isNext) ErrorStatus.NEXT_DETAIL else ErrorStatus.RELATED_DETAIL
                    handleApiErrorResponse(apiError)
                }
            })
            disposable?.let {
                compositeDisposable.add(it)
            }
        }
    }

    fun initUserStateUpdater(selectedVideo: VideoSource.SingleVideo) {
        // Nothing is watched when the video has no product id. updateUserState receives callbacks
        // that set isTimeLimit or isLockedByParent to true.
        selectedVideo.videoProductId?.let { it ->
            val userRepository = userRepository!!
            updateUserState(it, userRepository, object : ParentRuleCallback {
                override fun isTimeLimit() {
                    // The qualifier makes clear that the view model's isTimeLimit field is meant,
                    // not the callback method of the same name.
                    this@PlayerViewModel.isTimeLimit.value = true
                }

                override fun isLocked() {
                    isLockedByParent.value = true
                }
            })
        }
    }

    /**
     * Tags which request retryFunction replays.
     */
    enum class ErrorStatus {
        RELATED_LIST, NEXT_DETAIL, RELATED_DETAIL
    }

    /**
     * Stores the log locally instead of sending it. Unlike the send paths, endTime comes from the
     * videoWatchedLenght argument rather than from video.watchedLength.
     */
    fun cacheAvLog(
        video: VideoSource.SingleVideo,
        duration: Long,
        isp: Isp?,
        netRateId: Int?,
        startTime: Long,
        usedTraffic: Long,
        playerTime: Int,
        videoWatchedLenght: Long
    ) {
        PlayerLogger.d("Cache av log - video = $video, duration = $duration, isp = $isp, netRateId = $netRateId, startTime = $startTime, usedTraffic = $usedTraffic, playerTime = $playerTime")
        // A video without an id is neither logged nor cached.
        if (video.id == null) return
        val avFileRequestModel = AvFileRequestModel(
            startTime = startTime,
            endTime = videoWatchedLenght,
            duration = duration,
            usedTraffic = usedTraffic,
            isp = isp,
            netRateId = netRateId,
            logDetails = video.logDetails,
            playerTime = playerTime,
            isDownloaded = video.isDownloaded
        )
        playerRepository.saveVideoLogOnCache(video.id?.toInt() ?: -1, avFileRequestModel)
    }

    /**
     * This returns the file id and log that the repository cached last, for sending later, or
     * null when none is cached.
     */
    fun getAvLogCache(): Pair<Int, AvFileRequestModel>? {
        return playerRepository.getVideoLogCache()
    }

    /**
     * Failure publishes null, so observers must treat null as no interactive detail available.
     */
    fun getInteractiveDetail(fileId: Int, startOver: Boolean = false) {
        userRepository?.let {
            val disposable = playerRepository.getInteractiveDetail(
                fileId,
                startOver,
                it.token,
                object : ApiResult<InteractiveDetail> {
                    override fun onSuccess(data: InteractiveDetail?) {
                        interactiveDetail.value = data
                    }

                    override fun onError(apiError: ApiError?) {
                        interactiveDetail.value = null
                    }
                }
            )
            disposable?.let { compositeDisposable.add(it) }
        }
    }

    /**
     * Observers must treat a null interactiveSubmitResult as a failed submit.
     */
    fun submitInteractiveAction(fileId: Int, actionId: Int) {
        userRepository?.let {
            val disposable = playerRepository.submitInteractiveAction(
                fileId,
                actionId,
                it.token,
                object : ApiResult<InteractiveSubmitResult> {
                    override fun onSuccess(data: InteractiveSubmitResult?) {
                        interactiveSubmitResult.value = data
                    }

                    override fun onError(apiError: ApiError?) {
                        interactiveSubmitResult.value = null
                    }
                }
            )
            disposable?.let { compositeDisposable.add(it) }
        }
    }

    /** Loads the stored rating for [productId] into [ratingEntity]. */
    fun getRating(productId: Int) {
        userRepository?.let {
            // The repository returns the rating directly, so the value is set before this method
            // returns. Assigning LiveData.value requires the main thread.
            ratingEntity.value = it.getRating(productId)
        }
    }

    /** Stores the given rating and mirrors it into [ratingEntity]. */
    fun updateRating(userRatingEntity: RatingEntity) {
        userRepository?.let {
            it.updateRating(userRatingEntity)
            // Mirrored locally so observers update without reading the repository again.
            ratingEntity.value = userRatingEntity
        }
    }

    /**
     * Replays the last failed request with the ids saved when it was made. For example, after
     * loadFileDetail(42, isNext = true) fails, errorTag is NEXT_DETAIL and the retry calls
     * loadFileDetail(42, false, true).
     */
    override fun retryFunction() {
        when (errorTag) {
            // If the current-playing values were never set, getKidsModeRelatedFiles returns at its
            // null check and nothing is requested.
            ErrorStatus.RELATED_LIST -> getKidsModeRelatedFiles(fileIdForRelatedList,currentPlayingFileId.value,currentPlayingFileFeatureAvatar.value,currentPlayingFileName.value)
            ErrorStatus.NEXT_DETAIL -> loadFileDetail(fileIdForDetail, false, true)
            ErrorStatus.RELATED_DETAIL -> loadFileDetail(fileIdForDetail)
        }
    }
}
