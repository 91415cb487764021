/*
 * Passes customer, cart, order and address data to the UI by calling the injected repositories.
 * Each suspend call runs in viewModelScope, and its result goes to a caller callback or to
 * LiveData. Address picking keeps state here: fetchCounties clears county and city, fetchCities
 * clears city, and saveLocation stores whatever both hold at that moment. Callbacks run inside the
 * launched coroutine, so they are skipped if the scope is cancelled first.
 */
package ro.obrinia.android

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ro.obrinia.core.net.models.MeResponse
import ro.obrinia.core.repos.AddressRepository
import ro.obrinia.core.repos.CartRepository
import ro.obrinia.core.repos.CustomerRepository
import ro.obrinia.core.repos.OrderRepository
import ro.obrinia.core.repos.ProductRepository
import ro.obrinia.core.room.entities.Address
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Category
import ro.obrinia.core.room.entities.City
import ro.obrinia.core.room.entities.County
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.room.entities.Order
import javax.inject.Inject

class MainViewModel @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val cartRepository: CartRepository,
    private val productRepository: ProductRepository,
    private val orderRepository: OrderRepository,
    private val addressRepository: AddressRepository
) : ViewModel() {


    /**
     * Selected city, reset by both fetch methods so a stale choice does not survive a reload of
     * its parent list.
     */
    var city: City? = null
    var county: County? = null
    /**
     * One list instance is refilled in place and handed to completion, so a later fetch also
     * changes what earlier callers received.
     */
    val counties = mutableListOf<County>()
    val cities = mutableListOf<City>()
    val orderInProgress = MutableLiveData<Order>()
    val meResponse = MutableLiveData<MeResponse>()

    val loggedCustomerLiveData: LiveData<Customer?>
        get() {
            // The getter calls the repository on every read rather than caching the LiveData.
            return customerRepository.getCustomerLive()
        }

    fun findLastOrderLiveData(): LiveData<Order?> {
        return orderRepository.findLastOrderLiveData()
    }

    val liveItemsInCart: LiveData<List<CartItem>>
        get() {
            return cartRepository.findAllLiveData()
        }

    fun getItemsInCart(completion: (qty: Int) -> Unit) {
        viewModelScope.launch {
            // Adds up qty over all cart rows, e.g. rows with 2 and 3 give 5; an empty cart gives
            // 0.
            val list = cartRepository.findAll()
            var qty = 0
            list.forEach {
                qty += it.qty
            }
            completion(qty)
        }
    }

    fun findCategoryByName(category: String?, completion: (category: Category) -> Unit) {
        viewModelScope.launch {
            // A null name is searched as an empty string; when nothing matches, only a log line is
            // written and completion is never called.
            val foundCategory = productRepository.findByName(category.orEmpty())
            if (foundCategory != null) {
                Log.i("JERRYS-PIZZA", "Am gasit categoria")
                completion(foundCategory)
            } else {
                Log.i("JERRYS-PIZZA", "Nu am gasit categoria")
            }
        }
    }


    fun prettifyOrder(order: Order) {
        viewModelScope.launch {
            // postValue can be called from any thread; observers receive the order unchanged.
            orderInProgress.postValue(order)
        }
    }


    fun fetchCounties(completion: (list: List<County>) -> Unit) {
        viewModelScope.launch {
            county = null
            city = null
            counties.clear()
            counties.addAll(addressRepository.findAllCounties())
            completion(counties)
        }
    }

    fun fetchCities(county: County, completion: (cities: List<City>) -> Unit) {
        viewModelScope.launch {
            city = null
            cities.clear()
            // The cities of the given county are loaded; the county field is not updated here.
            cities.addAll(addressRepository.findCitiesByCounty(county))
            completion(cities)
        }
    }

    fun saveLocation(completion: (address: Address?) -> Unit) {
        viewModelScope.launch {
            // Either county or city may still be null here; the address is read back after saving
            // and passed to the caller.
            addressRepository.saveSelectedAddress(county, city)
            completion(addressRepository.getSelectedAddress())
        }
    }

    fun getSelectedAddress(completion: (address: Address?) -> Unit) {
        viewModelScope.launch {
            completion(addressRepository.getSelectedAddress())
        }
    }

    fun changeLanguage(completion: (lang: String) -> Unit) {
        viewModelScope.launch {
            completion(addressRepository.changeLanguage())
        }
    }

    fun fetchMe() {
        viewModelScope.launch() {
            // Waits 3000 ms before the request; a null response leaves meResponse unchanged.
            delay(3000)
            val res = customerRepository.me()
            res?.let {
                meResponse.postValue(it)
            }
        }
    }

    fun changePassword(newPassword: String, completion: (pass: String?) -> Unit) {
        viewModelScope.launch {
            // The repository result, possibly null, goes to completion unchanged.
            val pass = customerRepository.requestChangePassword(newPassword)
            completion(pass)
        }
    }

    fun confirmChangePassword(code: String, completion: (pass: String?) -> Unit) {
        viewModelScope.launch {
            val pass = customerRepository.confirmChangePassword(code)
            completion(pass)
        }
    }

    fun setPushNotificationGDPR(isChecked: Boolean) {
        viewModelScope.launch {
            // Nothing is returned, and no result reaches the caller.
            customerRepository.setPushNotificationGDPR(isChecked)
        }
    }
}
