/*
 * Serializable record of one status entry for an order transaction.
 */
package ro.obrinia.core.net.models.orders

import java.io.Serializable

data class OrderStatus(
    var id: Long,
    var idTransaction: Long,
    var created_date: String,
    var status: String
) : Serializable
