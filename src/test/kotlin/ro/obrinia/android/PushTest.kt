/*
 * Drives the Firebase messaging service and the abandoned-cart worker under Robolectric, then
 * checks what they leave behind: notification texts read by id from the shadow
 * NotificationManager, and WorkManager runs looked up by a tag equal to the worker's class name.
 * The push test runs every step in one fixed order on one service instance, so the run counts it
 * asserts add up along the way. The reminder test enqueues the worker directly and blocks until it
 * finishes, once logged out and once logged in, with the same cart line in place.
 */
package ro.obrinia.android

import android.Manifest
import android.app.NotificationManager
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ro.obrinia.cart.ui.CartActivity
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.worker.AbandonCartWorker
import ro.obrinia.core.worker.ForceSyncProducts
import ro.obrinia.core.worker.SyncOrdersWorker
import ro.obrinia.core.worker.SyncTokenWorker

@RunWith(AppRunner::class)
class PushTest : ScreenTest() {
    /**
     * A getter, so each use reads the shadow of the NotificationManager as it is at that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Reads the body from the extras under the "android.text" key; a missing notification gives
     * null through the safe calls, so assertEquals fails instead of the helper throwing.
     */
    private fun text(id: Int) = notifications.getNotification(id)?.extras?.getCharSequence("android.text")?.toString()
    /**
     * Blocks on the future and returns every request ever enqueued with that tag, finished or not,
     * so counts grow over the test.
     */
    private fun runs(worker: Class<*>) = WorkManager.getInstance(app).getWorkInfosByTag(worker.name).get()

    /**
     * Runs before every test; the push test revokes the permission near its end to check the path
     * where nothing may be posted.
     */
    @Before fun allowNotifications() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    @Test fun pushMessagesPostNotificationsAndStartSyncs() {
        // One service instance is created and reused for every push and for the token.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Builds the RemoteMessage straight from a Bundle of the given string pairs.
        fun push(vararg data: Pair<String, String>) = service.onMessageReceived(RemoteMessage(bundleOf(*data)))

        push("gcm.n.e" to "1", "gcm.n.title" to "Salut", "gcm.n.body" to "Meniu nou")
        assertEquals("Meniu nou", text(1))
        push("type" to "menu_sync")
        // Exactly one run: only the menu_sync push has enqueued this worker so far.
        assertEquals(1, runs(ForceSyncProducts::class.java).size)
        push("type" to "order_sync")
        // An order push is posted under its transactionID as the notification id, so 1234 here.
        push("type" to "order", "transactionID" to "1234", "title" to "Comanda", "body" to "Comanda a fost confirmata")
        assertEquals("Comanda a fost confirmata", text(1234))
        // Two runs: one from the order_sync push and one from the order push.
        assertEquals(2, runs(SyncOrdersWorker::class.java).size)

        // A push with no type but a deep link; its notification takes id 1, and tapping it must
        // open the link in CustomWebActivity.
        push("title" to "Vara", "body" to "Scaneaza", "deep_link_url" to "https://www.pizzashop.example/qrcode/vara")
        val open = shadowOf(notifications.getNotification(1).contentIntent).savedIntent
        assertEquals(CustomWebActivity::class.java.name, open.component!!.className)
        val page = Robolectric.buildActivity(CustomWebActivity::class.java, open).setup().get()
        // single() fails unless the page's view tree holds exactly one WebView.
        val web = views(page.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("https://www.pizzashop.example/qrcode/vara", shadowOf(web).lastLoadedUrl)

        // The new token must be kept on Customer and sent by exactly one SyncTokenWorker run.
        service.onNewToken("token-nou")
        assertEquals("token-nou", Customer.token)
        assertEquals(1, runs(SyncTokenWorker::class.java).size)
        // The order push after this still enqueues a sync, which makes the count 3.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push("type" to "order", "transactionID" to "1235", "title" to "Comanda", "body" to "Comanda a fost livrata")
        assertEquals(3, runs(SyncOrdersWorker::class.java).size) // not shown, still synced
    }

    /**
     * One cart line is inserted before either reminder, so the login alone decides whether a
     * notification is posted.
     */
    @Test fun abandonedCartReminderIsPostedOnlyForALoggedInCustomerWithACart() {
        main()
        fun remind(): WorkInfo {
            val work = OneTimeWorkRequest.from(AbandonCartWorker::class.java)
            WorkManager.getInstance(app).enqueue(work)
            // Polls until the request is in any finished state (succeeded, failed or cancelled),
            // then reads it again for the caller.
            waitFor("worker") { WorkManager.getInstance(app).getWorkInfoById(work.id).get().state.isFinished }
            return WorkManager.getInstance(app).getWorkInfoById(work.id).get()
        }
        runBlocking { db.cartDao().insert(CartItem(productId = 101, categoryId = 1, options = "[]", specialInstructions = null, qty = 1)) }
        remind()
        assertEquals(0, notifications.size()) // logged out
        login("0711000012")
        assertEquals(WorkInfo.State.SUCCEEDED, remind().state)
        // single() requires exactly one notification after both runs.
        val n = notifications.allNotifications.single()
        assertTrue(n.extras.getCharSequence("android.text").toString().startsWith("Hey Ana. Ai uitat produsul "))
        val cart = shadowOf(n.contentIntent).savedIntent
        // Resolving through the package manager works whether the intent names CartActivity
        // directly or reaches it through a manifest filter.
        assertEquals(CartActivity::class.java.name, app.packageManager.resolveActivity(cart, 0)!!.activityInfo.name)
    }
}
