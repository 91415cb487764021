package ro.obrinia.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Assisted inject factory for ro.obrinia.core.worker.SyncProducts.
 */
@AssistedFactory
public interface SyncProducts_AssistedFactory extends WorkerAssistedFactory<SyncProducts> {
}
