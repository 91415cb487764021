/*
 * Enumerates order states, from creation through delivery, pickup and payment results.
 */
package ro.obrinia.core.utils

enum class OrderStatusType {
    created, confirmed, canceled, ready, paid, delivered, pickedup, taken, payment_pending, payment_refunded, payment_failed
}
