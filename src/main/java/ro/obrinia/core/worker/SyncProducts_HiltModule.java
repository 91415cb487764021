/*
 * Adds the SyncProducts assisted factory to a Dagger map of worker factories, keyed by the
 * worker's fully qualified class name, for lookup by that name.
 */
package ro.obrinia.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncProducts_HiltModule {
  @Binds
  @IntoMap
  @StringKey("ro.obrinia.core.worker.SyncProducts")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncProducts_AssistedFactory factory);
}
