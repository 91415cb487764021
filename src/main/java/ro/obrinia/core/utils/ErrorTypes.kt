/*
 * Enumerates error categories: generic, products, addresses and cart.
 */
package ro.obrinia.core.utils

enum class ErrorTypes {
    generic, products, addresses, cart
}
