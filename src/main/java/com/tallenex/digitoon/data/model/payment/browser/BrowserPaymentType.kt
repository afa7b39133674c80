/*
 * Names the three kinds of payment a browser purchase can be.
 */
package com.tallenex.digitoon.data.model.payment.browser

enum class BrowserPaymentType{
    SADAD_PAYMENT, SHAPARAK_PAYMENT, DISCOUNT_PAYMENT
}
