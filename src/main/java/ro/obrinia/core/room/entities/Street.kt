/*
 * Street record linked to its city by cityId and made Java Serializable.
 */
package ro.obrinia.core.room.entities

import java.io.Serializable

data class Street(
    val id: Long,
    val cityId: Long,
    val name: String
) : Serializable
