/*
 * Category is a Room entity in the category table with default and English names and pictures. Its
 * products list is @Ignore and not stored.
 */
package ro.obrinia.core.room.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "category")
data class Category(
    @PrimaryKey(autoGenerate = false)
    var id: Long,
    var name: String,
    var name_en: String,
    var picture: String,
    var picture_en: String,
    var order: Int,
    var onFrontPage: Int = 0,
    @Ignore
    var products: List<Product> = listOf()
): Serializable {
    /**
     * Gives an empty category with zero id and order, blank strings, onFrontPage 0 and no
     * products.
     */
    constructor() : this(0, "", "", "", "", 0, products = listOf())
}
