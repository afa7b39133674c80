/*
 * Represents a playable media file that arrives as JSON and is handed both to the music player
 * (through ASong) and to download-list code (through DownloadModel). Gson fills the annotated
 * properties, and the download, quiz, custom-link and local-path fields are set afterwards in
 * code. Most overrides map one interface getter onto one of those properties, while the
 * download-progress getters return fixed values. Watched length and total length are both read as
 * seconds and turned into Persian-digit text by convertTime, which makeVideoLogTxt and getTime
 * share.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.tallenex.digitoon.data.local.database.subtitle.SubtitleEntity
import com.tallenex.digitoon.downloadmanager.DownloadModel
import com.tallenex.digitoon.presentation.musicplayer.ASong
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerType
import com.tallenex.digitoon.util.helper.convertToPersianNumbers

class File : ASong(), Parcelable, DownloadModel {

    var downloadQuality: DownloadQuality? = null
    @Expose
    @SerializedName("id")
    var avFileId: Int? = null
    @Expose
    @SerializedName("name")
    var avFileName: String? = null
    @Expose
    @SerializedName("file_type")
    var fileType: Int? = null
    @Expose
    @SerializedName("description")
    var description: String? = null
    @Expose
    @SerializedName("length")
    var length: Long = 0
    @Expose
    @SerializedName("subtitles")
    var subtitles: List<SubtitleEntity>? = null
        private set
    @Expose
    @SerializedName("avatar")
    private var avatarInfo: Avatar? = null
    @Expose
    @SerializedName("feature_avatar")
    private var featureAvatarInfo: FeatureAvatar? = null

    @Expose
    @SerializedName("preview")
    var preview: String? = null
    @Expose
    @SerializedName("file")
    var file: String? = null
    @Expose
    @SerializedName("isp")
    var isp: Isp? = null

    @Expose
    @SerializedName("price")
    var price: Int? = null


    @Expose
    @SerializedName("product")
    var product: Product? = null


    @Expose
    @SerializedName("product_id")
    var fileProductId: Int? = null


    @Expose
    @SerializedName(
        value = "watch_length",
    )
    /**
     * Only makeVideoLogTxt and the ASong getter read this value, and setWatchedLength turns null
     * into 0.
     */
    private var watchedLength: Long = 0

    var customLinkCampaignId: Int? = null
    var customLinkProvider: String? = null
    var customLinkMessage: String? = null

    var hasQuiz: Boolean = false
    var isDownloaded = false

    var quizTypeTitle = ""
    var quizType: Int? = null
    var quizId: Int? = null
    var productData: ProductData? = null
    var producerData: ProducerData? = null

    var productId: Int = 0
    /**
     * The setter applies !! to the value, so assigning null throws a NullPointerException. The
     * field starts null but cannot be set back to null; path and url behave the same way.
     */
    private var productName: String? = null
        set(value) {
            field = value!!
        }
    var totalDownload = 0
    private var status: Int? = null
    private var path: String? = null
        set(value) {
            field = value!!
        }
    private var url: String? = null
        set(value) {
            field = value!!
        }
    private var user: String? = null
    /**
     * This setter also rejects null: assigning null throws, even though the property type is
     * nullable.
     */
    var permanentPath: String? = null
        set(value) {
            field = value!!
        }

    var controllerType = ControllerType.VOD

    /**
     * Treats time as seconds and splits it without zero padding. For example, 3725 gives hours 1,
     * minutes (3725 - 3600) / 60 = 2 and seconds 5, so the result is "1:2:5" before its digits are
     * converted to Persian.
     */
    fun convertTime(time: Long): String {
        val secondsInt = time.toInt()
        val hours = secondsInt / 3600
        val minutes = (secondsInt - (3600 * hours)) / 60
        val seconds = secondsInt - (3600 * hours) - (minutes * 60)
        return "$hours:$minutes:$seconds".convertToPersianNumbers()
    }

    fun makeVideoLogTxt(): String {
        var watchedText = ""
        // A watched length of zero or less gives an empty string, so no watched-progress text is
        // shown.
        if (watchedLength > 0) {
            val time = convertTime(watchedLength)
            watchedText = "($time از این قسمت را دیده اید)"
        }
        return watchedText
    }

    fun getImg(): String? = featureAvatarInfo?.hdpi

    /**
     * Does nothing when featureAvatarInfo is null. getImg and getFeatureAvatar both read this same
     * hdpi value.
     */
    fun setImg(img: String) {
        featureAvatarInfo?.hdpi = img
    }

    fun setStatus(status: Int) {
        this.status = status
    }


    override fun getWatchedLength(): Long = watchedLength

    override fun setWatchedLength(watchedLength: Long?) {
        // A null argument becomes 0, which also hides the text from makeVideoLogTxt.
        this.watchedLength = watchedLength ?: 0
    }

    /**
     * Returns the local productId property (default 0), not fileProductId from the product_id JSON
     * key.
     */
    override fun getProductId(): Int? = productId

    override fun getProductName(): String? = productName

    override fun getStatus(): Int? = status

    override fun getPath(): String? = path

    override fun getUrl(): String? = url

    override fun getUser(): String? = user

    override fun setUser(user: String?) {
        this.user = user
    }

    /**
     * Returns an empty string when avFileName is null, and converts its digits to Persian;
     * getFileName returns the raw name instead.
     */
    override fun getName(): String = avFileName?.convertToPersianNumbers() ?: ""

    override fun getFeatureAvatar(): String? = featureAvatarInfo?.hdpi

    // 4 when the file is downloaded, 2 otherwise
    override fun getType(): Int? {
        return if (isDownloaded)
            4
        else
            2
    }

    /**
     * These progress getters return 0 whatever the download state is.
     */
    override fun getTotalBytes(): Int? = 0

    override fun getSoFarBytes(): Int? = 0

    override fun getTotalDownloaded(): Int? = 0

    override fun getTime(): String = convertTime(length)

    override fun getTotalLength(): Long? = length

    override fun setHashKey(hashKey: String?) {
        TODO("Not yet implemented")
    }

    override fun getHashKey(): String = ""

    override fun getAvatar(): String? = avatarInfo?.hdpi

    override fun getDownloadError(): String? = null

    override fun getDownloadId(): Int? = null

    override fun getDuration(): Long = length

    override fun getFileId(): Int? = avFileId

    override fun getFileName(): String? = avFileName

    override fun getFilePrice(): Int? = price

    override fun getId(): Int? = avFileId

    override fun getProductType(): Int? = fileType

    /**
     * The singer name reuses the file name.
     */
    override fun getSingerName(): String? = avFileName

    override fun getSource(): String? = file

    /**
     * Writes only the int 1. createFromParcel reads that int and returns a newly constructed File,
     * so no property values travel through the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<File> = object : Parcelable.Creator<File> {
            override fun createFromParcel(source: Parcel): File {
                source.readInt()
                return File()
            }

            override fun newArray(size: Int): Array<File?> {
                return arrayOfNulls(size)
            }
        }
    }
}
