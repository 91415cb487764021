/*
 * Sorts Cost objects from highest to lowest value by passing them to compareValues in swapped
 * order.
 */
package ro.obrinia.cart.viewmodels

import java.util.Comparator

import ro.obrinia.core.net.models.checkout.Cost

class CostByValueDescending<T> : Comparator<Cost> {
    override fun compare(first: Cost, second: Cost): Int {
        return compareValues(second.value, first.value)
    }

}
