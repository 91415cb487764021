/*
 * Room row for table city, keyed by id plus id_county, so an id may repeat across counties.
 */
package ro.obrinia.core.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.io.Serializable

@Entity("city", primaryKeys = ["id", "id_county"])
data class City(val id: Long, @ColumnInfo(name = "id_county")var countyId: Long, val name: String) : Serializable
