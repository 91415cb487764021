/*
 * One cart line in the Facebook content JSON; Gson uses these property names as keys.
 */
package ro.obrinia.core.managers

data class FacebookJSONProduct(val id: String, val quantity: Int, val item_price: Double)
