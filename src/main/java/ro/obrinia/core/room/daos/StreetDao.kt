/*
 * Finds a street by id, or lists a city's streets by name.
 */
package ro.obrinia.core.room.daos

import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.Street

@Dao
abstract class StreetDao: BaseDao<Street> {
    /**
     * Returns null when no street has that id.
     */
    @Query("select * from streets where id = :streetId")
    abstract suspend fun findById(streetId: Long): Street?

    @Query("select * from streets where city_id = :cityId order by name asc")
    abstract suspend fun findByCityId(cityId: Long): List<Street>
}
