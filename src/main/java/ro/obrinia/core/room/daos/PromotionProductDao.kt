/*
 * Lists the products linked to a promotion, highest product id first, and clears all links.
 */
package ro.obrinia.core.room.daos

import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.PromotionProduct

@Dao
abstract class PromotionProductDao: BaseDao<PromotionProduct> {
    @Query("select * from promotion_products where id_promotion = :id_promotion order by id_product desc")
    abstract suspend fun findByPromotionId(id_promotion: Long): List<PromotionProduct>

    /**
     * Removes the links for every promotion, not only one.
     */
    @Query("delete from promotion_products")
    abstract suspend fun deleteAll()
}
