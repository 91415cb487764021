/*
 * Prices a product configuration as the unit price times the quantity, plus the selected option
 * values. getTotal applies option or product discounts, and getUndiscountedPrice applies none.
 * Both functions write a filled-in qty back into selected values that had zero, so they modify the
 * Option objects passed in.
 */
package ro.obrinia.core.utils

import ro.obrinia.core.net.models.products.Option
import ro.obrinia.core.net.models.products.Value
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.utils.extensions.roundDown

object Calculator {
    fun getTotal(product: Product?, options: List<Option>, qty: Int): Double {
        var total = product?.price?.times(qty) ?: 0.0
        // A single-choice mandatory option whose values all cost more than zero, with one of them
        // selected, replaces the product price: the base drops to 0 and the selected value is
        // added below. An option with no values never counts, because any on an empty list is
        // false.
        val mandatoryOptions =
            options.filter { it.multiple == 0 && it.mandatory == 1
            }
        val pricedMandatoryOptions = mandatoryOptions.filter { it.values.all { value -> value.price > 0.0} }
        val pricedSelectedMandatoryOptions = pricedMandatoryOptions.filter { it.values.any { value ->  value.selected == 1} }
        if(pricedSelectedMandatoryOptions.isNotEmpty()) {
            total = 0.0
        }
        var optionHasDiscount = false

        if (options.isNotEmpty()) {
            options.forEach { option ->
                if (option.id == Constants.TOPPINGS_OPTION_ID) {
                    // Selected values with qty 0 take defaultQty, or 1 when defaultQty is not
                    // positive.
                    option.values.filter { it.selected == 1 && it.qty == 0 }
                        .forEach {
                            it.qty = 1
                            if (it.defaultQty > 0) it.qty = it.defaultQty
                        }
                    // Only the excess over the default set is charged. For example, one default
                    // cheese at 2.0 gives 2.0, and choosing two cheese plus one ham at 3.0 gives
                    // 7.0, so 5.0 times qty is added. Removing defaults never lowers the total.
                    var defaultPrice = 0.0
                    option.values.filter { it.defaultSelected == 1 }
                        .forEach { defaultPrice += (it.defaultQty * it.price) }
                    var currentPrice = 0.0
                    option.values.filter { it.selected == 1 }
                        .forEach { currentPrice += (it.qty * it.price) }

                    if (currentPrice > defaultPrice) {
                        total += (currentPrice - defaultPrice) * qty
                    }
                } else {
                    option.values.filter { it.selected == 1 }.forEach {
                        if (it.qty == 0) {
                            it.qty = 1
                            if (it.defaultQty > 0) it.qty = it.defaultQty
                        }

                        // A fixed discount is taken off each unit's price, and any other type is
                        // treated as a percentage. For example, price 10 at 20 percent, with value
                        // qty 1 and order qty 2, adds 16.
                        total += if ((it.discount ?: 0.0) > 0) {
                            optionHasDiscount = true
                            if (it.discountType == "fixed") {
                                (it.qty * ((it.price - (it.discount ?: 0.0)))) * qty
                            } else {
                                (it.qty * ((it.price - (it.price * ((it.discount
                                    ?: 0.0) / 100))))) * qty
                            }
                        } else {
                            (it.qty * it.price) * qty
                        }
                    }
                }
            }
        }

        // Only when no option value was discounted and hasDiscountedOptions is exactly false. A
        // fixed discount is taken once rather than per unit, and a percentage comes off the
        // running total, options included.
        if (!optionHasDiscount) {
            if(product != null && product.hasDiscountedOptions == false) {
                if ((product.discount ?: 0.0) > 0) {
                    total -= if (product.discountType == "fixed") {
                        (product.discount ?: 0.0)
                    } else {
                        ((product.discount ?: 0.0) / 100) * total
                    }
                }
            }
        }

        // A fixed discount larger than the total would otherwise go negative.
        if (total < 0) total = 0.0
        return total.roundDown
    }

    /**
     * Uses the same base and option pricing as getTotal but ignores all discounts and skips the
     * clamp and roundDown.
     */
    fun getUndiscountedPrice(product: Product?, options: List<Option>, qty: Int): Double {
        var total = product?.price?.times(qty) ?: 0.0
        val mandatoryOptions =
            options.filter { it.multiple == 0 && it.mandatory == 1
            }
        val pricedMandatoryOptions = mandatoryOptions.filter { it.values.all { value -> value.price > 0.0} }
        val pricedSelectedMandatoryOptions = pricedMandatoryOptions.filter { it.values.any { value ->  value.selected == 1} }
        if(pricedSelectedMandatoryOptions.isNotEmpty()) {
            total = 0.0
        }
        options.forEach { option ->
            if (option.id == Constants.TOPPINGS_OPTION_ID) {
                option.values.filter { it.selected == 1 && it.qty == 0 }
                    .forEach {
                        it.qty = 1
                        if (it.defaultQty > 0) it.qty = it.defaultQty
                    }
                var defaultPrice = 0.0
                option.values.filter { it.defaultSelected == 1 }
                    .forEach { defaultPrice += (it.defaultQty * it.price) }
                var currentPrice = 0.0
                option.values.filter { it.selected == 1 }
                    .forEach { currentPrice += (it.qty * it.price) }

                if (currentPrice > defaultPrice) {
                    total += (currentPrice - defaultPrice) * qty
                }
            } else {
                option.values.filter { it.selected == 1 }.forEach {
                    if (it.qty == 0) {
                        it.qty = 1
                        if (it.defaultQty > 0) it.qty = it.defaultQty
                    }
                    total += (it.qty * it.price) * qty
                }
            }
        }

        return total
    }
}
