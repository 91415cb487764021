/*
 * Runs as a WorkManager job that refreshes cart info, products and promotions through injected
 * repositories, one call after another in the order written. Hilt builds the worker, with the
 * context and worker parameters passed in by WorkManager.
 */
package ro.obrinia.core.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ro.obrinia.core.repos.AddressRepository
import ro.obrinia.core.repos.CartRepository
import ro.obrinia.core.repos.ProductRepository
import ro.obrinia.core.repos.PromotionRepository

@HiltWorker
class SyncProducts @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    val addressRepository: AddressRepository,
    val cartRepository: CartRepository,
    val productRepository: ProductRepository,
    val promotionRepository: PromotionRepository,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        cartRepository.fetchInfo {

        }
        productRepository.fetchProducts()
        promotionRepository.fetchPromotions()
        // Success is returned only after all three calls have returned without throwing.
        return Result.success()
    }
}
