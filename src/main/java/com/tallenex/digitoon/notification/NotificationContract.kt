/*
 * Splits notification handling into an action side, which reads the payload and chooses a
 * destination, and a view side, whose default methods start activities. A ViewListener implementer
 * only supplies a Context, and the presenter calls back into startBrowser, openItemDetail,
 * openIntent or openMainActivity. Each launch builds or flags its intents for a new task, because
 * the shown implementers pass the application as their context.
 */
package com.tallenex.digitoon.notification

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import com.tallenex.digitoon.MainActivity
import com.tallenex.digitoon.R
import com.tallenex.digitoon.activity.ProductDetailActivity
import com.tallenex.digitoon.model.SimpleProduct
import com.tallenex.digitoon.util.extension.color
import com.tallenex.digitoon.util.extension.with
import org.json.JSONObject

interface NotificationContract {

    interface ActionListener {
        fun checkHidden(jsonObject: JSONObject?): Boolean
        fun performAction(jsonObject: JSONObject?)
        fun attemptOpenPage(pageName: PageName?)
        fun attemptOpenPageLogin()
        fun attemptOpenItem(pageName: PageName?, item: String)
        fun readyForBrowser(url: String?)

    }

    interface ViewListener {
        val context: Context


        /**
         * Launches the URL with MainActivity stacked beneath it, so Back returns to the app. On
         * API 18 and above it first tries Chrome as a Custom Tab; if that start throws, the
         * package restriction is dropped and any browser is tried. If that generic start also
         * throws, a toast reports that no browser is available.
         */
        fun startBrowser(url: String) {
            val stackBuilder = TaskStackBuilder.create(context)

            // Add main intent
            val mainIntent = Intent(context, MainActivity::class.java)
            // Starting an activity from a context that is not an activity requires a new task.
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            stackBuilder.addNextIntent(mainIntent)

            val customTabIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            stackBuilder.addNextIntent(customTabIntent)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                val argsBundle = Bundle()
                argsBundle.putBinder("android.support.customtabs.extra.SESSION", null)
                customTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color(context, R.color.colorPrimary))
                customTabIntent.putExtras(argsBundle)

                customTabIntent.setPackage("com.android.chrome")
                // Try to open Custom Tab only on Chrome Browser
                try {
                    context.startActivities(stackBuilder.intents)
                    return
                } catch (e: Throwable) {
                    e.printStackTrace()
                    customTabIntent.setPackage(null)
                }
            }

            try {
                context.startActivities(stackBuilder.intents)
            } catch (e: Throwable) {
                e.printStackTrace()
                Toast.makeText(context, R.string.error_no_browser, Toast.LENGTH_LONG).show()
            }

        }

        fun openItemDetail(item: String) {
            val product = SimpleProduct()
            // item must be a decimal number in Long range, such as "42"; any other text throws
            // NumberFormatException to the caller.
            product.id = item.toLong()
            val intent = ProductDetailActivity.getIntent(context, product)
            openIntent(intent)
        }

        fun openIntent(intent: Intent) {
            val builder = TaskStackBuilder.create(context)
            builder.addNextIntentWithParentStack(intent)
            context.startActivities(builder.intents)
        }

        fun openMainActivity() {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = with(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }


}
