/*
 * Describes one Option with its Value list, limits and flags as a Serializable data class.
 */
package ro.obrinia.core.net.models.products

import java.io.Serializable

/**
 * Fields before values are required; values defaults to a new empty list.
 */
data class Option (
    val id: Long,
    val name: String,
    val name_en: String?,
    val description: String?,
    val multiple: Int,
    val mandatory: Int,
    val order: Int,
    val maxThreshold: Int,
    val minThreshold: Int,
    val defaultSelectValueId: Long,
    val multiplyValues: Int,
    val values: ArrayList<Value> = arrayListOf(),
    var internalQty: Int = 0,
    var correction: Boolean = false
) : Serializable
