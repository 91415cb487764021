/*
 * Callbacks for raising, lowering or deleting a cart item's quantity.
 */
package ro.obrinia.products.interfaces

import ro.obrinia.core.room.entities.CartItem

interface CartItemListener {

    fun onAddQty(cartItem: CartItem)

    fun onDeleteCartItem(cartItem: CartItem)

    fun onRemoveQty(cartItem: CartItem)


}
