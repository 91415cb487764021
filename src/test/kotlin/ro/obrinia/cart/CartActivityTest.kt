/*
 * Tests CartActivity opened through its obrinia link: line prices and promotions, totals, quantity
 * buttons, deleting a line, the closed shop, lines paid in loyalty points and the login prompt at
 * checkout. Cart lines go straight into the database through line, and the menu and locations come
 * from running the sync workers. The screen is read through its view bindings and RecyclerView
 * rows. The closed shop is produced by editing the JSON held in stub's private data field, and
 * reset in a finally block.
 */
package ro.obrinia.cart

import android.app.Activity
import com.afollestad.materialdialogs.WhichButton
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ro.obrinia.android.AppRunner
import ro.obrinia.cart.databinding.CartActivityBinding
import ro.obrinia.cart.databinding.CartViewHolderBinding
import ro.obrinia.cart.ui.CartActivity
import ro.obrinia.cart.ui.CheckoutActivity
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.extensions.currencyFormat
import ro.obrinia.core.worker.ForceSyncProducts
import ro.obrinia.core.worker.SyncLocations

@RunWith(AppRunner::class)
class CartActivityTest : CartAppTest() {
    /**
     * One option group with one selected value priced 3.0, stored as the pasta line's options
     * string; the row's description and the pasta price depend on it.
     */
    private val parmesan = """[{"id":21,"name":"Extra","name_en":"Extras","multiple":1,"mandatory":0,"values":[{"id":211,"name":"parmezan extra","name_en":"extra parmesan","price":3.0,"selected":1}]}]"""

    @Test fun cartShowsLinesTotalsAndQuantities() {
        signIn()
        work(ForceSyncProducts::class.java)
        work(SyncLocations::class.java)
        address() // in Cluj-Napoca the lemonade line costs 3 lei less
        line(301, 2)
        line(201, 1, parmesan)
        val cart = open(CartActivity::class.java, "obrinia://app/openCart/")
        val view = CartActivityBinding.bind(cart.findViewById(R.id.myCoordinatorLayout))
        // Waits until both rows are bound and the totals are filled before reading anything.
        waitFor("lines") { view.products.adapter!!.itemCount == 2 && view.totalLabel.text.isNotEmpty() }
        assertEquals(app.getString(R.string.number_products, 3), view.totalLabel.text.toString())
        // The pasta line adds 32.5 to both totals; only the lemonade line differs, 21 now against
        // 24 before the discount.
        assertEquals(listOf((32.5 + 21).currencyFormat, (32.5 + 24).currencyFormat), listOf(view.total.text.toString(), view.oldTotal.text.toString()))
        val lemonade = CartViewHolderBinding.bind(view.products.row(0))
        assertTrue(lemonade.oldPrice.isShown && lemonade.oldPrice.text.toString() == 24.0.currencyFormat)
        val pasta = CartViewHolderBinding.bind(view.products.row(1))
        assertTrue(pasta.description.text.contains("Extra parmesan"))
        assertFalse(pasta.oldPrice.isShown)
        pasta.addQty.performClick()
        // A second pasta makes 2 × 32.5 = 65, so the total becomes 65 + 21.
        waitFor("qty") { lines()[201] == 2 && view.total.text.toString() == (65 + 21.0).currencyFormat }
        CartViewHolderBinding.bind(view.products.row(0)).removeQty.performClick()
        // At quantity 1 the lemonade costs 12 - 3 = 9, because the 3 lei come off the line rather
        // than each unit (2 × 12 - 3 = 21 before).
        waitFor("qty") { lines()[301] == 1 && view.total.text.toString() == (65 + 9.0).currencyFormat }
        // At quantity 1 the minus button asks to delete the line instead of going to 0; confirming
        // removes it.
        CartViewHolderBinding.bind(view.products.row(0)).removeQty.performClick()
        assertTrue(shown(app.getString(R.string.are_you_sure_you_want_to_delete, "Lemonade")))
        press(WhichButton.POSITIVE)
        waitFor("deleted") { lines() == mapOf(201L to 2) && view.totalLabel.text.toString() == app.getString(R.string.number_products, 2) }
        // With the lemonade gone, no old price shows on the total or on the remaining row.
        assertFalse(view.oldTotal.isShown || CartViewHolderBinding.bind(view.products.row(0)).oldPrice.isShown)
        view.openCheckout.performClick()
        assertEquals(CheckoutActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
    }

    @Test fun closedShopPointsAndLoginPrompt() {
        work(ForceSyncProducts::class.java)
        line(401, 1, points = 200)
        // At 200 points a unit against a balance of 300, one unit fits and two do not.
        Customer.loyaltyBalance = 300
        // Reaches stub's private data field by reflection to set info.closed to 1; the finally
        // block below sets it back to 0 even if the wait fails, so later carts see an open shop.
        val info = (stub.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(stub) as JsonObject).getAsJsonObject("info")
        info.addProperty("closed", 1)
        val (closed, shut) = try { cart(1).also { c -> waitFor("closed") { c.first.window.decorView.texts().contains(info["closedMessage"].asString) } } }
            finally { info.addProperty("closed", 0) }
        // Checkout must stay disabled while the shop is closed.
        assertFalse(shut.openCheckout.isEnabled)
        closed.finish()

        // A new cart opened after the reset must enable checkout again.
        val (cart, view) = cart(1)
        waitFor("open") { view.openCheckout.isEnabled }
        // A line paid in points shows its total in points, not in currency.
        assertEquals("200 " + app.getString(R.string.points), view.total.text.toString())
        CartViewHolderBinding.bind(view.products.row(0)).addQty.performClick() // 400 points, 300 in the account
        waitFor("toast") { ShadowToast.getTextOfLatestToast() == app.getString(ro.obrinia.products.R.string.youDontHaveEnoughLoyaltyPoints) }
        // The refused increase leaves the quantity at 1 in the database.
        assertEquals(mapOf(401L to 1), lines())
        CartViewHolderBinding.bind(view.products.row(0)).removeQty.performClick() // the line is as it was: 1 asks to remove
        assertTrue(shown(app.getString(R.string.are_you_sure_you_want_to_delete, "Tiramisu")))
        press(WhichButton.NEGATIVE)
        view.openCheckout.performClick() // not logged in
        assertTrue(shown(app.getString(R.string.looks_like_your_not_loggedin)))
        press(WhichButton.POSITIVE)
        // Confirming the prompt finishes the cart with RESULT_OK and no GO_TO_PRODUCTS extra; the
        // checkout tests expect that extra only after a refused order.
        assertTrue(cart.isFinishing && shadowOf(cart).resultCode == Activity.RESULT_OK)
        assertFalse(shadowOf(cart).resultIntent.hasExtra(Constants.GO_TO_PRODUCTS))
    }
}
