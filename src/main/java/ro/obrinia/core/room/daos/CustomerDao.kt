/*
 * Reads the customer flagged as logged in, either once or as LiveData.
 */
package ro.obrinia.core.room.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.Customer

@Dao
abstract class CustomerDao: BaseDao<Customer> {
    /**
     * If more than one row has is_logged set, only the first returned row is used.
     */
    @Query("select * from customers where is_logged = 1")
    abstract suspend fun getOne(): Customer?

    @Query("select * from customers where is_logged = 1")
    abstract fun getOneLive(): LiveData<Customer?>
}
