/*
 * Exercises the customer's voucher list, opened over a cart holding one line of three pizzas.
 * wallet signs in, opens the main screen, seeds the cart and launches MyVouchersActivity. It keeps
 * the controller in vouchers so a test can recreate the activity, and rows are then found by the
 * code they show. Tests cover copying a code, applying one and refusing a second, returning a code
 * to the caller, adding a voucher's free product, and choosing a free pizza in a dialog that
 * survives recreation.
 */
package ro.obrinia.account

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ro.obrinia.account.myaccount.myvouchers.MyVouchersActivity
import ro.obrinia.android.AppRunner
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.nameTranslated
import ro.obrinia.core.utils.Constants

@RunWith(AppRunner::class)
class VouchersTest : AccountTest() {
    /**
     * Reads the cart table again on every access, blocking, so waitFor conditions see lines added
     * in the background.
     */
    private val cart get() = runBlocking { db.cartDao().findAll() }
    private lateinit var vouchers: ActivityController<MyVouchersActivity>

    /** The wallet of a signed-in customer with three pizzas in the cart. */
    private fun wallet(intent: Intent = Intent()): Pair<MyVouchersActivity, RecyclerView> {
        signedIn()
        main()
        runBlocking { db.cartDao().insert(CartItem(productId = 101, categoryId = 1, options = "[]", specialInstructions = null, qty = 3)) }
        // vouchers is a lateinit field, so it holds a controller only after wallet has run in that
        // test.
        vouchers = launch(intent)
        val a = vouchers.get()
        val list = a.root.v<RecyclerView>(R.id.vouchers)
        // The list fills after launch, so the test polls for its row count before looking up any
        // row.
        waitFor { list.adapter!!.itemCount == 4 }
        return a to list
    }

    /**
     * Matches by contains, not equality, on the code text, and takes the first match; it throws
     * NoSuchElementException when no row shows the code.
     */
    private fun RecyclerView.voucher(code: String) = (0 until adapter!!.itemCount).map { row(it) }.first { it.v<TextView>(R.id.code).text.contains(code) }

    @Test fun copiesAndAppliesACodeButNotASecondOne() {
        val (a, list) = wallet()
        list.voucher("TGIF").v<View>(R.id.code).performClick()
        assertEquals("TGIF", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text)
        assertEquals(s(R.string.code_copied), toast())
        list.voucher("TGIF").v<View>(R.id.use).performClick()
        // Both the manager's promotion code and the row's applied label must change before the
        // second voucher is tried.
        waitFor { CheckoutManager.promotionCode == "TGIF" && list.voucher("TGIF").shows(s(R.string.applied)) }
        list.voucher("LIMO").v<View>(R.id.use).performClick()
        assertTrue(topShows(s(R.string.alreadyHaveAVoucherApplied)) && topShows(s(R.string.atention)))
        // The refused voucher leaves the code already applied in place.
        assertEquals("TGIF", CheckoutManager.promotionCode)
        assertTrue(!a.isFinishing)
    }

    @Test fun returnsTheCodeToCheckout() {
        val (a, list) = wallet(Intent().putExtra(Constants.RETURN_ON_SELECT, true))
        assertEquals(View.VISIBLE, a.root.v<View>(R.id.addDiscount).visibility)
        list.voucher("PRIMA15").v<View>(R.id.use).performClick()
        // With RETURN_ON_SELECT the chosen code comes back to the caller as the PROMOTION_CODE
        // extra of an OK result.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("PRIMA15", shadowOf(a).resultIntent.getStringExtra(Constants.PROMOTION_CODE))
    }

    @Test fun addsTheFreeProductOfAVoucherToTheCart() {
        val (_, list) = wallet()
        list.voucher("LIMO").v<View>(R.id.use).performClick()
        // The free flag tells the voucher's line apart from any paid line of the same product.
        waitFor { cart.any { it.productId == 301L && it.free } }
        val lemonade = runBlocking { db.productDao().findById(301) }!!
        waitFor { topShows(s(R.string.promotion_product_added, lemonade.nameTranslated)) }
        press()
    }

    @Test fun aFreeProductToChooseIsConfiguredInItsDialog() {
        val (first, list) = wallet()
        fun pizza() = runBlocking { db.productDao().findById(101) } // the home screen may still be rewriting the catalogue
        list.voucher("PIZZA").v<View>(R.id.use).performClick()
        // The dialog fragment is looked up by the literal tag "javaClass". The pizza is read again
        // on each poll, so the condition holds only once the dialog shows the name currently
        // stored.
        waitFor { pizza()?.let { first.supportFragmentManager.findFragmentByTag("javaClass")?.view?.shows(it.nameTranslated) } == true }
        val a = vouchers.recreate().get() // turned while the dialog is up: it comes back with the same pizza
        waitFor { a.supportFragmentManager.findFragmentByTag("javaClass")?.view?.shows(pizza()!!.nameTranslated) == true }
        // Tapping add-to-cart in the recreated activity's dialog shows that the configuration
        // survived the recreate.
        a.supportFragmentManager.findFragmentByTag("javaClass")!!.requireView().tap(R.id.addToCart)
        waitFor { cart.any { it.productId == 101L && it.free } && a.supportFragmentManager.findFragmentByTag("javaClass") == null }
        // The stored options must hold the 30 cm size marked selected, so the dialog's choice
        // reached the free cart line.
        assertTrue(cart.single { it.productId == 101L && it.free }.options!!.contains("\"name\":\"30 cm\",\"name_en\":\"30 cm\",\"price\":32.0,\"selected\":1"))
        assertTrue(topShows(s(R.string.promotion_product_added, pizza()!!.nameTranslated)))
    }
}
