/*
 * Carries a Category list with BaseModel's fields, defaulting to an empty list.
 */
package ro.obrinia.core.net.models.products

import ro.obrinia.core.net.models.BaseModel
import ro.obrinia.core.room.entities.Category

data class GetProductsResponse (
    val categories: List<Category> = emptyList()
): BaseModel()
