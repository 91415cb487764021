package ro.obrinia.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Assisted inject factory for ro.obrinia.core.worker.SyncOrdersWorker. See {@link
 * SyncOrdersWorker_HiltModule} for the {@code Binds} method.
 */
@AssistedFactory
public interface SyncOrdersWorker_AssistedFactory extends WorkerAssistedFactory<SyncOrdersWorker> {
}
