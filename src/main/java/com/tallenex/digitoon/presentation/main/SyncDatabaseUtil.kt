/*
 * Runs a background sync of local data. It pushes locally stored product locks and a cached video
 * log to the server, rewrites stored user values in downloads and subtitles from Persian to
 * English digits, and encrypts downloaded files that have no hash key yet. start() runs these
 * steps in a chain, server calls report back through ApiResult callbacks, and local rows or caches
 * are cleared only from onSuccess. Two instance flags stop the download passes from repeating once
 * they complete. A recursive helper moves downloaded files into a .permanentDigitoon folder one at
 * a time.
 */
package com.tallenex.digitoon.presentation.main

import android.app.Application
import android.util.Log
import com.tallenex.digitoon.data.impl.player.PlayerRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.local.database.AppDatabase
import com.tallenex.digitoon.data.local.database.lock.LockedProductsIdForRequestBody
import com.tallenex.digitoon.data.model.ServerTime
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager
import com.tallenex.digitoon.downloadmanager.DownloadModel
import com.tallenex.digitoon.downloadmanager.FileMoveListener
import com.tallenex.digitoon.downloadmanager.MoveLargeFile
import com.tallenex.digitoon.downloadmanager.database.AndroidDownloadModel
import com.tallenex.digitoon.util.encryption.EncryptModel
import com.tallenex.digitoon.util.encryption.FileEncryptUtil
import com.tallenex.digitoon.util.extensions.encryptByAES
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.helper.convertToEnglishNumbers
import com.tallenex.digitoon.util.helper.convertToPersianNumbers
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URLDecoder
import okhttp3.ResponseBody
import org.json.JSONObject

class SyncDatabaseUtil(
    private val context: Application,
    private val userRepository: UserRepositoryImpl,
    private val playerRepository: PlayerRepositoryImpl
) {
    private val TAG = "SyncDatabaseUtil"

    /**
     * Created on first access, which happens in the digit conversion pass, so the manager is
     * initialised on the io thread rather than in the constructor.
     */
    private val downloadManager: AndroidDownloadManager? by lazy {
        AndroidDownloadManager().initDownloadManager(context) as AndroidDownloadManager
    }
    /**
     * Set only after every download model and subtitle has been rewritten. A throw part-way, or a
     * null download list, leaves it false so a later start() on this instance repeats the whole
     * pass.
     */
    private var downloadEntitiesConverted: Boolean = false
    /**
     * Set only after every model without a hash key has been processed. If a step throws, it stays
     * false and the next start() retries the remaining models.
     */
    private var downloadEntitiesEncrypted: Boolean = false

    fun start(): Disposable {
        // All four steps run in this order on one io thread; a throw from any step skips the steps
        // after it and reaches the error handler in subscribe(), which logs it.
        return Completable.fromAction {
            syncLocalLockedProductWithServer()
            sendCachedVideLogToServer()
            updateDownloadMobileToEnglish()
            encryptOldVersionDownloadedFiles()
        }.subscribeOn(Schedulers.io()).subscribe({}, { Log.e(TAG, "sync failed", it) })
    }

    private fun updateDownloadMobileToEnglish() {
        // The pass runs once per instance. A new SyncDatabaseUtil starts with the flag false
        // again.
        if (downloadEntitiesConverted) return
        Log.d(TAG, "updateDownloadMobileToEnglish()")
        downloadManager?.apply {
            // When the manager has no list, nothing is converted, subtitles are skipped too and
            // the flag stays false.
            allDownloadModels?.apply {
                for (downloadModel in this) {
                    //convert user from persian to English
                    val user = downloadModel.user
                    val convertedUser = user.convertToEnglishNumbers()
                    downloadModel.user = convertedUser

                    // The cast throws for any other DownloadModel type, and that throw ends the
                    // start() chain through its error handler.
                    updateDownloadModel(downloadModel as AndroidDownloadModel)
                }
                // Subtitles are converted only inside this block, so they follow the download
                // models and share the same flag.
                updateSubtitleMobileToEnglish()
                downloadEntitiesConverted = true
            }
        }

    }

    private fun updateSubtitleMobileToEnglish() {
        Log.d(TAG, "updateSubtitleMobileToEnglish()")
        val subtitleDao = AppDatabase.getInstance().subtitleDao()
        for (subtitle in subtitleDao.getAllSubtitles()) {
            // A null user stays null, and the row is still written back unchanged.
            subtitle.user = subtitle.user?.let { it.convertToEnglishNumbers() }
            subtitleDao.updateSubtitle(subtitle)
        }
    }

    private fun syncLocalLockedProductWithServer() {
        var user = userRepository.userMobileOrEmailOrId
        Log.d(TAG, "syncLocalLockedProductWithServer for user : $user")
        // Locks may have been saved under the English-digit or the Persian-digit form of the user.
        // The first form is tried, then the user is converted to Persian digits and looked up
        // again, and the method returns if both lookups are empty.
        var localLocks = userRepository.getLocalLockedProducts(user)
        if (localLocks.isNullOrEmpty()) {
            user = user.convertToPersianNumbers()
            localLocks = userRepository.getLocalLockedProducts(user)
            if (localLocks.isNullOrEmpty()) {
                return
            }
        }

        Log.d(TAG, "locks size : ${localLocks.size} & user: $user")
        val lockedProductsIdForRequestBody = LockedProductsIdForRequestBody(ArrayList())
        for (local in localLocks) {
            Log.d(TAG, "local lock id: ${local.productId}")
            // A lock with a null productId throws here, which skips the later steps of start().
            lockedProductsIdForRequestBody.productIds.add(local.productId!!)
        }
        // The user form that found the locks is passed on, so the later delete targets the same
        // key.
        lockListOfProducts(lockedProductsIdForRequestBody, user)
    }

    private fun lockListOfProducts(
        productIds: LockedProductsIdForRequestBody,
        user: String
    ) {
        userRepository.lockListOfProducts(productIds,
            userRepository.token,
            object : ApiResult<ResponseBody> {
                override fun onSuccess(data: ResponseBody?) {
                    Log.d(TAG, "lock sync succeeded")
                    // Local locks are removed only after the server accepts them. On error they
                    // stay stored and are sent again on the next start().
                    userRepository.deleteLocalLockedProducts(user)
                }

                override fun onError(apiError: ApiError?) {
                    Log.d(TAG, "lock sync failed: ${apiError?.message}")
                }
            })
    }
    private fun sendCachedVideLogToServer() {
        // The cache is a pair: first goes into the request and, for guests, into the encrypted
        // payload, and second is the log object that must be present before anything is sent.
        val videoLogCache = playerRepository.getVideoLogCache() ?: return
        if (null == videoLogCache.second) return

        Log.d("logCheck", "sendCachedVideLogToServer: ${videoLogCache.second}")


        // Logged-in users send the log with their token. Guests first fetch the server time and
        // send an encrypted payload with no token.
        if (userRepository.isLoggedIn) {
            playerRepository.sendVideoLog(
                videoLogCache.first, videoLogCache.second!!, userRepository.token,
                object : ApiResult<ResponseBody> {
                    override fun onSuccess(data: ResponseBody?) {
                        // The cache is cleared only on success, so a failed send is retried by a
                        // later start().
                        playerRepository.clearCache()
                        Log.d("logCheck", "onSuccess")
                    }

                    override fun onError(apiError: ApiError?) {
                        Log.d("logCheck", "onError: ${apiError?.message}")
                    }

                })
        } else {
            userRepository.getServerTime(object : ApiResult<ServerTime> {
                override fun onSuccess(data: ServerTime?) {
                    videoLogCache.second?.let {
                        // The payload maps "t" to the server time, or to an empty string when the
                        // response has none, and "f" to the first element of the cached pair.
                        val logJsonObject = JSONObject(
                            hashMapOf(
                                "t" to (data?.time ?: ""),
                                "f" to videoLogCache.first
                            ) as Map<*, *>
                        ).toString()
                        // Newlines are stripped so the encrypted text is sent as a single line.
                        val encrypted = logJsonObject.encryptByAES("AES_KEY_PLACEHOLDER")
                            .replace("\n", "")
                        // The encrypted text is stored on the cached log object before the send,
                        // so the request below carries it.
                        it.encryptedData = encrypted
                    }
                    playerRepository.sendVideoLog(videoLogCache.first,
                        videoLogCache.second!!,
                        null,
                        object : ApiResult<ResponseBody> {
                            override fun onSuccess(data: ResponseBody?) {
                                playerRepository.clearCache()
                                Log.d("logCheck", "onSuccess")
                            }

                            override fun onError(apiError: ApiError?) {
                                Log.d("logCheck", "onError: ${apiError?.message}")
                            }
                        })
                }

                // If the server time cannot be fetched, nothing is sent and the cache is kept for
                // the next run.
                override fun onError(apiError: ApiError?) {
                }
            })
        }

        // Campaign logging does not depend on the outcome of either send above and uses the same
        // cached entry.
        val adPref = context.getAppPref().adPreference
        val isActiveAd = adPref.getValue("KEY_AD_ACTIVE", false) as Boolean
        if (isActiveAd) {
            // Missing values fall back to a campaign id of -1, an empty dgId and a run time of 0.
            val campaignId = videoLogCache.second?.logDetails?.productData?.id ?: -1
            val dgId = userRepository.user?.dgId ?: ""
            val videoRunTime = videoLogCache.second?.duration ?: 0L
            playerRepository.logCampaignVideo(
                campaignId,
                dgId,
                videoRunTime,
                object : ApiResult<ResponseBody> {
                    override fun onSuccess(data: ResponseBody?) {}

                    override fun onError(apiError: ApiError?) {}
                })
        }
    }


    private fun encryptOldVersionDownloadedFiles() {
        if (downloadEntitiesEncrypted) return
        Log.d(TAG, "updateDownloadMobileToEnglish()")
        downloadManager?.apply {
            // Only models with no hash key are returned, and a missing list leaves the flag false.
            emptyHashKeyDownloadModels?.apply {
                for (downloadModel in this) {
                    val downloadPath = downloadModel.path
                    // Models without a stored path are skipped but stay in the list returned on
                    // later runs.
                    if (downloadPath.isNullOrEmpty()) continue

                    // The returned hash key (the empty one passed) is stored on the model, so it
                    // comes back here on later runs, where an encrypted file is left alone;
                    // productType 2 sets the last EncryptModel flag.
                    downloadModel.hashKey = FileEncryptUtil().encryptDownloadedFile(
                        EncryptModel(
                            false,
                            downloadModel.path,
                            "",
                            downloadModel.productType == 2
                        )
                    )

                    // Writing the model back saves the new hash key along with it.
                    updateDownloadModel(downloadModel as AndroidDownloadModel)
                }
                downloadEntitiesEncrypted = true
            }
        }
    }


    /**
     * Walks the full download list from index 0. It returns early for a missing or empty list,
     * because moveRecursive reads index 0 directly.
     */
    private fun moveDownloadedFiles() {
        Log.d(TAG, "moveDownloadedFiles() called")
        downloadManager?.apply {
            val downloadsList = allDownloadModels ?: return
            if (downloadsList.isEmpty()) return
            moveRecursive(downloadsList, 0)
        }
    }

    /**
     * Visits one model per call and moves to index + 1 only after the current model is skipped or
     * moved successfully. The walk stops after the last index, and the caller must pass a
     * non-empty list and an index within range.
     */
    private fun moveRecursive(downloadsList: List<DownloadModel>, index: Int) {
        val downloadModel = downloadsList[index]
        if (downloadModel.path.isNullOrEmpty()) {
            if (index + 1 == downloadsList.size) {
                return
            } else {
                moveRecursive(downloadsList, index + 1)
                return
            }
        }
        val decodedPath = URLDecoder.decode(downloadModel.path, "UTF-8")
            .replace("file://", "")
        val file = File(decodedPath)
        // The target folder sits beside the file's parent folder. For the example above, the
        // file's parent's parent is /x/files, so the target is /x/files/.permanentDigitoon.
        var dstDir = File("${file.parentFile.parentFile}/.permanentDigitoon")
        if (!dstDir.exists()) dstDir.mkdirs()
        // Files that are missing or already inside the target folder are not moved, and the walk
        // goes on to the next entry.
        if (file.exists() && file.path != File(dstDir, file.name).path) {
            MoveLargeFile(
                file,
                dstDir,
                object : FileMoveListener {
                    override fun onMoveStart() {
                        Log.d(TAG, "moveDownloadedFiles() onMoveStart: ${file.name}")
                    }

                    override fun onMoveSuccessful() {
                        (downloadModel as? AndroidDownloadModel)?.let {
                            // The stored path is rewritten by text replacement to match the new
                            // folder, so the model points at the moved file.
                            it.path = it.path?.replace("files/.digitoon","files/.permanentDigitoon")
                            downloadManager?.updateDownloadModel(it)
                            Log.d(TAG, "moveDownloadedFiles() onMoveSuccessful: ${file.name}")
                            // The next file is started only from this callback, so files move one
                            // after another. If the model is not an AndroidDownloadModel, the walk
                            // ends here.
                            if (index + 1 == downloadsList.size) {
                                return
                            } else {
                                moveRecursive(downloadsList, index + 1)
                            }
                        }
                    }

                    // An error only logs and does not continue to the next index, so the remaining
                    // files are not moved in this run.
                    override fun onMoveError(throwable: Throwable) {
                        Log.e(
                            TAG,
                            "moveDownloadedFiles() onMoveError: ${file.name}: ${throwable?.message}"
                        )
                    }

                }
            ).execute()
        } else {
            if (index + 1 == downloadsList.size) {
                return
            } else {
                moveRecursive(downloadsList, index + 1)
                return
            }
        }
    }

}
