/*
 * Groups the callbacks the product detail screen hands to its lists and download flow. Promotion,
 * user-generated promotion and related-product taps report the tapped item with its index. Episode
 * actions cover playing, downloading, stopping downloads and starting a quiz. Download callbacks
 * report a chosen quality or an error.
 */
package com.tallenex.digitoon.presentation.productdetail

import com.tallenex.digitoon.data.model.DownloadQuality
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.Promotion

interface ProductDetailListener {

    interface PromotionListener {
        fun promotionClickListener(promotions: List<Promotion>, index: Int)
    }

    interface UgcPromotionListener {
        fun ugcPromotionClickListener(promotions: List<Promotion>, index: Int)
    }

    interface RelatedProductListener {
        fun relatedProductClickListener(relatedProduct: Product, index: Int)
    }

    interface EpisodeListener {
        fun playEpisode(files: ArrayList<File>, index: Int)
        fun downloadEpisode(index: Int, file: File)
        fun stopEpisodeDownload(index: Int, file: File)
        fun startQuiz(file: File)

    }

    interface DownloadListener {
        fun setDownloadFile(downloadQuality: DownloadQuality)
        fun downloadError(isCustomMessage: Boolean, errorMessage: String, errorBody: String)
    }
}
