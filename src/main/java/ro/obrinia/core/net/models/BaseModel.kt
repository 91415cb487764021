/*
 * Serializable base class holding an error flag, a message and an error type for models to
 * inherit.
 */
package ro.obrinia.core.net.models

import java.io.Serializable

open class BaseModel : Serializable {

    var error: Boolean = false
    var message: String? = null
    var error_type: String? = null

    constructor() {}

    constructor(error: Boolean, message: String?) {
        this.error = error
        this.message = message
        // This constructor always sets the type to generic, while the empty constructor leaves it
        // null.
        this.error_type = "generic"
    }

}
