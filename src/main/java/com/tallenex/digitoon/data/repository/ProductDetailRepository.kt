/*
 * Contract for the product detail screen, split into remote calls and one local deletion. The
 * remote part loads the product, related products and games, files and their metadata, paged
 * comments and custom video links. It also sends comments, bookmark changes, related-item and
 * home-item click logs, and free bank subscription consumption. The local part deletes stored
 * subtitles by fileId and user, with the same signature as DownloadRepository.DeleteInterface.
 */
package com.tallenex.digitoon.data.repository

import com.tallenex.digitoon.data.model.Comment
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.CustomVideo
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.FileMetaData
import com.tallenex.digitoon.data.model.HomeItemProductClickedRequestBody
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.SendComment
import com.tallenex.digitoon.data.model.payment.free.BankFreePackageBody
import com.tallenex.digitoon.data.model.payment.free.FreeConsumptionResponse
import com.tallenex.digitoon.data.remote.ApiResult
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody

interface ProductDetailRepository {

    //    *** Mark: Remote ***
    interface DetailRemoteInterface {
        fun getProductDetail(productId: Int, source: String, token: String, callback: ApiResult<Product>): Disposable

        fun getRelatedProduct(productId: Int, token: String, callback: ApiResult<List<Product>>): Disposable

        fun getFileDetail(fileId: Int, token: String, callback: ApiResult<File>): Disposable

        /**
         * score is sent as a plain Int alongside the comment text.
         */
        fun sendComment(comment: String, score: Int, productId: Int, token: String, callback: ApiResult<SendComment>): Disposable

        /**
         * removeBookmark and setBookmark share one signature, and both return a raw ResponseBody.
         */
        fun removeBookmark(productId: Int, token: String, callback: ApiResult<ResponseBody>): Disposable

        fun setBookmark(productId: Int, token: String, callback: ApiResult<ResponseBody>): Disposable

        /**
         * Reports a click from productId to productTargetId together with its list position.
         */
        fun sendClickedRelatedInfo(productId: Int, productTargetId: Int, position: Int, token: String, callback: ApiResult<ResponseBody>): Disposable
        /**
         * Paged by limit and offset; this is one of two calls here without a token, alongside
         * sendHomeItemProductClickedLog.
         */
        fun getProductDetailComment(productId: Int, limit: Int, offset: Int, callback: ApiResult<List<Comment>>): Disposable
        fun getFileMetaData(fileId: Int, token: String, callback: ApiResult<FileMetaData>): Disposable
        fun consumeBankFreeSub(body: BankFreePackageBody, token: String, callback: ApiResult<FreeConsumptionResponse>): Disposable

        /**
         * Returns a list of CustomLink for one CustomVideo body.
         */
        fun getCustomVideoLink(body: CustomVideo, token: String, callback: ApiResult<List<CustomLink>>): Disposable

        fun sendHomeItemProductClickedLog(homeItemProductClickedRequestBody: HomeItemProductClickedRequestBody, callback: ApiResult<ResponseBody>): Disposable

        fun getRelatedGames(productId: Int, token: String, callback: ApiResult<List<Product>>): Disposable
    }

    //    *** Mark: Local ***
    interface DetailLocalInterface {
        /**
         * fileId is nullable and nothing is returned, so there is no handle to cancel.
         */
        fun deleteSubtitleFromDB(fileId: Int?, user: String)
    }

}
