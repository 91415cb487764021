package ro.obrinia.products.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ro.obrinia.core.repos.ProductRepository
import ro.obrinia.core.room.entities.Category

@HiltViewModel
class TabsViewModel @Inject constructor(
    private val productRepository: ProductRepository
) : ViewModel() {

    /**
     * Each call returns a new LiveData whose coroutine block runs once an observer is active,
     * emitting the repository's category list as one value.
     */
    fun getCategories(): LiveData<List<Category>> = liveData {
        emit(productRepository.getCategories())
    }

}
