/*
 * Lists banners by ascending priority, with id deciding the order among equal priorities.
 */
package ro.obrinia.core.room.daos

import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.Banner

@Dao
abstract class BannerDao: BaseDao<Banner> {
    @Query("select * from banners order by priority asc, id asc")
    abstract suspend fun getAll() : List<Banner>
}
