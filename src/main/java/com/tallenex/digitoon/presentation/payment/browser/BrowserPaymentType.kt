/*
 * The three browser payment kinds a payment flow can take.
 */
package com.tallenex.digitoon.presentation.payment.browser

enum class BrowserPaymentType {
    SADAD_PAYMENT, SHAPARAK_PAYMENT, DISCOUNT_PAYMENT
}
