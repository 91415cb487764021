/*
 * Loads the saved addresses and runs delete and set-default operations, each in a viewModelScope
 * coroutine. fetchAddresses posts the repository's list to addresses; the two mutations set
 * loading to true before launching and back to false after the repository call returns, and
 * neither reloads addresses itself.
 */
package ro.obrinia.account.myaccount.myaddresses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.repos.AddressRepository
import ro.obrinia.core.room.entities.Address
import javax.inject.Inject

class MyAddressesViewModel @Inject constructor(private val addressRepository: AddressRepository): ViewModel() {

    /**
     * Starts as an empty list so observers get a non-null value before the first fetch.
     */
    private val _addresses = MutableLiveData<List<Address>>(arrayListOf())
    val addresses: LiveData<List<Address>> = _addresses
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    fun fetchAddresses() {
        viewModelScope.launch {
            _addresses.postValue(addressRepository.findAll())
        }
    }

    fun deleteAddress(address: Address) {
        loading.postValue(true)
        viewModelScope.launch {
            addressRepository.deleteAddress(address)
            loading.postValue(false)
        }
    }

    fun setDefaultAddress(address: Address) {
        loading.postValue(true)
        viewModelScope.launch{
            addressRepository.setDefaultAddress(address)
            // Runs only after the repository call has returned, so the checkout delivery address
            // changes after the new default is stored.
            CheckoutManager.deliveryAddress = address
            loading.postValue(false)
        }
    }

}
