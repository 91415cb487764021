/*
 * Queries cart lines, where one product can occupy several rows that differ by options or special
 * instructions.
 */
package ro.obrinia.core.room.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.CartItem

@Dao
abstract class CartDao: BaseDao<CartItem> {
    @Query("select * from cart")
    abstract suspend fun findAll(): List<CartItem>

    /**
     * Room re-runs this query and emits a new list whenever the cart table changes.
     */
    @Query("select * from cart")
    abstract fun findAllLiveData(): LiveData<List<CartItem>>

    @Query("select * from cart where id = :id")
    abstract suspend fun findById(id: Long): CartItem?

    @Query("select * from cart where product_id = :productId")
    abstract suspend fun findAllByProductId(productId: Long): List<CartItem>

    /**
     * When several rows hold the product, this returns only the first row the query yields; the
     * stricter lookups below compare with =, so rows whose options or instructions are NULL never
     * match them.
     */
    @Query("select * from cart where product_id = :productId")
    abstract suspend fun findOneByProductId(productId: Long): CartItem?

    @Query("select * from cart where product_id = :productId and options = :options")
    abstract suspend fun findOneByProductIdAndOptions(productId: Long, options: String): CartItem?

    @Query("select * from cart where product_id = :productId and options = :options and special_instructions = :specialInstructions")
    abstract suspend fun findOneByProductIdAndOptionsAndSpecialInstructions(productId: Long, options: String, specialInstructions: String): CartItem?
}
