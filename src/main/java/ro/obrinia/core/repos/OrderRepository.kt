/*
 * Keeps the locally stored orders of the current customer in step with the web service. Network
 * calls first look up the customer through CustomerRepository and pass its id. A response that is
 * not a Success pushes true into NetworkConnectivityManager.noConnection instead of throwing.
 * Fetched orders are written through OrderDao with insert, falling back to update, and their
 * addresses go to AddressRepository first. Reads are handed straight to OrderDao, either as
 * LiveData or as suspend calls.
 */
package ro.obrinia.core.repos

import androidx.lifecycle.LiveData
import javax.inject.Inject
import ro.obrinia.core.net.NetworkConnectivityManager
import ro.obrinia.core.net.NetworkResponse
import ro.obrinia.core.net.WebService
import ro.obrinia.core.room.daos.OrderDao
import ro.obrinia.core.room.entities.Order

class OrderRepository @Inject constructor(
        private val webService: WebService,
        private val customerRepository: CustomerRepository,
        private val addressRepository: AddressRepository,
        private val orderDao: OrderDao) {

    suspend fun fetchOrders() {
        // With no stored customer, the function returns without calling the service.
        customerRepository.getCustomer()?.let {
            val response = webService.orders(it.id)
            if (response is NetworkResponse.Success) {
                response.body.orders.forEach {
                    // The address is saved before its order row is written.
                    it.address?.let { address -> addressRepository.addAddress(address) }
                    // insert returns -1 when the row already exists
                    val success = orderDao.insert(it)
                    if (success == -1L) {
                        orderDao.update(it)
                    }
                }
            } else {
                // Any response that is not a Success raises the no-connection signal, not only a
                // lost connection.
                NetworkConnectivityManager.noConnection.onNext(true)
            }
        }
    }

    suspend fun fetchOrderDetail(id: Long): Order? {
        val customer = customerRepository.getCustomer()
        // A missing customer sends a null customer id rather than skipping the call.
        val response = webService.order(id, customer?.id)
        if (response is NetworkResponse.Success) {
            response.body.order?.let { netOrder ->
                orderDao.findById(netOrder.id)?.let { daoOrder ->
                    daoOrder.statuses = netOrder.statuses
                    daoOrder.status = netOrder.status
                    val success = orderDao.insert(daoOrder)
                    if (success == -1L) {
                        orderDao.update(daoOrder)
                    }
                }
            }
            // Returns the network copy, not the merged local row.
            return response.body.order
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }


    suspend fun addOrder(order: Order) {
        order.address?.let { addressRepository.addAddress(it) }
        orderDao.insert(order)
    }

    fun findAllLiveData(): LiveData<List<Order>> = orderDao.findAllLiveData()

    fun findLastOrderLiveData(): LiveData<Order?> = orderDao.findLastOrderLiveData()

    fun findLiveDataById(id: Long?): LiveData<Order?> = orderDao.findLiveDataById(id)

    suspend fun findAll(): List<Order> = orderDao.findAll()

    suspend fun deleteAll() {
        val allOrders = orderDao.findAll()
        // Deletes row by row from the single list that findAll returned.
        allOrders.forEach {
            orderDao.delete(it)
        }
    }

    suspend fun findById(id: Long): Order? = orderDao.findById(id)

    suspend fun cancelOrder(id: Long?): Order? {
        val customer = customerRepository.getCustomer()
        val response = webService.cancelOrder(id, customer?.id)
        if (response is NetworkResponse.Success) {
            // The local copy is left unchanged; callers get the server's order.
            return response.body.order
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            return null
        }
    }


    suspend fun changePaymentMethod(id: Long?, payType: String): Order? {
        val customer = customerRepository.getCustomer()
        val response = webService.changePaymentMethod(id, customer?.id, payType)
        return if (response is NetworkResponse.Success) {
            // As with cancelOrder, the changed order is returned but not stored.
            response.body.order
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

}
