/*
 * Builds the single-track VideoSource that the new player opens for a file, choosing between a
 * locally downloaded copy and the remote stream. makeVideoSource looks up the file's download
 * record for the given user. It sends completed downloads to makeDownloadedFileVideoSource and
 * every other case to makeAvFileVideoSource. Both builders fill the same fields, including logging
 * details and an ad tag URL from generateAdsUrl. They differ in where the URL, title, artwork,
 * length and hash key come from: the download record in one case, the file in the other.
 */
package com.tallenex.digitoon.presentation.newplayer.core

import android.app.Application
import android.content.Context
import android.net.Uri

import com.tallenex.digitoon.data.model.AvFileData
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.LogDetails
import com.tallenex.digitoon.data.model.ProducerData
import com.tallenex.digitoon.data.model.ProductData
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager
import com.tallenex.digitoon.downloadmanager.DownloadModel
import com.tallenex.digitoon.util.extensions.getAppPref

object VideoSourceGenerator {
    /**
     * The download record is found by file id together with userInfoForDownload, so a copy saved
     * under different user info is not matched. A missing record, or one in any status other than
     * 4, falls back to streaming.
     */
    fun makeVideoSource(
        context: Context,
        application: Application,
        file: File,
        userInfoForDownload: String,
        DGId: String
    ): VideoSource {
        // A fresh download manager is initialized on every call just to run this lookup.
        val androidDownloadManager = AndroidDownloadManager().initDownloadManager(application)!!
        val downloadModel =
            androidDownloadManager.getDownloadModelByFileId(file.id!!, userInfoForDownload)

        // status 4 means the file is fully downloaded
        val tracks = if (downloadModel != null
            && downloadModel.status == 4
        ) makeDownloadedFileVideoSource(context, file, downloadModel, DGId)
        else makeAvFileVideoSource(context, file, DGId)

        // The player gets a list holding exactly one track, and index 0 selects it as the starting
        // item.
        return VideoSource(listOf(tracks), 0)
    }


    /**
     * Points videoUrl at the stored download path and sets fileType 4. Name, artwork, total length
     * and hash key come from the download record, while subtitles, watched length, price and
     * product metadata still come from file. featureAvatar reuses the record's avatar, and a null
     * hash key becomes an empty string.
     */
    private fun makeDownloadedFileVideoSource(
        context: Context,
        file: File,
        downloadModel: DownloadModel,
        dgId: String,
    ): VideoSource.SingleVideo {
        return VideoSource.SingleVideo(
            id = downloadModel.fileId.toString(),
            videoType = downloadModel.productType,
            fileType = 4,
            videoUrl = downloadModel.path,
            adsUrl = generateAdsUrl(
                context = context,
                dgId = dgId,
                productId = file.product?.id ?: -1,
                fileId = file.id ?: -1,
                rootCategories = file.product?.rootCategories?.map { it.id } ?: arrayListOf(),
                categories = file.product?.categories?.map { it.id } ?: arrayListOf()
            ),
            false,
            title = downloadModel.fileName,
            avatar = downloadModel.avatar,
            featureAvatar = downloadModel.avatar,
            subtitles = file.subtitles,
            watchedLength = file.watchedLength,
            isDownloaded = false,
            isDownloadable = true,
            null,
            null,
            hashKey = downloadModel.hashKey ?: "",
            totalLength = downloadModel.totalLength,
            initializeAdsPlayer = false,
            logDetails = LogDetails(
                avFileData = AvFileData(
                    name = downloadModel.fileName,
                    id = downloadModel.fileId,
                    length =downloadModel.totalLength!!.toInt(),
                    price = file.price
                ),
                producerData = ProducerData(
                    id = file.product?.producerId
                ),
                productData = ProductData(
                    approvedAge = file.product?.approvedAge,
                    category = file.product?.categories?.map { it.id },
                    id = file.product?.id,
                    name = file.product?.name,
                    nameEnglish = file.product?.nameEnglish,
                    rootCategory = file.product?.rootCategories?.map { it.id }
                )
            ),
            videoProductId = file.fileProductId
        )
    }

    /**
     * Streams from file.file with fileType 2 and takes every field from file. The hash key is
     * always empty and the source is marked not downloadable.
     */
    private fun makeAvFileVideoSource(
        context: Context,
        file: File,
        dgId: String,
    ): VideoSource.SingleVideo {
        return VideoSource.SingleVideo(
            id = file.id.toString(),
            videoType = file.fileType,
            fileType = 2,
            videoUrl = file.file,
            adsUrl = generateAdsUrl(
                context = context,
                dgId = dgId,
                productId = file.product?.id ?: -1,
                fileId = file.id ?: -1,
                rootCategories = file.product?.rootCategories?.map { it.id } ?: arrayListOf(),
                categories = file.product?.categories?.map { it.id } ?: arrayListOf()
            ),
            false,
            title = file.name,
            avatar = file.avatar,
            featureAvatar = file.featureAvatar,
            subtitles = file.subtitles,
            watchedLength = file.watchedLength,
            isDownloaded = false,
            isDownloadable = false,
            null,
            null,
            hashKey = "",
            totalLength = file.totalLength,
            initializeAdsPlayer = false,
            logDetails = LogDetails(
                avFileData = AvFileData(
                    name = file.avFileName,
                    id = file.id,
                    length = file.length.toInt(),
                    price = file.price
                ),
                producerData = ProducerData(
                    id = file.product?.producerId
                ),
                productData = ProductData(
                    approvedAge = file.product?.approvedAge,
                    category = file.product?.categories?.map { it.id },
                    id = file.product?.id,
                    name = file.product?.name,
                    nameEnglish = file.product?.nameEnglish,
                    rootCategory = file.product?.rootCategories?.map { it.id }
                )
            ),
            videoProductId = file.fileProductId
        )
    }

    /**
     * Returns an empty string when the ad flag in app preferences is false or unset, so callers
     * get no ad tag. Otherwise it puts the product id in level2_id and the file id in level1_id.
     * Example: productId 7, fileId 12, categories [3] and rootCategories [1] give level2_id=7,
     * level1_id=12, level3_id=3, level3_id=1, followed by uid and version_code. A file without a
     * product arrives as -1 ids and empty lists, so no level3_id is added.
     */
    private fun generateAdsUrl(
        context: Context,
        dgId: String,
        productId: Int,
        fileId: Int,
        rootCategories: List<Int>,
        categories: List<Int>
    ): String {
        val adActiveState =
            context.getAppPref().adPreference.getValue("KEY_AD_ACTIVE", false) as Boolean
        // if ad is not active return empty string
        if (!adActiveState) return ""

        return Uri.parse("https://campaign.player.example/api/ads/android/")
            .buildUpon()
            .appendQueryParameter("level2_id", productId.toString())
            .appendQueryParameter("level1_id", fileId.toString())
            .apply {
                // appendQueryParameter adds repeated keys instead of replacing them, so every id
                // is kept, with category ids placed before root category ids.
                categories.forEach { categoryId ->
                    appendQueryParameter("level3_id", categoryId.toString())
                }
                rootCategories.forEach { categoryId ->
                    appendQueryParameter("level3_id", categoryId.toString())
                }
            }
            .appendQueryParameter("uid", dgId)
            .appendQueryParameter("version_code", "59099")
            .build()
            .toString()
    }
}
