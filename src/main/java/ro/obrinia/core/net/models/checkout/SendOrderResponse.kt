/*
 * Reply to placing an order, with review and feedback prompts.
 */
package ro.obrinia.core.net.models.checkout

import ro.obrinia.core.net.models.BaseModel
import ro.obrinia.core.room.entities.Order

/**
 * order and outOfStockProducts may be null; both flags default to false.
 */
data class SendOrderResponse(
    val order: Order?,
    val requestReview: Boolean = false,
    val requestFeedback: Boolean = false,
    val outOfStockProducts: List<String>?
) : BaseModel()
