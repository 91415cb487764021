/*
 * Looks up, lists and clears cached categories, listing the highest sequence first.
 */
package ro.obrinia.core.room.daos

import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.Category

@Dao
abstract class CategoryDao : BaseDao<Category> {
    /**
     * If several categories share a name, the one with the highest id is returned.
     */
    @Query("select * from categories where name = :category order by id desc limit 1")
    abstract suspend fun  findByName(category: String): Category?

    @Query("select * from categories order by sequence desc")
    abstract suspend fun getAll(): List<Category>

    @Query("delete from categories")
    abstract suspend fun deleteAll()
}
