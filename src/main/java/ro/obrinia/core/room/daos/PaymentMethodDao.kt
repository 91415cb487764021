/*
 * Lists payment methods with the highest sequence first, and can wipe the table.
 */
package ro.obrinia.core.room.daos

import androidx.room.Dao
import androidx.room.Query
import ro.obrinia.core.room.entities.PaymentMethod

@Dao
abstract class PaymentMethodDao: BaseDao<PaymentMethod> {
    @Query("select * from payment_methods order by sequence desc")
    abstract suspend fun getAll(): List<PaymentMethod>

    /**
     * Removes every row in one statement.
     */
    @Query("delete from payment_methods")
    abstract suspend fun deleteAll()
}
