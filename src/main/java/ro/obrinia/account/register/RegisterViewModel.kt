/*
 * Runs the registration request in viewModelScope and reports progress through showLoading and the
 * outcome through a callback.
 */
package ro.obrinia.account.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.obrinia.core.repos.CustomerRepository

class RegisterViewModel @Inject constructor(private val customerRepository: CustomerRepository) :
    ViewModel() {

    val showLoading = MutableLiveData(false)

    fun register(
        firstName: String,
        lastName: String,
        mobilePhone: String,
        countryCallingCode: String,
        email: String,
        password: String,
        gdpr_sms: Boolean,
        gdpr_email: Boolean,
        gdpr_notifications: Boolean,
        response: (responseText: String?) -> Unit
    ) {
        // postValue is used so the value can be set from any thread; the observer sees true before
        // the request starts.
        showLoading.postValue(true)
        viewModelScope.launch {
            // Arguments follow the repository's order, with password before email and
            // notifications first among the consent flags, which differs from this method's order.
            val result = customerRepository.register(
                firstName,
                lastName,
                mobilePhone,
                countryCallingCode,
                password,
                email,
                gdpr_notifications,
                gdpr_sms,
                gdpr_email
            )
            showLoading.postValue(false)
            // Invoked after loading is turned off, with null or the error text from the
            // repository.
            response(result)
        }
    }
}
