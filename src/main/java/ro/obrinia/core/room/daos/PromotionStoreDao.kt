/*
 * Lists the stores linked to a promotion, names in reverse alphabetical order, and clears the
 * table for every promotion at once.
 */
package ro.obrinia.core.room.daos

import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.PromotionStore

@Dao
abstract class PromotionStoreDao: BaseDao<PromotionStore> {
    @Query("select * from promotion_stores where id_promotion = :id_promotion order by name desc")
    abstract suspend fun findByPromotionId(id_promotion: Long): List<PromotionStore>

    @Query("delete from promotion_stores")
    abstract suspend fun deleteAll()
}
