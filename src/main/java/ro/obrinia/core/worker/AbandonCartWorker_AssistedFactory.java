package ro.obrinia.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Assisted inject factory for ro.obrinia.core.worker.AbandonCartWorker. See {@link
 * AbandonCartWorker_HiltModule} for the {@code Binds} method.
 */
@AssistedFactory
public interface AbandonCartWorker_AssistedFactory extends
    WorkerAssistedFactory<AbandonCartWorker> {
}
