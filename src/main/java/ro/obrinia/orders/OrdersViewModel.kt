/*
 * Loads orders by refreshing the repository and then reading every stored order back, while
 * reporting progress through loading.
 */
package ro.obrinia.orders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.obrinia.core.repos.OrderRepository
import ro.obrinia.core.room.entities.Order

class OrdersViewModel @Inject constructor(private val orderRepository: OrderRepository) :
    ViewModel() {

    val loading = MutableLiveData<Boolean>()

    fun getOrders(completion: (List<Order>) -> Unit) {
        loading.postValue(true)
        viewModelScope.launch {
            orderRepository.fetchOrders()
            // Loading turns false before completion runs, so the dialog closes before the list is
            // filled.
            loading.postValue(false)
            completion(orderRepository.findAll())
        }
    }
}
