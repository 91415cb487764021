/*
 * Finds a county by id, returning null when absent, or lists every county sorted alphabetically by
 * name.
 */
package ro.obrinia.core.room.daos

import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.County

@Dao
abstract class CountyDao: BaseDao<County> {
    @Query("select * from counties where id = :countyId")
    abstract suspend fun findById(countyId: Long): County?

    @Query("select * from counties order by name asc")
    abstract suspend fun findAll(): List<County>
}
