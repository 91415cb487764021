/*
 * Room row in favorite_products pairing a caller-assigned id with a product id.
 */
package ro.obrinia.core.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("favorite_products")
data class FavoriteProducts(@PrimaryKey(false) var id: Long, var id_product: Long)
