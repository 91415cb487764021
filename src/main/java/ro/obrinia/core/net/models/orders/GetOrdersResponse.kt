/*
 * Response wrapper holding a list of orders, empty when none are given.
 */
package ro.obrinia.core.net.models.orders

import ro.obrinia.core.net.models.BaseModel
import ro.obrinia.core.room.entities.Order

data class GetOrdersResponse(val orders: List<Order> = emptyList()) : BaseModel()
