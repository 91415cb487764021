/*
 * Lists the locations attached to a promotion and clears them all.
 */
package ro.obrinia.core.room.daos

import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.PromotionLocation

@Dao
abstract class PromotionLocationDao: BaseDao<PromotionLocation> {
    /**
     * Returns an empty list when the promotion has no locations.
     */
    @Query("select * from promotion_locations where id_promotion = :id_promotion order by street desc")
    abstract suspend fun findByPromotionId(id_promotion: Long): List<PromotionLocation>

    @Query("delete from promotion_locations")
    abstract suspend fun deleteAll()
}
