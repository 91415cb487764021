/*
 * Tests the loyalty points list. Of two placed orders, one is canceled on the server, and only the
 * other is listed. The listed row shows its points, an expiry 90 days after the order date, and
 * its external id.
 */
package ro.obrinia.account

import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ro.obrinia.account.myaccount.loyaltypoints.LoyaltyPointsActivity
import ro.obrinia.android.AppRunner
import ro.obrinia.core.utils.extensions.humanString

@RunWith(AppRunner::class)
class LoyaltyPointsTest : AccountTest() {
    @Test fun listsTheOrdersWithPointsAndTheirExpiry() {
        signedIn()
        main()
        placeOrder()
        placeOrder()
        val canceled = stub.orders.keys.last()
        get("order/cancel?id=$canceled")
        val a = start<LoyaltyPointsActivity>()
        val list = a.root.v<RecyclerView>(R.id.ordersList)
        waitFor { list.adapter!!.itemCount == 1 }
        val order = runBlocking { db.orderDao().findAll() }.first { it.id != canceled }
        // Builds the expiry the same way as the expected text: the order date plus 90 days,
        // formatted with humanString.
        val expiry = Calendar.getInstance().apply { time = order.date; add(Calendar.DATE, 90) }.time.humanString
        assertTrue(order.points > 0)
        assertTrue(list.row(0).shows(s(R.string.pointsReceived, order.points, expiry)))
        // The row also shows the order's external id.
        assertTrue(list.row(0).shows(s(R.string.order_id, order.id_extern!!)))
    }
}
