/*
 * Describes one purchasable item and its payment gateway, and derives from the gateway name a
 * numeric gateway code and an AvailableSub holding the item's other fields. Both derived values
 * are set once during construction from the constructor arguments. Assigning gatewayName or an
 * item field afterwards leaves them stale, while copy() reruns the constructor and recomputes
 * them.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SinglePurchase(
    var gatewayName: String?=null,
    var id: Int?=null,
    var fileName: String?=null,
    var fileSku: String?=null,
    var price: Int?=null,
    var priceShow: Int? = null,
    var priceUnit: String?=null,
    var avatar: Avatar?=null,
    var shortDescription: String?=null,
    var renew: Boolean?=null
) : Parcelable{

    /**
     * It is declared outside the primary constructor, so the data-class equals, hashCode, toString
     * and copy ignore it. It stays null when gatewayName is null.
     */
    var gatewayValue: Int? = null

    init {
        // For example, "MCI" gives 11 and any unrecognised name gives 0.
        gatewayValue = gatewayName?.getStringValueOfGateway()
    }

    /**
     * This runs after the init block, in declaration order.
     */
    var availableSub : AvailableSub? = AvailableSub(id,fileName, fileSku, price,priceShow, priceUnit, shortDescription, avatar,renew)

    private fun String.getStringValueOfGateway(): Int{
        return when(this){
            MTN ->{
                MTN_CODE
            }
            MCI ->{
                MCI_CODE
            }
            TCT->{
                TCT_CODE
            }
            SHAPARAK->{
                SHAPARAK_CODE
            }
            // CHARKHUNE has the same value as MTN, so the MTN branch above always wins
            CHARKHUNE->{
                CHARKHUNE_CODE
            }
            BAZAAR->{
                BAZAR_CODE
            }
            BANK->{
                BANK_CODE
            }
            else -> {
                0
            }
        }
    }
    companion object{
        const val MTN = "MTN"
        const val MTN_CODE = 12
        const val MCI = "MCI"
        const val MCI_CODE = 11
        const val CHARKHUNE = "MTN"
        const val CHARKHUNE_CODE = 5
        const val TCT = "TCT"
        const val TCT_CODE = 6
        const val SHAPARAK = "SHAPARAK"
        const val SHAPARAK_CODE = 2
        const val BAZAAR = "BAZAR"
        const val BAZAR_CODE = 8
        const val BANK = "BANK"
        const val BANK_CODE = 10

    }

}
