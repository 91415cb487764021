/*
 * Background job that refreshes product and promotion data through the repositories and then
 * reports success, whatever the fetches return. WorkManager passes in the context and parameters
 * through assisted injection, and the repositories come from the dependency graph.
 */
package ro.obrinia.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ro.obrinia.core.repos.AddressRepository
import ro.obrinia.core.repos.CartRepository
import ro.obrinia.core.repos.ProductRepository
import ro.obrinia.core.repos.PromotionRepository

class ForceSyncProducts @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,

    val addressRepository: AddressRepository,
    val cartRepository: CartRepository,
    val productRepository: ProductRepository,
    val promotionRepository: PromotionRepository
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {

        // Products are fetched before promotions, and each suspend call finishes before the next
        // begins.
        productRepository.fetchProducts()
        promotionRepository.fetchPromotions()

        return Result.success()
    }
}
