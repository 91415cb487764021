/*
 * Refreshes orders through the repository, then keeps the stored orders with positive points whose
 * latest status is not canceled. It stamps each kept order with a points expiration date and
 * passes the list to the caller's callback.
 */
package ro.obrinia.account.myaccount.loyaltypoints

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.obrinia.core.repos.CartRepository
import ro.obrinia.core.repos.OrderRepository
import ro.obrinia.core.room.entities.Order
import ro.obrinia.core.room.entities.orderStatuses

class LoyaltyPointsViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val cartRepository: CartRepository,
) : ViewModel() {

    val loading = MutableLiveData(true)

    fun fetchOrders(completion: (List<Order>) -> Unit) {
        // The rules are read once, before the coroutine starts, so every order in one call uses
        // the same expiration days.
        val loyaltyRules = cartRepository.getLoyaltyRules()

        viewModelScope.launch {
            orderRepository.fetchOrders()
            loading.postValue(false)

            // Keep orders that earned points and whose last status isn't a cancellation
            orderRepository.findAll().filter { order ->
                val lastStatus = order.orderStatuses.lastOrNull()

                lastStatus?.status != "canceled" && order.points > 0
            }.also { orders ->
                orders.forEach { order ->
                    val expirationDate = Calendar.getInstance().apply {
                        time = order.date
                        add(Calendar.DATE, loyaltyRules.loyaltyExpirationDays)
                    }

                    order.pointsExpirationDate = expirationDate.time
                }
            }.also(completion)
        }
    }

}
