package ro.obrinia.core.net.models

import ro.obrinia.core.room.entities.Customer

/**
 * Intermediate class to reflect CHANGE_PHONE_NUMBER response
 */
data class ChangePhoneNumberResponse(
    val customer: Customer? = null,
) : BaseModel() {
}
