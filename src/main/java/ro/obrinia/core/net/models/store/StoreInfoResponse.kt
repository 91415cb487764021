/*
 * Groups payment methods, stores, Info and LoyaltyRules in one BaseModel response; both lists
 * default to empty, but info and loyaltyRules have no defaults and must be given.
 */
package ro.obrinia.core.net.models.store

import ro.obrinia.core.net.models.BaseModel
import ro.obrinia.core.room.entities.PaymentMethod
import ro.obrinia.core.room.entities.Store

data class StoreInfoResponse(
    var paymentMethods: List<PaymentMethod> = listOf(),
    var info: Info,
    var stores: List<Store> = listOf(),
    var loyaltyRules: LoyaltyRules
) : BaseModel()
