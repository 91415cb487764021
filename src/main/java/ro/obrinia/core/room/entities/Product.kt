/*
 * Holds one product record as a plain serializable data class with one property per field. A
 * no-argument constructor fills every property with empty, zero, false or null values, so an
 * instance can be created before its data is known.
 */
package ro.obrinia.core.room.entities

import java.io.Serializable

/**
 * Because seedsPrice is an Array, the generated equals and hashCode compare it by reference, so
 * two products with equal seedsPrice contents are not equal.
 */
data class Product(
    var id: Long,
    var categoryId: Long,
    var name: String,
    var name_en: String? = null,
    var description: String,
    var description_en: String? = null,
    var picture_listing: String? = null,
    var picture_detail: String? = null,
    var price: Double = 0.0,
    var discountedPrice: Double = 0.0,
    var order: Int? = null,
    var hasMinPrice: Boolean = false,
    var options: String? = null,
    var toppings: String? = null,
    var isFavorite: Boolean = false,
    var points: Int = 0,
    var toppingListMandatory: Boolean = false,
    var discount: Double? = 0.0,
    var discountType: String? = "",
    var hasDiscountedOptions: Boolean? = false,
    var cartItems: List<CartItem> = mutableListOf(),
    var isPromotion: Boolean = false,
    var askToSelect: Boolean = false,
    var promotionId: Long = 0,
    var seedsPrice: Array<Double> = arrayOf(),
    var giftcard : Int = 0,
) : Serializable {
    /**
     * Values are passed by position in declaration order, so adding or reordering a property needs
     * a matching change here.
     */
    constructor() : this(
        0, 0, "", "", "", "", null, null, 0.0, 0.0, null, false, null, null, false, 0, false,
        0.0, "", false, mutableListOf(), false, false, 0, arrayOf(), 0
    )
}
