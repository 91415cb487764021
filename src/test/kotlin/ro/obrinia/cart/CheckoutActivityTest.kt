/*
 * Tests CheckoutActivity as the cart's button opens it: the delivery address, a payment method
 * picked from a popup menu, tips, voucher codes, a comment, invoice details, the order sent to the
 * server and the result handed back to the cart. Each test signs in, syncs products and locations,
 * adds cart lines and drives the screen through its binding, typing into MaterialDialog input
 * fields and picking popup items through Robolectric shadows. settle is called after steps that
 * bring up a please-wait dialog, so that the next tap is taken. Totals are checked with
 * currencyFormat on sums of the products subtotal, the 9.99 delivery cost, tips and discount.
 */
package ro.obrinia.cart

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.input.getInputField
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import ro.obrinia.account.databinding.AddAddressActivityBinding
import ro.obrinia.account.myaccount.addaddress.AddAddressActivity
import ro.obrinia.android.AppRunner
import ro.obrinia.cart.databinding.CheckoutActivityBinding
import ro.obrinia.cart.ui.CheckoutActivity
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.extensions.currencyFormat
import ro.obrinia.core.worker.ForceSyncProducts
import ro.obrinia.core.worker.SyncLocations
import ro.obrinia.orders.OrderDetailsActivity

@RunWith(AppRunner::class)
class CheckoutActivityTest : CartAppTest() {
    private fun CheckoutActivity.view() = CheckoutActivityBinding.bind(findViewById<android.view.View>(R.id.myCoordinatorLayout)!!)
    private fun CheckoutActivityBinding.total() = total.text.toString()
    private fun CheckoutActivity.screen() = window.decorView.texts()

    /**
     * Finds the item by title in the latest popup and calls the popup's click listener directly,
     * as a tap on that item would.
     */
    private fun pick(title: String) = ShadowPopupMenu.getLatestPopupMenu().let { menu ->
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick((0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == title })
    }

    private fun payCash(view: CheckoutActivityBinding) {
        view.changePaymentMethod.performClick()
        pick("Cash")
        // Waits for the new label, then for any loading dialog the change brings up.
        waitFor("cash") { view.paymentMethod.text.toString() == "Cash" }
        settle()
    }

    private fun type(text: String) {
        // Types into the top input dialog's field and confirms it.
        dialog().getInputField().setText(text)
        press(WhichButton.POSITIVE)
    }

    @Test fun checkoutSendsTheOrder() {
        signIn()
        work(ForceSyncProducts::class.java)
        work(SyncLocations::class.java)
        val addressId = address()
        line(201, 2)
        val cart = cart(1)
        val checkout = checkout(cart)
        val view = checkout.view()
        // Two pastas at 29.5 make 59, plus 9.99 delivery.
        waitFor("costs") { view.total() == (59 + 9.99).currencyFormat }
        settle()
        assertEquals("Cluj-Napoca, memorandumului, 3", view.deliveryValue.text.toString())
        assertEquals(app.getString(R.string.please_select_a_payment_method), view.paymentMethod.text.toString())
        view.sendOrder.performClick()
        // Sending with no payment method must leave the prompt on screen and send nothing.
        assertTrue(checkout.screen().contains(app.getString(R.string.please_select_a_payment_method)))

        payCash(view)
        view.tips2.performClick() // 10% of 59 rounded up
        waitFor("tips") { view.total() == (59 + 9.99 + 6).currencyFormat }
        // A custom sum replaces the preset tip: 4 entered gives 59 + 9.99 + 4 = 72.99.
        view.otherSum.performClick()
        type("4")
        waitFor("tips") { view.tips.text.toString() == 4.0.currencyFormat && view.total() == (59 + 9.99 + 4).currencyFormat }

        view.addGiftCard.performClick()
        // The code typed in lowercase shows as TGIF and takes 10 off the products: 59 - 10 = 49.
        type("tgif")
        waitFor("voucher") { view.addDiscount.text.toString() == app.getString(R.string.code_applied, "TGIF") && view.total() == (49 + 9.99 + 4).currencyFormat }
        settle()
        // Tapping the applied code and confirming removes it, which brings the subtotal back to
        // 59.
        view.addDiscount.performClick()
        press(WhichButton.POSITIVE)
        waitFor("no voucher") { view.addDiscount.text.toString() == app.getString(R.string.add_discount_code) && view.total() == (59 + 9.99 + 4).currencyFormat }
        settle()
        // Applied again, so the order that is sent carries the discount.
        view.addGiftCard.performClick()
        type("TGIF")
        waitFor("voucher") { view.total() == (49 + 9.99 + 4).currencyFormat }
        settle()

        view.comment.performClick()
        type("Fara ceapa")
        waitFor("comment") { view.comment.text.toString() == app.getString(R.string.comment, "Fara ceapa") }
        // An invoice with only the CUI is refused with a snackbar; the order goes out only once
        // the company name is filled in as well.
        view.invoiceCheckBox.performClick()
        view.companyCUI.setText("RO123")
        view.sendOrder.performClick()
        waitFor("invoice snackbar") { checkout.screen().contains(app.getString(R.string.please_enter_company_details_for_invoice)) }
        view.companyName.setText("Firma SRL")
        view.sendOrder.performClick()

        waitFor("order sent") { shown(app.getString(R.string.order_sent_description)) }
        // Reads the customer's orders back from the server through call; single() requires exactly
        // one.
        val order = JsonParser.parseString(call("order/all")).asJsonObject["orders"].asJsonArray.single().asJsonObject
        val id = order["id"].asLong
        // total is the products subtotal before discount, 59.0, with tips, discount and transport
        // sent as separate fields.
        assertEquals(listOf("$addressId", "59.0", "4.0", "10.0", "9.99", "Fara ceapa", "Firma SRL", "RO123", "CASH"),
            listOf("addressId", "total", "tips", "discount", "transportCost", "comments", "company_name", "cui", "payType").map { order[it].asString })
        assertEquals(9.99, runBlocking { db.orderDao().findById(id)!! }.transportCost, 0.001)
        // Sending the order empties the cart.
        assertTrue(lines().isEmpty())
        press(WhichButton.POSITIVE)

        val result = shadowOf(checkout).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).resultCode)
        // Hands checkout's result to the cart as Android would on return; the cart must then open
        // the new order by its link.
        shadowOf(cart.first).receiveResult(Intent(app, CheckoutActivity::class.java), Activity.RESULT_OK, result)
        val opened = shadowOf(cart.first).nextStartedActivity
        assertEquals("obrinia://app/openOrder/$id", opened.dataString)
        // The default is true, so the extra must be present and false: the order page must not
        // start a payment.
        assertTrue(!opened.getBooleanExtra(Constants.OPEN_PAYMENT, true))
        assertEquals(OrderDetailsActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }

    /** One discounted lemonade (3 lei off in Cluj-Napoca), delivered: under the minimum order, tips capped at 30 lei. */
    @Test fun promotionsTipsCapAndRefusedOrder() {
        signIn()
        work(ForceSyncProducts::class.java)
        work(SyncLocations::class.java)
        address()
        line(301, 1)
        val cart = cart(1)
        // One lemonade: 12 - 3 = 9 now, with 12 kept as the old total.
        assertEquals(listOf(9.0.currencyFormat, 12.0.currencyFormat), listOf(cart.second.total.text.toString(), cart.second.oldTotal.text.toString()))
        assertTrue(cart.second.oldTotal.isShown)
        val checkout = checkout(cart)
        val view = checkout.view()
        waitFor("costs") { view.total() == (9 + 9.99).currencyFormat }
        assertEquals("Products subtotal (1)", view.noOfProducts.text.toString())
        settle()

        view.changeDeliveryType.performClick()
        // Choosing pickup starts a store picker for a result; handing back store 2 in STORE_ID
        // makes the app check the cart's promotion against that store.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.pickup)) }
        val stores = shadowOf(checkout).nextStartedActivityForResult.intent
        shadowOf(checkout).receiveResult(stores, Activity.RESULT_OK, Intent().putExtra(Constants.STORE_ID, 2L)) // Oradea: no promotion
        waitFor("promotion check") { shown(app.getString(R.string.products_not_in_promotion_on_this_store, "- Lemonade")) }
        // Declining keeps delivery to the saved address.
        press(WhichButton.NEGATIVE)
        assertEquals("Cluj-Napoca, memorandumului, 3", view.deliveryValue.text.toString())

        view.otherSum.performClick()
        // The field clamps the 99 typed to 30 before anything is confirmed.
        dialog().getInputField().setText("99")
        assertEquals("30", dialog().getInputField().text.toString())
        press(WhichButton.POSITIVE)
        waitFor("tips") { view.total() == (9 + 9.99 + 30).currencyFormat }

        payCash(view)
        view.sendOrder.performClick()
        // The refusal is shown with its literal Romanian text; the cart's 9 is far below the
        // minimum.
        waitFor("refused") { shown("Comanda minima pentru livrare este 40 lei.") }
        settle()
        press(WhichButton.POSITIVE) // add products
        // Choosing to add products finishes checkout with GO_TO_PRODUCTS; handed that result, the
        // cart finishes with the same extra.
        waitFor("back to products") { checkout.isFinishing && shadowOf(checkout).resultIntent.getBooleanExtra(Constants.GO_TO_PRODUCTS, false) }
        shadowOf(cart.first).receiveResult(Intent(app, CheckoutActivity::class.java), Activity.RESULT_OK, shadowOf(checkout).resultIntent)
        assertTrue(cart.first.isFinishing && shadowOf(cart.first).resultIntent.getBooleanExtra(Constants.GO_TO_PRODUCTS, false))
        // No cash order with a total of 9.0 may reach stub.orders.
        assertTrue(stub.orders.values.none { it["payType"].asString == "CASH" && it["total"].asDouble == 9.0 })

        // A fresh cart and checkout, where the code pizza offers a product to add instead of an
        // amount off.
        val again = launchCheckout(cart(1))
        settle()
        again.get().view().addGiftCard.performClick()
        type("pizza")
        // The offer fragment is found by the tag string "javaClass" and counts as up only while
        // its contentCardView is shown.
        fun pizza(a: CheckoutActivity) = a.supportFragmentManager.findFragmentByTag("javaClass")?.view?.takeIf { it.findViewById<android.view.View>(R.id.contentCardView)!!.isShown }
        waitFor("pizza to choose") { pizza(again.get()) != null }
        val turned = again.recreate().get() // turned while the dialog is up: the same pizza comes back and is added
        waitFor("pizza again") { pizza(turned) != null }
        pizza(turned)!!.findViewById<android.view.View>(R.id.addToCart)!!.performClick()
        // The product is added as a free line for product 101, and the offer closes.
        waitFor("free pizza") { runBlocking { db.cartDao().findAll() }.any { it.productId == 101L && it.free } && pizza(turned) == null }
    }

    @Test fun addressAddedFromCheckoutIsSelected() {
        signIn()
        work(ForceSyncProducts::class.java)
        work(SyncLocations::class.java)
        line(201, 2)
        val checkout = checkout(cart(1))
        val view = checkout.view()
        // With no saved address, the delivery row prompts the customer to add one.
        waitFor("no address") { view.deliveryValue.text.toString() == app.getString(R.string.please_add_a_delivey_address) }
        settle()
        // Tapping the row starts AddAddressActivity for a result; the recorded intent is used to
        // build it.
        view.deliveryValue.performClick()
        val request = shadowOf(checkout).nextStartedActivityForResult.intent
        val add = Robolectric.buildActivity(AddAddressActivity::class.java, request).setup().get()
        val form = AddAddressActivityBinding.bind(add.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        form.root.pick(R.id.county, "Cluj")
        form.root.pick(R.id.city, "Cluj-Napoca")
        form.root.pick(R.id.street, "memorandumului") // the street list fills as one types
        form.streetNumber.setText("3")
        form.save.performClick()
        waitFor("saved") { add.isFinishing }
        // The new id comes back in ADDRESS_ID and must already be the selected address in the
        // database.
        val id = shadowOf(add).resultIntent.getLongExtra(Constants.ADDRESS_ID, 0)
        assertEquals(id, runBlocking { db.addressDao().findSelectedAddress()!!.id })
        // Once checkout receives the result, it shows the address, and the 9.99 delivery cost
        // joins the 59 subtotal.
        shadowOf(checkout).receiveResult(request, Activity.RESULT_OK, shadowOf(add).resultIntent)
        waitFor("address") { view.deliveryValue.text.toString() == "Cluj-Napoca, memorandumului, 3" && view.total() == (59 + 9.99).currencyFormat }
    }
}
