/*
 * Response wrapper holding one order's details; order stays null when absent.
 */
package ro.obrinia.core.net.models.orders

import ro.obrinia.core.net.models.BaseModel
import ro.obrinia.core.room.entities.Order

data class GetOrderDetailResponse(var order: Order? = null) : BaseModel()
