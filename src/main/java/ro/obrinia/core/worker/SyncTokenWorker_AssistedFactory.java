/*
 * Declares the assisted-injection contract that builds a SyncTokenWorker from a Context and
 * WorkerParameters.
 */
package ro.obrinia.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncTokenWorker_AssistedFactory extends WorkerAssistedFactory<SyncTokenWorker> {
}
