/*
 * Finds stores by id, lists them by name, or searches names and addresses.
 */
package ro.obrinia.core.room.daos

import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.Store

@Dao
abstract class StoreDao: BaseDao<Store> {
    @Query("select * from stores where id = :id")
    abstract suspend fun findById(id: Long): Store?

    @Query("select * from stores order by name asc")
    abstract suspend fun findAll(): List<Store>

    /**
     * The same keyword is matched against both columns, and without % wildcards it must equal a
     * whole value.
     */
    @Query("select * from stores where name like :keyword or address like :keyword order by name asc")
    abstract suspend fun findByKeyword(keyword: String): List<Store>
}
