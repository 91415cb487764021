/*
 * Serializable group of Value entries, carrying a name and an English name; its values list starts
 * empty.
 */
package ro.obrinia.core.net.models.products

import java.io.Serializable

data class Toppings constructor(
    val id: Long,
    val name: String,
    val name_en: String,
    val values: ArrayList<Value> = arrayListOf()) : Serializable
