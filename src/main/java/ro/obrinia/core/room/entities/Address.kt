/*
 * Address is a Room entity in the address table that is also serialized by Gson, where the JSON
 * key default maps to selected. Street, city, county and customer are marked @Ignore, so Room does
 * not store them.
 */
package ro.obrinia.core.room.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "address")
data class Address(
    @PrimaryKey
    var id: Long,
    @SerializedName("default")
    var selected: Boolean,
    var number: String?,
    var building: String?,
    var staircase: String?,
    var floor: String?,
    var room: String?,
    var intercom: String?,
    var landmark: String?,
    var details: String?,
    var streetId: Long,
    var enabled: Boolean,
    @Ignore
    var street: Street?,
    @Ignore
    var city: City?,
    @Ignore
    var county: County?,
    @Ignore
    var customer: Customer?
) : Serializable {
    /**
     * Builds an empty address: id and streetId are 0, both flags are false, and every other field
     * is null.
     */
    constructor() : this(0, false, null, null, null, null, null, null, null, null, 0, false, null, null, null, null)
}
