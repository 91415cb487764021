/*
 * Room row for table county, keyed by its id alone.
 */
package ro.obrinia.core.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity("county")
data class County(@PrimaryKey val id: Long, val name: String) : Serializable
