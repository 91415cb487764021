/*
 * Carries an order submission: cart items, delivery and payment choices, invoice company details,
 * promotion code, totals and loyalty values.
 */
package ro.obrinia.core.net.models.checkout

import ro.obrinia.core.room.entities.CartItem
import java.io.Serializable

/**
 * Only products has a default, an empty list; the first six fields stay mutable after
 * construction.
 */
data class SendOrderBody constructor(
    var products: List<CartItem> = emptyList(),
    var deliveryType: String,
    var addressId: Long?,
    var storeId: Long?,
    var paymentMethodId: Long?,
    var comment: String?,
    val invoice: Int,
    val companyName: String?,
    val companyCUI: String?,
    val promotionCode: String?,
    val subTotal: Double,
    val oldSubTotal: Double,
    val tips: Double,
    val points: Int,
    val loyaltySpend: Float
) : Serializable
