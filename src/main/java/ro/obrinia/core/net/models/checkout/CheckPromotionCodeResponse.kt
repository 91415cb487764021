/*
 * Response model holding the Product entities that come back when a promotion code is checked,
 * empty by default.
 */
package ro.obrinia.core.net.models.checkout

import ro.obrinia.core.net.models.BaseModel
import ro.obrinia.core.room.entities.Product

data class CheckPromotionCodeResponse(
    val products: List<Product> = emptyList()
): BaseModel()
