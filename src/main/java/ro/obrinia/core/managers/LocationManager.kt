/*
 * Holds the selected store and language as process-wide mutable state, starting with no store and
 * "ro".
 */
package ro.obrinia.core.managers

import ro.obrinia.core.room.entities.Store

object LocationManager {

    var store: Store? = null

    var language: String = "ro"
}
