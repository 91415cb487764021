/*
 * Callback for a product row, passed by ProductInOrderAdapter into each holder it creates.
 */
package ro.obrinia.orders.interfaces

import ro.obrinia.core.net.models.orders.ProductInOrder

interface ProductInOrderListener {
    fun onProductInOrderClicked(productInOrder: ProductInOrder)
}
