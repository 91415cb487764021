/*
 * Cart item callbacks; empty default bodies let implementers override only those they need.
 */
package ro.obrinia.cart.interfaces

import ro.obrinia.core.room.entities.CartItem

interface CartListener {
    fun removeFromCart(cartItem: CartItem) {}

    fun removeQty(cartItem: CartItem) {}

    fun addQty(cartItem: CartItem) {}

    fun onProductClicked(cartItem: CartItem) {}
}
