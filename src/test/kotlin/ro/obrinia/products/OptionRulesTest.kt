// The option rules the detail screen rests on: removing included toppings, thresholds, and the price computation.
package ro.obrinia.products

import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ro.obrinia.android.AppRunner
import ro.obrinia.core.net.models.products.Option
import ro.obrinia.core.net.models.products.Value
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.utils.Calculator
import ro.obrinia.core.utils.Constants
import ro.obrinia.products.adapters.OptionAdapter
import ro.obrinia.products.databinding.HorizontalValueViewHolderBinding
import ro.obrinia.products.interfaces.OptionListener

@RunWith(AppRunner::class)
class OptionRulesTest : ProductsTestBase() {
    private val snacks = mutableListOf<String>()

    /**
     * selected doubles as qty and default as defaultQty, so value(1, 1, 1) is one unit already
     * there by default; each value allows at most 3.
     */
    private fun value(id: Long, selected: Int, default: Int = 0, price: Double = 2.0) =
        Value(id, "v$id", "v$id", price, selected, default, isMultiple = true, qty = selected, defaultQty = default, maxQty = 3)

    /**
     * The values go into a new list, but the Value objects stay the caller's, so a test can read
     * o.values after tapping.
     */
    private fun option(id: Long, max: Int, values: List<Value>, multiple: Int = 1, multiply: Int = 1) =
        Option(id, "o$id", null, null, multiple, 1, 1, max, 0, 0, multiply, ArrayList(values))

    /** The option rows laid out as the detail screen lays them out; returns the value rows. */
    private fun show(o: Option): () -> List<HorizontalValueViewHolderBinding> {
        val rv = RecyclerView(ContextThemeWrapper(app, ro.obrinia.android.R.style.AppTheme))
        // Without a layout manager a RecyclerView lays out no rows, so none would be found.
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = OptionAdapter(object : OptionListener {
            override fun optionChanged(options: ArrayList<Option>?) {}
            override fun showSnackBar(text: String) { snacks += text }
        }).apply { add(listOf(o)) }
        // Returns a reader, not the rows: each call lays out again, so whatever the last click
        // changed is bound before the bindings are taken.
        return {
            rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 4000)
            // Rows whose parent is a RecyclerView other than rv are value rows; rv's own children
            // are option rows and are skipped.
            views(rv).filter { it.parent is RecyclerView && it.parent !== rv }.map { HorizontalValueViewHolderBinding.bind(it) }
        }
    }

    /**
     * The expected number of taps is min(2, n - 2): 0 at n = 2, 1 at 3 and 2 at 4, then a refusal
     * whose wording differs in each case.
     */
    @Test fun includedToppingsCanBeRemovedUpToTwoAndFewerOnSmallSets() {
        for ((n, message) in listOf(2 to R.string.you_cannot_remove_topping, 3 to R.string.you_cannot_remove_more_than_one, 4 to R.string.you_cannot_remove_more_than_two)) {
            snacks.clear()
            val rows = show(option(Constants.TOPPINGS_OPTION_ID, 9, (1..n).map { value(it.toLong(), 1, 1) }))
            var removed = 0
            while (snacks.isEmpty()) {
                rows().first { it.multiplyLayout.visibility == View.VISIBLE }.removeQty.performClick()
                // The refused tap is the one that brought the snack, so it is not counted.
                if (snacks.isEmpty()) removed++
            }
            assertEquals(listOf(minOf(2, n - 2), app.getString(message)), listOf(removed, snacks.single()))
        }
    }

    /**
     * max counts quantities: 51 starts at 1 and the first plus takes it to 2, so the second plus
     * and the card of 52 are both refused.
     */
    @Test fun aMultipleOptionStopsAtItsMaximum() {
        val o = option(5, 2, listOf(value(51, 1), value(52, 0)))
        val rows = show(o)
        rows()[0].addQty.performClick()
        rows()[0].addQty.performClick() // 2 of at most 2
        rows()[1].cardView.performClick()
        assertEquals(listOf(2, 0), o.values.map { it.qty })
        assertEquals(List(2) { app.getString(R.string.option_max_selected, 2) }, snacks)
    }

    /**
     * A price of 30 at 10% off, two units: 60 undiscounted and 54 discounted; as a fixed discount
     * the 10 comes off once, giving 50.
     */
    @Test fun pricesAndDiscounts() {
        val p = Product().apply { price = 30.0; discount = 10.0; discountType = "percent"; hasDiscountedOptions = false }
        assertEquals(listOf(54.0, 60.0), listOf(Calculator.getTotal(p, listOf(), 2), Calculator.getUndiscountedPrice(p, listOf(), 2)))
        p.discountType = "fixed"
        assertEquals(50.0, Calculator.getTotal(p, listOf(), 2), 0.0) // a fixed discount comes off once
        p.discount = 100.0
        assertEquals(0.0, Calculator.getTotal(p, listOf(), 1), 0.0) // never below zero
        p.hasDiscountedOptions = null
        assertEquals(30.0, Calculator.getTotal(p, listOf(), 1), 0.0)

        // A priced single-pick size replaces the base price; a discounted value leaves out the product's discount.
        p.apply { discount = 10.0; discountType = "percent"; hasDiscountedOptions = false }
        // The selected 20 replaces the 30: 2 × 20 = 40, less 10%, is 36.
        val size = option(1, 1, listOf(value(11, 1, price = 20.0), value(12, 0, price = 25.0)), multiple = 0, multiply = 0)
        assertEquals(36.0, Calculator.getTotal(p, listOf(size), 2), 0.0)
        // 5 off the value itself drops the product's 10%: 2 × 15 = 30, while the undiscounted
        // price stays 2 × 20 = 40.
        size.values[0].apply { discount = 5.0; discountType = "fixed" }
        assertEquals(listOf(30.0, 40.0), listOf(Calculator.getTotal(p, listOf(size), 2), Calculator.getUndiscountedPrice(p, listOf(size), 2)))
        // Toppings charge only what goes beyond the included ones.
        val included = Value(1, "a", "a", 3.0, 1, 1, isMultiple = true, qty = 2, defaultQty = 1, maxQty = 3)
        val toppings = option(Constants.TOPPINGS_OPTION_ID, 9, listOf(included, value(2, 1)))
        assertEquals(40.0, Calculator.getTotal(p, listOf(size, toppings), 2), 0.0) // (2 x 3 + 2 - 3) x 2 more
    }
}
