/*
 * Runs as a WorkManager job that asks the order repository to fetch orders. Hilt supplies the
 * repository, while WorkManager passes in the context and worker parameters.
 */
package ro.obrinia.core.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ro.obrinia.core.repos.OrderRepository

@HiltWorker
class SyncOrdersWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    val orderRepository: OrderRepository,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        orderRepository.fetchOrders()
        // Success is reported once fetchOrders returns without throwing.
        return Result.success()
    }
}
