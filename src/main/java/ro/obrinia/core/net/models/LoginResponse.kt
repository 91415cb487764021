package ro.obrinia.core.net.models

import ro.obrinia.core.room.entities.Customer

/**
 * Intermediate class to reflect Login response
 */
data class LoginResponse(
    val customer: Customer? = null,
    val token: String? = null,
) : BaseModel() {
}
