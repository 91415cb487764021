// The product detail screen from its link: options, toppings, price, comment, and the cart line it adds or updates.
package ro.obrinia.products

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ro.obrinia.android.AppRunner
import ro.obrinia.core.managers.LocationManager
import ro.obrinia.core.utils.extensions.currencyFormat
import ro.obrinia.products.databinding.HorizontalValueViewHolderBinding

/**
 * A 2000dp-tall screen, so the long detail screen lays out its option lists and their rows can be
 * found by their text.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "h2000dp")
class ProductDetailTest : ProductsTestBase() {
    @Test fun addWithOptionsToppingsAndCommentThenUpdateTheLine() {
        main()
        var (a, b) = detail("ProductID=101")
        assertEquals("Pizza Margherita", b.productTitle.text.toString())
        assertEquals(app.getString(R.string.add_to_cart), b.addToCart.text.toString())
        assertEquals(32.0.currencyFormat, b.productPrice.text.toString()) // the 30 cm size replaces the base price
        // 40 cm costs 45 (see the stored JSON below), so Ciuperci, one topping beyond the included
        // mozzarella, adds 4.5 to reach 49.5.
        pick(b.root, "40 cm")
        pick(b.root, "Ciuperci") // 40 cm toppings: one over the included mozzarella
        waitFor("price") { b.productPrice.text.toString() == 49.5.currencyFormat }
        // The comment opens a MaterialDialog with an input field; its positive button applies the
        // text.
        tap(b.comment)
        (ShadowDialog.getLatestDialog() as MaterialDialog).run { getInputField().setText("fara ceapa"); getActionButton(WhichButton.POSITIVE).performClick() }
        waitFor("comment") { b.comment.text.toString() == app.getString(R.string.comment, "fara ceapa") }
        tap(b.addToCart)
        // Adding closes the screen: the wait ends only once the line is stored and the activity is
        // finishing.
        waitFor("added") { cart().size == 1 && a.isFinishing }
        assertEquals(app.getString(R.string.product_has_been_added_to_cart), toast())
        val line = cart().single()
        assertEquals(listOf(101L, 1L), listOf(line.productId, line.qty.toLong()))
        assertEquals("fara ceapa", line.specialInstructions)
        // A plain substring test on the stored options JSON, so it depends on the field order and
        // on 45.0 being written with its decimal.
        assertTrue(line.options!!.contains("\"id\":113,\"name\":\"40 cm\",\"name_en\":\"40 cm\",\"price\":45.0,\"selected\":1"))

        // Opening with CartID edits that line: the button reads update, and the price comes back
        // from the stored options.
        detail("ProductID=101&CartID=${line.id}").let { a = it.first; b = it.second }
        assertEquals(app.getString(R.string.update_in_cart), b.addToCart.text.toString())
        waitFor("price") { b.productPrice.text.toString() == 49.5.currencyFormat }
        pick(b.root, "Subtire")
        tap(b.addToCart)
        // single() requires the update to replace the line rather than add a second one; the thin
        // crust is stored at a price of 0.
        waitFor("updated") { a.isFinishing && cart().single().options!!.contains("\"name\":\"subtire\",\"name_en\":\"thin\",\"price\":0.0,\"selected\":1") }
        assertEquals(app.getString(R.string.product_has_been_updated_to_cart), toast())
        LocationManager.language = "en" // the hint names the option as its header does
        // With the language switched, a new detail screen must show both the English header and
        // the hint that names it.
        assertTrue(texts(detail("ProductID=101").second.root).containsAll(listOf("Size", app.getString(R.string.option_min_selected, 1, "Size"))))
    }

    /**
     * Wholemeal costs 3 at 30 cm (32 + 3 = 35), and Pufos costs nothing (32).
     */
    @Test fun crustsFollowTheSizeAndAnEmptyMandatoryOptionIsRefused() {
        main()
        val (a, b) = detail("ProductID=101")
        pick(b.root, "Integral")
        waitFor("integral") { b.productPrice.text.toString() == 35.0.currencyFormat }
        pick(b.root, "Pufos") // a mandatory single pick is replaced, never cleared by a tap
        pick(b.root, "Pufos")
        waitFor("pufos") { b.productPrice.text.toString() == 32.0.currencyFormat }
        pick(b.root, "Integral")
        pick(b.root, "40 cm") // no wholemeal crust at 40 cm: it is dropped, disabled and no longer charged
        // 45 is the bare 40 cm price, so the dropped wholemeal no longer adds its 3.
        waitFor("40 cm") { b.productPrice.text.toString() == 45.0.currencyFormat }
        pick(b.root, "Integral")
        assertEquals(app.getString(R.string.blat_type_not_available_for_this_size), toast())
        tap(b.addToCart)
        waitFor("refused") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { app.getString(R.string.is_mandatory, "Blat") in it })
        assertTrue(cart().isEmpty() && !a.isFinishing)
        pick(b.root, "25 cm")
        pick(b.root, "Integral")
        pick(b.root, "30 cm") // wholemeal is allowed at both sizes: it stays chosen
        waitFor("30 cm") { b.productPrice.text.toString() == 35.0.currencyFormat }
        tap(b.addToCart)
        waitFor("added") { cart().size == 1 }
        assertTrue(cart().single().options!!.contains("\"name\":\"integral\",\"name_en\":\"wholemeal\",\"price\":3.0,\"selected\":1"))
    }

    @Test fun toppingsChargeOnlyBeyondTheIncludedOnesUpToTheirMaximum() {
        main()
        val (a, b) = detail("ProductID=101")
        // Looked up anew on each call, so every tap reads the row as it is now on screen.
        fun mozzarella() = HorizontalValueViewHolderBinding.bind(valueRow(b.root, "Mozzarella"))
        repeat(2) { tap(mozzarella().addQty) }
        // Two extras at 4 each on the 32 size make 40, with a quantity of 3 out of a maximum of 3.
        waitFor("two extra") { b.productPrice.text.toString() == 40.0.currencyFormat && mozzarella().qty.text == "3" }
        assertEquals(View.INVISIBLE, mozzarella().addQty.visibility) // at its maximum of 3
        repeat(3) { tap(mozzarella().removeQty) } // down to the one included, which stays: the size's price
        // Two taps go through (3 down to 1); the third is refused, with a message found anywhere
        // in the window.
        waitFor("refused") { app.getString(R.string.you_cannot_remove_topping) in texts(a.window.decorView) }
        assertEquals(listOf("1", 32.0.currencyFormat), listOf(mozzarella().qty.text.toString(), b.productPrice.text.toString()))
    }

    @Test fun extrasShowTheirLimitAndAnExpiredPromotionGivesNoDiscount() {
        main()
        val (_, b) = detail("ProductID=201")
        assertTrue(app.getString(R.string.option_max_selected, 2) in texts(b.root))
        pick(b.root, "Parmezan extra")
        pick(b.root, "Bacon extra") // its -50% ended in 2023
        // Both extras give 36.5 and dropping Parmezan gives 33.5, so Parmezan costs 3, and no old
        // price is shown.
        waitFor("both") { b.productPrice.text.toString() == 36.5.currencyFormat }
        assertEquals(View.GONE, b.oldPrice.visibility)
        pick(b.root, "Parmezan extra")
        waitFor("one") { b.productPrice.text.toString() == 33.5.currencyFormat }
    }
}
