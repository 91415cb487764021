/*
 * Reads and updates saved addresses, newest first by created_date, and manages which one carries
 * the is_selected flag.
 */
package ro.obrinia.core.room.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.Address

@Dao
abstract class AddressDao: BaseDao<Address> {
    @Query("select * from addresses where id = :id")
    abstract suspend fun findById(id: Long): Address?

    @Query("select * from addresses where is_selected = 1")
    abstract suspend fun findSelectedAddress(): Address?

    @Query("select * from addresses order by created_date desc limit 1")
    abstract suspend fun getLatestAddress(): Address?

    @Query("select * from addresses order by created_date desc")
    abstract fun findAllLiveData(): LiveData<List<Address>>

    @Query("select * from addresses order by created_date desc")
    abstract suspend fun findAll() : List<Address>

    /**
     * Clears the flag on every other row but does not set it on id itself, so the caller must also
     * mark that address selected; otherwise findSelectedAddress can find no selected row and
     * return null.
     */
    @Query("update addresses set is_selected = 0 where id <> :id")
    abstract suspend fun unsetDefaultExcept(id: Long)
}
