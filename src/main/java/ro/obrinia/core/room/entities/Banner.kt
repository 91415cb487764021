/*
 * Banner is a Room entity in the banner table, holding a default and an English picture, a sort
 * value and an optional link.
 */
package ro.obrinia.core.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "banner")
data class Banner(
    @PrimaryKey
    val id: Long,
    val name: String,
    val picture: String,
    val picture_en: String,
    val sort: Int,
    val link: String? = null
) : Serializable
