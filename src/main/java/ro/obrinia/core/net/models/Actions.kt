/*
 * Pairs a required title with a nullable URL, both mutable after construction.
 */
package ro.obrinia.core.net.models

data class Actions(
        var title: String,
        var url: String?) {
}
