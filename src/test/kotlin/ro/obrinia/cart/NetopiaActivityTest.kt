/*
 * Drives the card-payment screen for a pickup order placed on the BackendStub with payment method
 * 2. cardOrder signs in and sends the checkout, pay opens NetopiaActivity through its deep link,
 * and status reads fields of the stub's copy of the order. One test feeds page-finished events to
 * the WebView client to reach the pending and rejected outcomes. The other presses back and takes
 * each branch of the dialog that appears, switching to cash or cancelling.
 */
package ro.obrinia.cart

import android.webkit.WebView
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.list.getRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ro.obrinia.android.AppRunner
import ro.obrinia.cart.ui.NetopiaActivity
import ro.obrinia.core.utils.Constants

@RunWith(AppRunner::class)
class NetopiaActivityTest : CartAppTest() {
    /** A card order for pickup, placed on the stand-in: it waits for its payment. */
    private fun cardOrder(): Long {
        signIn()
        val reply = call("checkout/send", """{"products":[{"id":1,"productId":301,"qty":2,"options":"[]"}],"deliveryType":"PICKUP","storeId":1,"paymentMethodId":2,"tips":0,"points":0}""")
        // The order's id is the first "id":digits after the "order" key, so ids in earlier parts
        // of the reply are skipped. A reply containing "order":{"id":42 gives 42, and a reply
        // without a match fails on !!.
        return Regex("\"id\":(\\d+)").find(reply.substringAfter("\"order\""))!!.groupValues[1].toLong()
    }

    private fun pay(id: Long) = open(NetopiaActivity::class.java, "obrinia://app/netopia/$id")
    private fun status(id: Long, key: String) = stub.orders[id]!![key].asString
    private fun loading() = shown(app.getString(R.string.please_wait))

    @Test fun cardPaymentShowsTheGatewayAndItsOutcome() {
        val id = cardOrder()
        val activity = pay(id)
        val web = activity.findViewById<WebView>(R.id.webView)
        assertEquals(Constants.NETOPIA_URL + "index?orderId=$id", shadowOf(web).lastLoadedUrl)
        // The gateway page served for the order names its id_extern and 18.00 RON, the total for
        // two units with no tips and no points.
        assertTrue(call("netopia/index?orderId=$id").contains(status(id, "id_extern") + ": 18.00 RON")) // the stand-in's page
        val back = System.getProperty("obrinia.api.url") + "netopia/cardReturn?orderId=$id"
        // This address has the same host and query but another path, so the client takes it for an
        // ordinary gateway page and shows nothing.
        shadowOf(web).webViewClient.onPageFinished(web, back.replace("cardReturn", "other")) // a gateway page: nothing happens
        shadowOf(web).webViewClient.onPageFinished(web, back) // not paid yet: pending
        waitFor("pending") { shown(app.getString(R.string.payment_pending)) }
        press(WhichButton.POSITIVE)
        assertTrue(activity.isFinishing)

        // Calling the return address on the stub first settles the payment as declined, so the
        // reopened screen reports a rejection instead of pending.
        call("netopia/cardReturn?orderId=$id") // the gateway declines and returns
        val again = pay(id)
        shadowOf(again.findViewById<WebView>(R.id.webView)).webViewClient.onPageFinished(web, back)
        waitFor("rejected") { shown(app.getString(R.string.payment_rejected, "plata cu cardul nu este disponibila")) }
        assertEquals("payment_failed", status(id, "status"))
    }

    @Test fun backOffersToCancelOrPayOtherwise() {
        val id = cardOrder()
        val activity = pay(id)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(shown(app.getString(R.string.payment_not_finished)) && !activity.isFinishing)
        press(WhichButton.POSITIVE) // change the payment method
        dialog().getRecyclerView().row(1).performClick() // CASH
        waitFor("cash") { activity.isFinishing }
        assertEquals("CASH", status(id, "payType"))
        assertFalse(loading())

        val other = cardOrder()
        val second = pay(other)
        second.onBackPressedDispatcher.onBackPressed()
        press(WhichButton.NEGATIVE) // cancel the order
        waitFor("canceled") { second.isFinishing }
        assertEquals("canceled", status(other, "status"))
        assertFalse(loading())
    }
}
