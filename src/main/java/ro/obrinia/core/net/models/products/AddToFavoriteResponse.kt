/*
 * Carries a single FavoriteProducts entity together with BaseModel's fields.
 */
package ro.obrinia.core.net.models.products

import ro.obrinia.core.net.models.BaseModel
import ro.obrinia.core.room.entities.FavoriteProducts

data class AddToFavoriteResponse (
    val favoriteProduct: FavoriteProducts
): BaseModel()
