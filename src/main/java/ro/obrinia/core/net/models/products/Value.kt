/*
 * Serializable selectable entry with price, discount and quantity state; its var fields, such as
 * selected, qty and disabled, can change after construction.
 */
package ro.obrinia.core.net.models.products

import java.io.Serializable

data class Value constructor(
    val id: Long,
    val name: String,
    val name_en: String,
    var price: Double,
    var selected: Int,
    var defaultSelected: Int = 0,
    val isMultiple: Boolean,
    var qty: Int = 0,
    var defaultQty: Int = 0,
    val maxQty: Int = 0,
    var discount: Double? = 0.0,
    var discountType: String? = "",
    var disabled: Boolean = false) : Serializable
