package ro.obrinia.core.net.models

import ro.obrinia.core.room.entities.Customer

/**
 * Intermediate class to reflect Confirm code response
 */
data class ConfirmCodeResponse(
    val customer: Customer? = null,
    val token: String? = null,
) : BaseModel() {
}
