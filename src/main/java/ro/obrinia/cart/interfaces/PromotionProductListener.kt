/*
 * Single abstract callback receiving a Product; unlike CartListener, it has no default body.
 */
package ro.obrinia.cart.interfaces

import ro.obrinia.core.room.entities.Product

interface PromotionProductListener {
    fun onPromotionProductSelected(product: Product)
}
