/*
 * Holds the reset token and runs the reset request on viewModelScope. It reports progress through
 * showLoading and the outcome through a callback. setToken must be called before resetPassword,
 * and the repository's nullable result goes to the callback unchanged.
 */
package ro.obrinia.account.myaccount.resetpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.obrinia.account.R
import ro.obrinia.core.repos.CustomerRepository
import ro.obrinia.core.utils.AppResources

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val appResources: AppResources
) : ViewModel() {

    private lateinit var token: String

    val showLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    fun resetPassword(
        password: String,
        response: ((String?) -> Unit)
    ) {
        // Without a token no request is made, the loading flag is left untouched, and the callback
        // gets the expired-request text at once.
        if (::token.isInitialized) {
            showLoading.postValue(true)
            viewModelScope.launch {
                val result = customerRepository.resetPassword(
                    token = token,
                    password = password
                )
                // The loading flag is cleared before the callback receives the result.
                showLoading.postValue(false)
                response(result)
            }
        } else {
            response(appResources.getString(R.string.reset_password_request_expired))
        }
    }

    fun setToken(token: String) {
        this.token = token
    }
}
