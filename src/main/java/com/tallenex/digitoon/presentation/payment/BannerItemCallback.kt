/*
 * Receives the Banner behind a tapped row in the payment banner list.
 */
package com.tallenex.digitoon.presentation.payment

import com.tallenex.digitoon.data.model.payment.Banner

interface BannerItemCallback {
    fun onBannerClick(banner: Banner)
}
