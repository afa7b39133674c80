package com.tallenex.digitoon.presentation.payment

/**
 * A file-private log tag string, visible only inside this file.
 */
private const val TAG = "NewPaymentViewModel"
