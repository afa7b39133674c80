/*
 * Builds and posts one offer notification, with an optional tap action that opens a URI and an
 * optional downloaded picture. The call sets up a NotificationCompat builder whose sound comes
 * from the app's raw resources. It attaches a PendingIntent when a link is given and registers the
 * channel on Android 8.0 and later. It then either posts at once or waits for Glide to load the
 * image. When an image is requested, the post happens later in a Glide callback, so
 * showNotification returns before anything is shown.
 */
package com.tallenex.digitoon.util.offermanager.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tallenex.digitoon.R

class OfferNotification {

    companion object {
        /**
         * Every notification goes to the same fixed channel id, so channel only sets that
         * channel's visible name. sound names a raw resource and falls back to notif_default. id
         * is both the notification id and the PendingIntent request code, so reusing an id
         * replaces the earlier notification.
         */
        fun showNotification(
            context: Context,
            id: Int,
            title: String,
            body: String,
            link: String? = null,
            image: String? = null,
            channel: String? = null,
            sound: String? = null
        ) {
            val label = channel ?: OfferPreferences.DEFAULT_NOTIFICATION_CHANNEL_NAME
            val offerSound = sound ?: "notif_default"
            val soundFileUri =
                "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/raw/$offerSound"
            val path = Uri.parse(soundFileUri)

            // The builder's sound and vibration apply before Android 8.0; from 8.0 the channel's
            // settings govern. The pattern starts with a 1000 ms wait, then alternates 1000 ms of
            // vibration and 1000 ms of silence.
            val builder = NotificationCompat.Builder(
                context,
                OfferPreferences.DEFAULT_NOTIFICATION_CHANNEL_ID
            )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setSound(path)
                .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))

            if (link != null) {
                // With CLEAR_TOP and SINGLE_TOP together, an instance of the target activity
                // already at the top is reused through onNewIntent instead of being stacked again.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }

                // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
                // used there. Older versions use FLAG_UPDATE_CURRENT, which refreshes an existing
                // PendingIntent that has the same request code.
                val flag =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE
                    else PendingIntent.FLAG_UPDATE_CURRENT

                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        id,
                        intent,
                        flag
                    )
                )
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Android Oreo requires channel for notification. So create one if Android OS is >= 8.0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // If a channel with this id already exists, this call only updates its name. The
                // sound chosen at first creation therefore stays, and a later call with another
                // sound changes the label but not the tone.
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        OfferPreferences.DEFAULT_NOTIFICATION_CHANNEL_ID, label,
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        setSound(
                            path,
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build()
                        )
                    }
                )
            }

            if (image != null) {
                // The load runs asynchronously, so the notification is posted from one of the
                // target callbacks rather than here.
                Glide.with(context)
                    .asBitmap()
                    .load(image)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The same bitmap serves as the collapsed large icon and as the
                            // expanded big-picture image.
                            builder.setLargeIcon(resource)
                            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(resource))
                            notificationManager.notify(id, builder.build())
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // A failed download still posts the notification, only without the
                            // picture.
                            notificationManager.notify(id, builder.build())
                        }
                    })
            } else {
                notificationManager.notify(id, builder.build())
            }
        }
    }
}
