/*
 * Turns incoming Firebase Cloud Messaging messages into local notifications or background sync
 * jobs. messageReceived is the single entry point and routes on the data payload's "type" value to
 * one of the builders or to a WorkManager enqueue. Every builder follows the same steps: a target
 * intent, an immutable PendingIntent, a NotificationCompat builder on channel "JP", then a
 * POST_NOTIFICATIONS check before posting. Order notifications also depend on a status-push
 * preference read from the core NotificationsManager, and they end by scheduling an order sync.
 */
package ro.obrinia.android

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.worker.ForceSyncProducts
import ro.obrinia.core.worker.SyncOrdersWorker

object NotificationsManager {

    /**
     * Context supplies the color and the permission check, while the builders and WorkManager use
     * App.instance.
     */
    fun messageReceived(remoteMessage: RemoteMessage, context: Context) {
        // A message with no data payload is treated as a plain notification message, so its title
        // and body come from remoteMessage.notification instead of the data map.
        if (remoteMessage.data.isEmpty()) {
            showGenericNotification(remoteMessage, context)
            return
        }

        // A missing "type" key gives null and, like any unlisted value, falls to the else branch,
        // so the data map itself is shown as a notification.
        when (remoteMessage.data["type"]) {
            "menu_sync" -> syncMenu()

            "order_sync" -> syncOrder()

            "order" -> showOrderNotification(
                remoteMessage.data["transactionID"],
                remoteMessage.data["title"],
                remoteMessage.data["body"],
                context
            )

            else -> showDataNotification(remoteMessage.data, context)
        }
    }

    /**
     * Title and body come from the data map; when both keys are absent the notification is posted
     * with no text.
     */
    private fun showDataNotification(data: Map<String, String>, context: Context) {
        var resultIntent = Intent(context, MainActivity::class.java)
        if (data.containsKey("deep_link_url")) {
            // A deep link whose text contains "qrcode" opens CustomWebActivity, while other deep
            // links, and messages with none, open MainActivity, with the parsed link as the intent
            // data.
            if (data["deep_link_url"]?.contains("qrcode") == true) {
                resultIntent = Intent(context, CustomWebActivity::class.java)
            }
            resultIntent.data = Uri.parse(data["deep_link_url"])
        }

        // SINGLE_TOP with CLEAR_TOP lets a running instance of the target receive the intent
        // instead of a new copy being stacked on top.
        resultIntent.addFlags(
            FLAG_ACTIVITY_SINGLE_TOP
                    or FLAG_ACTIVITY_CLEAR_TOP
        )
        resultIntent.action = Intent.ACTION_VIEW
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent (request code 0 and an
        // equal intent) take this intent's extras, whereas the other builders omit it and reuse a
        // matching one unchanged.
        val resultPendingIntent = PendingIntent.getActivity(
            context, 0, resultIntent,
            PendingIntent.FLAG_IMMUTABLE or
                    PendingIntent.FLAG_UPDATE_CURRENT
        )

        val mBuilder = NotificationCompat.Builder(App.instance, "JP")
            .setSmallIcon(R.drawable.ic_stat_name)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setContentText(data["body"])
            .setContentTitle(data["title"])
            .setStyle(NotificationCompat.BigTextStyle().bigText(data["body"]))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)

            .setColorized(true)
        val mNotifyMgr = NotificationManagerCompat.from(App.instance)

        // Without the notification permission the method returns silently and nothing is posted.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // The fixed id 1 is shared with the generic and promotional notifications, so each new one
        // replaces whichever of them is showing.
        mNotifyMgr.notify(1, mBuilder.build())
    }

    private fun showGenericNotification(remoteMessage: RemoteMessage, context: Context) {
        val resultIntent = Intent(context, MainActivity::class.java)
        resultIntent.addFlags(
            FLAG_ACTIVITY_CLEAR_TOP
        )
        val resultPendingIntent = PendingIntent.getActivity(
            context, 0, resultIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val mBuilder = NotificationCompat.Builder(App.instance, "JP")
            .setSmallIcon(R.drawable.ic_stat_name)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setContentText(remoteMessage.notification?.body)
            .setContentTitle(remoteMessage.notification?.title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.notification?.body))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)

            .setColorized(true)
        val mNotifyMgr = NotificationManagerCompat.from(App.instance)
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mNotifyMgr.notify(1, mBuilder.build())
    }

    private fun showOrderNotification(
        id: String?,
        title: String?,
        body: String?,
        context: Context
    ) {
        // When order status pushes are turned off, no notification is shown but the order data is
        // still refreshed.
        if (!ro.obrinia.core.managers.NotificationsManager.isStatusPushNotificationsEnabled(
                App.instance
            )
        ) {
            syncOrder()
            return
        }

        // Tapping opens whichever activity handles the orders deep link rather than a fixed class.
        val intent = Intent(Intent.ACTION_VIEW, Constants.DeepLink.orders)
        intent.data = Constants.DeepLink.orders
        intent.addFlags(
            FLAG_ACTIVITY_CLEAR_TOP
        )

        val resultPendingIntent = PendingIntent.getActivity(
            App.instance,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val mBuilder = NotificationCompat.Builder(App.instance, "JP")
            .setSmallIcon(R.drawable.ic_stat_name)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setContentText(body)
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)
        val mNotifyMgr = NotificationManagerCompat.from(App.instance)
        // The transaction id becomes the notification id, so each order keeps its own notification
        // and a repeat for the same order replaces it; for example "42" posts id 42. toInt
        // succeeds only for a decimal integer string, and a null id skips posting.
        id?.let {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // This return leaves only the let block, so syncOrder below still runs when the
                // permission is missing.
                return@let
            }
            mNotifyMgr.notify(id.toInt(), mBuilder.build())
        }

        // Runs on every path past the preference check, whether or not a notification was posted.
        syncOrder()
    }

    /**
     * Gated by the promotional preference and opens SplashScreen, posting under the shared id 1.
     */
    private fun showPromotionalNotification(
        title: String?,
        body: String?,
        context: Context
    ) {
        if (!ro.obrinia.core.managers.NotificationsManager.isPromotionalPushNotificationEnabled(
                App.instance
            )
        ) {
            return
        }

        val intent = Intent(App.instance, SplashScreen::class.java)
        intent.addFlags(
            FLAG_ACTIVITY_CLEAR_TOP
        )

        val resultPendingIntent = PendingIntent.getActivity(
            App.instance,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val mBuilder = NotificationCompat.Builder(App.instance, "JP")
            .setSmallIcon(R.drawable.ic_stat_name)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setContentText(body)
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)
        val mNotifyMgr = NotificationManagerCompat.from(App.instance)
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mNotifyMgr.notify(1, mBuilder.build())
    }

    /**
     * Each call enqueues a fresh unnamed one-time request, so several order messages in a row
     * schedule several SyncOrdersWorker runs.
     */
    private fun syncOrder() {
        val work = OneTimeWorkRequest.Builder(SyncOrdersWorker::class.java).build()

        WorkManager.getInstance(App.instance).enqueue(work)
    }

    /**
     * Same pattern as syncOrder for ForceSyncProducts, reached through "menu_sync" messages.
     */
    private fun syncMenu() {
        val work = OneTimeWorkRequest.Builder(ForceSyncProducts::class.java).build()

        WorkManager.getInstance(App.instance).enqueue(work)
    }

}
