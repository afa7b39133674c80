/*
 * Splits player data access into two parts. Remote covers file, product and interactive details,
 * video and campaign logging, kids mode related files, and interactive action submission. Local is
 * a cache whose getter returns a single fileId and AvFileRequestModel pair, or null. The cached
 * pair has the same shape as the first two arguments of sendVideoLog.
 */
package com.tallenex.digitoon.data.repository

import com.tallenex.digitoon.data.model.AvFileRequestModel
import com.tallenex.digitoon.data.model.CampaignWatchRequestModel
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.InteractiveDetail
import com.tallenex.digitoon.data.model.InteractiveSubmitResult
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.ApiResult
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody

interface PlayerRepository {

    //    *** Mark: Remote ***
    interface Remote {

        fun getFileDetail(fileId: Int, token: String, callback: ApiResult<File>): Disposable

        /**
         * The token is nullable here, and fileId with avFile match the pair kept by Local, so a
         * cached log can be passed straight in.
         */
        fun sendVideoLog(fileId: Int, avFile: AvFileRequestModel, token: String?, callback: ApiResult<ResponseBody>): Disposable

        fun getProductDetail(productId: Int, source: String, token: String, callback: ApiResult<Product>): Disposable

        /**
         * startOver travels with the request; submitInteractiveAction later reports an actionId
         * for the same fileId.
         */
        fun getInteractiveDetail(fileId: Int, startOver: Boolean, token: String, callback: ApiResult<InteractiveDetail>): Disposable
        fun getKidsModeRelatedFiles(callback: ApiResult<List<File>>, fileId: Int, token: String): Disposable
        /**
         * logCampaignWatchTime and logCampaignVideo take no token, unlike logCampaignEvent.
         */
        fun logCampaignWatchTime(campaignId: String, campaignWatchRequestModel: CampaignWatchRequestModel, callback: ApiResult<ResponseBody>): Disposable
        fun logCampaignEvent(fileId: Int, campaignId: String, campaignTitle: String, eventType: String, token: String, callback: ApiResult<ResponseBody>): Disposable
        fun logCampaignVideo(productId: Int, uid:String, duration: Long, callback: ApiResult<ResponseBody>): Disposable

        fun submitInteractiveAction(fileId: Int, actionId: Int, token: String, callback: ApiResult<InteractiveSubmitResult>): Disposable

    }

    //    *** Mark: Local ***
    interface Local {
        /**
         * Local has no Disposable-returning members, so its calls give callers nothing to cancel.
         */
        fun clearCache()

        /**
         * May return null, so callers must check the result before sending a cached log.
         */
        fun getVideoLogCache(): Pair<Int, AvFileRequestModel>?

        fun saveVideoLogOnCache(fileId: Int, cache: AvFileRequestModel)
    }

}
