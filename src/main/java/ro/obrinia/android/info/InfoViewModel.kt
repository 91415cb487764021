/*
 * Gives the info screen store and info data from CartRepository. getStores wraps the repository
 * call in a liveData builder that emits one list once it is observed, while getInfo_2 returns the
 * repository's info directly.
 */
package ro.obrinia.android.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import javax.inject.Inject
import ro.obrinia.core.net.models.store.Info
import ro.obrinia.core.repos.CartRepository
import ro.obrinia.core.room.entities.Store

class InfoViewModel @Inject constructor(private val cartRepository: CartRepository) : ViewModel() {

    val info = MutableLiveData<Info>()

    fun getStores() : LiveData<List<Store>> {
        return liveData {
            emit(cartRepository.getStores().toMutableList())
        }
    }

    fun getInfo_2(): Info {
        return cartRepository.getInfo()
    }



}
