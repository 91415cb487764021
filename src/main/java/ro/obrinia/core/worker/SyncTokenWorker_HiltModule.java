/*
 * Adds the SyncTokenWorker assisted factory to the Dagger map of worker factories, keyed by the
 * worker's fully qualified class name, so that a lookup by that name finds it.
 */
package ro.obrinia.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncTokenWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("ro.obrinia.core.worker.SyncTokenWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncTokenWorker_AssistedFactory factory);
}
