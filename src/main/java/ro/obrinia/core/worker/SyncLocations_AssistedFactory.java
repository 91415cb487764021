package ro.obrinia.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Assisted inject factory for ro.obrinia.core.worker.SyncLocations. See {@link
 * SyncLocations_HiltModule} for the {@code Binds} method.
 */
@AssistedFactory
public interface SyncLocations_AssistedFactory extends WorkerAssistedFactory<SyncLocations> {
}
