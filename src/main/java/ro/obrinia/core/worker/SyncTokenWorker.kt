/*
 * Runs as a WorkManager job that has the customer repository update its token. Hilt injects the
 * repository, and WorkManager supplies the context and worker parameters.
 */
package ro.obrinia.core.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ro.obrinia.core.repos.CustomerRepository

@HiltWorker
class SyncTokenWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    val customerRepository: CustomerRepository,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        customerRepository.updateToken()
        // Reached only when updateToken returns without throwing.
        return Result.success()
    }
}
