/*
 * Carries a FavoriteProducts list with BaseModel's fields; the list defaults to empty.
 */
package ro.obrinia.core.net.models.products

import ro.obrinia.core.net.models.BaseModel
import ro.obrinia.core.room.entities.FavoriteProducts

data class GetFavoriteProductsResponse(
    val favoriteProducts: List<FavoriteProducts> = emptyList()
): BaseModel()
