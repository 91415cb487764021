/*
 * Supplies the store list for store selection, posting results to the stores LiveData so observers
 * update. A missing keyword loads the list from getStores, and any other keyword loads searchStore
 * results.
 */
package ro.obrinia.cart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import ro.obrinia.core.repos.AddressRepository
import ro.obrinia.core.repos.CartRepository
import ro.obrinia.core.room.entities.Store

class SelectStoreViewModel @Inject constructor(
    val cartRepository: CartRepository,
    private val addressRepository: AddressRepository
) : ViewModel() {

    var stores: MutableLiveData<List<Store>> = MutableLiveData()

    fun searchStores(keyword: String?) {
        viewModelScope.launch {
            // Null and empty keywords both fall back to getStores, but a keyword of only spaces is
            // still sent to searchStore.
            if (keyword.isNullOrEmpty()) {
                stores.postValue(cartRepository.getStores().toMutableList())
            } else {
                stores.postValue(cartRepository.searchStore(keyword).toMutableList())
            }
        }
    }
}
