package ro.obrinia.account.listeners

import ro.obrinia.core.room.entities.Product

/**
 * Receives the promotion product once it has been added to the cart.
 */
interface PromotionProductListener {
    fun onPromotionProductSelected(product: Product)
}
