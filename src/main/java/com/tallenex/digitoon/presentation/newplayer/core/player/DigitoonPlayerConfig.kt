/*
 * Player options that are Parcelable, so they can be put in a Bundle or Intent; each flag defaults
 * to false, and the Isp and PaymentProduct fields default to null.
 */
package com.tallenex.digitoon.presentation.newplayer.core.player

import android.os.Parcelable
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.payment.PaymentProduct
import kotlinx.parcelize.Parcelize

@Parcelize
data class DigitoonPlayerConfig(
    val addRelated: Boolean = false,
    val addNextEpisodeAnimation: Boolean = false,
    var addNarration: Boolean = false,
    var ispInfo: Isp? = null,
    var productPaymentProduct: PaymentProduct? = null,
) : Parcelable
