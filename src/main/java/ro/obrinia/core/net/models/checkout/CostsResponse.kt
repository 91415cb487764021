/*
 * Response model listing Cost entries, plus an optional promotion code and loyalty points that
 * default to zero.
 */
package ro.obrinia.core.net.models.checkout

import ro.obrinia.core.net.models.BaseModel

data class CostsResponse (
    var costs: List<Cost> = emptyList(),
    var promotionCode: String? = null,
    var loyaltyPoints: Int = 0
): BaseModel()
