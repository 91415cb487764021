/*
 * Background job that has the product repository fetch favorite products and then reports success,
 * whatever the fetch returns. The context and parameters arrive through assisted injection.
 */
package ro.obrinia.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ro.obrinia.core.repos.ProductRepository

class SyncFavoriteProductsWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,

    val productsRepository: ProductRepository
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        productsRepository.fetchFavoriteProducts()
        return Result.success()
    }
}
