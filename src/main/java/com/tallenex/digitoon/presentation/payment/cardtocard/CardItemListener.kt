/*
 * Receives the offer a user picks in the card-to-card list.
 */
package com.tallenex.digitoon.presentation.payment.cardtocard

import com.tallenex.digitoon.data.model.AvailableSub

interface CardItemListener {
    fun onCardItemClick(sku: AvailableSub)
}
