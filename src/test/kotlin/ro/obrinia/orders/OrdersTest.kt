// The orders screens opened as Android opens them, on orders that the backend stand-in made from a checkout.
package ro.obrinia.orders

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
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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

@RunWith(AppRunner::class)
@Config(shadows = [ShadowReviewManagerFactory::class], instrumentedPackages = ["com.google.android.play.core.review"])
class OrdersTest : AppTest() {
    companion object {
        private var saved: String? = null

        // The shadow gives this class a sandbox, and so a stand-in, of its own.
        @JvmStatic @BeforeClass fun ownStub() {
            saved = System.getProperty("obrinia.api.url")
            System.setProperty("obrinia.api.url", stub.start())
        }

        @JvmStatic @AfterClass fun restore() {
            stub.stop()
            saved?.let { System.setProperty("obrinia.api.url", it) }
        }
    }

    // Two 30 cm pizzas (the option carries an older price than today's 32) and a free dessert.
    private val pizza = """{"id":1,"productId":101,"qty":2,"options":[{"id":11,"name":"Marime","name_en":"Size",
        "values":[{"id":112,"name":"30 cm","name_en":"30 cm","price":1.0,"selected":1}]}]}"""
    private val dessert = """{"id":2,"productId":401,"qty":1,"options":[]}"""
    private val gift = """{"id":3,"productId":501,"qty":1,"options":[]}"""

    private fun send(path: String, json: String): JsonObject = (URL(System.getProperty("obrinia.api.url") + path).openConnection() as HttpURLConnection).run {
        val token = app.getSharedPreferences(Constants.SharedPreferences.name, 0).getString(Constants.SharedPreferences.Keys.ACCESS_TOKEN, null)
        requestMethod = "POST"; doOutput = true
        setRequestProperty("Authorization", "Bearer $token")
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(json.toByteArray()) }
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
    }

    /** Checks out on the stand-in with the app's token (payment method 1 cash, 2 card). */
    private fun checkout(lines: String = "$pizza,$dessert", pay: Int = 1, delivery: Boolean = false): JsonObject {
        val where = if (!delivery) "\"deliveryType\":\"PICKUP\",\"storeId\":1" else "\"deliveryType\":\"DELIVERY\",\"addressId\":" +
            send("customer/save_address", """{"number":"3","streetId":1,"default":true}""")["address"].asJsonObject["id"]
        val reply = send("checkout/send", """{"products":[$lines],$where,"paymentMethodId":$pay,"tips":5,"points":0}""")
        // OrderDetailsActivity takes the largest cost for the products subtotal; the stand-in's order costs leave it out.
        stub.orders[reply["order"].asJsonObject["id"].asLong]!!.let { o ->
            o.add("costs", JsonParser.parseString("""[{"name":"Produse","value":${o["total"]}}]""").asJsonArray.apply { addAll(o["costs"].asJsonArray) })
        }
        return reply
    }

    private fun order(lines: String = "$pizza,$dessert", pay: Int = 1, delivery: Boolean = false) =
        checkout(lines, pay, delivery)["order"].asJsonObject["id"].asLong

    /** The shop moves the order on: one more status, stamped now. */
    private fun status(id: Long, status: String) = stub.orders[id]!!.run {
        val list = JsonParser.parseString(this["statuses"].asString).asJsonArray
        list.add(JsonParser.parseString("""{"id":${list.size() + 1},"idTransaction":$id,"status":"$status",
            "created_date":"${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())}"}"""))
        addProperty("statuses", list.toString())
        addProperty("status", status)
    }

    private fun detail(id: Long, vararg extras: String): OrderDetailsActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("obrinia://app/openOrder/$id"))
        assertEquals(OrderDetailsActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        extras.forEach { intent.putExtra(it, true) }
        val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        waitFor("order $id") { activity.text(R.id.order_id).isNotEmpty() }
        return activity
    }

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> OrderDetailsActivity.v(id: Int): T = window.decorView.v(id)
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> OrderDetailsActivity.v(id: Int): T = window.decorView.v(id)
    private fun View.text(id: Int) = v<TextView>(id).text.toString()
    private fun OrderDetailsActivity.text(id: Int) = window.decorView.text(id)
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    private fun RecyclerView.row(position: Int): View {
        measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 5000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun color(id: Int) = ContextCompat.getColor(app, id)
    private fun phone() = "07" + (10000000..99999999).random()

    @Test fun historyShowsOrdersAndOpensOne() {
        login(phone())
        val id = order()
        val activity = Robolectric.buildActivity(OrdersActivity::class.java).setup().get()
        val list = activity.window.decorView.v<RecyclerView>(R.id.ordersList)
        waitFor("orders") { list.adapter?.itemCount == 1 }
        val row = OrderViewholderBinding.bind(list.row(0))
        assertTrue(row.orderDate.text.startsWith(SimpleDateFormat("d MMM yyyy", Locale.US).format(Date())))
        assertEquals(69.0.currencyFormat, row.totalPrice.text.toString())
        assertEquals(app.getString(R.string.is_confirming), row.status.text.toString())
        assertEquals(color(R.color.colorYellow), row.status.currentTextColor)
        assertFalse(row.deliveryTime.isShown)
        row.parent.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("obrinia://app/openOrder/$id"), opened.data)
        assertEquals(OrderDetailsActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }

    @Test fun historyRowsFollowStatusAndDeliveryType() {
        login(phone())
        val delivered = order(delivery = true).also { status(it, "confirmed"); status(it, "ready") }
        val pickedUp = order().also { status(it, "confirmed"); status(it, "ready") }
        val canceled = order().also { status(it, "canceled") }
        val activity = Robolectric.buildActivity(OrdersActivity::class.java).setup().get()
        val list = activity.window.decorView.v<RecyclerView>(R.id.ordersList)
        waitFor("orders") { list.adapter?.itemCount == 3 }
        val rows = (0..2).map { OrderViewholderBinding.bind(list.row(it)) }.associateBy { it.orderId.text.toString() }
        fun row(id: Long) = rows[app.getString(R.string.order_id, stub.orders[id]!!["id_extern"].asString)]!!
        assertEquals(app.getString(R.string.is_being_delivered), row(delivered).status.text.toString())
        assertEquals(app.getString(R.string.estimated_delivery_time, 44), row(delivered).deliveryTime.text.toString())
        assertEquals(app.getString(R.string.ready), row(pickedUp).status.text.toString())
        assertEquals(app.getString(R.string.estimated_pickup_time, 19), row(pickedUp).deliveryTime.text.toString())
        assertEquals(app.getString(R.string.canceled), row(canceled).status.text.toString())
        assertEquals(color(R.color.colorPrimary), row(canceled).status.currentTextColor)
        assertFalse(row(canceled).deliveryTime.isShown || row(canceled).progressbar.isShown)
    }

    @Test fun detailShowsTheOrder() {
        login(phone())
        val activity = detail(order(delivery = true).also { status(it, "confirmed") })
        assertEquals(2, activity.v<RecyclerView>(R.id.products).adapter!!.itemCount)
        assertEquals(64.0.currencyFormat, activity.text(R.id.subTotalProducts))
        assertEquals("Transport", activity.v<RecyclerView>(R.id.costs).row(0).text(R.id.delivery_cost_label))
        assertEquals("64 \uD83C\uDF55", activity.text(R.id.loyaltyPoints))
        assertEquals(app.getString(R.string.confirmed), activity.text(R.id.status))
        assertEquals(listOf(app.getString(R.string.taken_over), app.getString(R.string.confirmed)),
            activity.v<View>(R.id.statuses).texts().filter { it.isNotEmpty() && !it.contains(":") })
        assertEquals(app.getString(R.string.estimated_delivery_time, 44), activity.text(R.id.delivery_time))
        assertEquals(app.getString(R.string.delivered_to), activity.text(R.id.delivery_type))
        assertTrue(activity.text(R.id.delivery_address).startsWith("Memorandumului 3\n"))
        assertEquals(app.getString(R.string.cash_payment), activity.text(R.id.payment_type))
        assertEquals((64 + 9.99 + 5).currencyFormat, activity.text(R.id.total))
        assertTrue(activity.v<View>(R.id.reorder).isShown && !activity.v<View>(R.id.payNow).isShown)
    }

    @Test fun detailFollowsStatusAndDeliveryType() {
        login(phone())
        val pickup = detail(order().also { status(it, "confirmed"); status(it, "ready") })
        assertEquals(app.getString(R.string.pickup_from), pickup.text(R.id.delivery_type))
        assertEquals("Obrinia Centru", pickup.text(R.id.delivery_address))
        assertEquals(app.getString(R.string.estimated_pickup_time, 19), pickup.text(R.id.delivery_time))
        assertEquals(app.getString(R.string.ready), pickup.v<View>(R.id.statuses).texts().last { it.isNotEmpty() })
        val canceled = detail(order(pay = 2).also { status(it, "canceled"); stub.orders[it]!!.addProperty("motiv", "Inchis") })
        assertEquals(app.getString(R.string.canceled), canceled.text(R.id.status))
        assertEquals(color(R.color.colorPrimary), canceled.v<TextView>(R.id.status).currentTextColor)
        assertEquals(app.getString(R.string.reason, "Inchis"), canceled.v<View>(R.id.statuses).texts().last())
        assertFalse(canceled.v<View>(R.id.payNow).isShown || canceled.v<View>(R.id.delivery_time).isShown)
    }

    @Test fun reorderPutsPaidLinesInCartAtTodaysPrices() {
        login(phone())
        val sync = OneTimeWorkRequest.from(ForceSyncProducts::class.java)
        WorkManager.getInstance(app).enqueue(sync)
        waitFor("products") { WorkManager.getInstance(app).getWorkInfoById(sync.id).get()?.state == WorkInfo.State.SUCCEEDED }
        val activity = detail(order())
        activity.v<View>(R.id.reorder).performClick()
        waitFor("reorder") { activity.isFinishing }
        assertEquals(app.getString(R.string.products_has_been_added_to_cart), ShadowToast.getTextOfLatestToast())
        val cart = runBlocking { db.cartDao().findAll() }
        assertEquals(listOf(101L to 2), cart.map { it.productId to it.qty })
        assertTrue(cart[0].options, cart[0].options.contains("\"price\":32.0"))
    }

    @Test fun payNowOpensThePaymentPage() {
        login(phone())
        val id = order(pizza, pay = 2)
        val activity = detail(id)
        activity.v<View>(R.id.payNow).performClick()
        val pay = shadowOf(activity).nextStartedActivityForResult
        assertEquals(130, pay.requestCode)
        assertEquals(Uri.parse("obrinia://app/netopia/$id"), pay.intent.data)
        assertFalse(pay.intent.getBooleanExtra(Constants.GIFTCARD_PURCHASE, true))
        assertEquals("ro.obrinia.cart.ui.NetopiaActivity", app.packageManager.resolveActivity(pay.intent, 0)!!.activityInfo.name)

        // A card order just sent: the checkout's result opens the order with OPEN_PAYMENT and the gift card flag.
        val giftId = order(gift, pay = 2)
        val sent = detail(giftId, Constants.OPEN_PAYMENT, Constants.GIFTCARD_PURCHASE)
        val auto = shadowOf(sent).nextStartedActivityForResult
        assertEquals(Uri.parse("obrinia://app/netopia/$giftId"), auto.intent.data)
        assertTrue(auto.intent.getBooleanExtra(Constants.GIFTCARD_PURCHASE, false))
        assertTrue(sent.v<View>(R.id.payNow).isShown && !sent.v<View>(R.id.reorder).isShown)
    }

    @Test fun helpDialsTheShop() {
        login(phone())
        val activity = detail(order())
        shadowOf(activity).clickMenuItem(R.id.help)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:0370000000"), dial.data)
    }

    @Test fun feedbackIsCheckedAndSent() {
        login(phone())
        val activity = detail(order(), Constants.REQUEST_FEEDBACK)
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().last { it.isShowing }
        val form = RequestFeedbackLayoutBinding.bind(dialog.getCustomView())
        form.question1.setText("Da"); form.question2.setText("x"); form.question3.setText("Nu")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(app.getString(R.string.please_fill_your_answer), form.question2TIL.error)
        assertTrue(dialog.isShowing && stub.feedback.isEmpty())
        form.question2.setText("Bine")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        waitFor("feedback sent") { ShadowDialog.getLatestDialog().window!!.decorView.texts().contains(app.getString(R.string.feedback_sent)) }
        val sent = stub.feedback.single()
        assertEquals(listOf("Da", "Bine", "Nu"), listOf("q1", "q2", "q3").map { sent[it].asString })
        assertTrue(sent.has("email") && sent.has("mobilePhone") && !activity.intent.hasExtra(Constants.REQUEST_FEEDBACK))
    }

    @Test fun reviewFlowReportsItsOutcome() {
        login(phone())
        order()
        val second = checkout()
        assertTrue(second["requestReview"].asBoolean)
        val activity = detail(second["order"].asJsonObject["id"].asLong, Constants.REQUEST_REVIEW)
        assertFalse(activity.intent.hasExtra(Constants.REQUEST_REVIEW))
        // Once customer/reviewSubmitted has reached the shop, it stops asking for a review.
        waitFor("review submitted") { !checkout()["requestReview"].asBoolean }
    }

    @Test fun productOfTheOrderOpensItsDetail() {
        login(phone())
        val activity = detail(order())
        val products = activity.v<RecyclerView>(R.id.products)
        products.row(1).v<View>(R.id.cardView).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        products.row(0).v<View>(R.id.cardView).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("obrinia://app/openProductDetail?ProductID=101"), opened.data)
        assertEquals("ro.obrinia.products.ui.ProductDetailActivity", app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }
}
