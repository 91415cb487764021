/*
 * Account screen view model that runs customer, address, order and product repository calls in
 * viewModelScope coroutines and reports back through LiveData and callbacks. Each request method
 * with a completion callback posts showLoading true, waits for the repository, posts false, then
 * passes the repository's String? result to the callback. Logout clears local addresses, orders
 * and favorites before the customer logout call. fetchMe fills loyaltyBalance, and saveGDPR sends
 * three consent flags read from NotificationsManager.
 */
package ro.obrinia.account.myaccount

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import ro.obrinia.core.managers.NotificationsManager
import ro.obrinia.core.repos.AddressRepository
import ro.obrinia.core.repos.CustomerRepository
import ro.obrinia.core.repos.OrderRepository
import ro.obrinia.core.repos.ProductRepository

class MyAccountViewModel @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val addressRepository: AddressRepository,
    private val orderRepository: OrderRepository,
    private val productRepository: ProductRepository,
    private val context: Context
) :
    ViewModel() {
    /**
     * Shared by every method that shows progress; postValue lets it be set from any thread.
     */
    val showLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Stays 0 until fetchMe gets a non-null customer.
     */
    val loyaltyBalance: MutableLiveData<Int> = MutableLiveData(0)

    fun logout() {
        // The calls run one after another in one coroutine, so a throw in an earlier call stops
        // the later ones, including the logout.
        viewModelScope.launch {
            addressRepository.deleteAll()
            orderRepository.deleteAll()
            productRepository.deleteFavorites()
            customerRepository.logout()
        }
    }

    fun changePassword(currentPassword: String, password: String, completion: (String?) -> Unit) {
        // Posted before launch so the indicator is requested before the coroutine starts.
        showLoading.postValue(true)
        viewModelScope.launch {
            val response = customerRepository.changePassword(currentPassword, password)
            showLoading.postValue(false)
            // Runs inside the coroutine on viewModelScope's main dispatcher, after loading is
            // cleared.
            completion(response)
        }
    }

    fun requestChangePhoneNumber(
        phoneNumber: String,
        countryCallingCode: String,
        completion: (String?) -> Unit
    ) {
        showLoading.postValue(true)
        viewModelScope.launch {
            val response = customerRepository.requestChangePhoneNumber(phoneNumber, countryCallingCode)
            showLoading.postValue(false)
            completion(response)
        }
    }

    fun requestChangeEmail(email: String, completion: (String?) -> Unit) {
        showLoading.postValue(true)
        viewModelScope.launch {
            val response = customerRepository.requestChangeEmailAddress(email)
            showLoading.postValue(false)
            completion(response)
        }
    }

    fun confirmPhoneNumberChangeRequest(code: String, completion: (String?) -> Unit) {
        showLoading.postValue(true)
        viewModelScope.launch {
            val response = customerRepository.confirmChangePhoneNumber(code)
            showLoading.postValue(false)
            completion(response)
        }
    }

    fun deleteAccount() {
        showLoading.postValue(true)
        viewModelScope.launch {
            // The result is not passed on, so callers see only showLoading return to false.
            customerRepository.deleteAccount()
            showLoading.postValue(false)
        }
    }

    fun fetchMe() {
        viewModelScope.launch {
            val me = customerRepository.me()
            // A null result leaves the previous balance in place.
            if (me != null) {
                loyaltyBalance.postValue(me.loyaltyBalance)
            }
        }
    }

    fun saveGDPR() {
        viewModelScope.launch {
            // Flags are read from context at call time and sent as three separate sequential
            // calls.
            customerRepository.setSmsGDPR(NotificationsManager.isGDPRSmsEnabled(context))
            customerRepository.setPushNotificationGDPR(NotificationsManager.isGDPRNotificationsEnabled(context))
            customerRepository.setEmailGDPR(NotificationsManager.isGDPREmailEnabled(context))
        }
    }
}
