/*
 * Creates SyncLocations workers from the run-time Context and WorkerParameters by forwarding both
 * to SyncLocations_Factory, which supplies the AddressRepository and calls the constructor.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncLocations_AssistedFactory_Impl implements
    SyncLocations_AssistedFactory {
  private final SyncLocations_Factory delegateFactory;

  SyncLocations_AssistedFactory_Impl(SyncLocations_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncLocations create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SyncLocations_AssistedFactory> create(
      SyncLocations_Factory delegateFactory) {
    // InstanceFactory wraps this one Impl, so the returned Provider yields the same object on
    // every get.
    return InstanceFactory.create(new SyncLocations_AssistedFactory_Impl(delegateFactory));
  }
}
