/*
 * Single abstract callback passing a tooltip string; implementers must override it.
 */
package ro.obrinia.cart.interfaces

interface CostListener {
    fun showTooltip(tooltip: String)
}
