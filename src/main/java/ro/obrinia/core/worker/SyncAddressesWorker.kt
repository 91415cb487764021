/*
 * Background job that has the address repository fetch addresses and then reports success,
 * whatever the fetch returns. WorkManager passes in the context and parameters through assisted
 * injection.
 */
package ro.obrinia.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ro.obrinia.core.repos.AddressRepository

class SyncAddressesWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,

    val addressRepository: AddressRepository
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        addressRepository.fetchAddresses()
        return Result.success()
    }
}
