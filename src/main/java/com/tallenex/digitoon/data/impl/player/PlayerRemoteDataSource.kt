/*
 * Sends player telemetry and fetches player content through an API service object made once per
 * instance by ServiceGenerator. Each method takes a stream from that service, subscribes it on the
 * io scheduler, and subscribes a DisposeObservable wrapping the caller's ApiResult. It returns the
 * Disposable so the caller can cancel the request. The four logging calls also observe on io, so
 * their callbacks run off the main thread. The content fetches observe on the Android main thread,
 * so their callbacks can update views directly. The campaign calls hand the service a complete
 * endpoint address as their first argument.
 */
package com.tallenex.digitoon.data.impl.player

import com.tallenex.digitoon.data.model.AvFileRequestModel
import com.tallenex.digitoon.data.model.CampaignWatchRequestModel
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.InteractiveDetail
import com.tallenex.digitoon.data.model.InteractiveSubmitResult
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.PlayerRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class PlayerRemoteDataSource : PlayerRepository.Remote {

    companion object{
        private var instance : PlayerRemoteDataSource? = null
        /**
         * Lazily creates the single shared instance; every later call returns that same object.
         */
        fun getInstance(): PlayerRemoteDataSource {
            if (instance == null) {
                instance = PlayerRemoteDataSource()
            }
            return instance!!
        }
    }

    /**
     * Built once, when the instance is constructed, and reused by every request this class makes.
     */
    private val service = ServiceGenerator.createService(APIs::class.java)

    /**
     * The token may be null and is passed to the service as given. The callback runs on an io
     * thread, so it must switch threads before touching views.
     */
    override fun sendVideoLog(fileId:Int,avFile: AvFileRequestModel, token: String?,callback: ApiResult<ResponseBody>): Disposable {
        return service.logVideo(fileId,avFile,token).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun logCampaignVideo(productId: Int, uid: String, duration: Long, callback: ApiResult<ResponseBody>): Disposable {
        // The first argument is a full address on the campaign host, so this report does not
        // depend on the service's usual endpoint.
        return service.logCampaignVideo("https://campaign.streaming.example/api/watch-report/",productId, uid, duration)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun logCampaignEvent(fileId: Int, campaignId: String, campaignTitle: String, eventType: String,token: String, callback: ApiResult<ResponseBody>): Disposable {
        // The two literals after eventType are sent unchanged with every event, whatever the
        // caller supplies.
        return service.logCampaignEvent("https://campaign.streaming.example/api/event-logger/",fileId,campaignId, campaignTitle, eventType, "5.90.99-b", 59099,token)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun logCampaignWatchTime(campaignId: String,campaignWatchRequestModel: CampaignWatchRequestModel,callback: ApiResult<ResponseBody>): Disposable {
        // The campaignId is appended as the last path segment, so each campaign's watch-time body
        // goes to its own address. For example, id 12 ends the address with campaign-log/12.
        return service.logCampaignWatchTime("https://campaign.streaming.example/api/campaign-log/${campaignId}",campaignWatchRequestModel)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Unlike the other methods, this one takes the callback first. The related files are delivered
     * on the main thread.
     */
    override fun getKidsModeRelatedFiles(callback: ApiResult<List<File>>,fileId: Int,token: String): Disposable {
        return service.getKidsModeRelatedFiles(fileId,token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getProductDetail(productId: Int,source:String ,token: String,callback: ApiResult<Product>): Disposable {
        return service.getProductDetail(productId,source,token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getFileDetail(fileId: Int, token: String, callback: ApiResult<File>): Disposable {
        return service.getFileDetail(fileId, token = token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getInteractiveDetail(
        fileId: Int,
        startOver: Boolean,
        token: String,
        callback: ApiResult<InteractiveDetail>
    ): Disposable {
        // The startOver flag is forwarded untouched; this class gives it no meaning.
        return service.getInteractiveDetail(fileId, startOver, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun submitInteractiveAction(
        fileId: Int,
        actionId: Int,
        token: String,
        callback: ApiResult<InteractiveSubmitResult>
    ): Disposable {
        return service.submitInteractiveAction(fileId, actionId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

}
