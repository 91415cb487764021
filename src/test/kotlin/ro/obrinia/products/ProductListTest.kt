// The category tabs, their rows, quick add to the cart, favourites and search, as MainActivity opens them.
package ro.obrinia.products

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ro.obrinia.android.AppRunner
import ro.obrinia.core.managers.LocationManager
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.utils.extensions.currencyFormat
import ro.obrinia.products.databinding.CartItemViewHolderBinding
import ro.obrinia.products.databinding.FavoriteProductsFragmentBinding
import ro.obrinia.products.databinding.SearchFragmentBinding
import ro.obrinia.products.databinding.TabsFragmentBinding
import ro.obrinia.products.ui.FavoriteProductsFragment
import ro.obrinia.products.ui.SearchFragment

/**
 * Each test starts MainActivity through main() on a 2000dp-tall screen and reads the category
 * pages through the pager's resumed page.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "h2000dp")
class ProductListTest : ProductsTestBase() {
    @Test fun categoryTabsInTheLanguageWithPricesAndTags() {
        val c = main()
        // Set after main(), which sets Romanian, so the link opens its tabs in English.
        LocationManager.language = "en"
        // The Bauturi link, given as a new intent to the running activity, selects its category
        // tab.
        c.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("obrinia://app/produse/Bauturi")))
        val m = c.get()
        until("rows") { rows(page(m)).size == 2 }
        val t = TabsFragmentBinding.bind(tabs(m).requireView())
        // Tab order and names as the English catalogue gives them; the link's Drinks tab is the
        // third one, index 2.
        assertEquals(listOf("Gift cards", "For points", "Drinks", "Pasta", "Pizza"), (0 until t.tabLayout.tabCount).map { t.tabLayout.getTabAt(it)!!.text })
        assertEquals(2, t.pager.currentItem)
        // No city chosen: the lemonade's promotion, limited to Cluj, does not apply. Logged out: no hearts.
        assertEquals(listOf("Lemonade", "Still water"), names(page(m)))
        // With no discount the text is a space followed by the price, where a promoted row (see
        // PromotionTest) shows the new price before the old one.
        assertEquals(" " + 12.0.currencyFormat, row(page(m), "Lemonade").price.text.toString())
        assertEquals(View.GONE, row(page(m), "Lemonade").discountTag.visibility)
        assertEquals(View.GONE, row(page(m), "Lemonade").favorite.visibility)

        t.pager.currentItem = 1
        until("points page") { names(page(m)) == listOf("Tiramisu") }
        // A points product shows its cost in points instead of a price, labelled loyalty.
        assertEquals("200 " + app.getString(R.string.points), row(page(m), "Tiramisu").price.text.toString())
        assertEquals("loyalty", row(page(m), "Tiramisu").discountTextView.text.toString())
        t.pager.currentItem = 4
        until("pizza page") { names(page(m)).size == 2 }
        assertEquals(app.getString(R.string.price_from, 25.0.currencyFormat), row(page(m), "Margherita pizza").price.text.toString())
    }

    /**
     * Walks one cart line from add to delete, then checks three refusals: a gift card with other
     * products in the cart, points beyond the balance, and plus on a points line.
     */
    @Test fun quickAddChangeQuantityAndDeleteWithTheirRefusals() {
        val m = main("obrinia://app/produse/Bauturi").get()
        until("rows") { rows(page(m)).size == 2 }
        tap(row(page(m), "Apa plata").price)
        waitFor("added") { cart().size == 1 && toast() == app.getString(R.string.product_has_been_added_to_cart) }
        // A second quick add raises the same line to 2 rather than adding a new line.
        tap(row(page(m), "Apa plata").price)
        waitFor("second") { cart().single().qty == 2 }
        // The row's first cart line, bound anew on each call so that it reads the row as it is
        // now.
        fun line() = row(page(m), "Apa plata").cartItems.let { CartItemViewHolderBinding.bind(it.getChildAt(0)) }
        waitFor("line") { line().qty.text == "2" }
        tap(line().addQty)
        waitFor("plus") { cart().single().qty == 3 && line().qty.text == "3" }
        // Two minus taps go from 3 down to 1 without asking.
        repeat(2) { tap(line().removeQty) }
        waitFor("minus") { cart().single().qty == 1 }
        tap(line().removeQty) // at one, minus asks to delete
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        until("deleted") { cart().isEmpty() && row(page(m), "Apa plata").cartItems.childCount == 0 }

        tap(row(page(m), "Limonada").price)
        waitFor("lemonade") { cart().size == 1 }
        val t = TabsFragmentBinding.bind(tabs(m).requireView())
        t.pager.currentItem = 0
        until("gift page") { names(page(m)) == listOf("Card cadou 100 lei") }
        tap(row(page(m), "Card cadou 100 lei").price)
        // The lemonade is still in the cart, so the gift card is refused.
        waitFor("gift refused") { toast() == app.getString(R.string.giftCardCanBePurchasedIntoASeparateOrder) }
        t.pager.currentItem = 1
        until("points page") { names(page(m)) == listOf("Tiramisu") }
        // loyaltyBalance is held on Customer itself rather than on an instance, so it lasts beyond
        // this test and is put back to 0 at the end.
        Customer.loyaltyBalance = 300
        tap(row(page(m), "Tiramisu").price)
        waitFor("points spent") { cart().size == 2 }
        tap(row(page(m), "Tiramisu").price) // 200 more than the 300 allow
        waitFor("points refused") { toast() == app.getString(R.string.youDontHaveEnoughLoyaltyPoints) }
        // Plus on the points line is refused the same way, so its qty stays 1.
        tap(CartItemViewHolderBinding.bind(row(page(m), "Tiramisu").cartItems.getChildAt(0)).addQty)
        waitFor("plus refused") { cart().single { it.productId == 401L }.qty == 1 }
        Customer.loyaltyBalance = 0
        // The refusals leave the lemonade line as it was.
        assertEquals(1, cart().single { it.productId == 301L }.qty)
    }

    @Test fun favouritesWithTheHeartAndTheirTab() {
        login("0711000001")
        val m = main("obrinia://app/produse/Bauturi").get()
        // Hearts appear only for a logged-in customer, hence the wait for isLoggedIn.
        until("rows") { Customer.isLoggedIn() && rows(page(m)).size == 2 }
        assertEquals(View.VISIBLE, row(page(m), "Limonada").favorite.visibility)
        tap(row(page(m), "Limonada").favorite)
        // The heart saves product id 301 to the local favourites table.
        waitFor("saved") { runBlocking { db.favoriteProductsDao().findAll() }.map { it.id_product } == listOf(301L) }

        // Switching the bottom navigation shows FavoriteProductsFragment; fav() finds it again on
        // each call.
        m.viewBinding.bottomNavigation.selectedItemId = R.id.favorites
        fun fav() = m.supportFragmentManager.fragments.filterIsInstance<FavoriteProductsFragment>().single()
        until("favourites") { names(fav()) == listOf("Limonada") }
        tap(row(fav(), "Limonada").favorite)
        waitFor("removed") { runBlocking { db.favoriteProductsDao().findAll() }.isEmpty() }
        // Removing the last favourite shows the empty view.
        assertEquals(View.VISIBLE, FavoriteProductsFragmentBinding.bind(fav().requireView()).noFavoriteProductsView.visibility)
        // Logs out so that later tests start without a customer.
        Customer.customer = null
    }

    @Test fun searchByPartOfANameOrAnIngredient() {
        val m = main().get()
        m.viewBinding.bottomNavigation.selectedItemId = R.id.search
        until("search") { m.supportFragmentManager.fragments.any { it is SearchFragment && it.isResumed } }
        val f = m.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        val s = SearchFragmentBinding.bind(f.requireView())
        // Fires the keyboard's search action on the field, as pressing search would.
        fun search(k: String) { s.searchField.setText(k); s.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        search("limo")
        waitFor("by name") { names(f) == listOf("Limonada") && s.productList.visibility == View.VISIBLE }
        // busuioc is not part of the name Pizza Margherita, so the match has to come through its
        // ingredients.
        search("busuioc")
        waitFor("by ingredient") { names(f) == listOf("Pizza Margherita") }
        search("xyz")
        waitFor("none") { s.noResultsLayout.visibility == View.VISIBLE && s.productList.visibility == View.GONE }
        // The TextInputLayout's end icon clears the field, which brings back the no-search view.
        s.searchTIL.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        waitFor("cleared") { s.noSearchLayout.visibility == View.VISIBLE && s.noResultsLayout.visibility == View.GONE }
        assertTrue(s.searchField.text.isNullOrEmpty())
    }
}
