/*
 * Reports a payment step's outcome; cancellation is ignored unless overridden.
 */
package com.tallenex.digitoon.presentation.payment.base

interface PaymentCallback<in T, E> {

    fun onSuccess(data:T?)

    fun onError(e:E)
    fun onCancel(e:E) {

    }
}
