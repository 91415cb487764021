/*
 * Forwards password-reset requests to CustomerRepository.
 */
package ro.obrinia.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.obrinia.core.repos.CustomerRepository

class NotLoggedInViewModel @Inject constructor(
    private val customerRepository: CustomerRepository,
) : ViewModel() {

    fun requestResetPassword(phoneNumber: String, countryCallingCode: String) {
        // Runs in viewModelScope, so the call is cancelled when the ViewModel is cleared, and no
        // result reaches the caller.
        viewModelScope.launch {
            customerRepository.requestResetPassword(phoneNumber, countryCallingCode)
        }
    }
}
