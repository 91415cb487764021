package ro.obrinia.cart

import com.afollestad.materialdialogs.WhichButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ro.obrinia.android.AppRunner
import ro.obrinia.cart.databinding.CartActivityBinding
import ro.obrinia.cart.databinding.CartViewHolderBinding
import ro.obrinia.cart.ui.CartActivity
import ro.obrinia.cart.ui.CheckoutActivity
import ro.obrinia.core.utils.extensions.currencyFormat
import ro.obrinia.core.worker.ForceSyncProducts

@RunWith(AppRunner::class)
class CartActivityTest : CartAppTest() {
    private val parmesan = """[{"id":21,"name":"Extra","name_en":"Extras","multiple":1,"mandatory":0,"values":[{"id":211,"name":"parmezan extra","name_en":"extra parmesan","price":3.0,"selected":1}]}]"""

    @Test fun cartShowsLinesTotalsAndQuantities() {
        signIn()
        work(ForceSyncProducts::class.java)
        line(201, 1, parmesan)
        line(301, 2)
        val cart = open(CartActivity::class.java, "obrinia://app/openCart/")
        val view = CartActivityBinding.bind(cart.findViewById(R.id.myCoordinatorLayout))
        waitFor("lines") { view.products.adapter!!.itemCount == 2 && view.totalLabel.text.isNotEmpty() }
        assertEquals(app.getString(R.string.number_products, 3), view.totalLabel.text.toString())
        assertEquals((32.5 + 24).currencyFormat, view.total.text.toString())
        assertFalse(view.oldTotal.isShown)
        val pasta = CartViewHolderBinding.bind(view.products.row(0))
        assertTrue(pasta.description.text.contains("Extra parmesan"))
        pasta.addQty.performClick()
        waitFor("qty") { lines()[201] == 2 && view.total.text.toString() == (65 + 24.0).currencyFormat }
        CartViewHolderBinding.bind(view.products.row(1)).removeQty.performClick()
        waitFor("qty") { lines()[301] == 1 }
        CartViewHolderBinding.bind(view.products.row(1)).removeQty.performClick()
        assertTrue(dialogTexts().contains(app.getString(R.string.are_you_sure_you_want_to_delete, "Lemonade")))
        press(WhichButton.POSITIVE)
        waitFor("deleted") { lines() == mapOf(201L to 2) && view.totalLabel.text.toString() == app.getString(R.string.number_products, 2) }
        view.openCheckout.performClick()
        assertEquals(CheckoutActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
    }
}
