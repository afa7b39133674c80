/*
 * Holds one JSON configuration object that Gson parses, mapping each snake_case key to a nullable
 * property through @SerializedName, and that can be passed between Android components as a
 * Parcelable. Every property defaults to null, so Kotlin also emits a no-argument constructor that
 * Gson can use. Any key that is missing from the JSON therefore leaves its property null, and
 * callers must null-check each value before use. Only the first group of properties carries
 * @Expose. A Gson instance built with excludeFieldsWithoutExposeAnnotation would handle only that
 * group, while a default Gson instance maps every property.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading code from the primary constructor's
 * properties, so every nested config type must itself be parcelable. A property added outside the
 * constructor would not be carried through a parcel.
 */
@Parcelize
data class JsonContent(
        @Expose @SerializedName("sku") var sku: String? = null,
        @Expose @SerializedName("offer_dialogue_config") var offerDialogConfig: OfferDialogConfig? = null,
        @Expose @SerializedName("international_config") var internationalHomeConfig: InternationalHomeConfig? = null,
        @Expose @SerializedName("landing_picture") var landingPicture: String? = null,
        @Expose @SerializedName("landing_video") var landingVideo: String? = null,
        @Expose @SerializedName("landing_on_start") var landingOnStart: Boolean? = null,
        @Expose @SerializedName("landing_on_login") var landingOnLogin: Boolean? = null,
        @Expose @SerializedName("sliding_up") var slidingUp: Boolean? = null,
        @Expose @SerializedName("purchase_title") var purchaseTitle: String? = null,
        @Expose @SerializedName("trial_gift") var trialGift: List<TrialGift>? = null,
        @Expose @SerializedName("trial_game") var trialGame: List<TrialGame>? = null,
        @Expose @SerializedName("free_package_sku") var freePackageSku: String? = null,
        @Expose @SerializedName("free_package_time") var freePackageTime: Long? = null,
        @Expose @SerializedName("wow_package_time") var wowPackageTime: Long? = null,
        @Expose @SerializedName("fun_coloring_painting_time") var funColoringPaintingTime: Int? = null,
        @Expose @SerializedName("parental_control_sug") var parentalControlSug: MoreInfo? = null,
        @Expose @SerializedName("discount") var discount: MoreInfo? = null,
        @SerializedName("deema_config") var deemaConfig: DeemaConfig? = null,
        @SerializedName("style_config") var paymentStyle: PaymentStyle? = null,
        @SerializedName("static_urls") var staticUrls: StaticUrls? = null,
        @SerializedName("privacy") var termOfService: Privacy? = null,
        @SerializedName("fixed_slider_interval") var fixedSliderInterval: Int? = null,
        @SerializedName("player_ad_config") var playerAdConfig: PlayerAd? = null,
        @SerializedName("pull_message_config") var offerManagerMessageConfig: OfferManagerMessageConfig? = null,
        @SerializedName("player_config") var playerConfig: PlayerConfig? = null,
        @SerializedName("vote_dialog_limit_per_x_day") var voteDialogLimitPerXDay: Int? = null,
        @SerializedName("google_login_is_active") var isGoogleLoginActive:Boolean? = null
) : Parcelable
