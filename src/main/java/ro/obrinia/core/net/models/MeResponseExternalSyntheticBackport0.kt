/*
 * Declares an empty class with no members and no supertype beyond Any.
 */
package ro.obrinia.core.net.models

class `MeResponse$$ExternalSyntheticBackport0` {
}
