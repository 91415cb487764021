/*
 * Holds one order's header, payment, delivery, points and cost data as a mutable record that can
 * be written with Java serialization.
 */
package ro.obrinia.core.room.entities

import java.io.Serializable
import java.util.Date
import ro.obrinia.core.net.models.checkout.Cost
import ro.obrinia.core.net.models.orders.ProductInOrder

/**
 * Equality, hashCode and copy cover every constructor property, lists included; serializing throws
 * NotSerializableException if any held product, address or cost object isn't Serializable.
 */
data class Order(
    var id: Long,
    var id_extern: String?,
    var date: Date,
    var pointsExpirationDate: Date? = null,
    var payType: String,
    var deliveryType: String,
    var deliveryStore: String?,
    var status: String,
    var total: Double,
    var tips: Double,
    var transportCost: Double,
    var extraTransportCost: Double,
    var discount: Double,
    var discountName: String? = null,
    var invoice: Int = 0,
    var cui: String? = null,
    var company_name: String? = null,
    var comments: String? = null,
    var paymentStatus: String? = null,
    var paymentErrorMessage: String? = null,
    var addressId: Long? = null,
    var statuses: String? = null,
    var deliveryTime: Int = 0,
    var v2: Int = 0,
    var motiv: String? = null,
    var points: Int = 0,
    var used_points: Int = 0,
    var products: List<ProductInOrder> = listOf(),
    var address: Address? = null,
    var costs: List<Cost> = listOf(),
) : Serializable {
    /**
     * Builds an empty order: id 0, date set to the moment of construction, "CASH" payment,
     * "PICKUP" delivery, empty status, zero amounts and empty lists.
     */
    constructor() : this(0, null, Date(), null, "CASH", "PICKUP", null, "",
        0.0, 0.0, 0.0, 0.0, 0.0, null,
        0, null, null, null, null, null, null, null,
        0, 0, null, 0, 0,
        listOf(), null, listOf())
}
