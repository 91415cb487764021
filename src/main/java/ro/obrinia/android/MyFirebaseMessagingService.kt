/*
 * Handles Firebase Cloud Messaging callbacks: a refreshed token is stored in Customer.token and a
 * one-off SyncTokenWorker run is queued through WorkManager, which keeps the request after this
 * service stops. Each incoming message goes to NotificationsManager, with this service as the
 * context.
 */
package ro.obrinia.android

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.worker.SyncTokenWorker

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Customer.token = newToken
        val workToSyncToken: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(SyncTokenWorker::class.java).build()

        WorkManager.getInstance(this).enqueue(workToSyncToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        NotificationsManager.messageReceived(remoteMessage, this)
    }
}
