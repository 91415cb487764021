// Promotions synced from promotion/all discount the rows, the detail price and the cart line of their products.
package ro.obrinia.products

import android.text.style.StrikethroughSpan
import android.text.Spanned
import android.view.View
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ro.obrinia.android.AppRunner
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.room.entities.Store
import ro.obrinia.core.utils.extensions.currencyFormat
import ro.obrinia.products.databinding.TabsFragmentBinding

@RunWith(AppRunner::class)
@Config(qualifiers = "h2000dp")
class PromotionTest : ProductsTestBase() {
    /**
     * city = true stores city and county 1 before start, so promotions limited to that city can
     * apply.
     */
    @Test fun promotionsDiscountByCategoryCityDayAndStore() {
        val m = main("obrinia://app/produse/Bauturi", city = true).get() // Cluj, where 3 lei come off the lemonade
        until("rows") { rows(page(m)).size == 2 }
        val lemonade = row(page(m), "Limonada")
        assertEquals("promo", lemonade.discountTextView.text.toString())
        // The new price, a space, then the old one.
        assertEquals("${9.0.currencyFormat} ${12.0.currencyFormat}", lemonade.price.text.toString())
        // Exactly one struck-through span, the old price.
        assertEquals(1, (lemonade.price.text as Spanned).getSpans(0, 30, StrikethroughSpan::class.java).size)
        assertEquals(View.GONE, row(page(m), "Apa plata").discountTag.visibility)
        tap(lemonade.price)
        waitFor("added") { cart().size == 1 }
        // The cart line keeps the id of the promotion that priced it.
        assertEquals(2L, cart().single().promotionId)

        TabsFragmentBinding.bind(tabs(m).requireView()).pager.currentItem = 4 // -20% on the Diavola, Tuesdays only
        until("pizza") { names(page(m)).size == 2 }
        // The expectation follows the day the test runs: on Tuesdays, 34 less 20% is 27.2.
        val tuesday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY
        assertEquals(if (tuesday) "${27.2.currencyFormat} ${34.0.currencyFormat}" else " ${34.0.currencyFormat}", row(page(m), "Pizza Diavola").price.text.toString())

        // The detail screen shows the same 9, with 12 as its old price.
        var b = detail("ProductID=301").second
        assertEquals(listOf(9.0.currencyFormat, 12.0.currencyFormat), listOf(b.productPrice.text.toString(), b.oldPrice.text.toString()))
        try {
            // Opened again for that store, the detail is priced with no promotion: a plain 12 and
            // no old price.
            CheckoutManager.pickupStore = Store(2, "Alt magazin", "Cluj-Napoca", "", null) // the promotion names store 1 only
            b = detail("ProductID=301").second
            assertEquals(12.0.currencyFormat, b.productPrice.text.toString())
            assertEquals(View.GONE, b.oldPrice.visibility)
        } finally {
            CheckoutManager.deliveryAddress = null
        }
    }
}
