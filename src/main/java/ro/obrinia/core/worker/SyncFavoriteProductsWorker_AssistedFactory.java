package ro.obrinia.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Assisted inject factory for ro.obrinia.core.worker.SyncFavoriteProductsWorker. See {@link
 * SyncFavoriteProductsWorker_HiltModule} for the {@code Binds} method.
 */
@AssistedFactory
public interface SyncFavoriteProductsWorker_AssistedFactory extends
    WorkerAssistedFactory<SyncFavoriteProductsWorker> {
}
