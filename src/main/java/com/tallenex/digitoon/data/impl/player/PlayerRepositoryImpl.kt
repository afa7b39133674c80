/*
 * Gives the player layer one object for both network and preference work by implementing the
 * remote and local contracts together. Every network method forwards its arguments unchanged to
 * PlayerRemoteDataSource and returns that source's Disposable. The cache methods forward to
 * PlayerLocalDataSource. No code here links the cache to sendVideoLog, so any ordering of save,
 * read, send and clear is left to callers. Threading comes entirely from the remote source:
 * logging callbacks arrive on io threads, and content callbacks arrive on the main thread.
 */
package com.tallenex.digitoon.data.impl.player

import com.tallenex.digitoon.data.local.pref.PlayerPreference
import com.tallenex.digitoon.data.model.AvFileRequestModel
import com.tallenex.digitoon.data.model.CampaignWatchRequestModel
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.InteractiveDetail
import com.tallenex.digitoon.data.model.InteractiveSubmitResult
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.PlayerRepository
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody

class PlayerRepositoryImpl(private val remoteDataSource: PlayerRemoteDataSource, private val localDataSource: PlayerLocalDataSource): PlayerRepository.Remote,PlayerRepository.Local {

    companion object{
        private var instance : PlayerRepositoryImpl? = null
        /**
         * Both data sources are obtained through their own getInstance, so this repository shares
         * them with any other code that uses those singletons. The preference matters only if the
         * local source has not been created yet; otherwise the one it already holds is kept.
         */
        fun getInstance(playerPreference: PlayerPreference): PlayerRepositoryImpl {
            if (instance == null) {
                instance = PlayerRepositoryImpl(
                    PlayerRemoteDataSource.getInstance(),
                    PlayerLocalDataSource.getInstance(playerPreference)
                )
            }
            return instance!!
        }
    }

    /**
     * A null token is passed through as is, matching the remote source's nullable parameter.
     */
    override fun sendVideoLog(fileId:Int,avFile: AvFileRequestModel, token: String?,callback: ApiResult<ResponseBody>): Disposable {
        return remoteDataSource.sendVideoLog(fileId,avFile, token, callback)
    }

    override fun logCampaignVideo(productId: Int, uid: String, duration: Long, callback: ApiResult<ResponseBody>): Disposable {
        return remoteDataSource.logCampaignVideo(productId,uid, duration, callback)
    }

    override fun logCampaignEvent(fileId: Int, campaignId: String, campaignTitle: String, eventType: String,token: String, callback: ApiResult<ResponseBody>): Disposable {
        return remoteDataSource.logCampaignEvent(fileId,campaignId, campaignTitle, eventType,token, callback)
    }

    override fun logCampaignWatchTime(campaignId: String, campaignWatchRequestModel: CampaignWatchRequestModel,callback: ApiResult<ResponseBody>): Disposable {
        return remoteDataSource.logCampaignWatchTime(campaignId,campaignWatchRequestModel, callback)
    }

    /**
     * The callback-first parameter order is kept so the call lines up with the remote source's
     * signature.
     */
    override fun getKidsModeRelatedFiles(callback: ApiResult<List<File>>,fileId: Int,token: String): Disposable {
        return remoteDataSource.getKidsModeRelatedFiles(callback,fileId,token)
    }

    override fun getProductDetail(productId: Int,source:String ,token: String,callback: ApiResult<Product>): Disposable {
        return remoteDataSource.getProductDetail(productId,source,token,callback)
    }

    override fun getFileDetail(fileId: Int, token: String, callback: ApiResult<File>): Disposable {
        return remoteDataSource.getFileDetail(fileId, token, callback)
    }

    /**
     * Replaces any entry already cached, since the local source keeps a single id and request.
     */
    override fun saveVideoLogOnCache(fileId: Int, cache: AvFileRequestModel) {
        localDataSource.saveVideoLogOnCache(fileId,cache)
    }

    /**
     * Returns the id and request as a pair, or null when none is cached (never saved, or cleared).
     */
    override fun getVideoLogCache() = localDataSource.getVideoLogCache()

    /**
     * Resets both keys, so a later read yields null, as for an empty cache.
     */
    override fun clearCache() {
        localDataSource.clearCache()
    }

    override fun getInteractiveDetail(
        fileId: Int,
        startOver: Boolean,
        token: String,
        callback: ApiResult<InteractiveDetail>
    ): Disposable {
        // The callback will fire on the main thread, because the remote source observes this
        // request there.
        return remoteDataSource.getInteractiveDetail(fileId, startOver, token, callback)
    }

    override fun submitInteractiveAction(
        fileId: Int,
        actionId: Int,
        token: String,
        callback: ApiResult<InteractiveSubmitResult>
    ): Disposable {
        // As with the other remote calls, disposing the returned Disposable cancels delivery to
        // the callback.
        return remoteDataSource.submitInteractiveAction(fileId, actionId, token, callback)
    }

}
