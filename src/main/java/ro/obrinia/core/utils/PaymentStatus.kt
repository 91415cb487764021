/*
 * Enumerates payment results, from confirmed or pending to refund, error and rejection.
 */
package ro.obrinia.core.utils

enum class PaymentStatus {
    confirmed, pending, canceled, refunded, error, rejected
}
