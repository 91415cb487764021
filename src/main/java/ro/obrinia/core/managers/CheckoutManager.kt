/*
 * Holds the checkout choices in one process-wide singleton, so every screen reads and writes the
 * same state. Setters keep the state consistent: a delivery address and a pickup store exclude
 * each other, and turning off the invoice drops the company details. clear() returns everything to
 * its starting values after an order.
 */
package ro.obrinia.core.managers

import ro.obrinia.core.net.models.checkout.Cost
import ro.obrinia.core.room.entities.Address
import ro.obrinia.core.room.entities.PaymentMethod
import ro.obrinia.core.room.entities.Store
import ro.obrinia.core.utils.DeliveryType

object CheckoutManager {
    /**
     * Setting this to false wipes companyName and companyCUI, so re-enabling it needs them entered
     * again.
     */
    var invoice: Boolean = false
        set(value) {
            field = value
            if (!value) {
                companyName = null
                companyCUI = null
            }
        }
    var companyName: String? = null
    var companyCUI: String? = null
    private var _deliveryAddress: Address? = null
    private var _pickupStore: Store? = null
    /**
     * This can also be assigned directly, which leaves the address and store untouched.
     */
    var deliveryType = DeliveryType.DELIVERY
    var paymentMethod: PaymentMethod? = null
    var subTotal: Double = 0.0
    var tips: Double = 0.0
    var oldSubTotal: Double = 0.0
    var points: Int = 0

    /**
     * Assigning even null clears the pickup store and switches to DELIVERY, so DELIVERY with no
     * address is a reachable state.
     */
    var deliveryAddress: Address?
        get() = _deliveryAddress
        set(address) {
            _deliveryAddress = address
            _pickupStore = null
            deliveryType = DeliveryType.DELIVERY
        }

    var pickupStore: Store?
        get() = _pickupStore
        set(store) {
            _pickupStore = store
            _deliveryAddress = null
            deliveryType = DeliveryType.PICKUP
        }

    var promotionCode: String? = null
    var costs: List<Cost> = listOf()

    /**
     * This also resets deliveryType to DELIVERY through the deliveryAddress setter, and clears the company
     * fields through the invoice setter.
     */
    fun clear() {
        invoice = false
        paymentMethod = null
        deliveryAddress = null
        promotionCode = null
        costs = listOf()
        subTotal = 0.0
        oldSubTotal = 0.0
        tips = 0.0
        points = 0
    }
}
