/*
 * One named cost with a value of 0.0 by default, optional tooltip text and a nullable display flag
 * that starts false.
 */
package ro.obrinia.core.net.models.checkout

data class Cost (
    var name: String,
    var value: Double = 0.0,
    var tooltip: String? = null,
    var showAsTooltip: Boolean? = false
)
