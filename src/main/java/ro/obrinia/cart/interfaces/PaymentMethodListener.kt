/*
 * Single abstract callback receiving a PaymentMethod; implementers must override it.
 */
package ro.obrinia.cart.interfaces

import ro.obrinia.core.room.entities.PaymentMethod

interface PaymentMethodListener {
    fun onPaymentMethodSelected(paymentMethod: PaymentMethod)
}
