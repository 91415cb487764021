/*
 * Lists two delivery modes; reordering them changes their ordinals.
 */
package ro.obrinia.core.utils

enum class DeliveryType {
    PICKUP, DELIVERY
}
