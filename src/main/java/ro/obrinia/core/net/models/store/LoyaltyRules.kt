/*
 * Mutable loyalty settings, each field zero by default, so LoyaltyRules() needs no arguments.
 */
package ro.obrinia.core.net.models.store

data class LoyaltyRules(
    var loyaltyEarn: Float = 0f,
    var loyaltyExpirationDays: Int = 0,
    var loyaltyMaximSpend: Float = 0f,
    var loyaltyMinimRequiredPoints: Int = 0,
    var loyaltySpend: Float = 0f
)
