/*
 * Reads promotions for a category and clears the table.
 */
package ro.obrinia.core.room.daos

import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.Promotion

@Dao
abstract class PromotionDao: BaseDao<Promotion> {
    @Query("delete from promotions")
    abstract suspend fun deleteAll()

    /**
     * Category 0 applies to every category, and only promotions whose whole validity lies inside
     * the window match: with start 100 and end 200, one valid from 120 to 180 is kept, and one
     * valid from 90 to 180 is not. Top promotions come first, then featured ones, then the lowest
     * priority.
     */
    @Query(
        "select * from promotions " +
        "where valid_from >= :start_date and valid_to <= :end_date and (category = 0 or category = :category) " +
        "order by is_top desc, is_featured desc, priority asc"
    )
    abstract suspend fun findAllAvailablePromotions(start_date: Long, end_date: Long, category: Long): List<Promotion>

    @Query(
            "select * from promotions " +
                    "where (category = 0 or category = :category) " +
                    "order by is_top desc, is_featured desc, priority asc"
    )
    /**
     * Uses the same category filter and order but ignores validity dates.
     */
    abstract suspend fun findAllAvailablePromotionsWithoutDates(category: Long): List<Promotion>
}
