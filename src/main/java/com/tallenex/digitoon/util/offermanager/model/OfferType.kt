/*
 * Kinds of offer, each with its own fixed integer code.
 */
package com.tallenex.digitoon.util.offermanager.model

enum class OfferType(val code: Int) {
    INTERVAL(1), HOME_POPUP(2), HOME_INTERNATIONAL(3), PRODUCT_DETAIL(4), PROFILE(5), SUBSCRIPTION(6)
}
