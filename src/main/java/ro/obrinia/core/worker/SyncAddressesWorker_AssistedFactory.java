package ro.obrinia.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Assisted inject factory for ro.obrinia.core.worker.SyncAddressesWorker. See {@link
 * SyncAddressesWorker_HiltModule} for the {@code Binds} method.
 */
@AssistedFactory
public interface SyncAddressesWorker_AssistedFactory extends
    WorkerAssistedFactory<SyncAddressesWorker> {
}
