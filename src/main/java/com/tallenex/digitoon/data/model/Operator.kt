/*
 * Describes a payment option that Gson fills from JSON and that Parcelize lets Android pass
 * between components; an option can nest further options in payments. The companion object maps
 * numeric gateway codes to type names, and the one-argument constructor uses that map to derive
 * paymentType from value. Separate *_SERVER constants hold server strings, several of which differ
 * from the client names, for example "Shaparak" versus "SHAPARAK".
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable with a null default, which makes the no-argument this() used by the
 * secondary constructor available.
 */
@Parcelize
data class Operator(
    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("payment_type") var paymentType: String? = null,
    @Expose @SerializedName("value") var value: Int? = null,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("is_bank_payment") var isBankPayment: Boolean? = null,
    @Expose @SerializedName("description") var description: String?=null,
    @Expose @SerializedName("text_msg") var textMsg: String? =null,
    @Expose @SerializedName("priority") var priority: Int? = null,
    @Expose @SerializedName("avatar") var avatar: String? = null,
    @Expose @SerializedName("payments") var payments: List<Operator>? = null,
    @Expose @SerializedName("extra_data") var extraData: OperatorExtraData? = null)
    :Parcelable {

    constructor(value: Int?) : this() {
        this.value=value
        // value must not be null: value!! throws NullPointerException after value has already been
        // assigned, leaving paymentType null. For example, Operator(2) sets paymentType to
        // "SHAPARAK".
        paymentType= getStringValueOfGateway(value!!)
    }
    companion object {
        /**
         * Codes without a branch return an empty string; RESELLER_CODE 14 and FREE_PACKAGE_CODE 18
         * are two such codes.
         */
        fun getStringValueOfGateway(gatewayType: Int): String =
            when(gatewayType) {
                SHAPARAK_CODE -> SHAPARAK
                BAZAR_CODE -> BAZAAR
                CHARKHUNE_CODE -> MTN
                TCT_CODE -> TCT
                MCI_CODE -> MCI
                SADAD_CODE -> SADAD
                GIFT_CODE -> GIFT
                BANK_CODE -> BANK
                // Code 101 returns "MCI", the same string as code 15, so the returned name cannot
                // tell these two codes apart.
                JUSTLOGIN_CODE -> MCI
                OTHER_CODE -> OTHER

                else -> ""
            }

        const val SHAPARAK_CODE=2
        const val SHAPARAK="SHAPARAK"

        const val BAZAR_CODE=8
        const val BAZAAR="BAZAAR"

        const val GIFT_CODE=9
        const val GIFT="GIFT"

        const val MCI_CODE = 15
        const val MCI = "MCI"

        const val JUSTLOGIN_CODE=101
        const val JUSTLOGIN="MCI"

        const val OTHER_CODE=102
        const val OTHER="OTHER"

        const val MTN_CODE=12
        const val MTN="MTN"

        const val TCT_CODE=6
        const val TCT="TCT"

        const val CHARKHUNE_CODE=5
        const val CHARKHUNE="MTN"

        const val SADAD_CODE=16
        const val SADAD="SADAD"

        const val BANK_CODE=10
        const val BANK="BANK"

        const val FINO="FINO"

        const val RESELLER_CODE=14

        const val FREE_PACKAGE_CODE=18

        //FOR SERVER
        const val BAZAAR_SERVER="BAZAAR"
        const val BANK_SERVER="BANK"
        const val FINO_SERVER="FINO"
        const val MTN_SERVER="SMS_SUB_MTN"
        const val CHARKHUNE_SERVER="CHARKHUNE"
        const val MCI_SERVER="MCI In App Purchase"
        const val SADAD_SERVER="SADAD"
        const val TCT_SERVER="TCT"
        const val SHAPARAK_SERVER="Shaparak"
    }
}
