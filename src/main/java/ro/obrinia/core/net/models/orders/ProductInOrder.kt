/*
 * Holds one product line of an order as a mutable Serializable data class.
 */
package ro.obrinia.core.net.models.orders

import java.io.Serializable
import ro.obrinia.core.net.models.products.Option

/**
 * The first seven parameters are required; the rest default to zero, false or null.
 */
data class ProductInOrder (
    var id: Long,
    var qty: Int,
    var options: List<Option>,
    var productId: Long,
    var categoryId: Long,
    var name: String,
    var picture: String,
    var specialInstructions: String? = null,
    var amount: Double = 0.0,
    var points: Int = 0,
    var promotionId: Int? = null,
    var free: Boolean = false,
    var oldAmount: Double = 0.0,
    var disabled: Boolean = false,
    var disableReason: String? = null,
    var giftcard: Int = 0
): Serializable
