/*
 * Enumerates the two login methods: email or phone.
 */
package ro.obrinia.core.utils

enum class LoginType {
    EMAIL, PHONE
}
