/*
 * Callbacks for opening a product, toggling its favorite state and raising or lowering its cart
 * quantity.
 */
package ro.obrinia.products.interfaces

import ro.obrinia.core.room.entities.Product

interface ProductListener {

    fun onProductClicked(product: Product)

    fun addToFavorite(product: Product)

    fun removeFromFavorite(product: Product)

    fun addQtyToCart(product: Product)

    fun removeQtyToCart(product: Product)


}
