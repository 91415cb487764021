/*
 * Formats a cart item as a bullet line with its translated product name. A null product prints as
 * "null".
 */
package ro.obrinia.cart.ui

import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.getNameTranslated

internal object PaymentPromotionProductNameFormatter : (CartItem) -> CharSequence {
        override fun invoke(item: CartItem) = "\u2022 ${item.product?.getNameTranslated()}"
    }
