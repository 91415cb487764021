/*
 * Room row for table customer keyed by id, whose companion object holds process-wide session state
 * beside the stored fields.
 */
package ro.obrinia.core.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "customer")
data class Customer(
    @PrimaryKey val id: Long,
    var customerID: String? = null,
    var firstName: String,
    var lastName: String,
    var email: String,
    var mobilePhone: String,
    var countryCallingCode: Int? = null,
    var language: String,
    var active: Int = 0,
    var points: Int = 0
) : Serializable {
    // In-memory state of the current session
    companion object {
        /**
         * isLoggedIn returns true exactly while this holds a customer.
         */
        var customer: Customer? = null

        fun isLoggedIn(): Boolean {
            return customer != null
        }

        /**
         * These companion fields are not columns of the row, so Room never stores them and they
         * start empty in each new process.
         */
        var loyaltyBalance = 0
        var installationId: String? = null
        var token: String? = null
    }
}
