/*
 * Single abstract callback with no arguments; it signals the event but carries no data.
 */
package ro.obrinia.cart.interfaces

interface SelectDeliveryMethodListener {
    fun onDeliveryMethodSelected()
}
