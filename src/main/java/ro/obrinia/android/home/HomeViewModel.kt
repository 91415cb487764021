/*
 * Exposes banner and category lists from the injected repositories as LiveData, loading each list
 * in a coroutine when it is observed.
 */
package ro.obrinia.android.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import javax.inject.Inject
import ro.obrinia.core.repos.BannerRepository
import ro.obrinia.core.repos.ProductRepository
import ro.obrinia.core.room.entities.Banner
import ro.obrinia.core.room.entities.Category

class HomeViewModel @Inject constructor(
    private val bannerRepository: BannerRepository,
    private val productRepository: ProductRepository
) : ViewModel() {

    /**
     * Each call creates a new LiveData, which queries the repository once it gains an active
     * observer.
     */
    fun getBanners(): LiveData<List<Banner>> = liveData {
        emit(bannerRepository.getBanners())
    }

    /**
     * Only categories whose onFrontPage equals exactly 1 are kept, so values such as 0 or 2 are
     * dropped.
     */
    fun getCategories(): LiveData<List<Category>> = liveData {
        emit(
            productRepository
                .getCategories()
                .filter { it.onFrontPage == 1 }
        )
    }
}
