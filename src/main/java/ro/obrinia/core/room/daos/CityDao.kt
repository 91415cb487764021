/*
 * Finds a city by id, or lists the cities whose countyId matches, sorted by name.
 */
package ro.obrinia.core.room.daos

import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.City

@Dao
abstract class CityDao: BaseDao<City> {
    /**
     * Returns null when no city has that id.
     */
    @Query("select * from cities where id = :cityId")
    abstract suspend fun findById(cityId: Long): City?

    @Query("select * from cities where countyId = :countyId order by name asc")
    abstract suspend fun findByCountyId(countyId: Long): List<City>
}
