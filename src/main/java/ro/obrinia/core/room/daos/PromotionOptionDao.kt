/*
 * Lists the options linked to one promotion through id_promotion, in no set order, and clears the
 * whole table.
 */
package ro.obrinia.core.room.daos

import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.PromotionOption

@Dao
abstract class PromotionOptionDao: BaseDao<PromotionOption> {
    @Query("select * from promotion_options where id_promotion = :promotion_id")
    abstract suspend fun findByPromotionId(promotion_id: Long): List<PromotionOption>

    @Query("delete from promotion_options")
    abstract suspend fun deleteAll()
}
