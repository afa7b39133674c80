/*
 * Holds one subscription offer with its payment gateway and, on construction, derives a numeric
 * gateway code from the gateway name and an AvailableSub from the other fields. Both are computed
 * once, so later changes to the var properties leave them stale.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AvailableSubWrapper(
    var gatewayName: String? = null,
    var id: Int? = null,
    var fileName: String? = null,
    var fileSku: String? = null,
    var price: Int? = null,
    var priceShow: Int? = null,
    var priceUnit: String? = null,
    var avatar: Avatar? = null,
    var shortDescription: String? = null,
    var is_renew: Boolean? = null
) : Parcelable {

    var availableSub: AvailableSub? = null
    /**
     * A null name gives null, "TCT" gives 6, and any unmatched name gives 0. This runs after
     * availableSub's null initializer and before init.
     */
    var gatewayValue: Int? = gatewayName?.let { getStringValueOfGateway(it) }

    // Maps a gateway name to its code; unknown gateways give 0.
    // CHARKHUNE shares the "MTN" name, so MTN's branch always matches first.
    private fun getStringValueOfGateway(gateway: String): Int {
        var value = 0
        when (gateway) {
            SHAPARAK -> value = SHAPARAK_CODE
            TCT -> value = TCT_CODE
            MCI -> value = MCI_CODE
            MTN -> value = MTN_CODE
            CHARKHUNE -> value = CHARKHUNE_CODE
            BANK -> value = BANK_CODE
            BAZAAR -> value = BAZAR_CODE
            SADAD -> value = SADAD_CODE
        }
        return value
    }

    /**
     * This block must come after the availableSub declaration; otherwise that property's null
     * initializer would run later and erase this value. gatewayName is not passed on.
     */
    init {
        availableSub = AvailableSub(
            id, fileName, fileSku, price,
            priceShow, priceUnit, shortDescription,
            avatar, is_renew
        )
    }


    companion object{
        const val SHAPARAK = "SHAPARAK"
        const val SHAPARAK_CODE = 2

        const val CHARKHUNE = "MTN"
        const val CHARKHUNE_CODE = 5

        const val TCT = "TCT"
        const val TCT_CODE = 6

        const val BAZAAR = "BAZAR"
        const val BAZAR_CODE = 8

        /**
         * No gateway name maps to 9, 14, 18, 101 or 102, so getStringValueOfGateway never returns
         * these codes.
         */
        const val GIFT_CODE = 9
        const val RESELLER_CODE = 14

        const val MCI = "MCI"
        const val MCI_CODE = 15

        const val MTN = "MTN"
        const val MTN_CODE = 12

        const val SADAD = "SADAD"
        const val SADAD_CODE = 16

        const val BANK = "BANK"
        const val BANK_CODE = 10


        const val FREE_PACKAGE_CODE = 18

        const val JUSTLOGIN_CODE = 101
        const val OTHER_CODE = 102
    }
}
