/*
 * Maps the pay and delivery enums to their string forms. Delivery maps both ways, and any text
 * other than "magazin" reads as delivery.
 */
package ro.obrinia.core.utils

val PayType.string : String
    get() {
    return name
}

val String.deliveryType : DeliveryType
    get()  {
    return when(this) {
        "magazin" -> DeliveryType.PICKUP
        else -> DeliveryType.DELIVERY
    }
}

val DeliveryType.string : String
    get()  {
        return when(this) {
            DeliveryType.PICKUP -> "magazin"
            else -> "livrare"
        }
    }
