/*
 * Reads cached products by category, id, name or keyword, and can wipe the table.
 */
package ro.obrinia.core.room.daos

import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.Product

@Dao
abstract class ProductDao: BaseDao<Product> {
    @Query("select * from products where category_id = :categoryId")
    abstract suspend fun getByCategories(categoryId: Long): List<Product>

    @Query("select * from products order by category_id desc, id desc")
    abstract suspend fun getAll(): List<Product>

    /**
     * A null productId matches no row, so the result is null.
     */
    @Query("select * from products where id = :productId")
    abstract suspend fun findById(productId: Long?): Product?

    @Query("select * from products where name like :name order by category_id desc, id desc")
    abstract suspend fun findByName(name: String): List<Product>

    /**
     * LIKE matches the whole value unless the caller adds wildcards, e.g. keyword "%cheese%" finds
     * any name or ingredients containing cheese; SQLite's LIKE ignores case for ASCII letters.
     */
    @Query("select * from products where name like :keyword or ingredients like :keyword order by category_id desc, id desc")
    abstract suspend fun findByKeyword(keyword: String): List<Product>

    @Query("delete from products")
    abstract suspend fun deleteAll()
}
