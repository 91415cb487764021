/*
 * Holds one store's id, name, city, address and an optional schedule.
 */
package ro.obrinia.core.room.entities

data class Store(
    val id: Long,
    val name: String,
    val city: String,
    val address: String,
    val schedule: String?
)
