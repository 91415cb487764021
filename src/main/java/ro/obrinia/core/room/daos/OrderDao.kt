/*
 * Reads orders once or as LiveData, with the newest date first wherever the query orders them.
 */
package ro.obrinia.core.room.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.Order

@Dao
abstract class OrderDao: BaseDao<Order> {
    @Query("select * from orders where id = :id")
    abstract suspend fun findById(id: Long): Order?

    @Query("select * from orders order by date desc")
    abstract fun findAllLiveData(): LiveData<List<Order>>

    /**
     * With a null id the comparison id = NULL matches no row, so the LiveData emits null.
     */
    @Query("select * from orders where id = :id")
    abstract fun findLiveDataById(id: Long?): LiveData<Order?>

    @Query("select * from orders order by date desc limit 1")
    abstract fun findLastOrderLiveData(): LiveData<Order?>

    /**
     * There is no order by here, so rows come back in whatever order SQLite returns them.
     */
    @Query("select * from orders")
    abstract suspend fun findAll() : List<Order>
}
