package ro.obrinia.core.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * One cart line. options holds the chosen options as Gson JSON. id 0 lets the insert assign the
 * row id. amount and oldAmount are unit prices filled in when the cart is read.
 */
@Entity(tableName = "cart")
data class CartItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "product_id")
    var productId: Long,
    var categoryId: Long,
    var options: String,
    @ColumnInfo(name = "special_instructions")
    var specialInstructions: String?,
    var qty: Int,
    @Ignore
    var product: Product? = null,
    var giftcard: Int = 0,
    var free: Boolean = false,
    var points: Int = 0,
    var promotionId: Long = 0,
    var amount: Double = 0.0,
    var oldAmount: Double = 0.0,
    var disabled: Boolean = false,
    var disableReason: String? = null
) : Serializable
