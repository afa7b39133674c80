/*
 * Runs as a WorkManager job that pulls one offer message from the server and either hands it back
 * or shows it. doWork first checks the quiet-hours window from OfferPreferences. It then posts an
 * encrypted token holding the user id and the current time, and branches on the message's action
 * type. Interval messages are posted through OfferNotification; any other type is serialized to
 * JSON in the work output. The quiet-hours, interval and no-message paths succeed with a short
 * text under KEY_OUTPUT_PLAIN. getForegroundInfo supplies the ongoing notification for foreground
 * runs, and Call.await bridges OkHttp's callback into the coroutine.
 */
package com.tallenex.digitoon.util.offermanager.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tallenex.digitoon.R
import com.tallenex.digitoon.presentation.main.MainActivity
import com.tallenex.digitoon.util.extensions.encryptByAES
import com.tallenex.digitoon.util.offermanager.model.Message
import com.tallenex.digitoon.util.offermanager.model.OfferType
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import kotlin.random.Random
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class OfferWorker(private val context: Context, private val workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {


    private val sharedPreferences =
        OfferPreferences(context)

    override suspend fun doWork(): Result {
        // Destructures a List<Any?>, so actionType is typed Any? and dgid may be null. A missing
        // type becomes -1 and is sent as the string "-1".
        val (actionType, dgid) = listOf(
            workerParams.inputData.getInt("type", -1),
            workerParams.inputData.getString("dgid")
        )

        val disableBetween = sharedPreferences.disableBetweenFrom
        val disableBetweenTo = sharedPreferences.disableBetweenTo
        val currentHourOfTheDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        // Checks whether the current hour lies in the inclusive quiet window. When from is greater
        // than to, the window wraps midnight and meeting either bound is enough. For example, with
        // from=9 and to=17 at hour 12, 9<=12 and 12<=17 both hold, so the pull is skipped.
        if (if (disableBetween <= disableBetweenTo) disableBetween <= currentHourOfTheDay && currentHourOfTheDay <= disableBetweenTo
            else disableBetween <= currentHourOfTheDay || currentHourOfTheDay <= disableBetweenTo) {
            debugNotification("Disabled at this moment.")
            // Reported as success, so WorkManager treats the run as finished and the reason goes
            // into the output.
            return Result.success(
                workDataOf(
                    KEY_OUTPUT_PLAIN to "Disabled between $disableBetween and $disableBetweenTo. Current hour of the days is $currentHourOfTheDay."
                )
            )
        }

        val data = HashMap<String, Any?>()
        data["user_id"] = dgid
        // Seconds since the epoch. Integer division drops the milliseconds, e.g. 12345 ms becomes
        // 12.
        data["epoch"] = System.currentTimeMillis() / 1000

        val json = JSONObject(data as Map<*, *>).toString()
        // The server receives only this encrypted token, never the plain JSON. Newlines are
        // removed so it travels as a single form value.
        val jsonData = json.encryptByAES("YOUR_AES_KEY").replace("\n", "")

        val body: RequestBody = FormBody.Builder()
            .add("service_uuid", "YOUR_SERVICE_UUID")
            .add("action_type", actionType.toString())
            .add("token", jsonData)
            .build()

        // A transport error arrives as an IOException from await. It is not caught here, so it
        // propagates out of doWork.
        val message = requestMessage("https://api.example/offer-manager/api/v2/pull/", body)

        return if (message != null) {
            // Only INTERVAL messages are shown directly. Every other type is returned as JSON
            // under KEY_OUTPUT_JSON for whatever observes the work.
            if (message.actionType != OfferType.INTERVAL.code) {
                try {
                    Result.success(
                        workDataOf(
                            KEY_OUTPUT_JSON to Gson().toJson(message)
                        )
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Result.failure()
                }
            } else {
                // A random id keeps each pushed notification separate instead of replacing the
                // previous one.
                val notificationID = Random.nextInt()
                val title = message.title ?: ""
                val content = message.body ?: ""
                // The tap link comes from the first box only; with no boxes, the empty string is
                // passed.
                val link = message.boxes?.firstOrNull()?.link ?: ""
                OfferNotification.showNotification(
                    context,
                    notificationID,
                    title,
                    content,
                    link,
                    message.image,
                    message.channel,
                    message.sound
                )
                debugNotification("Showed notification.")
                return Result.success(
                    workDataOf(
                        KEY_OUTPUT_PLAIN to "Received push."
                    )
                )
            }
        } else {
            debugNotification("No new messages.")
            Result.success(
                workDataOf(
                    KEY_OUTPUT_PLAIN to "No new messages. Skip..."
                )
            )
        }

    }

    // Creates an instance of ForegroundInfo which can be used to update the
    // ongoing notification.
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channel id and name come from preferences and default to the same 1001 channel that
        // OfferNotification posts to.
        val channelID = sharedPreferences.defaultNotificationChannelId
        val channelName = sharedPreferences.defaultNotificationChannelName

        // Android Oreo requires channel for notification. So create one if Android OS is >= 8.0.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_HIGH applies only if this call creates the channel. An existing channel
            // keeps the importance it was created with.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelID, channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }

        // Tapping opens MainActivity. The random request code gives each foreground notification
        // its own PendingIntent rather than reusing an earlier one.
        val notification: Notification = NotificationCompat.Builder(context, channelID)
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    Random.nextInt().absoluteValue,
                    Intent(
                        context,
                        MainActivity::class.java
                    ),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        PendingIntent.FLAG_MUTABLE
                    else 0
                )
            )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setContentTitle(context.getString(R.string.app_name))
            .setLocalOnly(true)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .setContentText("در حال دریافت اطلاعات")
            .build()

        // The fixed id 1 means every foreground run uses the same notification slot.
        return ForegroundInfo(1, notification)

    }

    /**
     * Returns null for a response that is unsuccessful or whose code is not 200. Transport errors
     * are thrown by await instead. A new client is built on each call, with 30-second connect,
     * write and read timeouts and the shared server interceptor.
     */
    private suspend fun requestMessage(url: String, body: RequestBody): Message? {
        val request = Request.Builder()
            .header("Content-Type", "application/json")
            .header(
                "User-Agent", "5.90.99-b;${Build.MANUFACTURER};" +
                        "${Build.MODEL};Android-${Build.VERSION.RELEASE}"
            )
            .method("POST", body)
            .url(url)
            .build()

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY

        val client = OkHttpClient()
            .newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(com.tallenex.digitoon.data.remote.ServiceGenerator.serverInterceptor)
            .build()

        val call = client.newCall(request)
        // it.body?.string() reads the whole body. Gson returns null for a null or empty string, so
        // the result can be null even on a 200 response.
        return call.await().let {
            if (it.isSuccessful) {
                if (it.code == 200) {
                    val gson = Gson()
                    return@let gson.fromJson<Message>(
                        it.body?.string(),
                        object : TypeToken<Message>() {}.type
                    )
                } else {
                    Log.d(TAG, "Response body is empty.")
                    return@let null
                }
            } else {
                Log.d(TAG, "Failed to get push notifications. error: $it.")
                return@let null
            }
        }
    }

    private fun debugNotification(message: String) {
        // Debug notices appear only when the work input sets enabled_debug to true.
        if (!workerParams.inputData.getBoolean("enabled_debug", false)) {
            return
        }

        // Hour and minute are not zero-padded, so 9:05 shows as 9:5.
        OfferNotification.showNotification(
            context,
            Random.nextInt(),
            "Offer Debug",
            "Work happened at: ${Date().hours}:${Date().minutes}\n$message"
        )
    }

    companion object {
        private const val TAG = "PullWorker"
        /**
         * Its stored key string is KEY_OUTPUT_RESPONSE, so readers of the output must use this
         * constant rather than its name.
         */
        const val KEY_OUTPUT_JSON = "KEY_OUTPUT_RESPONSE"
        const val KEY_OUTPUT_PLAIN = "KEY_OUTPUT_PLAIN"
    }
}

/**
 * Suspends until the enqueued call completes, then resumes with the Response or throws the
 * IOException. The caller receives the open Response and reads its body.
 */
suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                continuation.resume(response)
            }

            override fun onFailure(call: Call, e: IOException) {
                // Don't bother with resuming the continuation if it is already cancelled.
                if (continuation.isCancelled) return
                continuation.resumeWithException(e)
            }
        })

        // Cancelling the coroutine cancels the HTTP call, which then reports onFailure. The
        // isCancelled check above keeps that callback from resuming a continuation that is already
        // cancelled.
        continuation.invokeOnCancellation {
            try {
                cancel()
            } catch (ex: Throwable) {
                // ignore error
            }
        }
    }
}
