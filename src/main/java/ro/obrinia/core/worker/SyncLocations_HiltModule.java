/*
 * Registers the SyncLocations assisted factory in Hilt's worker factory map, keyed by the worker's
 * fully qualified class name for HiltWorkerFactory lookup.
 */
package ro.obrinia.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncLocations_HiltModule {
  @Binds
  @IntoMap
  @StringKey("ro.obrinia.core.worker.SyncLocations")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncLocations_AssistedFactory factory);
}
