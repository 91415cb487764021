/*
 * Reads favorite entries, each tied to a product through product_id.
 */
package ro.obrinia.core.room.daos

import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.FavoriteProducts

@Dao
abstract class FavoriteProductsDao: BaseDao<FavoriteProducts> {
    /**
     * A null result means the product has no favorite entry.
     */
    @Query("select * from favorite_products where product_id = :id")
    abstract suspend fun findByProductId(id: Long): FavoriteProducts?

    @Query("select * from favorite_products")
    abstract suspend fun findAll(): List<FavoriteProducts>
}
