/*
 * Drives sign-in and password-reset requests from the UI. login raises showLoading, asks the
 * customer repository to log in on a coroutine, loads addresses when that call returns null, then
 * hands the result to the caller's callback.
 */
package ro.obrinia.account.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.obrinia.core.repos.AddressRepository
import ro.obrinia.core.repos.CustomerRepository

class LoginViewModal @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val addressRepository: AddressRepository
) : ViewModel() {

    val showLoading = MutableLiveData<Boolean>(false)

    fun login(
        email: String?,
        phoneNumber: String?,
        countryCallingCode: String?,
        password: String,
        response: (String?) -> Unit
    ) {
        showLoading.postValue(true)
        viewModelScope.launch {
            // Log in with the e-mail when one is given, otherwise with the phone number
            var res = customerRepository.login(
                email.takeUnless { it.isNullOrEmpty() } ?: phoneNumber, countryCallingCode, password
            )
            // Addresses are fetched only on a null result; a non-null string skips this and goes
            // straight to response.
            if (res == null) {
                addressRepository.fetchAddresses()
            }
            // Loading is cleared only after the address fetch finishes, just before the callback
            // runs.
            showLoading.postValue(false)
            response.invoke(res)
        }
    }

    /**
     * Sets no loading flag and reports no result back to the caller.
     */
    fun requestResetPassword(phoneNumber: String, countryCallingCode: String) {
        viewModelScope.launch {
            customerRepository.requestResetPassword(phoneNumber, countryCallingCode)
        }
    }
}
