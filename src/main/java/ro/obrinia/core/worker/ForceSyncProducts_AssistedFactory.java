package ro.obrinia.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Assisted inject factory for ro.obrinia.core.worker.ForceSyncProducts. See {@link
 * ForceSyncProducts_HiltModule} for the {@code Binds} method.
 */
@AssistedFactory
public interface ForceSyncProducts_AssistedFactory extends
    WorkerAssistedFactory<ForceSyncProducts> {
}
