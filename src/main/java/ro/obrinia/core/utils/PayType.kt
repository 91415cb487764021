/*
 * Enumerates the three payment methods; their string form is the constant name.
 */
package ro.obrinia.core.utils

enum class PayType {
    CASH, CARD, POS
}
