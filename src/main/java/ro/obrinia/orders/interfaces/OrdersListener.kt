/*
 * Callback that order rows invoke with the Order that was tapped.
 */
package ro.obrinia.orders.interfaces

import ro.obrinia.core.room.entities.Order

interface OrdersListener {
    fun onOrderClicked(order: Order)
}
