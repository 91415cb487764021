// The orders screens opened as Android opens them, on orders that the backend stand-in made from a checkout.
package ro.obrinia.orders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ro.obrinia.android.AppRunner
import ro.obrinia.android.AppTest
import ro.obrinia.core.databinding.RequestFeedbackLayoutBinding
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.extensions.currencyFormat
import ro.obrinia.core.worker.ForceSyncProducts
import ro.obrinia.orders.databinding.OrderViewholderBinding

/** Play's review service needs the Play Store, which is not here; the library's FakeReviewManager stands in for it. */
@Implements(ReviewManagerFactory::class)
class ShadowReviewManagerFactory {
    companion object {
        @Implementation @JvmStatic fun create(context: Context): ReviewManager = FakeReviewManager(context)
    }
}

/**
 * Robolectric applies shadows only to classes it instruments, so the review package is listed here
 * for ShadowReviewManagerFactory to take effect.
 */
@RunWith(AppRunner::class)
@Config(shadows = [ShadowReviewManagerFactory::class], instrumentedPackages = ["com.google.android.play.core.review"])
class OrdersTest : AppTest() {
    // Two 30 cm pizzas (the option carries an older price than today's 32), and a lemonade free with the voucher LIMO.
    private val pizza = """{"id":1,"productId":101,"qty":2,"options":[{"id":11,"name":"Marime","name_en":"Size",
        "values":[{"id":112,"name":"30 cm","name_en":"30 cm","price":1.0,"selected":1}]}]}"""
    /**
     * checkout compares its lines with this exact string to decide whether to send the LIMO code,
     * so an equal order written out separately would get no code.
     */
    private val withLemonade = """$pizza,{"id":2,"productId":301,"qty":1,"options":[],"free":true}"""

    /**
     * Each test signs in with a random mobile number, 07 followed by eight digits. The row counts
     * asserted below assume a customer whose only orders are the ones this test makes.
     */
    @Before fun logIn() = login("07" + (10000000..99999999).random())

    /**
     * Sends the JSON with doOutput set, which makes HttpURLConnection POST it. The token saved at
     * login goes in a Bearer header, and the reply is parsed as an object.
     */
    private fun send(path: String, json: String): JsonObject = (URL(System.getProperty("obrinia.api.url") + path).openConnection() as HttpURLConnection).run {
        val prefs = app.getSharedPreferences(Constants.SharedPreferences.name, 0)
        setRequestProperty("Authorization", "Bearer " + prefs.getString(Constants.SharedPreferences.Keys.ACCESS_TOKEN, null))
        setRequestProperty("Content-Type", "application/json")
        doOutput = true
        outputStream.use { it.write(json.toByteArray()) }
        // HttpURLConnection throws when inputStream is read after an error status, so a refused
        // request fails the test at this point.
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
    }

    /** Checks out on the stand-in with the app's token (payment method 1 cash, 2 card). */
    private fun checkout(lines: String = pizza, pay: Int = 1, delivery: Boolean = false): JsonObject {
        // Pickup goes to store 1. Delivery first saves a default address and uses the id from that
        // reply.
        val where = if (!delivery) "\"deliveryType\":\"PICKUP\",\"storeId\":1" else "\"deliveryType\":\"DELIVERY\",\"addressId\":" +
            send("customer/save_address", """{"number":"3","streetId":1,"default":true}""")["address"].asJsonObject["id"]
        // Every order carries a tip of 5 and no points. promotionCode stays empty unless the lines
        // are exactly withLemonade.
        return send("checkout/send", """{"products":[$lines],$where,"paymentMethodId":$pay,"tips":5,"points":0,
            "promotionCode":"${if (lines == withLemonade) "LIMO" else ""}"}""")
    }

    private fun order(lines: String = pizza, pay: Int = 1, delivery: Boolean = false) =
        checkout(lines, pay, delivery)["order"].asJsonObject["id"].asLong

    /** The shop moves the order on: one more status, stamped now. */
    private fun Long.status(vararg statuses: String) = also { id ->
        stub.orders[id]!!.run {
            // The stub keeps statuses as JSON text inside the order, so the list is parsed,
            // appended to and written back as a string.
            val list = JsonParser.parseString(this["statuses"].asString).asJsonArray
            val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
            // list.size() is read again after each add, so the ids keep counting. With n statuses
            // already present, "confirmed" and "ready" get n+1 and n+2.
            statuses.forEach { list.add(JsonParser.parseString("""{"id":${list.size() + 1},"idTransaction":$id,"status":"$it","created_date":"$now"}""")) }
            addProperty("statuses", list.toString())
            // The order's current status becomes the last one given, for example "ready" for
            // status("confirmed", "ready").
            addProperty("status", statuses.last())
        }
    }

    private fun detail(id: Long, vararg extras: String): Activity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("obrinia://app/openOrder/$id"))
        // This checks that the deep link reaches OrderDetailsActivity through the manifest before
        // the activity is built directly.
        assertEquals(OrderDetailsActivity::class.java.name, resolved(intent))
        // Each named extra is a boolean flag set to true.
        extras.forEach { intent.putExtra(it, true) }
        val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        // The order id text stays empty until the order has loaded.
        waitFor("order $id") { activity.text(R.id.order_id).isNotEmpty() }
        return activity
    }

    private fun history(rows: Int): Pair<Activity, List<OrderViewholderBinding>> {
        val activity = Robolectric.buildActivity(OrdersActivity::class.java).setup().get()
        val list = activity.v<RecyclerView>(R.id.ordersList)
        // The wait lasts until the adapter holds exactly rows entries, and only then are the rows
        // bound.
        waitFor("orders") { list.adapter?.itemCount == rows }
        return activity to (0 until rows).map { OrderViewholderBinding.bind(list.row(it)) }
    }

    /**
     * These lookups fail on !! when the id is missing from the layout, instead of returning null.
     */
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    private fun View.text(id: Int) = v<TextView>(id).text.toString()
    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()
    private fun Activity.shown(id: Int) = v<View>(id).isShown
    /**
     * Collects the text of every TextView below this view, depth first and in child order.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    private fun RecyclerView.row(position: Int): View {
        // RecyclerView creates view holders only when it is laid out, so a 1000 by 5000 pixel pass
        // is forced first. The large height leaves room for the rows the tests ask for.
        measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 5000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun s(id: Int, vararg args: Any) = app.getString(id, *args)
    private fun color(id: Int) = ContextCompat.getColor(app, id)
    /**
     * Returns the name of the activity the package manager picks for the intent; !! fails when
     * nothing matches.
     */
    private fun resolved(intent: Intent) = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name

    @Test fun historyShowsOrdersAndOpensOne() {
        val id = order()
        val (activity, rows) = history(1)
        val row = rows[0]
        // The row's date begins with today's date in d MMM yyyy form, in the US locale.
        assertTrue(row.orderDate.text.startsWith(SimpleDateFormat("d MMM yyyy", Locale.US).format(Date())))
        // 69 is two pizzas at 32 plus the tip of 5; a pickup order adds no transport.
        assertEquals(69.0.currencyFormat, row.totalPrice.text.toString())
        assertEquals(s(R.string.is_confirming), row.status.text.toString())
        assertEquals(color(R.color.colorYellow), row.status.currentTextColor)
        // An order that is still being confirmed shows no delivery time.
        assertFalse(row.deliveryTime.isShown)
        // The click goes to the row's parent view, which starts the deep link to the order.
        row.parent.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("obrinia://app/openOrder/$id"), opened.data)
        assertEquals(OrderDetailsActivity::class.java.name, resolved(opened))
    }

    @Test fun historyRowsFollowStatusAndDeliveryType() {
        val ids = listOf(order(delivery = true).status("confirmed", "ready"), order().status("confirmed", "ready"), order().status("canceled"))
        val rows = history(3).second.associateBy { it.orderId.text.toString() }
        // Rows are keyed by their order id text, which is built from the stub's id_extern. They
        // are read back in the order the ids were made.
        val (delivery, pickup, canceled) = ids.map { rows[s(R.string.order_id, stub.orders[it]!!["id_extern"].asString)]!! }
        assertEquals(s(R.string.is_being_delivered), delivery.status.text.toString())
        assertEquals(s(R.string.estimated_delivery_time, 44), delivery.deliveryTime.text.toString())
        assertEquals(s(R.string.ready), pickup.status.text.toString())
        assertEquals(s(R.string.estimated_pickup_time, 19), pickup.deliveryTime.text.toString())
        assertEquals(s(R.string.canceled), canceled.status.text.toString())
        assertEquals(color(R.color.colorPrimary), canceled.status.currentTextColor)
        // A canceled order hides both its time and its progress bar.
        assertFalse(canceled.deliveryTime.isShown || canceled.progressbar.isShown)
    }

    @Test fun detailShowsTheOrder() {
        val activity = detail(order(withLemonade, delivery = true).status("confirmed"))
        assertEquals(2, activity.v<RecyclerView>(R.id.products).adapter!!.itemCount)
        // The subtotal of 64 is two pizzas at 32; the free lemonade adds nothing.
        assertEquals(64.0.currencyFormat, activity.text(R.id.subTotalProducts))
        assertEquals("Transport", activity.v<RecyclerView>(R.id.costs).row(0).text(R.id.delivery_cost_label))
        assertEquals("64 \uD83C\uDF55", activity.text(R.id.loyaltyPoints))
        assertEquals(s(R.string.confirmed), activity.text(R.id.status))
        // Dropping empty texts and texts that contain a colon leaves only the status names, in the
        // order the statuses were added.
        assertEquals(listOf(s(R.string.taken_over), s(R.string.confirmed)),
            activity.v<View>(R.id.statuses).texts().filter { it.isNotEmpty() && !it.contains(":") })
        assertEquals(s(R.string.estimated_delivery_time, 44), activity.text(R.id.delivery_time))
        assertEquals(s(R.string.delivered_to), activity.text(R.id.delivery_type))
        assertTrue(activity.text(R.id.delivery_address).startsWith("Memorandumului 3\n"))
        assertEquals(s(R.string.cash_payment), activity.text(R.id.payment_type))
        // The 64 subtotal plus the 9.99 charge and the tip of 5 gives 78.99.
        assertEquals((64 + 9.99 + 5).currencyFormat, activity.text(R.id.total))
        // A cash order offers reorder and hides payNow.
        assertTrue(activity.shown(R.id.reorder) && !activity.shown(R.id.payNow))
    }

    @Test fun detailFollowsStatusAndDeliveryType() {
        val pickup = detail(order().status("confirmed", "ready"))
        assertEquals(s(R.string.pickup_from), pickup.text(R.id.delivery_type))
        assertEquals("Obrinia Centru", pickup.text(R.id.delivery_address))
        assertEquals(s(R.string.estimated_pickup_time, 19), pickup.text(R.id.delivery_time))
        assertEquals(s(R.string.ready), pickup.v<View>(R.id.statuses).texts().last { it.isNotEmpty() })
        // A card order is canceled, with reason "Inchis" set on the stub.
        val canceled = detail(order(pay = 2).status("canceled").also { stub.orders[it]!!.addProperty("motiv", "Inchis") })
        assertEquals(s(R.string.canceled), canceled.text(R.id.status))
        assertEquals(color(R.color.colorPrimary), canceled.v<TextView>(R.id.status).currentTextColor)
        // The reason line closes the statuses list.
        assertEquals(s(R.string.reason, "Inchis"), canceled.v<View>(R.id.statuses).texts().last())
        // payNow is hidden even though the order was paid by card, and no delivery time is shown.
        assertFalse(canceled.shown(R.id.payNow) || canceled.shown(R.id.delivery_time))
    }

    @Test fun reorderPutsPaidLinesInCartAtTodaysPrices() {
        // Products are synced first, and the work must reach SUCCEEDED before the order is placed.
        val sync = OneTimeWorkRequest.from(ForceSyncProducts::class.java)
        WorkManager.getInstance(app).enqueue(sync)
        waitFor("products") { WorkManager.getInstance(app).getWorkInfoById(sync.id).get()?.state == WorkInfo.State.SUCCEEDED }
        val id = order(withLemonade)
        val activity = detail(id)
        activity.v<View>(R.id.reorder).performClick()
        waitFor("reorder") { activity.isFinishing }
        assertEquals(s(R.string.products_has_been_added_to_cart), ShadowToast.getTextOfLatestToast())
        val cart = runBlocking { db.cartDao().findAll() }
        // Only the paid pizza line comes back, product 101 with quantity 2; the free lemonade is
        // left out.
        assertEquals(listOf(101L to 2), cart.map { it.productId to it.qty })
        // The message argument prints the stored options if the check fails. They must carry
        // today's 32.0, not the order's 1.0.
        assertTrue(cart[0].options, cart[0].options.contains("\"price\":32.0"))
        val again = detail(id)
        again.v<View>(R.id.reorder).performClick()
        waitFor("reorder again") { again.isFinishing }
        // Reordering the same order again raises the existing line from 2 to 4 instead of adding a
        // second line.
        assertEquals(4, runBlocking { db.cartDao().findAll() }.single().qty) // the line grows by the order's 2
    }

    @Test fun payNowOpensThePaymentPage() {
        val id = order(pay = 2)
        val activity = detail(id)
        activity.v<View>(R.id.payNow).performClick()
        val pay = shadowOf(activity).nextStartedActivityForResult
        assertEquals(130, pay.requestCode)
        assertEquals(Uri.parse("obrinia://app/netopia/$id"), pay.intent.data)
        // With a default of true, a pass proves that the extra was set to false.
        assertFalse(pay.intent.getBooleanExtra(Constants.GIFTCARD_PURCHASE, true))
        assertEquals("ro.obrinia.cart.ui.NetopiaActivity", resolved(pay.intent))

        // A gift card order just sent: the checkout's result opens it with OPEN_PAYMENT and the gift card flag.
        val giftId = order("""{"id":3,"productId":501,"qty":1,"options":[]}""", pay = 2)
        // OPEN_PAYMENT and GIFTCARD_PURCHASE are set the way the checkout's result sets them, so
        // the detail screen starts the payment by itself.
        val sent = detail(giftId, Constants.OPEN_PAYMENT, Constants.GIFTCARD_PURCHASE)
        val auto = shadowOf(sent).nextStartedActivityForResult
        assertEquals(Uri.parse("obrinia://app/netopia/$giftId"), auto.intent.data)
        assertTrue(auto.intent.getBooleanExtra(Constants.GIFTCARD_PURCHASE, false))
        assertTrue(sent.shown(R.id.payNow) && !sent.shown(R.id.reorder))
        // A new activity built on the same intent starts nothing, so the automatic payment opens
        // only once per intent.
        val again = Robolectric.buildActivity(OrderDetailsActivity::class.java, sent.intent).setup().get() // created again
        assertNull(shadowOf(again).nextStartedActivityForResult)
    }

    @Test fun helpDialsTheShop() {
        val activity = detail(order())
        // The help menu item starts a dial intent to the shop's number.
        shadowOf(activity).clickMenuItem(R.id.help)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:0370000000"), dial.data)
    }

    @Test fun feedbackIsCheckedAndSent() {
        val activity = detail(order(), Constants.REQUEST_FEEDBACK)
        // The feedback form is the last MaterialDialog that is still showing.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().last { it.isShowing }
        val form = RequestFeedbackLayoutBinding.bind(dialog.getCustomView())
        form.question1.setText("Da"); form.question2.setText("x"); form.question3.setText("Nu")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // The one-letter answer to question 2 is refused with an error. The dialog stays open and
        // nothing reaches the stub.
        assertEquals(s(R.string.please_fill_your_answer), form.question2TIL.error)
        assertTrue(dialog.isShowing && stub.feedback.isEmpty())
        form.question2.setText("Bine")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Success appears as a dialog whose texts include feedback_sent.
        waitFor("feedback sent") { ShadowDialog.getLatestDialog().window!!.decorView.texts().contains(s(R.string.feedback_sent)) }
        val sent = stub.feedback.single()
        assertEquals(listOf("Da", "Bine", "Nu"), listOf("q1", "q2", "q3").map { sent[it].asString })
        // The sent feedback carries the customer's email and phone, and REQUEST_FEEDBACK is
        // removed from the intent after use.
        assertTrue(sent.has("email") && sent.has("mobilePhone") && !activity.intent.hasExtra(Constants.REQUEST_FEEDBACK))
    }

    @Test fun reviewFlowReportsItsOutcome() {
        order()
        val second = checkout()
        // With one earlier order, the reply to the second checkout asks for a review.
        assertTrue(second["requestReview"].asBoolean)
        val activity = detail(second["order"].asJsonObject["id"].asLong, Constants.REQUEST_REVIEW)
        // REQUEST_REVIEW is removed from the intent once the screen has handled it. The wait that
        // follows places a new checkout on each check.
        assertFalse(activity.intent.hasExtra(Constants.REQUEST_REVIEW))
        // Once customer/reviewSubmitted has reached the shop, it stops asking for a review.
        waitFor("review submitted") { !checkout()["requestReview"].asBoolean }
    }

    @Test fun productOfTheOrderOpensItsDetail() {
        val activity = detail(order(withLemonade))
        val products = activity.v<RecyclerView>(R.id.products)
        products.row(1).v<View>(R.id.cardView).performClick()
        // Row 1 is the free lemonade, and clicking it starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        products.row(0).v<View>(R.id.cardView).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        // Row 0 opens the pizza's product detail through a deep link carrying its product id, 101.
        assertEquals(Uri.parse("obrinia://app/openProductDetail?ProductID=101"), opened.data)
        assertEquals("ro.obrinia.products.ui.ProductDetailActivity", resolved(opened))
    }
}
