/*
 * Wraps a list of Promotion entities as a BaseModel response; the list defaults to empty.
 */
package ro.obrinia.core.net.models.promotions

import ro.obrinia.core.net.models.BaseModel
import ro.obrinia.core.room.entities.Promotion

data class PromotionsResponse(
    var promotions: List<Promotion> = emptyList()
) : BaseModel()
