/*
 * Mutable store settings holder where every field has a default, zero for numbers and null for
 * strings, so Info() builds with no arguments.
 */
package ro.obrinia.core.net.models.store

data class Info(
    var minOrder: Float = 0f,
    var closed: Int = 0,
    var closedMessage: String? = null,
    var minOrderDisclaimer: String? = null,
    var schedule: String? = null,
    var phoneNumbers: String? = null,
    var updatedMenu: String? = null,
    var tips_max_percentage: Int = 0,
    var tips_max_absolute: Int = 0,
    var tips_threshold_1: Int = 0,
    var tips_threshold_2: Int = 0,
    var tips_threshold_3: Int = 0
)
