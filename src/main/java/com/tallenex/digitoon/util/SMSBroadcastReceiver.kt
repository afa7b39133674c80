/*
 * A broadcast receiver for SMS Retriever results that pulls a five-digit one-time code out of the
 * received message and hands it to the listener it was built with, or reports a timeout to that
 * listener.
 */
package com.tallenex.digitoon.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import java.util.regex.Pattern

class SMSBroadcastReceiver(private val callback: SmsReceiveListener) : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
      val extras = intent.extras!!
      val status = extras[SmsRetriever.EXTRA_STATUS]
      // Statuses other than SUCCESS and TIMEOUT are ignored, with no callback.
      when ((status as Status).statusCode) {
        CommonStatusCodes.SUCCESS -> {
          // Get SMS message contents
          val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
          // Extract one-time code from the message
          Pattern.compile("(\\d{5})").matcher(message)
            .let {
              // Takes the first five consecutive digits, so "code 123456" gives "12345", and a
              // message without such a run gives an empty string.
              if (it.find()) it.group(0) else ""
            }.let { otp ->
              callback.onSmsReceived(otp)
            }
        }
        CommonStatusCodes.TIMEOUT ->
          // Waiting for SMS timed out
          callback.onSmsReceiveTimeOut()
      }
    }
  }

  interface SmsReceiveListener {
    fun onSmsReceived(otp: String)
    fun onSmsReceiveTimeOut() // Timeout
  }
}
