/*
 * Exposes the stored customer and a shared loading flag to the UI, and runs each personal-data,
 * email and phone request through the customer repository in a coroutine tied to this ViewModel's
 * lifetime. Each action raises the loading flag, awaits the repository call, lowers the flag, then
 * hands the repository's nullable error string to the caller's callback.
 */
package ro.obrinia.account.myaccount.personaldata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import javax.inject.Inject

import ro.obrinia.core.repos.CustomerRepository
import ro.obrinia.core.room.entities.Customer

class PersonalDataViewModel @Inject constructor(
    private var customerRepository: CustomerRepository
) : ViewModel() {

    /**
     * The getter asks the repository on every read instead of caching, so observers should keep
     * the instance they got.
     */
    val customer: LiveData<Customer?>
        get() = customerRepository.getCustomerLive()

    /**
     * Kept private so only this class changes the flag; all four actions share it.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = mutableLoading

    fun savePersonalData(
        firstName: String?,
        lastName: String?,
        completion: (error: String?) -> Unit
    ) {
        // Posted before launching so the UI can show progress before the request starts.
        mutableLoading.postValue(true)
        viewModelScope.launch {
            val error = customerRepository.savePersonalData(firstName, lastName)
            mutableLoading.postValue(false)
            // Runs after loading is cleared; if viewModelScope is cancelled during the call, this
            // callback may never run.
            completion(error)
        }
    }

    fun requestChangeEmail(
        email: String,
        completion: (error: String?) -> Unit
    ) {
        mutableLoading.postValue(true)
        viewModelScope.launch {
            val error = customerRepository.requestChangeEmailAddress(email)
            mutableLoading.postValue(false)
            completion(error)
        }
    }

    fun requestChangePhoneNumber(
        phoneNumber: String,
        countryCallingCode: String,
        completion: (error: String?) -> Unit
    ) {
        mutableLoading.postValue(true)
        viewModelScope.launch {
            val error =
                customerRepository.requestChangePhoneNumber(phoneNumber, countryCallingCode)
            mutableLoading.postValue(false)
            completion(error)
        }
    }

    fun confirmPhoneNumberChangeRequest(
        code: String,
        completion: (error: String?) -> Unit
    ) {
        mutableLoading.postValue(true)
        viewModelScope.launch {
            val error = customerRepository.confirmChangePhoneNumber(code)
            mutableLoading.postValue(false)
            completion(error)
        }
    }

}
