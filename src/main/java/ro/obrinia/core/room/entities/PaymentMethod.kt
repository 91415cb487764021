/*
 * Payment option with names in two languages and a selection flag.
 */
package ro.obrinia.core.room.entities

data class PaymentMethod(
    var id: Long,

    var name: String,

    var name_en: String,

    var type: String,

    var selected: Boolean
)
