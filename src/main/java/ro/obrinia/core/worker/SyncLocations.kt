/*
 * Background job that refreshes location lists through the address repository and then reports
 * success. Counties, cities and streets are fetched in that order, and each suspend call finishes
 * before the next starts.
 */
package ro.obrinia.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ro.obrinia.core.repos.AddressRepository

class SyncLocations @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,

    val addressRepository: AddressRepository
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        addressRepository.fetchCounties()
        addressRepository.fetchCities()
        addressRepository.fetchStreets()
        return Result.success()
    }
}
