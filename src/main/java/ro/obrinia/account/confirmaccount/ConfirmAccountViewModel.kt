/*
 * Runs account confirmation and phone number changes through the customer repository inside
 * viewModelScope. It switches showLoading on and off around each call and hands the repository's
 * string result, which may be null, to the caller's callback.
 */
package ro.obrinia.account.confirmaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import ro.obrinia.core.repos.CustomerRepository
import ro.obrinia.core.room.entities.Customer

class ConfirmAccountViewModel @Inject constructor(
    private val customerRepository: CustomerRepository
) : ViewModel() {

    val showLoading = MutableLiveData(false)

    /**
     * Each read asks the repository for its live customer again instead of keeping the result.
     */
    val customer: LiveData<Customer?>
        get() = customerRepository.getCustomerLive()

    fun confirmAccount(code: String, response: (response: String?) -> Unit) {
        showLoading.postValue(true)
        // This coroutine is cancelled when the ViewModel is cleared. If that happens during the
        // repository call, neither the loading reset nor the callback runs.
        viewModelScope.launch() {
            val confirmResponse = customerRepository.confirmCode(code)

            showLoading.postValue(false)
            response.invoke(confirmResponse)
        }
    }

    fun changePhoneNumber(
        phoneNumber: String,
        countryCallingCode: String,
        response: (response: String?) -> Unit
    ) {
        showLoading.postValue(true)
        viewModelScope.launch() {
            val confirmResponse =
                customerRepository.changePhoneNumber(phoneNumber, countryCallingCode)

            showLoading.postValue(false)
            response.invoke(confirmResponse)
        }
    }
}
