package ro.obrinia.core.net.models

/**
 * Intermediate class to reflect ME response
 */
data class MeResponse(
    val newAuthInPlace: Boolean = true,
    val confirmPasswordChange: Boolean = false,
    val loyaltyBalance: Int = 0,
    val gdpr_email: Boolean = false,
    val gdpr_sms: Boolean = false,
    val gdpr_notifications: Boolean = false
) : BaseModel(){
}
