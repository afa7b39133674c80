/*
 * Carries player feature switches plus optional ISP and payment-product data as a Parcelable. The
 * three booleans go first as 1 or 0 ints. Each nullable object then follows as a presence flag
 * and, only when that flag is 1, the object's own data, written by its writeToParcel and read back
 * by its CREATOR. The parcel constructor must read in exactly this order.
 */
package com.tallenex.digitoon.presentation.newplayer.config

import android.os.Parcel
import android.os.Parcelable
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.payment.PaymentProduct

data class DigitoonPlayerConfig(
    val addRelated: Boolean = false,
    val addNextEpisodeAnimation: Boolean = false,
    var addNarration: Boolean = false,
    var ispInfo: Isp? = null,
    var productPaymentProduct: PaymentProduct? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        // each nullable value is preceded by a presence flag
        if (parcel.readInt() == 0) null else Isp.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) PaymentProduct.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (addRelated) 1 else 0)
        parcel.writeInt(if (addNextEpisodeAnimation) 1 else 0)
        parcel.writeInt(if (addNarration) 1 else 0)

        // The !! is needed because ispInfo is a var, so Kotlin cannot smart-cast it after the null
        // check; a flag of 0 makes the reader skip createFromParcel and yield null.
        if (ispInfo == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            ispInfo!!.writeToParcel(parcel, flags)
        }

        if (productPaymentProduct == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            productPaymentProduct!!.writeToParcel(parcel, flags)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitoonPlayerConfig> {
        override fun createFromParcel(parcel: Parcel): DigitoonPlayerConfig {
            return DigitoonPlayerConfig(parcel)
        }

        override fun newArray(size: Int): Array<DigitoonPlayerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
