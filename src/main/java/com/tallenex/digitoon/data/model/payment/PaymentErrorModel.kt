/*
 * Pairs an error code with a message value, both stored as Int.
 */
package com.tallenex.digitoon.data.model.payment

data class PaymentErrorModel(
    val errorCode: Int,
    val errorMessage: Int,
)
